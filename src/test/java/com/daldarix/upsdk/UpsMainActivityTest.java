package com.daldarix.upsdk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpsMainActivityTest {

    @Test
    public void typeZeroShowsDataError() {
        Robolectric.buildActivity(UpsMainActivity.class, new Intent().putExtra("ups_main_type", 0)).setup();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fragmentShowsHomeJsonItIsGiven() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(System.getenv("STUB_DATA"), "user/home/data/uid=u20001.json")), "UTF-8");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpsZhuanFragment fragment = new UpsZhuanFragment();
        Bundle args = new Bundle();
        args.putInt("ups_main_type", 3000);
        args.putString("home_json", json);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        assertEquals("80020001", ((TextView) fragment.getView().findViewById(R.id.ups_tv_main_uic)).getText().toString());
        assertEquals("66.80", ((TextView) fragment.getView().findViewById(R.id.ups_tv_now_balance)).getText().toString());
    }
}

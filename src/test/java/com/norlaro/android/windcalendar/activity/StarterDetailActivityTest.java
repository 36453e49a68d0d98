/*
 * Robolectric test of the star-sign detail screen. It opens StarterDetailActivity with an "index"
 * extra and checks that the texts for indexes 0 and 1 appear in the named views.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarterDetailActivityTest {

    private String text(StarterDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the index is passed; every text on the screen comes from the app's bundled data for
     * that index.
     */
    private StarterDetailActivity open(int index) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), StarterDetailActivity.class);
        in.putExtra("index", index);
        return Robolectric.buildActivity(StarterDetailActivity.class, in).setup().get();
    }

    @Test
    public void showsTwoStarSignsFromTheAsset() {
        // Index 0 and index 1 must map to different entries. Different fields are checked for each
        // one.
        StarterDetailActivity aries = open(0);
        assertEquals("白羊座", text(aries, R.id.starter_detail_name));
        assertEquals("急躁、冲动，缺乏耐心，容易三分钟热度。", text(aries, R.id.starter_detail_shortcoming));
        assertEquals("男生：直来直去，追求时攻势猛烈，需要学会放慢脚步。", text(aries, R.id.starter_love_legend));
        StarterDetailActivity taurus = open(1);
        assertEquals("金牛座", text(taurus, R.id.starter_detail_name));
        assertEquals("踏实、可靠、有耐心，懂得享受生活。", text(taurus, R.id.starter_detail_advantage));
        assertEquals("宙斯化身为一头洁白的公牛，载着欧罗巴公主渡海，这头牛后来化为金牛座。", text(taurus, R.id.starter_love_points));
        assertEquals("女生：温柔体贴，重视承诺，需要足够的安全感。", text(taurus, R.id.starter_love_tip));
    }
}

package com.norlaro.android.windcalendar.plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.BrowserActivity;
import com.norlaro.android.windcalendar.plugins.entity.NewsItem;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotNewsCardTest {

    private Activity host;
    private RecyclerView list;
    private View page;

    private HotNewsCard newCard() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        page = LayoutInflater.from(host).inflate(R.layout.calendar_main, null);
        return new HotNewsCard(page.findViewById(R.id.id_includeADContainer));
    }

    private HotNewsCard loadCard(int newsPage) throws Exception {
        HotNewsCard card = newCard();
        // each test its own page: no cache entry or pending request shared with other tests
        card.loadNews(newsPage);
        list = (RecyclerView) page.findViewById(R.id.news_items);
        for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return card;
    }

    @Test
    public void showsFiveStandInItemsAndCanPickTheLast() throws Exception {
        HotNewsCard card = loadCard(3);
        JSONArray data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getenv("STUB_DATA"),
                "txapi/social/social.json")), "UTF-8")).getJSONArray("newslist");
        assertEquals(5, list.getChildCount());
        assertTrue(data.toString().contains("\"" + ((TextView) list.getChildAt(4)).getText() + "\""));
        int fetched = BackendServer.hits("/txapi/social/social").size();
        card.loadNews(3);
        Thread.sleep(500);
        assertEquals(fetched, BackendServer.hits("/txapi/social/social").size());
        String last = data.getJSONObject(29).getString("title");
        boolean lastShown = false;
        for (int i = 0; i < 100 && !lastShown; i++) {
            page.findViewById(R.id.reload_button).performClick();
            for (NewsItem item : card.newsItems) lastShown |= last.equals(item.getTitle());
        }
        assertTrue(lastShown);
    }

    @Test
    public void failedReplyIsRequestedAgain() throws Exception {
        HotNewsCard card = newCard();
        BackendServer.answer("/txapi/social/social", "{\"code\":250,\"msg\":\"busy\"}");
        card.loadNews(5);
        for (int i = 0; i < 250 && card.responseJson == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(card.responseJson.contains("250"));
        card.loadNews(5);
        for (int i = 0; i < 250 && BackendServer.hits("/txapi/social/social").size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, BackendServer.hits("/txapi/social/social").size());
    }

    @Test
    public void tapOpensBrowserWithUrlAndTitle() throws Exception {
        HotNewsCard card = loadCard(4);
        list.getChildAt(2).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        NewsItem item = card.newsItems.get(2);
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        assertEquals(item.getTitle(), ((TextView) browser.findViewById(R.id.header_title_tv)).getText().toString());
        assertEquals(item.getUrl(), shadowOf((WebView) browser.findViewById(R.id.webview_content)).getLastLoadedUrl());
    }
}

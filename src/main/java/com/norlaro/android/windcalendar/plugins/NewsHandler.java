package com.norlaro.android.windcalendar.plugins;

import android.os.Handler;
import android.os.Message;

import com.norlaro.android.windcalendar.utils.cache.FileCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivers a network reply to the card.
 */
class NewsHandler extends Handler {

    final HotNewsCard card;

    NewsHandler(HotNewsCard hotNewsCard) {
        this.card = hotNewsCard;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            // Only message code 201 is parsed. The reply is stored first so the reload button can
            // parse it again, and cached for loadNews only when parseNews shows it (code 200).
            case 201:
                try {
                    this.card.responseJson = message.obj.toString();
                    this.card.parseNews(this.card.responseJson);
                    if (new JSONObject(this.card.responseJson).optInt("code") == 200) {
                        new FileCache(this.card.context).writeCache(this.card.requestUrl, this.card.responseJson);
                    }
                } catch (JSONException e) {
                }
            default:
        }
    }
}

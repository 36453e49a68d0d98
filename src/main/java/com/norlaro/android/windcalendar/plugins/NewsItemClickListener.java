/*
 * Opens BrowserActivity for a tapped news row, passing that item's URL and title as extras. The
 * position indexes the card's newsItems, so the adapter must show that list in the same order.
 */
package com.norlaro.android.windcalendar.plugins;

import android.content.Intent;
import android.view.View;

import com.norlaro.android.windcalendar.activity.BrowserActivity;
import com.norlaro.android.windcalendar.plugins.adapters.OnItemClickListener;

class NewsItemClickListener implements OnItemClickListener {

    final HotNewsCard card;

    NewsItemClickListener(HotNewsCard hotNewsCard) {
        this.card = hotNewsCard;
    }

    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.card.context, BrowserActivity.class);
        intent.putExtra("broswer_url", this.card.newsItems.get(position).getUrl());
        intent.putExtra("broswer_title", this.card.newsItems.get(position).getTitle());
        this.card.context.startActivity(intent);
    }
}

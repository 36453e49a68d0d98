/*
 * Shows five randomly picked stories from a news reply in a RecyclerView card. The reply JSON is
 * kept in responseJson and the request URL in requestUrl; both are package fields that NewsHandler
 * fills and reads, so loadNews must run before any reply is handled. Each parseNews call replaces
 * newsItems and the adapter, and NewsItemClickListener indexes into that same list.
 */
package com.norlaro.android.windcalendar.plugins;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.plugins.adapters.NewsAdapter;
import com.norlaro.android.windcalendar.plugins.entity.NewsItem;
import com.norlaro.android.windcalendar.utils.cache.FileCache;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotNewsCard implements View.OnClickListener {

	private View rootView;
	private TextView titleView = null;
	private TextView tabView = null;
	private TextView featureButton = null;
	private RecyclerView newsList;
	Context context = null;

	private RequestQueue requestQueue;
	private ApiRequests requestFactory;
	private NewsHandler responseHandler;
	/**
	 * This also serves as the cache key, and it includes the page, so a cached reply for one page
	 * is not served for another.
	 */
	String requestUrl;
	/**
	 * This value is sent as num in the request and is also the bound for the random picks; it
	 * should not exceed the length of the reply's newslist.
	 */
	private int newsCount = 30;

	/**
	 * NewsItemClickListener reads this list by position. Its order is the HashSet's iteration
	 * order, not the order of the reply.
	 */
	ArrayList<NewsItem> newsItems;
	String responseJson;

	public HotNewsCard(View view) {
		context = view.getContext();
		rootView = view;
		titleView = (TextView) rootView.findViewById(R.id.view_news_card_title);
		titleView.setText("今日热点");
		tabView = (TextView) rootView.findViewById(R.id.view_news_card_tab);
		featureButton = (TextView) rootView
				.findViewById(R.id.feature_button_3);
		newsList = (RecyclerView) rootView.findViewById(R.id.news_items);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		newsList.setLayoutManager(linearLayoutManager);

		featureButton.setOnClickListener(this);
		rootView.findViewById(R.id.view_news_card_title).setOnClickListener(
				this);
		rootView.findViewById(R.id.reload_button).setOnClickListener(this);
		newsItems = new ArrayList<NewsItem>();
	}

	public void loadNews(int page) {
		requestQueue = VolleyManager.getInstance(context).getRequestQueue();
		requestFactory = ApiRequests.getInstance();
		responseHandler = new NewsHandler(this);
		requestUrl = "http://apis.baidu.com/txapi/social/social?num="
				+ newsCount + "&page=" + page;
		FileCache cache = new FileCache(context);
		// 3600000 ms is one hour. A null result sends a network request, and the reply reaches
		// parseNews through NewsHandler, which caches it.
		String json = cache.readCache(requestUrl, 3600000L);
		if (json == null) {
			StringRequest stringRequest = requestFactory
					.newStringRequest(context, requestUrl, responseHandler);
			requestQueue.add(stringRequest);
		} else {
			responseJson = json;
			// A malformed cached reply throws before the list is cleared, so the card keeps what
			// it showed.
			try {
				parseNews(json);
			} catch (JSONException e) {
			}
		}

	}

	public void parseNews(String responseJson) throws JSONException {
		// A null or empty reply leaves the list untouched, as happens on reload before any reply
		// has arrived.
		if (!TextUtils.isEmpty(responseJson)) {
			JSONObject responseObj = new JSONObject(responseJson);
			int resultCode = responseObj.optInt("code");
			// Only code 200 redraws the list. Any other code, or a missing one (optInt reads it as
			// 0), leaves the current list in place.
			if (resultCode == 200) {
				newsItems.clear();
				HashSet<Integer> indexSet = new HashSet<Integer>();
				Random random = new Random();
				// nextInt(newsCount) draws from 0 to 29 when newsCount is 30. newsCount must be at
				// least 5, or the set can never reach five and this loop never ends.
				while (indexSet.size() < 5) {
					indexSet.add(random.nextInt(newsCount));
				}
				JSONArray newsArray = responseObj.optJSONArray("newslist");
				for (Integer i : indexSet) {
					// An index past the array's end gives null and that pick is skipped, so the
					// card can show fewer than five items.
					JSONObject newsObj = newsArray.optJSONObject(i);
					NewsItem newsItem = new NewsItem();
					if (newsObj != null) {
						newsItem.setTime(newsObj.optString("time"));
						newsItem.setTitle(newsObj.optString("title"));
						newsItem.setDescription(newsObj
								.optString("description"));
						newsItem.setPicUrl(newsObj.optString("picUrl"));
						newsItem.setUrl(newsObj.optString("url"));
						newsItems.add(newsItem);
					}
				}
				// A new adapter is built on every parse. Its listener reads card.newsItems, which
				// is the same list this adapter wraps.
				NewsAdapter adapter = new NewsAdapter(newsItems);
				newsList.setAdapter(adapter);
				adapter.setOnItemClickListener(new NewsItemClickListener(this));
			}
		}
	}

	/**
	 * feature_button_3 and the title share one not-yet-available toast.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feature_button_3:
		case R.id.view_news_card_title:
			Toast.makeText(context, "这个功能马上实现，敬请期待！",
					Toast.LENGTH_SHORT).show();
			break;
		// responseJson holds the last reply, from NewsHandler or from the cache.
		case R.id.reload_button:
			try {
				parseNews(responseJson);
			} catch (JSONException e) {
			}
			break;
		}
	}
}

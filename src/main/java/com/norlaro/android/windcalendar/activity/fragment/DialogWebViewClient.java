package com.norlaro.android.windcalendar.activity.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.net.ApiConfig;

/**
 * Keeps links of the activity popup inside it; a path is taken on the page host.
 */
class DialogWebViewClient extends WebViewClient {

    DialogWebViewClient(UpsZhuanFragment fragment) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!StringUtils.isEmpty(url) && url.contains("http")) {
            view.loadUrl(url);
        } else {
            view.loadUrl(ApiConfig.PAGE_BASE_URL + url);
        }
        return true;
    }
}

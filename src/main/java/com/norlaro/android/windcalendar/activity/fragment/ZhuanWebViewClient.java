package com.norlaro.android.windcalendar.activity.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlaro.android.windcalendar.utils.StringUtils;

/**
 * Keeps links of the activity popup inside it; a path is taken on the page host.
 */
class ZhuanWebViewClient extends WebViewClient {

    ZhuanWebViewClient(WindZhuanFragment fragment) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!StringUtils.isEmpty(url) && url.contains("http")) {
            view.loadUrl(url);
        } else {
            view.loadUrl("http://www.app-service.example" + url);
        }
        return true;
    }
}

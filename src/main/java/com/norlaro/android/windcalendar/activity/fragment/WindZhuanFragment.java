/*
 * Shows a user's points account: it fetches home data from the API, fills the counters and a menu
 * list, and can open full-screen WebView dialogs that carry the session cookie. onCreateView
 * builds the views, then obtains apiHelper and the request queue, then sends the "ups_main_type"
 * argument to messageHandler when it is nonzero. requestUserData queues a cookie JSON request with
 * messageHandler passed in for the result. handleUserData parses a response, saves the cookie and
 * ids to CacheFacade, may show an activity dialog, rebuilds menuItems and schedules message 0.
 * Page JavaScript calls back through EventsWebView, where event 102 requests the data again.
 * webView and activityDialog hold only the most recently created dialog.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivity;
import com.norlaro.android.windcalendar.activity.adapter.MenuAdapter;
import com.norlaro.android.windcalendar.activity.entity.MenuItem;
import com.norlaro.android.windcalendar.activity.task.FulfillTask;
import com.norlaro.android.windcalendar.utils.ShareItem;
import com.norlaro.android.windcalendar.utils.SharePopupWindow;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.weight.MagicScrollView;
import com.norlaro.android.windcalendar.weight.MagicTextView;
import com.norlaro.android.windcalendar.weight.NoScrollListView;
import com.norlaro.android.windcalendar.weight.PullScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WindZhuanFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set from the visible display frame in initViews. Being static, it keeps the last measured
     * value across instances.
     */
    public static int windowHeight;
    private static int sequence = 0;
    TextView tidView;
    MagicTextView pointsView;
    MagicTextView todayEarnView;
    MagicTextView totalPointsView;
    MagicScrollView scrollView;
    PullScrollView pullScrollView;
    ImageView imageView;
    TextView loadingTextView;
    ProgressBar progressBar;
    String cookieValue;
    Activity activity;
    Dialog webDialog;
    Dialog activityDialog;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private RequestQueue requestQueue;
    private WebView webView;
    private ApiRequests apiHelper;
    private SharePopupWindow menuPopup;
    private ArrayList<MenuItem> menuItems;
    private TextView titleView;
    private NoScrollListView menuListView;
    private UserDataHandler messageHandler = new UserDataHandler(this);
    CallbackHandler callbackHandler = new CallbackHandler(this);
    /**
     * Reused buffer for saveLocation, so no array is allocated on each call.
     */
    int[] location = new int[2];

    /**
     * Sends an empty parameter map, and messageHandler is handed to the request to receive the
     * response. Call it only after onCreateView has set apiHelper and requestQueue.
     */
    final void requestUserData() {
        HashMap<String, String> params = new HashMap<String, String>();
        CookieJsonRequest request = apiHelper.newJsonRequest(activity,
                "http://api.app-service.example/user/home/data", messageHandler, params);
        requestQueue.add(request);
    }

    private void initViews(View view) {
        Rect frame = new Rect();
        // The visible display frame leaves out areas such as the status bar, so windowHeight is
        // the usable height, not the full screen height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        windowHeight = frame.height();

        view.findViewById(R.id.upslg_duihuan).setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.upslg_title);
        // Falls back to the built-in title when no "ups_main_title" is cached.
        titleView.setText(CacheFacade.getString(activity, "ups_main_title", "红包赚钱"));
        view.findViewById(R.id.upslg_more).setOnClickListener(this);
        // Each popup item carries a label, a target page and an icon. MenuItemSelectListener
        // handles the selection.
        menuPopup = new SharePopupWindow(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.addItem(new ShareItem(activity, getString(R.string.more_user_account), "http://www.app-service.example/user/info",
                R.drawable.ups_common_popup_nickname));
        menuPopup.addItem(new ShareItem(activity, getString(R.string.more_exits), "http://api.app-service.example/user/change",
                R.drawable.ups_common_popup_yaoqing));
        menuPopup.addItem(new ShareItem(activity, getString(R.string.more_guide), "http://www.app-service.example/static/page/_guide.html?cl=1",
                R.drawable.ups_common_popup_guide));
        menuPopup.setItemSelectListener(new MenuItemSelectListener(this));
        tidView = (TextView) view.findViewById(R.id.id_tvTid);
        pointsView = (MagicTextView) view.findViewById(R.id.id_tvPoints_available);
        todayEarnView = (MagicTextView) view.findViewById(R.id.id_tvToday_earn_coins);
        totalPointsView = (MagicTextView) view.findViewById(R.id.id_tvTotal_coins);
        // 0x88FFFFFF is white at alpha 0x88, roughly 53 percent opacity. totalPointsView keeps its
        // layout color.
        tidView.setTextColor(0x88FFFFFF);
        pointsView.setTextColor(0x88FFFFFF);
        todayEarnView.setTextColor(0x88FFFFFF);
        menuListView = (NoScrollListView) view.findViewById(R.id.upslg_listview);
        menuListView.setOnItemClickListener(this);
        menuListView.setFocusable(false);
        scrollView = (MagicScrollView) view.findViewById(R.id.id_scrollView);
        // Posted so that it runs later from the view's message queue, not in the middle of
        // initViews.
        scrollView.post(new ScrollInitRunnable(this));
        pullScrollView = (PullScrollView) view.findViewById(R.id.id_includeScrollContent);
        pullScrollView.setOnRefreshListener(new PullRefreshListener(this));
        loadingTextView = (TextView) view.findViewById(R.id.id_tvUpData);
        progressBar = (ProgressBar) view.findViewById(R.id.id_pbUpData);
        imageView = (ImageView) view.findViewById(R.id.id_ivArrowUp);
    }

    /**
     * Stores the view's top y in window coordinates (location[1]) on the view itself.
     */
    void saveLocation(MagicTextView textView) {
        textView.getLocationInWindow(location);
        textView.setLocHeight(location[1]);
    }

    /**
     * Empty input is ignored. Code 0 takes the success path and any other code toasts err.msg. The
     * opt getters return defaults for missing keys, so the JSONException comes from parsing the
     * top-level text.
     */
    void handleUserData(String jsonData) throws JSONException {
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObject = new JSONObject(jsonData);
            int code = jsonObject.optInt("code");
            JSONObject data = jsonObject.optJSONObject("data");
            if (code == 0) {
                String cookie = jsonObject.optString("Cookie");
                // loadWebPage later reads this "cookie" value to set WebView cookies.
                CacheFacade.saveString(activity, "cookie", cookie, -1L);
                String act = data.optString("act");
                // "act" is a path added to the API host and takes priority. Only when it is empty
                // is "activity" used as a full URL, so at most one dialog opens.
                if (!TextUtils.isEmpty(act)) {
                    activityDialog = createWebDialog(activity, "http://api.app-service.example" + act);
                    activityDialog.show();
                } else {
                    String activityUrl = data.optString("activity");
                    if (!TextUtils.isEmpty(activityUrl)) {
                        activityDialog = createWebDialog(activity, activityUrl);
                        activityDialog.show();
                    }
                }

                int status = data.optInt("status");
                // The uid is cached only for status 2 or 3.
                if (status == 2 || status == 3) {
                    String wxid = data.optString("uid");
                    CacheFacade.saveString(activity, "ups_uid", wxid, -1L);
                }
                // The list is rebuilt from scratch on every response, so onItemClick positions
                // always match the current adapter.
                menuItems = new ArrayList<MenuItem>();
                JSONArray menus = data.optJSONArray("menus");
                int size = menus.length();
                for (int i = 0; i < size; i++) {
                    MenuItem item = new MenuItem();
                    JSONObject temp = menus.optJSONObject(i);
                    item.setItem_cdn_url(temp.optString("url"));
                    item.setItem_icon_url(temp.optString("icon"));
                    item.setItem_desc(temp.optString("title"));
                    item.setItem_type(temp.optInt("kind"));
                    item.setItem_cdn(temp.optInt("cdn"));
                    menuItems.add(item);
                }
                // A trailing blank entry is appended, so the list has one more row than the server
                // sent.
                menuItems.add(new MenuItem());
                menuListView.setAdapter(new MenuAdapter(activity, menuItems));
                JSONObject user = data.optJSONObject("user");
                tidView.setText(user.optString("tid"));
                todayEarnView.setText(user.optString("today_earn"));
                pointsView.setText(user.optString("points"));
                // The total is set as a number through setValue rather than as text, and the view
                // is then registered with the scroll view.
                totalPointsView.setValue(user.optDouble("total_points"));
                int binded = user.optInt("binded");
                CacheFacade.saveInt(activity, "user_binded", binded, -1L);
                String uid = user.optString("id");
                CacheFacade.saveString(activity, "user_id", uid, -1L);

                scrollView.registerMagicView(totalPointsView);
                // Message 0 reaches messageHandler 500 ms later.
                messageHandler.sendEmptyMessageDelayed(0, 500);
                CacheFacade.saveString(activity, "tid", user.optString("tid"), -1L);
                int fill = data.optInt("fill");
                // A nonzero "fill" starts FulfillTask on a new plain thread, off the UI thread.
                if (fill != 0) {
                    FulfillTask task = new FulfillTask(activity);
                    new Thread(task).start();
                }
            } else {
                JSONObject err = jsonObject.optJSONObject("err");
                String msg = err.optString("msg");
                // Prefixing "" turns the message into a string even when msg is null.
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Configures whichever WebView createWebDialog last stored in the webView field, then loads
     * the page.
     */
    private void loadWebPage(String url, View webContent) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setBackgroundColor(0);
        // Page JavaScript reaches EventsWebView as "ups_sdk_events". Only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new EventsWebView(this), "ups_sdk_events");
        webView.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new DialogChromeClient(this));
        webView.setWebViewClient(new ZhuanWebViewClient(this));

        // The same cached cookie is set for each service host before loading, so the page's
        // requests carry the session.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookie = CacheFacade.getString(activity, "cookie", "");
        cookieManager.setCookie("http://api.app-service.example", cookie);
        cookieManager.setCookie("http://203.0.113.10", cookie);
        cookieManager.setCookie("http://cdn.app-service.example", cookie);
        cookieManager.setCookie("http://www.app-service.example", cookie);
        // A URL containing "http" is used as given, and anything else is treated as a path on the
        // www host. For example, "/a" becomes the host plus "/a?vc=5&vn=V1.4". Both forms get the
        // same query appended.
        if (!StringUtils.isEmpty(url) && url.contains("http")) {
            webView.loadUrl(url + "?vc=5&vn=V1.4");
        } else {
            webView.loadUrl("http://www.app-service.example" + url + "?vc=5&vn=V1.4");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces software rendering on API 11 and later.
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        // Remote WebView debugging is turned on only for debuggable builds on API 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Replaces the webView field with the newly inflated one and loads the URL. It returns the
     * dialog unshown, and callers show it. DialogKeyListener handles key presses.
     */
    public Dialog createWebDialog(Context context, String url) {
        View webContent = LayoutInflater.from(context).inflate(R.layout.share_web_content, null);
        final RelativeLayout rl = (RelativeLayout) webContent.findViewById(R.id.id_rlContent);
        webView = (WebView) webContent.findViewById(R.id.id_wvUpsWebView);
        loadWebPage(url, webContent);
        Dialog dialog = new Dialog(context, R.style.info_dialog_fullscreen);
        dialog.setContentView(rl);
        dialog.setOnKeyListener(new DialogKeyListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Set after setContentView so the dialog window fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upslg_more:
                // Opens the account, exit and guide menu built in initViews.
                menuPopup.showAtAnchor(view);
                break;
            case R.id.upslg_duihuan:
                Intent exchg = new Intent(activity, UpsBrowserActivity.class);
                exchg.putExtra("title", "兑换提现");
                exchg.putExtra("url", "http://www.app-service.example/exchange/index");
                startActivity(exchg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set before initViews, and the handler message is sent only after
        // apiHelper and requestQueue exist. The fragment must be given an arguments bundle.
        View windZhuan = inflater.inflate(R.layout.ups_wind_lingge, container, false);
        activity = getActivity();
        initViews(windZhuan);
        apiHelper = ApiRequests.getInstance();
        requestQueue = VolleyManager.getInstance(activity).getRequestQueue();
        // A missing key reads as 0, and then no message is sent.
        int type = getArguments().getInt("ups_main_type");
        if (type != 0) {
            messageHandler.sendEmptyMessage(type);
        }

        return windZhuan;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Kind 0 opens the in-app browser with the item's title, URL and cdn flag. Kind 1 opens
        // the task screen. Any other kind does nothing.
        MenuItem item = menuItems.get(position);
        int type = item.getItem_type();
        Intent intent;
        switch (type) {
            case 0:
                intent = new Intent(activity, UpsBrowserActivity.class);
                intent.putExtra("title", item.getItem_desc());
                intent.putExtra("url", item.getItem_cdn_url());
                intent.putExtra("cdn", item.getItem_cdn());
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity, UpsZhuanTaskActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Bridge object exposed to page JavaScript through addJavascriptInterface. It holds the
     * fragment so that it can dismiss the dialog and trigger a refresh.
     */
    public static class EventsWebView {
        final WindZhuanFragment fragment;

        public EventsWebView(WindZhuanFragment windZhuanFragment) {
            fragment = windZhuanFragment;
        }

        @JavascriptInterface
        public void doSomething(int event, int status, String metadata) {
            if (fragment.activityDialog != null) {
                fragment.activityDialog.dismiss();
            }
            switch (event) {
                case 102:
                    fragment.requestUserData();
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public void onClose() {
            if (fragment.activityDialog != null) {
                fragment.activityDialog.dismiss();
            }
        }
    }
}

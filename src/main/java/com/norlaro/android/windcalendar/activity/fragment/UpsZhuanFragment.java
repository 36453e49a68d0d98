/*
 * Drives the main earning screen: a menu grid, a banner carousel and the user's point totals, all
 * filled from one JSON request to the main API. onCreateView binds the views and the Volley
 * helpers, onResume calls requestData, and handleResponse parses a reply, rebuilds the adapters,
 * caches cookie and user fields, and may open a full-screen WebView dialog. That dialog's page
 * talks back through EventsWebView, which can dismiss it or trigger another requestData. menuItems
 * is shared between handleResponse and onItemClick, and webView is replaced each time createDialog
 * runs.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivity;
import com.norlaro.android.windcalendar.activity.adapter.MenuAdapter;
import com.norlaro.android.windcalendar.activity.task.FulfillTask;
import com.norlaro.android.windcalendar.activity.entity.MenuItem;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.RewardDialog;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.net.ApiConfig;
import com.norlaro.android.windcalendar.utils.net.ApiRequests;
import com.norlaro.android.windcalendar.utils.net.CookieJsonRequest;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;
import com.norlaro.android.windcalendar.weight.BannerListener;
import com.norlaro.android.windcalendar.weight.CuScrollGridView;
import com.norlaro.android.windcalendar.weight.ImageCycleView;
import com.norlaro.android.windcalendar.weight.MagicScrollView;
import com.norlaro.android.windcalendar.weight.MagicTextView;
import com.norlaro.android.windcalendar.weight.PullScrollView;
import com.zy.phone.SDKInit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpsZhuanFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static int counter = 0;
    /**
     * Height in pixels of the window's visible frame, measured in initViews; static, so one value
     * is shared by every instance.
     */
    public static int visibleHeight;
    private TextView titleView;
    PullScrollView pullScrollView;

    MagicTextView todayEarnView;
    MagicTextView pointsView;
    MagicTextView totalPointsView;
    MagicScrollView scrollView;
    TextView messageView;
    ProgressBar progressBar;

    Activity activity;

    private ImageCycleView bannerView;
    private ArrayList<String> bannerUrls = new ArrayList<>();

    /**
     * activityDialog is package-visible so EventsWebView can dismiss it; handleResponse replaces
     * it on each reply that names a page.
     */
    Dialog dialog, activityDialog;
    String cachedUrl;
    private WebView webView;

    private CuScrollGridView menuGrid;
    private ApiRequests requestFactory;
    private RequestQueue requestQueue;

    /**
     * Null until the first successful reply; the grid has no adapter before then.
     */
    private ArrayList<MenuItem> menuItems;
    ArrayList<MenuItem> bannerItems = new ArrayList<>();
    TextView tidView;
    ImageView imageView;
    ImageLoader imageLoader;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Both handlers keep a reference to this fragment; handler is passed to every request built in
     * requestData and also receives the delayed and startup messages sent here.
     */
    private ResponseHandler handler = new ResponseHandler(this);
    CallbackHandler callbackHandler = new CallbackHandler(this);
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the y coordinate.
     */
    int[] location = new int[2];

    /**
     * State for counting rapid taps on the title in onClick.
     */
    private long lastClickTime = 0;
    private int clickCount = 0;

    /**
     * Sends the main API request with an empty parameter map; requestFactory and requestQueue are
     * set in onCreateView, so this must not run before it. Called on every onResume and when the
     * dialog page reports code 102.
     */
    final void requestData() {
        HashMap params = new HashMap<>();
        CookieJsonRequest request = requestFactory.newJsonRequest(activity, ApiConfig.MAIN_API, handler, params);
        requestQueue.add(request);
    }

    /**
     * Needs activity already assigned, since the window frame, the cache and the listeners all go
     * through it.
     */
    private void initViews(View view) {
        Rect rect = new Rect();
        // Measures the part of the window not covered by system decorations such as the status
        // bar.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        visibleHeight = rect.height();

        // The withdraw, title and user-center views share onClick, which branches on the view id.
        view.findViewById(R.id.menu_withdraw).setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.ups_main_title);
        titleView.setText(CacheFacade.getString(activity, "ups_main_title", "红包赚钱"));
        titleView.setOnClickListener(this);

        view.findViewById(R.id.menu_my).setOnClickListener(this);

        tidView = (TextView) view.findViewById(R.id.tid_text);
        pointsView = (MagicTextView) view.findViewById(R.id.today_points);
        todayEarnView = (MagicTextView) view.findViewById(R.id.today_earn);
        totalPointsView = (MagicTextView) view.findViewById(R.id.total_points);
        // ARGB with alpha 0x88, so these three texts draw as semi-transparent white.
        int shadowColor = 0x88FFFFFF;
        tidView.setTextColor(shadowColor);
        pointsView.setTextColor(shadowColor);
        todayEarnView.setTextColor(shadowColor);
        menuGrid = (CuScrollGridView) view.findViewById(R.id.ups_grid_view);
        menuGrid.setOnItemClickListener(this);
        menuGrid.setFocusable(false);
        menuGrid.setSelector(new ColorDrawable(0));//禁用点击背景色

        scrollView = (MagicScrollView) view.findViewById(R.id.ups_content);
        // Posting defers ScrollPostRunnable until the scroll view is attached and can run it on
        // the UI thread.
        scrollView.post(new ScrollPostRunnable(this));

        pullScrollView = (PullScrollView) view.findViewById(R.id.ups_pull_scroll);
        pullScrollView.setOnRefreshListener(new RefreshListener(this));

        messageView = (TextView) view.findViewById(R.id.message_text);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_img);

        imageView = (ImageView) view.findViewById(R.id.jackpot);
        bannerView = (ImageCycleView) view.findViewById(R.id.banner_view);
    }

    /**
     * Stores the view's y position in the window (location[1]) on the view itself; the x value in
     * location[0] is not used.
     */
    void updateLocHeight(MagicTextView view) {
        view.getLocationInWindow(location);
        view.setLocHeight(location[1]);
    }

    /**
     * Parses one main-API reply. Empty or null text is ignored; code 0 applies the data, any other
     * code toasts err.msg. Malformed top-level JSON throws JSONException to the caller.
     */
    void handleResponse(String response) throws JSONException {
        if (!TextUtils.isEmpty(response)) {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code");
            JSONObject obj = json.optJSONObject("data");

            if (code == 0) {
                String cookie = json.optString("Cookie");
                // Kept so loadWebPage can hand the same cookie to the WebView's CookieManager.
                CacheFacade.saveString(activity, "cookie", cookie, -1L);
                // Closes any earlier dialog before deciding on a new one, so only one dialog from
                // these replies is open at a time.
                if (activityDialog != null) {
                    activityDialog.dismiss();
                }
                String act = obj.optString("act");
                // A non-empty act is a relative path joined to BASE_URL; otherwise activity is
                // passed through unchanged, and loadWebPage adds PAGE_BASE_URL when it lacks
                // "http".
                if (!TextUtils.isEmpty(act)) {
                    act = ApiConfig.BASE_URL + act;
                    activityDialog = createDialog(activity, act);
                    activityDialog.show();
                } else {
                    act = obj.optString("activity");
                    if (!TextUtils.isEmpty(act)) {
                        activityDialog = createDialog(activity, act);
                        activityDialog.show();
                    }
                }
                int status = obj.optInt("status");
                // Only statuses 2 and 3 cache the uid; other values leave any earlier ups_uid as
                // it was.
                if (status == 2 || status == 3) {
                    String uid = obj.optString("uid");
                    CacheFacade.saveString(activity, "ups_uid", uid, -1L);
                }

                // A fresh list per reply; onItemClick indexes this same list by grid position, so
                // it must stay in step with the adapter set below.
                menuItems = new ArrayList<MenuItem>();
                JSONArray jsonArray = obj.optJSONArray("menus");
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    MenuItem item = new MenuItem();
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    item.setItem_cdn_url(jsonObj.optString("url"));
                    item.setItem_icon_url(jsonObj.optString("icon"));
                    item.setItem_desc(jsonObj.optString("title"));
                    item.setItem_type(jsonObj.optInt("kind"));
                    item.setItem_cdn(jsonObj.optInt("cdn"));
                    item.setTipIconUrl(jsonObj.optString("tipicon"));
                    menuItems.add(item);
                }
                menuGrid.setAdapter(new MenuAdapter(activity, menuItems));

                // bannerItems and bannerUrls are filled in the same loop, so index i in each
                // refers to the same banner.
                bannerItems = new ArrayList<MenuItem>();
                bannerUrls = new ArrayList<>();
                jsonArray = obj.optJSONArray("banners");

                length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    MenuItem item = new MenuItem();
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    item.setItem_icon_url(jsonObj.optString("image"));
                    item.setItem_desc(jsonObj.optString("title"));
                    item.setItem_cdn_url(jsonObj.optString("url"));
                    bannerItems.add(item);
                    bannerUrls.add(jsonObj.optString("image"));
                }

                bannerView.setImageUrls(bannerUrls, bannerListener);
                JSONObject userObj = obj.optJSONObject("user");
                tidView.setText(userObj.optString("tid"));
                todayEarnView.setText(userObj.optString("today_earn"));
                pointsView.setText(userObj.optString("points"));
                // total_points is given to setValue as a number, unlike the other three fields,
                // which are set as text.
                totalPointsView.setValue(userObj.optDouble("total_points"));
                // 更新用户状态
                int value = userObj.optInt("binded");
                CacheFacade.saveInt(activity, "user_binded", value, -1L);
                String id = userObj.optString("id");
                CacheFacade.saveString(activity, "user_id", id, -1L);

                // Runs once per successful reply, so totalPointsView is registered with the scroll
                // view again on each refresh.
                scrollView.registerMagicView(totalPointsView);
                // Message what=0 reaches handler half a second after the views have been filled.
                handler.sendEmptyMessageDelayed(0, 500);

                CacheFacade.saveString(activity, "tid", userObj.optString("tid"), -1L);

                // 是否补账号
                if (obj.optInt("fill") != 0) {
                    FulfillTask fillTask = new FulfillTask(activity);
                    new Thread(fillTask).start();
                }
            } else {
                JSONObject errObj = json.optJSONObject("err");
                String msg = errObj.optString("msg");
                // Failure path: shows err.msg briefly; no views or cache entries change.
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Configures the current webView field, so createDialog must assign it first. Enables
     * JavaScript and registers EventsWebView under the name ups_sdk_events, giving the page
     * doSomething and onClose.
     */
    private void loadWebPage(String url, View dialogView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setBackgroundColor(0); // 设置背景色
        webView.addJavascriptInterface(new EventsWebView(this), "ups_sdk_events");
        webView.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new DialogChromeClient(this));
        webView.setWebViewClient(new DialogWebViewClient(this));
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The same stored cookie string is set for every host the dialog pages may come from; an
        // empty string is used when none has been saved.
        String cookie = CacheFacade.getString(activity, "cookie", "");
        cookieManager.setCookie(ApiConfig.BASE_URL, cookie);
        cookieManager.setCookie("http://203.0.113.10", cookie);
        cookieManager.setCookie("http://cdn.sample-host.example", cookie);
        cookieManager.setCookie(ApiConfig.PAGE_BASE_URL, cookie);
        // Example: url "p/a.html" has no "http", so the page loaded is PAGE_BASE_URL +
        // "p/a.html?vc=9&vn=V1.8"; a full URL only gets the query appended.
        if (!StringUtils.isEmpty(url) && url.contains("http")) {
            webView.loadUrl(url + "?vc=9&vn=V1.8");
        } else {
            webView.loadUrl(ApiConfig.PAGE_BASE_URL + url + "?vc=9&vn=V1.8");
        }
        // Software rendering for this WebView, on API 11 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Remote debugging of WebView content is switched on only for debuggable builds on API 19
        // and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Builds but does not show the dialog, so callers must call show(). Also overwrites the
     * webView field, which then points at this dialog's WebView.
     */
    public Dialog createDialog(Context context, String url) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.ups_dialog_browser, null);
        RelativeLayout content = (RelativeLayout) dialogView.findViewById(R.id.dialog_content);
        webView = (WebView) dialogView.findViewById(R.id.webview);
        loadWebPage(url, dialogView);
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        // Only the dialog_content layout becomes the dialog's content, not the whole inflated
        // root.
        dialog.setContentView(content);
        dialog.setOnKeyListener(new DialogKeyListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Set after setContentView so the dialog window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Created with the field so it already exists when handleResponse passes it to bannerView.
     */
    private BannerListener bannerListener = new BannerClickListener(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ups_main_title:
                long currTime = System.currentTimeMillis();
                // Taps under 2 s apart count up. Trace: a slow tap sets clickCount to 1, the next
                // seven quick taps raise it to 8, and the ninth quick tap finds it above 7, builds
                // a RewardDialog with its callback and resets the count to 0.
                if (currTime - lastClickTime < 2000l) {
                    lastClickTime = currTime;
                    if (clickCount <= 7) {
                        clickCount++;
                        break;
                    }
                    RewardDialog rewardDialog = new RewardDialog(activity);
                    rewardDialog.setListener(new RewardDialogCallback(this, rewardDialog));
                    clickCount = 0;
                } else {
                    // A gap of 2 s or more starts a new run at 1.
                    lastClickTime = currTime;
                    clickCount = 1;
                }
                break;
            case R.id.menu_withdraw:
                // 提现
                Intent intent = new Intent(activity, UpsBrowserActivity.class);
                intent.putExtra("title", "立即提现");
                intent.putExtra("url", ApiConfig.WITHDRAW_URL);
                startActivity(intent);
                break;
            case R.id.menu_my:
                // 用户中心
                intent = new Intent(activity, UpsBrowserActivity.class);
                intent.putExtra("title", "用户中心");
                intent.putExtra("url", ApiConfig.USER_CENTER_URL);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set before initViews and the Volley lookups, which all use it.
        View view = inflater.inflate(R.layout.ups_fragment_complex, container, false);
        activity = getActivity();
        imageLoader = VolleyManager.getInstance(activity).getImageLoader();
        initViews(view);
        requestFactory = ApiRequests.getInstance();
        requestQueue = VolleyManager.getInstance(activity).getRequestQueue();
        // Arguments must be supplied; a non-zero ups_main_type is forwarded to handler as the
        // message code.
        Bundle bundle = getArguments();
        int mainType = bundle.getInt("ups_main_type");
        if (mainType != 0) {
            handler.sendEmptyMessage(mainType);
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position matches menuItems because the grid adapter was built from this same list.
        MenuItem item = menuItems.get(position);
        int type = item.getItem_type();
        // Kinds other than 0, 1 and 2 do nothing.
        if (type == 0) {
            // 普通webview
            Intent intent = new Intent(activity, UpsBrowserActivity.class);
            intent.putExtra("title", item.getItem_desc());
            intent.putExtra("url", item.getItem_cdn_url());
            intent.putExtra("cdn", item.getItem_cdn());
            startActivity(intent);
        } else if (type == 1) {
            // 跳转至原生
            Intent intent = new Intent(activity, UpsZhuanTaskActivity.class);
            startActivity(intent);
        } else if (type == 2) {
            // 调用广告
            SDKInit.initAdList(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the first display, so the data is reloaded whenever
        // the user comes back from a browser screen started here.
        requestData();
    }

}

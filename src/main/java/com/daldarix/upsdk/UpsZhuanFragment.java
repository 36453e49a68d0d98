/*
 * Fragment that builds a rewards home screen from one JSON payload: a menu grid, a banner
 * carousel, point counters, a packet grid, a rolling notice bar and an optional web-view events
 * dialog. The payload arrives in one of three ways: from the fragment arguments (message 3000),
 * from a DataRequestTask started with a loading dialog whose result goes to DataHandler (message
 * 3001), or from a DataRequestTask started by pull-to-refresh or a later resume whose result goes
 * to MainHandler as code 200 or 100. Every path ends in parseHomeData, which replaces the list
 * fields, rebinds the adapters and writes user values to CacheFacade. The events dialog's web view
 * reads the cookie that parseHomeData stored and calls back through a JavaScript bridge to close
 * itself or refresh the data.
 */
package com.daldarix.upsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.norlaro.android.windcalendar.activity.adapter.MenuAdapter;
import com.daldarix.upsdk.adapter.PacketAdapter;
import com.norlaro.android.windcalendar.activity.entity.MenuItem;
import com.daldarix.upsdk.entity.NoticeInfo;
import com.daldarix.upsdk.entity.PacketInfo;
import com.daldarix.upsdk.net.ApkDownloadTask;
import com.daldarix.upsdk.net.task.DataRequestTask;
import com.norlaro.android.windcalendar.activity.task.FulfillTask;
import com.daldarix.upsdk.net.task.ImageLoadTask;
import com.norlaro.android.windcalendar.net.UPSTaskService;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.daldarix.upsdk.ui.UpsUnionTaskActivity;
import com.daldarix.upsdk.ui.UpsZhuanTaskActivity;
import com.daldarix.upsdk.utils.ItemPickerDialog;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.weight.CuScrollGridView;
import com.norlaro.android.windcalendar.weight.ImageCycleView;
import com.norlaro.android.windcalendar.weight.BannerListener;
import com.norlaro.android.windcalendar.utils.view.LoadingDialogs;
import com.norlaro.android.windcalendar.weight.MagicScrollView;
import com.norlaro.android.windcalendar.weight.MagicTextView;
import com.daldarix.upsdk.utils.view.NoticeView;
import com.daldarix.upsdk.utils.view.PacketDialog;
import com.norlaro.android.windcalendar.weight.PullScrollView;
import com.daldarix.upsdk.webview.EventsBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: main fragment of activity for ups
 */
public class UpsZhuanFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Static, so it holds the visible window height measured by whichever instance last ran
     * initViews.
     */
    public static int screenHeight;

    /**
     * Message codes that are local to this fragment; the workers report their results on the same
     * handlers with 200 for success, carrying the JSON text in obj, and 100 for a network failure.
     */
    private static final int MSG_HOME_DATA = 3000;
    private static final int MSG_REQUEST_DATA = 3001;
    private static final int MSG_REFRESH_UI = 0;

    /**
     * Counts onResume calls so that the first resume, which directly follows onCreateView, does
     * not start a second data request.
     */
    private int resumeCount = 0;

    private Activity activity;
    private Dialog loadingDialog;
    private CuScrollGridView menuGrid;
    private CuScrollGridView packetGrid;
    private ArrayList<MenuItem> menuItems;
    private ArrayList<PacketInfo> packetList;
    private TextView hintTimeText;
    private TextView titleView;
    private TextView uicView;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private ImageCycleView bannerView;
    /**
     * Parallel lists rebuilt together in parseHomeData: index i of bannerUrls is the image of
     * bannerItems.get(i), so a banner click position maps straight to its item.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();
    private ArrayList<MenuItem> bannerItems = new ArrayList<>();
    private String homeJson;
    private MagicTextView todayEarnText;
    private MagicTextView balanceText;
    private MagicTextView totalPointsText;
    private MagicScrollView scrollView;
    private double totalPoints;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * results posted from the worker threads are handled there, where views can be touched.
     */
    private MainHandler mainHandler = new MainHandler();
    private DataHandler dataHandler = new DataHandler();
    private PullScrollView pullScrollView;
    /**
     * Last packet_infos object from the payload; it is null when the key is absent.
     */
    private JSONObject packetInfos;
    private ArrayList<NoticeInfo> noticeList;
    private NoticeView noticeView;
    private Dialog activityDialog;
    private WebView webView;
    /**
     * Reused buffer for getLocationInWindow; index 0 is x and index 1 is y.
     */
    int[] viewLocation = new int[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity reference is stored before super.onAttach, and every later call in this
        // class uses it as its Context.
        this.activity = activity;
        AppConnect.getInstance(this.activity);
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upszhuan, root, false);
        initViews(view);
        // The task service is started on every view creation; calling startService again on a
        // running service only delivers another start command.
        getActivity().startService(new Intent(getActivity(), UPSTaskService.class));
        // ups_main_type selects whether home data is taken from the arguments or requested
        int mainType = getArguments().getInt("ups_main_type");
        // A type of 0 means no initial load; 3000 parses the arguments and 3001 requests from the
        // network. Any other non-zero value is also passed to MainHandler, so 200 or 100 would
        // reach the refresh cases there.
        if (mainType != 0) {
            mainHandler.sendEmptyMessage(mainType);
        }
        return view;
    }

    private void initViews(View view) {
        // get screen height
        Rect rect = new Rect();
        // The visible display frame excludes the status bar, so screenHeight is the usable height
        // rather than the full screen height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        screenHeight = rect.height();
        // add header click view
        view.findViewById(R.id.ups_btn_exchange).setOnClickListener(this);
        // add header title view
        titleView = (TextView) view.findViewById(R.id.ups_tv_head_title);
        // The title comes from the cache and falls back to the built-in default when nothing was
        // stored.
        titleView.setText(CacheFacade.getString(activity, "ups_main_title", "红包赚钱"));
        titleView.setOnClickListener(this);
        // hide header go back
        view.findViewById(R.id.ups_tv_head_back).setVisibility(View.GONE);
        // add setting click view
        view.findViewById(R.id.ups_iv_menu_setting).setOnClickListener(this);
        // add uid text view
        uicView = (TextView) view.findViewById(R.id.ups_tv_main_uic);
        // add user points view
        balanceText = (MagicTextView) view.findViewById(R.id.ups_tv_now_balance);
        todayEarnText = (MagicTextView) view.findViewById(R.id.ups_tv_today_earn);

        totalPointsText = (MagicTextView) view.findViewById(R.id.ups_tv_main_total_points);
        // 0x88ffffff is white with alpha 0x88, roughly half transparent, which dims these three
        // labels against the header.
        uicView.setTextColor(0x88ffffff);
        balanceText.setTextColor(0x88ffffff);
        todayEarnText.setTextColor(0x88ffffff);

        // add vip level icon
        ImageView vipIcon = (ImageView) view.findViewById(R.id.ups_iv_vip_icon);
        int vipLevel = CacheFacade.getInt(activity, "ups_vip_level", 0);
        // Only levels 1 and 2 change the icon; level 0 and any other value leave it as the layout
        // defines it.
        if (vipLevel != 0) {
            if (vipLevel == 1) {
                vipIcon.setImageResource(R.drawable.ups_vip_normal);
                vipIcon.setVisibility(View.VISIBLE);
            } else if (vipLevel == 2) {
                vipIcon.setImageResource(R.drawable.ups_vip_super);
                vipIcon.setVisibility(View.VISIBLE);
            }
        }
        // add main menu view
        menuGrid = (CuScrollGridView) view.findViewById(R.id.gv_ups_main);
        menuGrid.setOnItemClickListener(this);
        menuGrid.setFocusable(false);
        // add main scroll view
        scrollView = (MagicScrollView) view.findViewById(R.id.ups_sv_content);
        // Posting the scroll defers it until after the first layout pass; scrolling before layout
        // would be undone once content is measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        pullScrollView = (PullScrollView) view.findViewById(R.id.ups_sv_main_pull);
        // The callback uses arrowImage, hintTimeText and progressBar, which are assigned a few
        // lines later; that is fine because the listener only runs once a pull gesture happens,
        // after initViews has returned.
        pullScrollView.setOnRefreshListener(new PullScrollView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                arrowImage.setVisibility(View.GONE);
                hintTimeText.setText(dateFormat.format(System.currentTimeMillis()));
                progressBar.setVisibility(View.VISIBLE);
                requestData();
            }
        });
        hintTimeText = (TextView) view.findViewById(R.id.header_hint_time);
        progressBar = (ProgressBar) view.findViewById(R.id.header_progressbar);
        arrowImage = (ImageView) view.findViewById(R.id.header_arrow);
        packetGrid = (CuScrollGridView) view.findViewById(R.id.gv_ups_packet);
        packetGrid.setOnItemClickListener(this);
        packetGrid.setFocusable(false);
        packetGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // add notice view
        noticeView = (NoticeView) view.findViewById(R.id.nv_ups_main_notice);
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice bar can be tapped before any notices have been parsed, so an empty or
                // missing list ends the click.
                if (noticeList == null || noticeList.isEmpty()) {
                    return;
                }
                // get current notice info
                NoticeInfo info = noticeList.get(noticeView.getIndex());
                // jump to notice web page
                Intent intent = new Intent(UpsZhuanFragment.this.activity, UpsBrowserActivity.class);
                intent.putExtra("title", info.getTitle());
                intent.putExtra("url", info.getUrl());
                startActivity(intent);
            }
        });
        // add banner view
        bannerView = (ImageCycleView) view.findViewById(R.id.iv_main_ad_banner_view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ups_btn_exchange) {
            Intent intent = new Intent(activity, UpsBrowserActivity.class);
            intent.putExtra("title", "立即提现");
            intent.putExtra("url", "http://www.service.example/exchange/index");
            startActivity(intent);
        } else if (v.getId() == R.id.ups_iv_menu_setting) {
            Intent intent = new Intent(activity, UpsBrowserActivity.class);
            intent.putExtra("title", "用户中心");
            intent.putExtra("url", "http://www.service.example/user/info");
            startActivity(intent);
        } else if (v.getId() == R.id.ups_tv_head_title) {
            long nowTime = System.currentTimeMillis();
            // Hidden title-tap counter. Trace: the first tap finds lastClickTime 0 and resets the
            // count to 0; taps 2 to 9, each within 2000 ms of the previous, raise it to 8; tap 10
            // sees 8 > 7, opens the picker and resets. Any gap of 2 s or more starts over.
            if (nowTime - lastClickTime < 2000) {
                if (clickCount <= 7) {
                    clickCount++;
                } else {
                    final ItemPickerDialog picker = new ItemPickerDialog(activity);
                    picker.show(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Each row of the picker's adapter is read as a map and its "ItemText"
                            // value is shown; the cast is unchecked, so the adapter must supply
                            // HashMap rows.
                            HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                            Toast.makeText(activity, item.get("ItemText").toString(), Toast.LENGTH_SHORT).show();
                            picker.dismiss();
                        }
                    });
                    clickCount = 0;
                }
            } else {
                clickCount = 0;
            }
            lastClickTime = nowTime;
        }
    }

    private long lastClickTime = 0;
    private int clickCount = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both grids share this listener, so clicks are routed by the AdapterView's tag, compared
        // with the full class name of MenuAdapter or PacketAdapter; a null or empty tag ends the
        // click.
        String tag = (String) parent.getTag();
        if (tag == null || tag.isEmpty()) {
            return;
        }
        if (tag.equals(MenuAdapter.class.getName())) {
            MenuItem item = menuItems.get(position);
            int item_type = item.getItem_type();
            // The menu kind decides the target: 0 opens the browser with the item's URL and cdn
            // flag, 1 and 11 open the two task screens, and every other kind does nothing.
            if (item_type == 0) {
                Intent intent = new Intent(activity, UpsBrowserActivity.class);
                intent.putExtra("title", item.getItem_desc());
                intent.putExtra("url", item.getItem_cdn_url());
                intent.putExtra("cdn", item.getItem_cdn());
                startActivity(intent);
            } else if (item_type == 1) {
                Intent intent = new Intent(activity, UpsZhuanTaskActivity.class);
                startActivity(intent);
            } else if (item_type == 11) {
                Intent intent = new Intent(activity, UpsUnionTaskActivity.class);
                startActivity(intent);
            }
        } else if (tag.equals(PacketAdapter.class.getName())) {
            // position indexes packetList, which is the same list the PacketAdapter was built from
            // in parseHomeData.
            PacketInfo info = packetList.get(position);
            PacketDialog packetDialog = new PacketDialog(activity, R.style.ups_packet_dialog, info);
            packetDialog.getWindow().setWindowAnimations(R.style.ups_packet_anim);
            packetDialog.show();
        }
    }

    /**
     * Public so the host can reset scrolling; the null check covers calls made before onCreateView
     * has run.
     */
    public void scrollToTop() {
        if (scrollView != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes after the first one refresh the data, for example when returning from a browser
        // or task screen.
        if (resumeCount != 0) {
            requestData();
        }
        resumeCount++;
    }

    private void requestData() {
        // The result goes to mainHandler, which handles 200 and 100 by resetting the pull-refresh
        // header, so this path never shows the loading dialog.
        totalPointsText.setValue(totalPoints);
        DataRequestTask task = new DataRequestTask(activity, mainHandler);
        new Thread(task).start();
    }

    private WebView eventsWebView;

    /**
     * Builds, but does not show, a full-screen dialog with a web view; callers show it and store
     * it in activityDialog so the bridge can dismiss it. An already open events dialog is
     * dismissed first so two are never stacked.
     */
    public Dialog createEventsDialog(Context context, String url) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (activityDialog != null) {
            activityDialog.dismiss();
        }
        View mView = inflater.inflate(R.layout.ups_layout_events_webview, null);
        RelativeLayout mRelativeLayout = (RelativeLayout) mView.findViewById(R.id.dialog_view);

        eventsWebView = (WebView) mView.findViewById(R.id.wv_packet_main);
        // loadWebView works on the eventsWebView field, so the field must be assigned before this
        // call.
        loadWebView(url, mView);
        Dialog dialog = new Dialog(context, R.style.ups_events_dialog);
        dialog.setContentView(mRelativeLayout);
        // Back and search keys are consumed, so the dialog cannot be closed from the keyboard; it
        // closes through the bridge's onClose or doSomething.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // Remote debugging of web contents is turned on only when the application is built as
        // debuggable.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        return dialog;
    }

    private void loadWebView(String url, View mView) {
        eventsWebView.getSettings().setJavaScriptEnabled(true);
        eventsWebView.getSettings().setDefaultTextEncodingName("utf-8");
        eventsWebView.setBackgroundColor(0);
        // Page script reaches the EventsWebView methods through the global name ups_sdk_events.
        eventsWebView.addJavascriptInterface(new EventsWebView(), "ups_sdk_events");
        eventsWebView.setVisibility(View.VISIBLE);
        eventsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        eventsWebView.setWebViewClient(new PageWebViewClient());
        eventsWebView.setDownloadListener(new ApkDownloadListener());
        // Set cookie to webview
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookie = CacheFacade.getString(activity, "cookie", "");
        cookieManager.setCookie("http://api.service.example", cookie);
        cookieManager.setCookie("http://203.0.113.10", cookie);
        cookieManager.setCookie("http://cdn.service.example", cookie);
        cookieManager.setCookie("http://www.service.example", cookie);
        // A URL containing "http" is loaded as given; anything else is taken as a path on the base
        // host. Example: "/act/5" loads the base host followed by "/act/5" and then the fixed
        // query.
        if (!StringUtils.isEmpty(url) && url.contains("http")) {
            eventsWebView.loadUrl(url + "?vc=16&vn=V1.5");
        } else {
            eventsWebView.loadUrl("http://www.service.example" + url + "?vc=16&vn=V1.5");
        }
        if (Build.VERSION.SDK_INT >= 11) {
            // Software layer rendering is used from API 11, which is where setLayerType exists.
            eventsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    public class EventsWebView implements EventsBridge {

        @JavascriptInterface
        @Override
        public void doSomething(int event, int type, String content) {
            // Every event closes the dialog first, and event 102 also starts the same refresh that
            // pull-to-refresh uses.
            if (activityDialog != null) {
                activityDialog.dismiss();
            }
            // event 102 asks for a data refresh
            if (event == 102) {
                requestData();
            }
        }

        @JavascriptInterface
        @Override
        public void onClose() {
            if (activityDialog != null) {
                activityDialog.dismiss();
            }
        }
    }

    private class ApkDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // URLs ending in "apk" are downloaded in-app by ApkDownloadTask after a toast; any
            // other download is handed to whichever app handles ACTION_VIEW for that URI.
            if (url.endsWith("apk")) {
                Toast.makeText(getActivity(), "正在飞速帮您下载，请稍后...", Toast.LENGTH_SHORT).show();
                ApkDownloadTask apkDownloadTask = new ApkDownloadTask(getActivity(), url);
                apkDownloadTask.start();
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!StringUtils.isEmpty(url) && url.contains("http")) {
                    view.loadUrl(url + (url.contains("?") ? "&" : "?") + "vc=16&vn=V1.5");
                } else {
                    view.loadUrl("http://www.service.example" + url + (url.contains("?") ? "&" : "?") + "vc=16&vn=V1.5");
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only if building or loading the rewritten URL throws; false lets the web
            // view load the original URL itself.
            return false;
        }
    }

    /**
     * Single parser for the home payload. An empty string does nothing; code 0 rebuilds the screen
     * and caches user values; any other code shows the err.msg text as a toast. JSON syntax errors
     * in the outer object are thrown to the caller.
     */
    private void parseHomeData(String json) throws JSONException {

        if (!TextUtils.isEmpty(json)) {
            JSONObject data = new JSONObject(json);
            int code = data.optInt("code");
            JSONObject obj = data.optJSONObject("data");
            if (code == 0) {
                String cookie = data.optString("Cookie");
                // sets cookie to preference file
                CacheFacade.saveString(activity, "cookie", cookie, -1L);
                // act takes priority over activity: act is a path appended to the API host, while
                // activity is passed on unchanged, so it can be a full URL or a path that
                // loadWebView prefixes.
                String act = obj.optString("act");
                if (!TextUtils.isEmpty(act)) {
                    activityDialog = createEventsDialog(activity, "http://api.service.example" + act);
                    activityDialog.show();
                } else {
                    String activity_url = obj.optString("activity");
                    if (!TextUtils.isEmpty(activity_url)) {
                        activityDialog = createEventsDialog(activity, activity_url);
                        activityDialog.show();
                    }
                }
                int status = obj.optInt("status");
                // Only statuses 2 and 3 store the uid; for other statuses the previously cached
                // value is kept.
                if (status ==2||status == 3) {
                    String uid = obj.optString("uid");
                    CacheFacade.saveString(activity, "ups_uid", uid, -1L);
                }
                // The menu list is rebuilt from scratch on every parse, so onItemClick indexes
                // exactly the items the new adapter shows.
                menuItems = new ArrayList<MenuItem>();
                JSONArray menus = obj.optJSONArray("menus");
                int count = menus.length();
                for (int i = 0; i < count; i++) {
                    MenuItem item = new MenuItem();
                    JSONObject item_obj = menus.optJSONObject(i);
                    item.setItem_cdn_url(item_obj.optString("url"));
                    item.setItem_icon_url(item_obj.optString("icon"));
                    item.setItem_desc(item_obj.optString("title"));
                    item.setItem_type(item_obj.optInt("kind"));
                    item.setItem_cdn(item_obj.optInt("cdn"));
                    item.setTipIconUrl(item_obj.optString("tipicon"));
                    menuItems.add(item);
                }
                // set main menu items
                menuGrid.setAdapter(new MenuAdapter(activity, menuItems));
                // set main banner items
                bannerItems = new ArrayList<MenuItem>();
                bannerUrls = new ArrayList<String>();
                JSONArray banners = obj.optJSONArray("banners");
                count = banners.length();
                for (int i = 0; i < count; i++) {
                    MenuItem banner = new MenuItem();
                    JSONObject banner_obj = banners.optJSONObject(i);
                    banner.setItem_icon_url(banner_obj.optString("image"));
                    banner.setItem_desc(banner_obj.optString("title"));
                    banner.setItem_cdn_url(banner_obj.optString("url"));
                    bannerItems.add(banner);
                    bannerUrls.add(banner_obj.optString("image"));
                }
                // The listener's click positions index bannerItems, which has just been rebuilt to
                // match these URLs.
                bannerView.setImageUrls(bannerUrls, bannerListener);
                // set uid of the user
                JSONObject user = obj.optJSONObject("user");
                uicView.setText(user.optString("tid"));
                // set today earned and total earned points
                todayEarnText.setText(user.optString("today_earn"));
                balanceText.setText(user.optString("points"));
                totalPointsText.setValue(user.optDouble("total_points"));
                // store user binding state
                int binded = user.optInt("binded");
                CacheFacade.saveInt(activity, "user_binded", binded, -1L);
                // store user id
                String uid = user.optString("id");
                CacheFacade.saveString(activity, "user_id", uid, -1L);
                // The counter view is registered with the scroll view, and the refresh message is
                // delayed 500 ms so that the view locations are recorded after the new text has
                // been laid out.
                scrollView.registerMagicView(totalPointsText);
                mainHandler.sendEmptyMessageDelayed(MSG_REFRESH_UI, 500);
                // store user tid
                CacheFacade.saveString(activity, "tid", user.optString("tid"), -1L);
                // run fill task when the server asks for it
                int fill = obj.optInt("fill");
                // A non-zero fill starts FulfillTask on its own thread; 0 or a missing key skips
                // it.
                if (fill != 0) {
                    FulfillTask fillTask = new FulfillTask(activity);
                    new Thread(fillTask).start();
                }
                packetInfos = obj.optJSONObject("packet_infos");
                if (packetInfos != null) {
                    JSONArray packet_list = packetInfos.optJSONArray("packet_list");
                    // The packet grid is replaced only when packet_list has at least one entry;
                    // otherwise the previous packetList and adapter stay. The notice list is
                    // parsed only inside this branch, so notices are not updated when there are no
                    // packets.
                    if (packet_list != null && packet_list.length() > 0) {
                        packetList = new ArrayList<PacketInfo>();
                        for (int i = 0; i < packet_list.length(); i++) {
                            JSONObject info = packet_list.optJSONObject(i);
                            PacketInfo pInfo = new PacketInfo();
                            pInfo.setTitle(info.optString("ptitle"));
                            pInfo.setContent(info.optString("pcontent"));
                            pInfo.setRequest(info.optString("prequest"));
                            pInfo.setDownloadMsg(info.optString("pdmsg"));
                            pInfo.setDownloadLink(info.optString("pdlink"));
                            pInfo.setDownloadProcess(info.optString("pdprocess"));
                            pInfo.setTag(info.optInt("ptag"));
                            pInfo.setKind(info.optInt("pkind"));
                            packetList.add(pInfo);
                        }
                        // add packet info to grid view
                        packetGrid.setAdapter(new PacketAdapter(activity, packetList));
                        JSONArray notice_list = packetInfos.optJSONArray("notice_list");
                        if (notice_list != null && notice_list.length() > 0) {
                            noticeList = new ArrayList<NoticeInfo>();
                            // notices holds only the content strings for the rolling bar, while
                            // noticeList keeps the full objects needed to open a notice on click.
                            ArrayList<String> notices = new ArrayList<String>();
                            for (int k = 0; k < notice_list.length(); k++) {
                                // create notice info object
                                JSONObject notice = notice_list.optJSONObject(k);
                                NoticeInfo info = new NoticeInfo();
                                info.setTitle(notice.optString("title"));
                                info.setContent(notice.optString("content"));
                                info.setUrl(notice.optString("url"));
                                // set notice for roll
                                notices.add(notice.optString("content"));
                                // add to notice list
                                noticeList.add(info);
                            }
                            if (noticeList.isEmpty()) {
                                noticeView.setVisibility(View.GONE);
                            } else {
                                noticeView.setNotices(notices);
                            }
                        }
                    }
                }
            } else {
                JSONObject err = data.optJSONObject("err");
                String msg = err.optString("msg");
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Created at field initialisation, so it already exists when parseHomeData first passes it to
     * the banner view.
     */
    private BannerListener bannerListener = new BannerListener() {
        @Override
        public void onImageClick(int position, View bannerView) {
            // Guards clicks that arrive before banners are parsed; banners with an empty URL are
            // ignored.
            if (bannerItems == null || bannerItems.isEmpty()) {
                return;
            }
            MenuItem item = bannerItems.get(position);
            if (!TextUtils.isEmpty(item.getItem_cdn_url())) {
                Intent intent = new Intent(activity, UpsBrowserActivity.class);
                intent.putExtra("title", item.getItem_desc());
                intent.putExtra("url", item.getItem_cdn_url());
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String url, ImageView bannerImage) {
            // Each banner image is loaded by its own ImageLoadTask straight into the given
            // ImageView.
            new ImageLoadTask(url, bannerImage).execute();
        }
    };

    /**
     * Runs on the fragment's thread. It handles the initial-load codes 3000 and 3001, the delayed
     * location refresh 0, and the 200/100 results of requestData.
     */
    private class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HOME_DATA:
                    // obtain home json data
                    homeJson = getArguments().getString("home_json");
                    try {
                        parseHomeData(homeJson);
                    } catch (JSONException e) {
                        // ignore malformed data
                    }
                    break;
                case MSG_REQUEST_DATA:
                    // The loading dialog is stored before the worker starts, so DataHandler can
                    // dismiss it whichever result comes back.
                    loadingDialog = LoadingDialogs.create(activity, activity.getString(R.string.ups_net_request_data));
                    loadingDialog.show();
                    DataRequestTask task = new DataRequestTask(activity, dataHandler);
                    new Thread(task).start();
                    break;
                case MSG_REFRESH_UI:
                    // record view locations of the points texts
                    recordViewLocation(balanceText);
                    recordViewLocation(todayEarnText);
                    recordViewLocation(totalPointsText);
                    scrollView.sendScroll(1, 0);
                    break;
                case 200:
                    // The pull header is reset before parsing so that a parse error still ends the
                    // refresh animation.
                    try {
                        pullScrollView.onRefreshComplete();
                        arrowImage.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        JSONObject data = new JSONObject(msg.obj.toString());
                        int code = data.optInt("code");
                        // Only code 0 is parsed here, so a server error on refresh ends without
                        // the toast, unlike the DataHandler path, where parseHomeData shows the
                        // err message.
                        if (code == 0) {
                            parseHomeData(data.toString());
                        }
                    } catch (JSONException e) {
                        // ignore malformed data
                    }
                    break;
                // A network failure also resets the pull header, then tells the user to check the
                // network.
                case 100:
                    pullScrollView.onRefreshComplete();
                    arrowImage.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, getString(R.string.ups_net_check_network), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Receives results only for requests started by MSG_REQUEST_DATA, so loadingDialog is always
     * set before either case runs.
     */
    private class DataHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    loadingDialog.dismiss();
                    Toast.makeText(activity, getString(R.string.ups_net_check_network), Toast.LENGTH_SHORT).show();
                    break;
                case 200:
                    loadingDialog.dismiss();
                    try {
                        // The full response is parsed without checking code first, so a non-zero
                        // code reaches parseHomeData and shows the server's message.
                        parseHomeData(msg.obj.toString());
                    } catch (JSONException e) {
                        // ignore malformed data
                    }
                    break;
            }
        }
    }

    /**
     * Records the view's y position in the window (index 1 of the shared buffer) as its location
     * height; it must run after layout, which is why it is only called from the delayed refresh
     * message.
     */
    private void recordViewLocation(MagicTextView textView) {
        textView.getLocationInWindow(viewLocation);
        textView.setLocHeight(viewLocation[1]);
    }
}

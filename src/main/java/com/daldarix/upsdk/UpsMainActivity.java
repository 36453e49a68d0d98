/*
 * Main screen of the SDK's earning section: it shows user figures, a menu grid, a banner carousel,
 * a red-packet grid with notices, and an optional full-screen WebView events dialog. onCreate
 * builds the views and then posts the intent's "ups_main_type" to MainHandler; MSG_LOAD_HOME
 * parses the home JSON that was passed in the intent. handleHomeResponse is the one parser that
 * both the start data and network responses go through. Pull-to-refresh, and every resume after
 * the first, run DataRequestTask on a new thread and set fromRefresh. The parser reads that flag
 * so it does not rebuild the events dialog or the banners on a reload.
 */
package com.daldarix.upsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import cn.garmelin.android.DOW;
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
import com.daldarix.upsdk.rice.os.offerwall.DiyOfferWallManager;
import com.norlaro.android.windcalendar.net.UPSTaskService;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.daldarix.upsdk.ui.UpsUnionTaskActivity;
import com.daldarix.upsdk.ui.UpsZhuanTaskActivity;
import com.daldarix.upsdk.utils.CommonUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.weight.CuScrollGridView;
import com.norlaro.android.windcalendar.weight.ImageCycleView;
import com.norlaro.android.windcalendar.weight.BannerListener;
import com.norlaro.android.windcalendar.weight.MagicScrollView;
import com.norlaro.android.windcalendar.weight.MagicTextView;
import com.daldarix.upsdk.utils.view.NoticeView;
import com.daldarix.upsdk.utils.view.PacketDialog;
import com.norlaro.android.windcalendar.weight.PullScrollView;
import com.daldarix.upsdk.webview.EventsBridge;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for both menuGrid and packetGrid. onItemClick tells them apart by
 * the parent view's tag string, compared with the adapter class names.
 */
public class UpsMainActivity extends Activity implements AdapterView.OnItemClickListener{
	/* 首页数据 */
	private static final int MSG_LOAD_HOME = 3000;
	/**
	 * Starts a request whose result goes to resultHandler instead of mainHandler, so the
	 * pull-to-refresh header is never touched. Its value shares one switch with the 200 and 100
	 * result codes and must stay distinct from them.
	 */
	private static final int MSG_REFRESH = 3001;
	/**
	 * Posted 500 ms after each successful parse. It is 0, which is also the default of the
	 * "ups_main_type" extra, but onCreate only posts non-zero start types, so it never arrives
	 * from the intent.
	 */
	private static final int MSG_SCROLL_TOP = 0;
	/**
	 * The first onResume follows onCreate, which already loads the intent data, so only the second
	 * and later resumes trigger a network reload.
	 */
	private int resumeCount = 0;
	/**
	 * When set, it takes over the back key: the key is always consumed, and the activity finishes
	 * only if canExit() returns true.
	 */
	private ExitChecker exitChecker;
	//红包的数据
	private JSONObject packetInfos;
	//红包的列表
	private CuScrollGridView packetGrid;
	//红包的列表数据
	private ArrayList<PacketInfo> packetList;
	// 公告布局
	private NoticeView noticeView;
	// 公告信息
	private ArrayList<NoticeInfo> noticeList;

	/* 头部信息 */
	private TextView titleView;
	private TextView uicView;
	/**
	 * Balance and today's earnings are set as text. The total is set through setValue and
	 * registered with contentScroll, and the window y of all three is recorded by
	 * refreshTextLocation.
	 */
	private MagicTextView balanceView;
	private MagicTextView todayEarnView;
	private MagicTextView totalPointsView;

	/* 菜单 */
	private MagicScrollView contentScroll;
	private CuScrollGridView menuGrid;
	/**
	 * Replaced wholesale on each successful response. onItemClick indexes it by grid position, so
	 * it must be the same list handed to the current MenuAdapter.
	 */
	private ArrayList<MenuItem> menuItems;

	/* 活动弹窗中的H5 */
	private WebView eventsWebView;

	// 首页广告
	private ImageCycleView bannerView;
	/**
	 * Raw start data taken from the "home_json" intent extra each time MSG_LOAD_HOME is handled.
	 */
	private String homeJson;
	/**
	 * Parallel to bannerItems: entry i holds the image of bannerItems entry i. The carousel shows
	 * these URLs and reports clicks by the same index.
	 */
	private ArrayList<String> bannerUrls = new ArrayList<String>();
	private ArrayList<MenuItem> bannerItems = new ArrayList<MenuItem>();

	// 下拉刷新
	private PullScrollView pullScroll;
	// 下拉加载头部的上次更新时间
	private TextView headerTimeView;
	// 下拉加载头部的进度条
	private ProgressBar headerProgress;
	// 下拉加载头部的箭头
	private ImageView headerArrow;

	/**
	 * Created only by a parse that is not from a refresh and whose data has a non-empty "act" or
	 * "activity". eventsWebView is assigned in the same call, which is why onDestroy can destroy
	 * the WebView whenever this field is set.
	 */
	private Dialog eventsDialog;

	// 默认日期格式
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	/* 消息处理 */
	private MainHandler mainHandler = new MainHandler();
	/**
	 * Receives only the result of MSG_REFRESH. It parses a 200 result but does not stop the pull
	 * header the way mainHandler does.
	 */
	private ResultHandler resultHandler = new ResultHandler();
	
	// 窗口可见区域的高度
	public static int screenHeight;
	/**
	 * Reusable buffer for getLocationInWindow; index 1 receives the y coordinate.
	 */
	int[] location = new int[2];
	
	// 是否为重新加载的数据
	private boolean fromRefresh=false;

	/**
	 * The views must exist before the start message is handled. The handler was created on the
	 * main thread, so the message posted at the end runs after onCreate returns, by which time
	 * initViews has finished.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ups_activity_main);
		// 禁止某个包的输出
		Logger logger = Logger.getLogger(HttpURLConnection.class.getName());
		// Turns off java.util.logging output from HttpURLConnection for the whole process.
		logger.setLevel(Level.OFF);
		// The instance created here with this activity is closed again in onDestroy.
		AppConnect.getInstance(UpsMainActivity.this); 
		// 设置状态栏颜色
		CommonUtils.setStatusBarColor(this, R.color.ups_title);
		
		// The registered listener, if any, receives this activity as its context.
		UPSListener listener = UPS.getInstance().getListener();
		if(listener!=null){
			listener.onUpdateApk(this);
		}

		initViews();
		UPS.getInstance();
		exitChecker = UPS.getUpsExitListener();
		startTaskService();
		// Any non-zero value is posted unchanged as the message code. For example, 3000 parses the
		// intent's home JSON and 3001 starts a request answered to resultHandler. A missing extra
		// yields 0 and only a toast is shown.
		int mainType = getIntent().getIntExtra("ups_main_type", 0);
		if(mainType!=0){
			mainHandler.sendEmptyMessage(mainType);
		}else{
			Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
		}
	}   

	private void startTaskService() {
		startService(new Intent(this, UPSTaskService.class));
	}
	
	/**
	 * Records the visible window height, applies cached colors and title, wires the header
	 * buttons, grids, pull-to-refresh and notice view, and looks up the banner view. Data binding
	 * is left to handleHomeResponse.
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		//获取屏幕高度
		Rect outRect1 = new Rect();
	    getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
		// Public static, so other classes can read the height the last created instance measured.
		screenHeight= outRect1.height();
		
		// An empty cached background color keeps the layout's colors. The divider color is applied
		// only together with a background color. Both strings must be accepted by
		// Color.parseColor, like the "#EEEEEE" default.
		String bgcolor = CacheFacade.getString(this, "ups_main_bgcolor", "");
		String divideColor = CacheFacade.getString(this, "ups_main_divideColor", "#EEEEEE");
		//设置背景色
		if(!StringUtils.isEmpty(bgcolor)){
			findViewById(R.id.ups_main_bg).setBackgroundColor(Color.parseColor(bgcolor));
			findViewById(R.id.ups_main_divide).setBackgroundColor(Color.parseColor(divideColor));
		}
		
		// Opens the exchange page at a fixed address in the SDK's browser activity.
		findViewById(R.id.ups_btn_exchange).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UpsMainActivity.this, UpsBrowserActivity.class);
				intent.putExtra("title", "兑换提现");
				intent.putExtra("url", "http://www.sdkhost.example/exchange/index");
				startActivity(intent);
			}
		});
		titleView = ((TextView)findViewById(R.id.ups_tv_head_title));
		titleView.setText(CacheFacade.getString(this, "ups_main_title", "红包赚钱"));
		findViewById(R.id.ups_tv_head_back).setVisibility(View.GONE);
		ImageView iv_setting = (ImageView)findViewById(R.id.ups_iv_menu_setting);
		iv_setting.setVisibility(View.VISIBLE);
		iv_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UpsMainActivity.this, UpsBrowserActivity.class);
				intent.putExtra("title", "用户中心");
				intent.putExtra("url", "http://www.sdkhost.example/user/info");
				startActivity(intent);
			}
		});
		
		uicView = ((TextView)findViewById(R.id.ups_tv_main_uic));
		balanceView = ((MagicTextView)findViewById(R.id.ups_tv_now_balance));
		todayEarnView = ((MagicTextView)findViewById(R.id.ups_tv_today_earn));
		totalPointsView = ((MagicTextView)findViewById(R.id.ups_tv_main_total_points));
		// Applies white at alpha 0x88, which is 136 of 255, or about 53% opacity.
		uicView.setTextColor(0x88FFFFFF);
		balanceView.setTextColor(0x88FFFFFF);
		todayEarnView.setTextColor(0x88FFFFFF);
		
		ImageView vipView = ((ImageView)findViewById(R.id.ups_iv_vip_icon));
		// Level 1 shows the normal VIP icon and level 2 the super icon. Any other level, including
		// the default 0, leaves the icon view as the layout declares it.
		int vipType = CacheFacade.getInt(this, "ups_vip_level", 0);
		if(vipType!=0){
			if(vipType == 1){
				vipView.setImageResource(R.drawable.ups_vip_normal);
				vipView.setVisibility(View.VISIBLE);
			}else if(vipType == 2){
				vipView.setImageResource(R.drawable.ups_vip_super);
				vipView.setVisibility(View.VISIBLE);
			}
		}
		
		menuGrid = (CuScrollGridView) findViewById(R.id.gv_ups_main);
		menuGrid.setOnItemClickListener(this);
		menuGrid.setFocusable(false);
		// 使用透明的选择器
		menuGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		contentScroll = ((MagicScrollView)findViewById(R.id.ups_sv_content));
		// Posting defers the scroll until after layout, so the content starts at the top once its
		// height is known.
		contentScroll.post(new Runnable() {
			@Override
			public void run() {
				contentScroll.scrollTo(0, 0);
			}
		});
		// 下拉刷新
		pullScroll = ((PullScrollView) findViewById(R.id.ups_sv_main_pull));
		// Hides the arrow, shows the progress bar and stamps the current time before loading.
		// MainHandler's 200 and 100 cases restore the arrow and progress bar and end the refresh.
		pullScroll.setOnRefreshListener(new PullScrollView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 更新时间
				headerArrow.setVisibility(View.GONE);
				headerTimeView.setText(timeFormat.format(System.currentTimeMillis()));
				headerProgress.setVisibility(View.VISIBLE);
				loadHomeData();
			}
		});
		// These header views are looked up after the listener is registered. The listener only
		// reads them when the user pulls, after initViews has returned.
		headerTimeView = (TextView) findViewById(R.id.header_hint_time);
		headerProgress = (ProgressBar) findViewById(R.id.header_progressbar);
		headerArrow = (ImageView) findViewById(R.id.header_arrow);
		
		packetGrid = (CuScrollGridView) findViewById(R.id.gv_ups_packet);
		packetGrid.setOnItemClickListener(this);
		packetGrid.setFocusable(false);
		// 使用透明的选择器
		packetGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// 公告
		// 从首页的通知跳转
		noticeView = (NoticeView) findViewById(R.id.nv_ups_main_notice);
		// Taps do nothing until notices exist. The index reported by noticeView is used against
		// noticeList, and both are filled from the same loop in handleHomeResponse.
		noticeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (noticeList != null && !noticeList.isEmpty()) {
					NoticeInfo current = noticeList.get(noticeView.getIndex());
					Intent intent = new Intent(UpsMainActivity.this, UpsBrowserActivity.class);
					intent.putExtra("title", current.getTitle());
					intent.putExtra("url", current.getUrl());
					startActivity(intent);
				}
			}
		});
		// 广告布局
		bannerView = (ImageCycleView) findViewById(R.id.iv_main_ad_banner_view);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// A null or empty tag means the source is unknown, and the click is ignored.
		String tag = (String) parent.getTag();
		if (tag == null || tag.isEmpty()) {
			return;
		}
		// Menu kinds: 0 with a non-empty title opens the browser with the item's URL and cdn flag,
		// 1 opens the task list with the title, and 11 opens the union task screen. Other kinds,
		// or kind 0 without a title, do nothing.
		if(tag.equals(MenuAdapter.class.getName())){
			MenuItem item = menuItems.get(position);
			int itemType = item.getItem_type();
			if(itemType == 0 && !StringUtils.isEmpty(item.getItem_desc())){
				Intent intent = new Intent(this, UpsBrowserActivity.class);
				intent.putExtra("title", item.getItem_desc());
				intent.putExtra("url", item.getItem_cdn_url());
				intent.putExtra("cdn", item.getItem_cdn());
				startActivity(intent);
			}
			else if (itemType == 1) {
				Intent intent = new Intent(this, UpsZhuanTaskActivity.class);
				intent.putExtra("title", item.getItem_desc());
				startActivity(intent);
			}
			else if(itemType == 11){
				startActivity(new Intent(this, UpsUnionTaskActivity.class));
			}
		}else if(tag.equals(PacketAdapter.class.getName())){
			// Packet clicks open a PacketDialog for the tapped entry, using the packet style and
			// window animation.
			PacketInfo packetInfo = packetList.get(position);
			PacketDialog packetDialog = new PacketDialog(this, R.style.ups_packet_dialog,packetInfo);
			packetDialog.getWindow().setWindowAnimations(R.style.ups_packet_anim);
			packetDialog.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(resumeCount != 0){
			loadHomeData();
		}
		resumeCount++;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key even when canExit() is false, so the activity stays
		// open. Without an exit checker the default back handling applies.
		if(exitChecker != null && keyCode == KeyEvent.KEYCODE_BACK){
			if(exitChecker.canExit()){
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Shuts down the three offer-wall managers. The events dialog is dismissed before its
		// WebView is destroyed.
		super.onDestroy();
		//关闭万普积分墙
		AppConnect.getInstance(this).close();
		//退出DOW积分墙
		DOW.getInstance(this).onAOWExit();
		//多源积分墙
		DiyOfferWallManager.getInstance(this).onAppExit();
		if(eventsDialog!=null){
			eventsDialog.dismiss();
			eventsWebView.destroy();
		}
	}
	
	/**
	 * 加载数据
	 */
	private void loadHomeData() {
		DataRequestTask homeRequestTask = new DataRequestTask(UpsMainActivity.this, mainHandler);
		new Thread(homeRequestTask).start();
		fromRefresh=true;
	}
	
	// 创建活动弹窗
	public Dialog createEventsDialog(Context context, String url) {
	    LayoutInflater inflater = LayoutInflater.from(context);
	    View v = inflater.inflate(R.layout.ups_layout_events_webview, null);
	    RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view);

	    eventsWebView = (WebView) v.findViewById(R.id.wv_packet_main);
	    setupEventsWebView(url);
	    Dialog dialog = new Dialog(context, R.style.ups_events_dialog);
	    dialog.setContentView(layout);
	    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back and search keys are swallowed, so they cannot close the dialog. The page's
				// bridge calls onClose and doSomething dismiss it.
				if((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_BACK)){
					return true;
				}
				return false;
			}
		});
	    // Remote WebView debugging is on only for debuggable builds, and only from API 19, where
	    // the call exists.
	    if (Build.VERSION.SDK_INT >= 19) {
	    	WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	    }
	    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    return dialog;
	}
	/**
	 * 设置联机H5信息
	 */
	@SuppressLint("JavascriptInterface")
	private void setupEventsWebView(String url) {
		eventsWebView.getSettings().setJavaScriptEnabled(true);
		eventsWebView.getSettings().setDefaultTextEncodingName("utf-8");
		eventsWebView.setBackgroundColor(0);
		// Page scripts reach EventsWebView under the global name "ups_sdk_events".
		eventsWebView.addJavascriptInterface(new EventsWebView(), "ups_sdk_events");
		eventsWebView.setVisibility(View.VISIBLE);
		eventsWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		//使得打开网页时候不调用系统浏览器，而是在本WebView中显示
	    eventsWebView.setWebViewClient(new UrlLoadingClient());
		// 下载
		eventsWebView.setDownloadListener(new ApkDownloadListener());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		String cookies = CacheFacade.getString(this, "cookie", "");
		cookieManager.setCookie("http://sdkhost.example", cookies);
		cookieManager.setCookie("http://api.sdkhost.example", cookies);
		cookieManager.setCookie("http://203.0.113.10", cookies);
		cookieManager.setCookie("http://cdn.sdkhost.example", cookies);
		cookieManager.setCookie("http://www.sdkhost.example", cookies);
		if(!StringUtils.isEmpty(url)&&url.contains("http")){
			eventsWebView.loadUrl(url+"?vc=16&vn=V1.5");
		}else{
			eventsWebView.loadUrl("http://www.sdkhost.example"+url+"?vc=16&vn=V1.5");
		}
		if (Build.VERSION.SDK_INT >= 11) {
			// On API 11 and above, the WebView renders in a software layer.
			eventsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		if (Build.VERSION.SDK_INT >= 19) {
			WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
	}
	
	//使得打开网页时候不调用系统浏览器， 而是在本WebView中显示  
	private class UrlLoadingClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				if(!StringUtils.isEmpty(url)&&url.contains("http")){
					// The separator depends on an existing query. "page?a=1" becomes
					// "page?a=1&vc=16&vn=V1.5", while "page" becomes "page?vc=16&vn=V1.5".
					view.loadUrl(url+(url.contains("?")?"&":"?")+"vc=16&vn=V1.5");
				}else{
					view.loadUrl("http://www.sdkhost.example"+url+(url.contains("?")?"&":"?")+"vc=16&vn=V1.5");
				}
				// Returning true tells the WebView the load was already issued here. The false
				// return after an exception lets the WebView load the original URL itself.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * 联机信息截面
	 */
	public class EventsWebView implements EventsBridge {
		@JavascriptInterface
		@Override
		public void doSomething(int type, int id , String pkgUrl) {
			// Every call first dismisses the events dialog, if one exists. Type 102 also reloads
			// the home data, and that reload sets fromRefresh, so the dialog is not recreated.
			if(eventsDialog!=null){
				eventsDialog.dismiss();
			}
			if(type == 102){
				loadHomeData();
			}
		}

		@Override
		@JavascriptInterface
		public void onClose() {
			if(eventsDialog!=null){
				eventsDialog.dismiss();
			}
		}
	}
	/**
	 * apk直接下载，其他链接交给浏览器打开
	 */
	private class ApkDownloadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			if(url.endsWith("apk")){
				Toast.makeText(UpsMainActivity.this, "正在飞速帮您下载，请稍后...", Toast.LENGTH_SHORT).show();
				new ApkDownloadTask(UpsMainActivity.this, url).start();
			}else{
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * 处理结果
	 */
	@SuppressLint("HandlerLeak")
	private class ResultHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				try {
					String json = msg.obj.toString();
					handleHomeResponse(json);
				} catch (JSONException e) {
					Toast.makeText(UpsMainActivity.this, getString(R.string.ups_net_data_exception),Toast.LENGTH_SHORT).show();
				}
				break;
			case 100:
				Toast.makeText(UpsMainActivity.this, getString(R.string.ups_net_check_network),Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}
	/**
	 * 处理结果
	 */
	@SuppressLint("HandlerLeak")
	private class MainHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LOAD_HOME:
				homeJson = getIntent().getStringExtra("home_json");
				// 解析启动时传入的首页数据
				try {
					handleHomeResponse(homeJson);
					// Reset only after the start data parses without an exception, so later
					// start-data parses still show events and banners.
					fromRefresh=false;
				} catch (JSONException e1) {
					Toast.makeText(UpsMainActivity.this, getString(R.string.ups_net_data_exception),Toast.LENGTH_SHORT).show();
				}
				break;
			// Records the on-screen y of the three figure views before calling
			// contentScroll.sendScroll.
			case MSG_SCROLL_TOP:
				refreshTextLocation(balanceView);
				refreshTextLocation(todayEarnView);
				refreshTextLocation(totalPointsView);
				contentScroll.sendScroll(1, 0);
				break;
			case 200:
				try {
					// The header is restored before parsing, so a malformed body still ends the
					// refresh. Only code 0 is passed on, so a non-zero code here shows no error
					// toast, unlike the else branch of handleHomeResponse.
					pullScroll.onRefreshComplete();
					headerArrow.setVisibility(View.VISIBLE);
					headerProgress.setVisibility(View.GONE);
					JSONObject jobj = new JSONObject(msg.obj.toString());
					int errCode = jobj.optInt("code");
					if (errCode == 0) {
						handleHomeResponse(jobj.toString());
					}
				} catch (JSONException e) {
					Toast.makeText(UpsMainActivity.this, getString(R.string.ups_net_data_exception),Toast.LENGTH_SHORT).show();
				}
				break;
			case MSG_REFRESH:
				DataRequestTask homeRequestTask = new DataRequestTask(UpsMainActivity.this,resultHandler);
				new Thread(homeRequestTask).start();
				break;
			case 100:
				pullScroll.onRefreshComplete();
				headerArrow.setVisibility(View.VISIBLE);
				headerProgress.setVisibility(View.GONE);
				Toast.makeText(UpsMainActivity.this, getString(R.string.ups_net_check_network),Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}

	
	/**
	 * 更新数据并刷新界面
	 * @param json
	 * @throws JSONException
	 */
	private void handleHomeResponse(String json) throws JSONException {
		if(TextUtils.isEmpty(json)){
			return;
		}
		JSONObject jobj = new JSONObject(json);
		int errCode = jobj.optInt("code");
		JSONObject jdata = jobj.optJSONObject("data");
		if(errCode == 0){
			// On a refresh, the events dialog is not opened again. "act" is a path on the API host
			// and takes priority over "activity"; an "activity" value is passed as is, so
			// setupEventsWebView decides whether to prefix it.
			if(!fromRefresh){
				String act = jdata.optString("act");
				if(!TextUtils.isEmpty(act)){
					eventsDialog = createEventsDialog(UpsMainActivity.this, "http://api.sdkhost.example"+act);
					eventsDialog.show();
				}else{
					String activity = jdata.optString("activity");
					if(!TextUtils.isEmpty(activity)){
						eventsDialog = createEventsDialog(UpsMainActivity.this, activity);
						eventsDialog.show();
					}
				}
			}
			
			int status = jdata.optInt("status");
			// The uid is cached only when status is 2 or 3.
			if(status==2||status==3){
				CacheFacade.saveString(this, "ups_uid", jdata.optString("uid"), -1);
			}
			menuItems = new ArrayList<MenuItem>();
			MenuItem menuItem;
			JSONArray menus = jdata.optJSONArray("menus");
			JSONObject menu;
			for (int i = 0, menuLen = menus.length(); i < menuLen; i++) {
				menuItem = new MenuItem();
				menu = menus.optJSONObject(i);
				menuItem.setItem_cdn_url(menu.optString("url"));
				menuItem.setItem_icon_url(menu.optString("icon"));
				menuItem.setItem_desc(menu.optString("title"));
				menuItem.setItem_type(menu.optInt("kind"));
				menuItem.setItem_cdn(menu.optInt("cdn"));
				menuItem.setTipIconUrl(menu.optString("tipicon"));
				menuItems.add(menuItem);
			}
			menuGrid.setAdapter(new MenuAdapter(UpsMainActivity.this, menuItems));
			
			// Banners are rebuilt only for the start data. A reload keeps the existing carousel
			// and the lists its clicks index into.
			if(!fromRefresh){
				bannerItems = new ArrayList<MenuItem>();
				bannerUrls = new ArrayList<String>();
				// banners
				MenuItem bannerItem;
				JSONObject banner;
				JSONArray banners = jdata.optJSONArray("banners");
				for (int i = 0, bannerLen = banners.length(); i < bannerLen; i++) {
					bannerItem = new MenuItem();
					banner = banners.optJSONObject(i);
					bannerItem.setItem_icon_url(banner.optString("image"));
					bannerItem.setItem_desc(banner.optString("title"));
					bannerItem.setItem_cdn_url(banner.optString("url"));
					bannerItems.add(bannerItem);
					bannerUrls.add(banner.optString("image"));
				}
				bannerView.setImageUrls(bannerUrls, bannerListener);
			}
			
			JSONObject jobjUser = jdata.optJSONObject("user");
			// UserInfo
			uicView.setText(jobjUser.optString("tid"));
			todayEarnView.setText(jobjUser.optString("today_earn"));
			balanceView.setText(jobjUser.optString("points"));
			totalPointsView.setValue(jobjUser.optDouble("total_points"));
			int binded = jobjUser.optInt("binded");
			CacheFacade.saveInt(this, "user_binded", binded, -1);
			// The bind tip is cached only while the user is unbound (binded == 0). A bound state
			// leaves any older tip in the cache.
			if(binded == 0){
				CacheFacade.saveString(this, "user_bindtip", jdata.optString("bindtip"), -1);
			}
			CacheFacade.saveString(this, "ups_user_id", jobjUser.optString("id"), -1);
			CacheFacade.saveString(this, "ups_wallratio_domob", jdata.optJSONObject("wallratio").optString("domob"), -1);
			
			contentScroll.registerMagicView(totalPointsView);
			// The 500 ms delay gives the updated views time to lay out before their positions are
			// recorded.
			mainHandler.sendEmptyMessageDelayed(MSG_SCROLL_TOP, 500);

			CacheFacade.saveString(UpsMainActivity.this, "tid",
					jobjUser.optString("tid"), -1);

			int isFill = jdata.optInt("fill");
			// A non-zero "fill" flag starts FulfillTask on its own thread.
			if (isFill != 0) {
				FulfillTask fillTask = new FulfillTask(this);
				new Thread(fillTask).start();
			}
			
			// 红包信息
			packetInfos= jdata.optJSONObject("packet_infos");
			if(packetInfos!=null){
				JSONArray packets=packetInfos.optJSONArray("packet_list");
				// The packet grid and packetList change only when "packet_list" is non-empty;
				// otherwise the previous packets stay on screen. Notices are nested in this
				// branch, so they are read only when packets exist.
				if(packets!=null&&packets.length()>0){
					packetList=new ArrayList<PacketInfo>();
					for (int i = 0; i < packets.length(); i++) {
						JSONObject packet=packets.optJSONObject(i);
						PacketInfo packetInfo=new PacketInfo();
						packetInfo.setTitle(packet.optString("ptitle"));
						packetInfo.setContent(packet.optString("pcontent"));
						packetInfo.setRequest(packet.optString("prequest"));
						packetInfo.setDownloadMsg(packet.optString("pdmsg"));
						packetInfo.setDownloadLink(packet.optString("pdlink"));
						packetInfo.setDownloadProcess(packet.optString("pdprocess"));
						packetInfo.setTag(packet.optInt("ptag"));
						packetInfo.setKind(packet.optInt("pkind"));
						packetList.add(packetInfo);
					}
					packetGrid.setAdapter(new PacketAdapter(UpsMainActivity.this, packetList));
					// 获取公告
					JSONArray notices = packetInfos.optJSONArray("notice_list");
					if (notices != null && notices.length() > 0) {
						noticeList = new ArrayList<NoticeInfo>();
						ArrayList<String> contents = new ArrayList<String>();
						JSONObject noticeObj;
						NoticeInfo noticeInfo;
						for (int i = 0; i < notices.length(); i++) {
							noticeObj = notices.optJSONObject(i);
							noticeInfo = new NoticeInfo();
							noticeInfo.setTitle(noticeObj.optString("title"));
							noticeInfo.setContent(noticeObj.optString("content"));
							noticeInfo.setUrl(noticeObj.optString("url"));
							contents.add(noticeObj.optString("content"));
							noticeList.add(noticeInfo);
						}
						// 设置不可见
						if (noticeList.isEmpty()) {
							noticeView.setVisibility(View.GONE);
						} else {
							noticeView.setNotices(contents);
						}
					}
				}
			}
		}else{
			Toast.makeText(this, jobj.optJSONObject("err").optString("msg"), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Banner clicks do nothing before any banners are parsed. A banner with an empty URL is not
	 * opened.
	 */
	private BannerListener bannerListener = new BannerListener(){
		@Override
		public void onImageClick(int index,View view) {
			if(bannerItems==null||bannerItems.isEmpty()){
				return;
			}
			MenuItem bannerItem = bannerItems.get(index);
			if(!TextUtils.isEmpty(bannerItem.getItem_cdn_url())){
				Intent intent = new Intent(UpsMainActivity.this, UpsBrowserActivity.class);
				intent.putExtra("title", bannerItem.getItem_desc());
				intent.putExtra("url", bannerItem.getItem_cdn_url());
				startActivity(intent);
			}
		}

		/**
		 * 加载图片url
		 */
		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			// Each carousel image is loaded by its own ImageLoadTask.
			new ImageLoadTask(imageURL, imageView).execute();
		}
	};
	
	/**
	 * 记录控件在窗口中的纵坐标
	 */
	private void refreshTextLocation(MagicTextView textView) {
		// Only the y value is passed on, and MagicTextView keeps it as its height location.
		textView.getLocationInWindow(location);
		textView.setLocHeight(location[1]);
	}
	
	/**
	 * 获取app名字
	 */
	public String getAppName() {
		// Looks up this package's ApplicationInfo with flags 0 and returns its label, cast to
		// String.
		PackageManager pm = null;
		ApplicationInfo ai = null;
		try {
			pm=getApplicationContext().getPackageManager();
			ai = pm.getApplicationInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		 return (String) pm.getApplicationLabel(ai);
	}
}

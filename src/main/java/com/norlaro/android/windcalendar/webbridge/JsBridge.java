package com.norlaro.android.windcalendar.webbridge;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivity;
import com.norlaro.android.windcalendar.utils.ShareDialog;
import com.norlaro.android.windcalendar.utils.SmsCodeObserver;
import com.norlaro.android.windcalendar.utils.WebLauncher;

public class JsBridge {
	
	private SmsCodeObserver smsObserver;
	
    WebView webView;//定义一个WebView，该WebView是当前的WebView
    
    Context context;//定义一个Context
    
    /** 构造方法，传入一个Context和当前WebView。
     * @param context上下文对象
     * @param webView当前web对象
    */
    public JsBridge(Context context, WebView webView) {
    	this.context = context;
    	this.webView = webView;
    }

    /** do something功能
     * @return 无
     * @param flag：具体需要做的操作
     *               101：关闭Web
     *               102：跳转到推荐app界面
     *               103：跳转到日志界面
    */
    @JavascriptInterface  
    public void doSomething(int flag,int id,String url){
        switch(flag){
        case 101://结束Web，关闭远程网页，直接返回客户端
        	if (context != null){
        		((Activity) context).finish();//调用Activity的finish方法
        		}
        	break;
        case 102://跳转到推荐app界面
        	if (context != null){
        		Intent intent = new Intent(context, WindMainActivity.class);//启动MainsAcitvity
        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	intent.putExtra("ups_main_type", 3001);
            	context.startActivity(intent);//启动MainsAcitvity
        		}
        	break;
        case 103:
        	if ((context != null) && (webView != null)){
        		Intent intent = new Intent(context, UpsZhuanTaskActivity.class);
        		intent.putExtra("current", id);
        		context.startActivity(intent);
        		((Activity) context).finish();//调用Activity的finish方法
        		}
        	break;
        	}
    }
    
    /**
     * 获取手机验证码
     */
    @JavascriptInterface
    public void onCaptchas() {
    	if (smsObserver == null && context != null) {
    		smsObserver = new SmsCodeObserver((Activity) context, new CaptchaHandler(this));
          ContentResolver content = context.getContentResolver();
          content.registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
    	}
    }
    
    /**
     * 复制链接
     * @param url
     */
    @JavascriptInterface
    public void onOneKeyShare(String url) {
    	ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
    	cmb.setText(url.trim()); 
    	Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public String onEncryp(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        return "123456";
    }
      
    String shareUrl;
    ShareDialog shareDialog;
    @JavascriptInterface
    public void onShare(String url, String thumb, String title, String summary){
        this.shareUrl = url;
        shareDialog = new ShareDialog(context);
        shareDialog.setCancelListener(new CloseClickListener(this));
        shareDialog.setItemClickListener(new ShareItemClickListener(this, url,thumb,title,summary));
        
    }

	@JavascriptInterface
    public void onToast( String content, int duration) {//统一的Toast方法，用来提示用户请注意的信息
        if(duration == 0 || duration == 1){
            if(context != null){
            	Toast.makeText(context,content, duration).show();
            }
        }
    }
    
	/**
	 * 领取平奖励
	 * 
	 * @param url
	 * @param amount
	 */
	@JavascriptInterface
	public void onExchange(final String url, String amount) {
		WebLauncher.open(context, url, amount);
	}
}

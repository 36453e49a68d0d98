package com.norlaro.android.windcalendar.webbridge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norlaro.android.windcalendar.utils.ShareHelper;

import java.util.HashMap;

class ShareItemClickListener
        implements AdapterView.OnItemClickListener
{
    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        ShareSDK.initSDK(this.bridge.context.getApplicationContext());
        Platform.ShareParams localShareParams = new Platform.ShareParams();
        localShareParams.setTitle(this.title);
        localShareParams.setTitleUrl(this.url);
        localShareParams.setText(this.text + this.url);
        localShareParams.setImageUrl(this.imageUrl);
        HashMap localHashMap = (HashMap)paramAdapterView.getItemAtPosition(paramInt);
        if (localHashMap.get("ItemText").equals("QQ"))
        {
            Platform localPlatform2 = ShareSDK.getPlatform(QQ.NAME);
            localPlatform2.setPlatformActionListener(new ShareActionListener(this.bridge));
            localPlatform2.share(localShareParams);
        }
        else if (localHashMap.get("ItemText").equals("QQ空间"))
        {
            Platform localPlatform1 = ShareSDK.getPlatform(QZone.NAME);
            localPlatform1.setPlatformActionListener(new ShareActionListener(this.bridge));
            localShareParams.setSiteUrl(this.url);
            localPlatform1.share(localShareParams);
        }
        else if (localHashMap.get("ItemText").equals("二维码"))
        {
            ShareHelper.createInviteDialog(this.bridge.context, this.bridge.shareUrl).show();
        }
        else if (localHashMap.get("ItemText").equals("微信"))
        {
            Platform localPlatform4 = ShareSDK.getPlatform(Wechat.NAME);
            localPlatform4.setPlatformActionListener(new ShareActionListener(this.bridge));
            localShareParams.setUrl(this.url);
            localShareParams.setShareType(4);
            localPlatform4.share(localShareParams);
        }
        else if (localHashMap.get("ItemText").equals("朋友圈"))
        {
            Platform localPlatform3 = ShareSDK.getPlatform(WechatMoments.NAME);
            localPlatform3.setPlatformActionListener(new ShareActionListener(this.bridge));
            localShareParams.setUrl(this.url);
            localShareParams.setShareType(4);
            localPlatform3.share(localShareParams);
        }
        else
        {
            Toast.makeText(this.bridge.context, "您选择了不合法平台", Toast.LENGTH_SHORT).show();
        }
        this.bridge.shareDialog.dismiss();
    }
    
    //分享Item选项事件监听
    final JsBridge bridge;

	private String url;
	private String imageUrl;
	private String title;
	private String text;
	
	public ShareItemClickListener(JsBridge paramJsBridge, String url, String imageUrl, String title, String text) {
	      this.bridge = paramJsBridge;
		this.url = url;
		this.imageUrl = imageUrl;
		this.title = title;
		this.text = text;
	}
}

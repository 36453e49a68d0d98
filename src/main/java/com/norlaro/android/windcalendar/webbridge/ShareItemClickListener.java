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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ShareSDK.initSDK(this.bridge.context.getApplicationContext());
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(this.title);
        shareParams.setTitleUrl(this.url);
        shareParams.setText(this.text + this.url);
        shareParams.setImageUrl(this.imageUrl);
        HashMap item = (HashMap)parent.getItemAtPosition(position);
        if (item.get("ItemText").equals("QQ"))
        {
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(new ShareActionListener(this.bridge));
            platform.share(shareParams);
        }
        else if (item.get("ItemText").equals("QQ空间"))
        {
            Platform platform = ShareSDK.getPlatform(QZone.NAME);
            platform.setPlatformActionListener(new ShareActionListener(this.bridge));
            shareParams.setSiteUrl(this.url);
            platform.share(shareParams);
        }
        else if (item.get("ItemText").equals("二维码"))
        {
            ShareHelper.createInviteDialog(this.bridge.context, this.bridge.shareUrl).show();
        }
        else if (item.get("ItemText").equals("微信"))
        {
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.setPlatformActionListener(new ShareActionListener(this.bridge));
            shareParams.setUrl(this.url);
            shareParams.setShareType(4);
            platform.share(shareParams);
        }
        else if (item.get("ItemText").equals("朋友圈"))
        {
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            platform.setPlatformActionListener(new ShareActionListener(this.bridge));
            shareParams.setUrl(this.url);
            shareParams.setShareType(4);
            platform.share(shareParams);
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
	
	public ShareItemClickListener(JsBridge bridge, String url, String imageUrl, String title, String text) {
	      this.bridge = bridge;
		this.url = url;
		this.imageUrl = imageUrl;
		this.title = title;
		this.text = text;
	}
}

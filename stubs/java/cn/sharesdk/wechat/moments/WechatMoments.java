/* Stand-in for ShareSDK (cn.sharesdk), which is not served: the platform name the app looks up. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

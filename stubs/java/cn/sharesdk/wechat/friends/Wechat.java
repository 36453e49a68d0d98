/* Stand-in for ShareSDK (cn.sharesdk), which is not served: the platform name the app looks up. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

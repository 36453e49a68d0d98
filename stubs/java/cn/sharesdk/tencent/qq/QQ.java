/* Stand-in for ShareSDK (cn.sharesdk), which is not served: the platform name the app looks up. */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}

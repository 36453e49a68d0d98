/* Stand-in for ShareSDK (cn.sharesdk), which is not served: the platform name the app looks up. */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}

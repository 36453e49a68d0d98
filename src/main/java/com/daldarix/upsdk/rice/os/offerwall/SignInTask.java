/*
 * A Runnable performs the sign-in request. If the check flag is false, it reports failure code 101
 * without contacting the network. Otherwise it fills a SlotConfig with the configured app id,
 * param1 as the sign and param2 as the slot id. It then hashes a token built from the type and
 * param3, builds a URL, requests it and reads a status from the JSON reply. Status 0 posts
 * SignInSuccessTask, and any other status logs the value and posts SignInErrorTask. Each callback
 * goes through the main handler. Every exception is swallowed, so a failed request or parse
 * results in no callback at all.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import com.daldarix.upsdk.rice.libs.adsbase.AdsStrings;
import com.daldarix.upsdk.rice.libs.adsbase.js.model.SlotConfig;
import com.daldarix.upsdk.rice.libs.adsbase.sdk.url.UrlBuilder;
import com.daldarix.upsdk.rice.libs.common.AppConstants;
import com.daldarix.upsdk.rice.libs.common.log.Logger;
import com.daldarix.upsdk.rice.libs.common.net.HttpHelper;
import com.daldarix.upsdk.rice.libs.core.crypto.HashUtils;
import com.daldarix.upsdk.rice.libs.core.data.JsonUtils;
import com.daldarix.upsdk.rice.libs.core.net.http.HttpOptions;
import com.daldarix.upsdk.rice.libs.core.util.MainHandler;
import com.daldarix.upsdk.rice.os.df.strings.ConfigStrings;
import com.daldarix.upsdk.rice.os.df.strings.StringConstants;

import org.json.JSONObject;

class SignInTask implements Runnable {

    final SignInHelper helper;
    final boolean check;
    final SignInInterface callback;
    final int type;
    final String param1;
    final String param2;
    final String param3;

    SignInTask(SignInHelper helper, boolean check, SignInInterface callback, int type, String param1, String param2, String param3) {
        this.helper = helper;
        this.check = check;
        this.callback = callback;
        this.type = type;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    public void run() {
        try {
            // With check false and a null callback, control falls through to the final return and
            // nothing is sent or reported.
            if (!check) {
                if (callback != null) {
                    MainHandler.getInstance().post(new SignInFailTask(this));
                    return;
                }
            } else {

                SlotConfig slotconfig = new SlotConfig();
                // The app id set here comes from ConfigStrings, not from param1. param1, which
                // SignInCheckTask fills with the credential app id, is stored as the sign instead.
                String appId = ConfigStrings.getAppId();
                slotconfig.setAppId(appId);
                slotconfig.setSign(param1);
                slotconfig.setSlotId(param2);

                StringBuffer stringBuffer = new StringBuffer(512);
                // The token is assembled in a fixed order: type, param3, the number 512, then 0,
                // with literal pieces between them. For example, type 5 with param3 "check"
                // appends 5, check, 512 and 0 in that sequence. Changing the order or any value
                // changes the hash below.
                String token = stringBuffer.append("".trim() + "".trim() + "")
                        .append(type).append("".trim() + "")
                        .append(param3).append("".trim() + "")
                        .append(512).append("".trim() + "")
                        .append("".trim() + "").append("".trim() + "").append("".trim() + "")
                        .append(0)
                        .toString();
                // Only the hash of the assembled string is sent. The plain string is replaced and
                // not used again.
                token = HashUtils.hash(token);
                slotconfig.setToken(token);

                // The URL is built from the helper's context, this slot config and request code
                // 14.
                String url = UrlBuilder.build(helper.context, slotconfig, 14);

                HttpOptions options = null;

                // If building the options throws, the request below still goes ahead, with a null
                // or partly set options object.
                try {
                    options = new HttpOptions();
                    options.setMode("none");
                    options.setVersionCode(AppConstants.getVersionCode());
                    options.setExtra(AdsStrings.getRequestExtra());
                } catch (Throwable e) {
                }

                // This call is outside the inner try, so a failed request lands in the outer catch
                // and no callback runs.
                String response = HttpHelper.request(helper.context, url, options);
                JSONObject json = JsonUtils.parse(response);

                try {

                    // A missing status field yields -1, which the next check treats as an error.
                    int status = JsonUtils.getInt(json, "", -1);
                    if (status != 0) {
                        // The status is logged before the error is posted, so the log shows the
                        // exact failing value.
                        Logger.log(StringConstants.lookupStringLowO(), Integer.valueOf(status));
                        if (callback != null) {
                            MainHandler.getInstance().post(new SignInErrorTask(this));
                        }
                        return;
                    }

                    // With a null callback, a success is simply dropped and control reaches the
                    // return below.
                    if (callback != null) {
                        MainHandler.getInstance().post(new SignInSuccessTask(this));
                        return;
                    }
                } catch (Throwable e) {
                }
                return;
            }
        } catch (Throwable e) {
        }
        return;

    }

}

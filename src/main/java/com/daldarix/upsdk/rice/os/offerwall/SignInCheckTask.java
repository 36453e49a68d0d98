/*
 * A Runnable gates a sign-in before handing it to SignInHelper.signIn. It requires both an app id
 * and an app extra from AppCredentials, and then a TaskConfig stored under the sign-in type. If
 * either is missing, it posts a matching notice task to the main handler, but only when a callback
 * exists. When both are present, the config's state and mode decide the check flag that SignInTask
 * later uses to choose between a real request and an immediate failure.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import com.daldarix.upsdk.rice.libs.adsbase.sdk.config.TaskConfig;
import com.daldarix.upsdk.rice.libs.adsbase.sdk.config.TaskConfigStore;
import com.daldarix.upsdk.rice.libs.adsbase.sdk.url.keys.AppCredentials;
import com.daldarix.upsdk.rice.libs.core.data.StringUtils;
import com.daldarix.upsdk.rice.libs.core.util.MainHandler;

class SignInCheckTask implements Runnable {

    /**
     * These three fields have no constructor. They are read as they stand when run() executes, so
     * they must be assigned before the task runs.
     */
    SignInInterface callback;
    int type;
    SignInHelper helper;

    public void run() {
        try {
            boolean check;
            // Both credentials must be non-empty. If either one fails, the code never reaches the
            // config lookup.
            if (StringUtils.isEmpty(AppCredentials.getAppId()) || StringUtils.isEmpty(AppCredentials.getAppExtra())) {
                if (callback != null) {
                    MainHandler.getInstance().post(new SignInNoKeyTask(this));
                }
            } else {
                // The config is looked up by the type written as a decimal string, so type 7
                // searches for "7".
                TaskConfig config = TaskConfigStore.get(helper.context).find(String.valueOf(type));
                if (config == null) {
                    if (callback != null) {
                        MainHandler.getInstance().post(new SignInNoConfigTask(this));
                    }
                } else {

                    // The check flag is true only when state and mode are both 1. A state of 1
                    // with mode 2, for example, gives false, and SignInTask then reports failure
                    // code 101.
                    if (config.getState() == 1 && config.getMode() == 1) {
                        check = true;
                    } else {
                        check = false;
                    }
                    // The app id becomes param1 and the app extra becomes param2. The third
                    // argument is the literal "check".
                    helper.signIn(type, AppCredentials.getAppId(), AppCredentials.getAppExtra(), "" + "check", check, callback);
                }
            }
        } catch (Exception e) {

        }
    }

}

/*
 * A Runnable decides between opening an offered app and downloading it. It loads configuration,
 * then checks the environment against the owner's context and the given activity. If the
 * environment is ready, it calls OfferManager.launchApp when the detail's package is already
 * installed, and OfferManager.startDownload otherwise. If the environment is not ready, nothing
 * happens.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import android.app.Activity;

import com.daldarix.upsdk.rice.libs.adsbase.sdk.config.loader.ConfigLoader;
import com.daldarix.upsdk.rice.libs.adsbase.sdk.env.EnvironmentChecker;
import com.daldarix.upsdk.rice.libs.common.log.Logger;
import com.daldarix.upsdk.rice.libs.util.apps.PackageUtils;
import com.daldarix.upsdk.rice.os.df.strings.StringConstants;

class AppInstallTask implements Runnable {

    final Activity activity;
    final OfferManager owner;
    final AppDetailObject detail;
    final AdDownloadLimitListener listener;

    AppInstallTask(OfferManager manager, Activity activity, AppDetailObject detail, AdDownloadLimitListener listener) {
        this.owner = manager;
        this.activity = activity;
        this.detail = detail;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {

            // The configuration is loaded on every run, before the readiness check below.
            ConfigLoader.load(this.owner.context);

            // When the check fails, the method ends with no launch, no download and no listener
            // call.
            if (EnvironmentChecker.isReady(this.owner.context, this.activity)) {

                // The installed check uses the package name from the detail. This decides which of
                // the two paths runs.
                boolean installed = PackageUtils.isInstalled(owner.context, detail.getPackageName());
                if (installed) {

                    OfferManager.launchApp(this.owner, this.detail);
                    return;
                }

                // The limit listener goes only to the download path. The launch path never
                // receives it.
                OfferManager.startDownload(this.owner, this.detail, this.listener);
                return;
            }
        } catch (Throwable throwable) {
            // Any Throwable from loading, checking, launching or starting the download is logged
            // and then dropped.
            Logger.log(StringConstants.lookupStringQ());
        }
    }

}

// Stand-in for the offer-wall client's offer opener (DetailLauncher, joined with this one): opens an
// installed offer's app, else downloads its apk through the system, unless the offer is limited.
package com.daldarix.upsdk.rice.os.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.daldarix.upsdk.rice.libs.common.TaskRunner;
import com.norlaro.android.windcalendar.utils.net.HostRewriter;

class OfferManager {
    final Context context;

    private OfferManager(Context context) {
        this.context = context.getApplicationContext();
    }

    static OfferManager getInstance(Context context) {
        return new OfferManager(context);
    }

    void open(Activity activity, AppDetailObject detail, AdDownloadLimitListener listener) {
        TaskRunner.execute(new AppInstallTask(this, activity, detail, listener));
    }

    static void launchApp(OfferManager owner, AppDetailObject detail) {
        Intent intent = owner.context.getPackageManager().getLaunchIntentForPackage(detail.getPackageName());
        if (intent != null) {
            owner.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    static void startDownload(OfferManager owner, AppDetailObject detail, AdDownloadLimitListener listener) {
        AdStateStore s = AdStateStore.getInstance();
        if (s.getDailyLimitFlag(detail.getAdId()) == 1 || s.getCountLimitFlag(detail.getAdId()) == 1) {
            new Handler(Looper.getMainLooper()).post(new AdCompleteTask(owner, listener));
            return;
        }
        Uri uri = Uri.parse(HostRewriter.rewrite(detail.getDownloadUrl()));
        owner.context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

// Stand-in for the offer-wall client's tip toast (android.widget.Toast).
package com.daldarix.upsdk.rice.libs.adsbase.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class TipToast {
    private final Context context;

    public TipToast(Context context) {
        this.context = context;
    }

    public void show(String text, int duration, int yOffset) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}

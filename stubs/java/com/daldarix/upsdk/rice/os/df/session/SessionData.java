// Stand-in for the offer-wall client's session: the stand-in server needs no session.
package com.daldarix.upsdk.rice.os.df.session;

import android.content.Context;

public class SessionData {
    public static void init(Context context) {
    }
}

package cn.waps;

/* Stand-in for the Waps AppConnect offer-wall SDK (cn.waps, not served): called members only; one
 * instance per process, opening the wall for a user is only logged. */
import android.content.Context;
import android.util.Log;

public class AppConnect {
    private static AppConnect instance;

    public static synchronized AppConnect getInstance(Context context) {
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    public void showOffers(Context context, String userId) {
        Log.i("AppConnect", "showOffers " + userId);
    }

    public void close() {
        instance = null;
    }
}

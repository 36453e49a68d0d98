// Stand-in for the offer-wall client's offer config table (kept in memory, keyed by package).
package com.daldarix.upsdk.rice.libs.adsbase.offer.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OfferConfigDao {
    private static OfferConfigDao instance;
    private final Map<String, OfferConfigItem> rows = new LinkedHashMap<String, OfferConfigItem>();

    public static synchronized OfferConfigDao getInstance(Context context) {
        if (instance == null) {
            instance = new OfferConfigDao();
        }
        return instance;
    }

    public synchronized List<String> getSentPackageNames() {
        List<String> out = new ArrayList<String>();
        for (OfferConfigItem item : rows.values()) {
            if (item.cpiSent == 1) {
                out.add(item.packageName);
            }
        }
        return out;
    }

    public synchronized void save(List<OfferConfigItem> items) {
        for (OfferConfigItem item : items) {
            rows.put(item.packageName, item);
        }
    }

    /** Marks packages whose install was reported. */
    public synchronized void setSent(List<String> packageNames) {
        for (String pn : packageNames) {
            OfferConfigItem item = rows.get(pn);
            if (item != null) {
                item.cpiSent = 1;
            }
        }
    }
}

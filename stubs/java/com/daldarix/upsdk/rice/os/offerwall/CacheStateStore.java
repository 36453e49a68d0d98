// Stand-in for the offer-wall client's store of which offers have their apk cached.
package com.daldarix.upsdk.rice.os.offerwall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStateStore {
    private static final CacheStateStore instance = new CacheStateStore();
    private final Map<Integer, Integer> states = new ConcurrentHashMap<Integer, Integer>();

    public static CacheStateStore getInstance() {
        return instance;
    }

    public void setCacheState(int adId, int state) {
        states.put(adId, state);
    }
}

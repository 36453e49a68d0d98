// Stand-in for the offer-wall client's request limit: it requests made, il allowed.
package com.daldarix.upsdk.rice.os.offerwall;

public class LimitModel {
    private final int total, limit;

    public LimitModel(int total, int limit) {
        this.total = total;
        this.limit = limit;
    }
}

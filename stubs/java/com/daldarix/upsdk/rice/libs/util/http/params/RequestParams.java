// Stand-in for the offer-wall client's request statistics labels.
package com.daldarix.upsdk.rice.libs.util.http.params;

public class RequestParams {
    String category;
    String label;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

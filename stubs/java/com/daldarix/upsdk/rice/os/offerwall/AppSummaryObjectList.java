// Stand-in for the offer-wall client's offer list.
package com.daldarix.upsdk.rice.os.offerwall;

import java.util.ArrayList;
import java.util.List;

public class AppSummaryObjectList extends ArrayList<AppSummaryObject> {
    public void replaceWith(List<AppSummaryObject> items) {
        clear();
        addAll(items);
    }
}

// Stand-in for the offer-wall client's list of an offer's extra tasks.
package com.daldarix.upsdk.rice.os.offerwall;

import java.util.ArrayList;

public class AppExtraTaskObjectList extends ArrayList<AppExtraTaskObject> {
}

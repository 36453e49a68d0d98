// Stand-in for the offer-wall client's list of share ads (the entries of the response's d.ad).
package com.daldarix.upsdk.rice.os.offerwall;

import org.json.JSONObject;

import java.util.ArrayList;

public class ShareAdObjectList extends ArrayList<JSONObject> {
}

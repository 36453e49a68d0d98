package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import com.daldarix.upsdk.rice.libs.util.data.JsonUtils;
import com.daldarix.upsdk.rice.libs.core.util.TextUtil;

import org.json.JSONObject;

/**
 * Slot credentials. The setters normalize through TextUtil, but parse() stores the raw JSON
 * strings without normalizing them.
 */
public class SlotConfig {

    private String slotId, appId, sign,token;

    private int level;

    private JSONObject extras;

    public JSONObject getExtras() {
        return extras;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAppId(String appId) {
        this.appId = TextUtil.normalize(appId);
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * 取变量
     **/
    public String getExtraValue(int code) {
        try {
            if (extras != null) {
                // The key is the code as decimal text, so code 7 reads extras["7"]. A missing key
                // gives "", while null extras or a failure gives null.
                return JsonUtils.getString(extras, code + "", "");
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void setSign(String sign) {
        this.sign = TextUtil.normalize(sign);
    }

    public String getSign() {
        return sign;
    }

    public void setSlotId(String slotId) {
        this.slotId = TextUtil.normalize(slotId);
    }

    public String getSlotId() {
        return slotId;
    }

    public void setToken(String token) {
        this.token = TextUtil.normalize(token);
    }

    public String getTokenOrEmpty() {
        return TextUtil.isEmpty(token) ? "" : token;
    }

    /**
     * Fields are read in order from "a" to "f". A missing token ("a") or extras ("f") reads as
     * null, as toJson() leaves them out when null. If another key is missing or has the wrong
     * type, the catch keeps the fields already assigned and leaves that field and all later ones
     * unchanged.
     */
    public void parse(String value) {
        try {
            JSONObject jo = new JSONObject(value);
            this.token = jo.optString("a", null);
            this.slotId = jo.getString("b");
            this.appId = jo.getString("c");
            this.sign = jo.getString("d");
            this.level = jo.getInt("e");
            this.extras = JsonUtils.parse(jo.optString("f", null));
        } catch (Throwable e) {
        }
    }

    public int getLevel() {
        return level;
    }

    /**
     * Token and level are not checked, so only app id, slot id and sign must be non-null.
     */
    public boolean isComplete() {
        return appId != null && slotId != null && sign != null;
    }

    public String  toJson() {
        String json = null;
        try {
            JSONObject jo = new JSONObject();
            // org.json drops a null value on put, so a null token leaves out "a", which parse()
            // reads back as null.
            jo.put("a", token);
            jo.put("b", slotId);
            jo.put("c", appId);
            jo.put("d", sign);
            jo.put("e", level);
            if(extras!=null){
                // Extras go in as a nested string to match parse(), which reads "f" as a string
                // and parses it again.
                jo.put("f", extras.toString());
            }
            json = jo.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This is null when building the JSON throws.
        return json;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}

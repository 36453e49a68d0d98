/*
 * Checks that a SlotConfig written by toJson and read back by parse on a fresh instance keeps its
 * slot id, app id, sign, level and extras. A token that was never set comes back as an empty
 * string.
 */
package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class SlotConfigTest {

    @Test
    public void parseRestoresAConfigWithoutToken() throws Exception {
        SlotConfig slot = new SlotConfig();
        slot.setSlotId("slot-7");
        slot.setAppId("app-3");
        slot.setSign("sign-1");
        slot.setLevel(2);
        slot.setExtras(new JSONObject("{\"7\":\"seven\"}"));

        SlotConfig copy = new SlotConfig();
        copy.parse(slot.toJson());
        assertEquals("slot-7", copy.getSlotId());
        assertEquals("app-3", copy.getAppId());
        assertEquals("sign-1", copy.getSign());
        assertEquals(2, copy.getLevel());
        // The extras key is the string "7", yet getExtraValue takes the int 7 and still finds
        // "seven".
        assertEquals("seven", copy.getExtraValue(7));
        assertEquals("", copy.getTokenOrEmpty());
    }
}

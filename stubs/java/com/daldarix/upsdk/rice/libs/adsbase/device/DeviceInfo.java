// Stand-in for the offer-wall client's device info: a user id made once per process.
package com.daldarix.upsdk.rice.libs.adsbase.device;

import java.util.UUID;

public class DeviceInfo {
    private static final String userId = UUID.randomUUID().toString();

    public static String getDefaultUserId() {
        return userId;
    }
}

package com.daldarix.upsdk.rice.libs.common;

import com.daldarix.upsdk.rice.libs.core.BaseConstants;

public class AppConstants extends BaseConstants {

    /**
     * The value is a literal, not read from the package, so it changes only when it is edited
     * here.
     */
    public static final int getVersionCode(){
        return 533;
    }
}

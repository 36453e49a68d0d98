// Stand-in for the offer-wall client's constants base class (AppConstants extends it).
package com.daldarix.upsdk.rice.libs.core;

public class BaseConstants {
}

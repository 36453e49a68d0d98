// Stand-in for the offer-wall client's helper (DiyOfferWallManager only declares a field of it).
package com.daldarix.upsdk.rice.os.offerwall;

class OfferWallHelper {
}

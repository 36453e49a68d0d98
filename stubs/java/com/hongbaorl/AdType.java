// Stand-in for the Dianjoy offer-wall SDK's ad kinds (com.hongbaorl.AdType).
package com.hongbaorl;

public enum AdType {
    ADLIST, ADSIGNTASKLIST, ADTIMETASKLIST, ADINSTALLTASKLIST
}

// Stand-in for the offer-wall client's extra task of an offer.
package com.daldarix.upsdk.rice.os.offerwall;

import java.io.Serializable;

public class AppExtraTaskObject implements Serializable {
    private int actionType, points, status, expireTime;
    private String adText;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}

// Stand-in for the Dianjoy offer-wall SDK's points callback (com.hongbaorl.OnAddPointsListener).
package com.hongbaorl;

public interface OnAddPointsListener {
    void addPointsSucceeded(String type, String time, int points);

    void addPointsFailed(String msg);
}

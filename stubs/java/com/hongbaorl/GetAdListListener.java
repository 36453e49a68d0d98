// Stand-in for the Dianjoy offer-wall SDK's ad-list callback (com.hongbaorl.GetAdListListener).
package com.hongbaorl;

import java.util.List;

public interface GetAdListListener {
    void getAdListSucceeded(List list);

    void getAdListFailed(String msg);
}

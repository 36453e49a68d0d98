// Stand-in for the Dianjoy offer-wall SDK's task-list callback (com.hongbaorl.GetAdTaskListListener).
package com.hongbaorl;

import java.util.List;

public interface GetAdTaskListListener {
    void getAdListSucceeded(List list);

    void getAdListFailed(String msg);
}

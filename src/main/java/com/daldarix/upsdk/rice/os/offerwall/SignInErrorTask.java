/*
 * SignInErrorTask runs on the main handler and reports failure code 100 to the callback.
 * SignInTask posts it when the sign-in response carries a non-zero status.
 */
package com.daldarix.upsdk.rice.os.offerwall;

class SignInErrorTask implements Runnable {

    final SignInTask task;

    SignInErrorTask(SignInTask task) {
        this.task = task;
    }

    public final void run() {
        task.callback.onSignInFailed(task.helper.context, task.type, 100);
    }

}

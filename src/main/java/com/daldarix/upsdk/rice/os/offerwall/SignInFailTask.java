/*
 * SignInFailTask runs on the main handler and reports failure code 101. SignInTask posts it when
 * the check flag is false and no request is sent.
 */
package com.daldarix.upsdk.rice.os.offerwall;

class SignInFailTask implements Runnable {

    final SignInTask task;

    SignInFailTask(SignInTask task) {
        this.task = task;
    }

    public final void run() {
        task.callback.onSignInFailed(task.helper.context, task.type, 101);
    }

}

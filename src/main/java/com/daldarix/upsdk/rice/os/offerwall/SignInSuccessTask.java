/*
 * SignInSuccessTask reports success to the callback, passing the helper's context, after
 * SignInTask sees a status of 0.
 */
package com.daldarix.upsdk.rice.os.offerwall;

class SignInSuccessTask implements Runnable {

    final SignInTask task;

    SignInSuccessTask(SignInTask task) {
        this.task = task;
    }

    public final void run() {
        task.callback.onSignInSuccess(task.helper.context);
    }

}

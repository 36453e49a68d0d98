/*
 * The context held here is read by the sign-in tasks. signIn wraps its arguments in a SignInTask
 * and passes it to TaskRunner.execute.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import android.content.Context;

import com.daldarix.upsdk.rice.libs.common.TaskRunner;

public class SignInHelper {

    /**
     * This must be set before signIn is called. SignInCheckTask and every result task read it
     * through the helper.
     */
    Context context;

    final void signIn(int type, String param1, String param2, String param3, boolean check, SignInInterface callback) {
        TaskRunner.execute(new SignInTask(this, check, callback, type, param1, param2, param3));
    }
}

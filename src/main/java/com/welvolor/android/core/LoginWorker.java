/*
 * Worker that starts a login and passes on the autoLogin flag. When a notice is pending, it first
 * shows the notice dialog and starts login only after that dialog is dismissed; otherwise it logs
 * in at once.
 */
package com.welvolor.android.core;

import android.content.DialogInterface;

import com.welvolor.android.ui.z;
import com.welvolor.android.utils.BRUtils;

class LoginWorker extends BRUtils.Worker {

    final b core;
    final boolean autoLogin;

    LoginWorker(b core, boolean autoLogin) {
        this.core = core;
        this.autoLogin = autoLogin;
    }

    @Override
    protected void onRunning() throws Throwable {
        if (c.getInstance().hasNotice()) {
            new z() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    super.onDismiss(dialogInterface);
                    b.c().doLogin(autoLogin);
                }
            }.show();
        } else {
            b.c().doLogin(autoLogin);
        }
    }
}

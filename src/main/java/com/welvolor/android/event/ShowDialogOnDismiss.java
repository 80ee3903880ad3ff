/*
 * Dismiss handler that chains dialogs. Once its own dialog closes and the base handling has run,
 * it shows the held dialog, so the second dialog never overlaps the first.
 */
package com.welvolor.android.event;

import android.content.DialogInterface;

import com.welvolor.android.ui.i;
import com.welvolor.android.ui.r;

class ShowDialogOnDismiss extends r {

    final i dialog;
    final BRHttpListener.ResponseWorker parent;

    ShowDialogOnDismiss(BRHttpListener.ResponseWorker parent, i dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        dialog.show();
    }
}

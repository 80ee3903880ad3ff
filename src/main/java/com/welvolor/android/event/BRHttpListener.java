/*
 * Callback base for BRSdkChannel.httpGet. The response arrives on a background thread and is
 * posted to the main looper, where it either goes to onSuccess or becomes an i error dialog.
 * Anything onSuccess throws is only logged by BRUtils.Worker.
 */
package com.welvolor.android.event;

import android.os.*;

import com.welvolor.android.ui.i;
import com.welvolor.android.utils.BRUtils;

public abstract class BRHttpListener {

	protected abstract void onSuccess(String data) throws Throwable;

	public void onResponse(String data, Throwable error) {
		new Handler(Looper.getMainLooper()).post(new ResponseWorker(data, error));
	}

	class ResponseWorker extends BRUtils.Worker {

		final String data;
		final Throwable error;

		ResponseWorker(String data, Throwable error) {
			this.data = data;
			this.error = error;
		}

		@Override
		protected void onRunning() throws Throwable {
			if (error == null) {
				onSuccess(data);
				return;
			}
			// String.valueOf keeps the exception class in the text, for example a message
			// containing ConnectException.
			i dialog = new i("网络错误", String.valueOf(error));
			i showing = i.showing();
			// When another i dialog is visible, the error is queued on that dialog's dismiss
			// listener instead of stacking on top, and any listener it had before is replaced.
			if (showing == null) {
				dialog.show();
			} else {
				showing.setOnDismissListener(new ShowDialogOnDismiss(this, dialog));
			}
		}
	}
}

package com.welvolor.android.event;

import com.welvolor.android.ui.i;
import com.welvolor.android.utils.BRUtils;

class BRHttpListener$1 extends BRUtils.Worker {

	final BRHttpListener listener;
	final String data;
	final Throwable error;

	BRHttpListener$1(BRHttpListener listener, String data, Throwable error) {
		super();
		this.listener = listener;
		this.data = data;
		this.error = error;
	}

	@Override
	protected void onRunning() throws Throwable {
		if (error == null) {
			listener.onSuccess(data);
			return;
		}
		i dialog = new i("网络错误", String.valueOf(error));
		i showing = i.a();
		if (showing == null) {
			dialog.show();
		} else {
			showing.setOnDismissListener(new ShowDialogOnDismiss(this, dialog));
		}
	}
}

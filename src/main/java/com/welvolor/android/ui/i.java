/*
 * Alert dialog with a title, a message and a positive button without a handler, so pressing it
 * just dismisses. It is built on the activity from core b, so init must come first. show records
 * the last shown instance, and showing() returns it only while it is still visible, which lets
 * callers queue a dialog behind it.
 */
package com.welvolor.android.ui;

import android.app.AlertDialog;

import com.welvolor.android.core.b;

public class i extends AlertDialog {

	static i showing;

	public i(String title, String message) {
		super(b.getContext());
		setTitle(title);
		setMessage(message);
		setButton(BUTTON_POSITIVE, "确定", (OnClickListener) null);
	}

	public static i showing() {
		return showing != null && showing.isShowing() ? showing : null;
	}

	@Override
	public void show() {
		super.show();
		showing = this;
	}
}

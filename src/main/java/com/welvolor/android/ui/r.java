package com.welvolor.android.ui;

import android.content.DialogInterface;

import com.welvolor.android.utils.BRLogger;

public class r implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		BRLogger.d("onDismiss...%s", dialogInterface);
	}
}

package com.welvolor.android.event;

import android.os.*;

public abstract class BRHttpListener {

	protected abstract void onSuccess(String data) throws Throwable;

	public void onResponse(String data, Throwable error) {
		new Handler(Looper.getMainLooper()).post(new BRHttpListener$1(this, data, error));
	}
}

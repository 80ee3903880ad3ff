/*
 * Click handler that opens an aa page on the url from the UserUrl config key.
 */
package com.welvolor.android.ui;

import android.view.View;

import com.welvolor.android.core.c;

public class l extends b {

	@Override
	public void onClick(View view) {
		new aa(view.getContext(), c.getInstance().getProperty("UserUrl")).show();
	}
}

/*
 * WebView carrying a goBacking flag that only setGoBacking changes; nothing in this class reads
 * it.
 */
package com.welvolor.android.widget;

import android.content.Context;
import android.webkit.WebView;

public class BRWebView extends WebView {

	boolean goBacking;

	public BRWebView(Context context) {
		super(context);
	}

	public void setGoBacking(boolean goBacking) {
		this.goBacking = goBacking;
	}
}

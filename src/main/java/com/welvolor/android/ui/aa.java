/*
 * Fullscreen, title-less dialog whose whole content is a BRWebView, loaded with the given url at
 * construction. Back walks the web history while there is any and otherwise closes the dialog. The
 * static webView accessor lets code in this package, such as the test, reach the view.
 */
package com.welvolor.android.ui;

import android.app.Dialog;
import android.content.Context;

import com.welvolor.android.widget.BRWebView;

public class aa extends Dialog {

	final BRWebView webView;

	public aa(Context context, String url) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		webView = new BRWebView(context);
		setContentView(webView);
		webView.loadUrl(url);
	}

	static BRWebView webView(aa page) {
		return page.webView;
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			new GoBackWorker(this).run();
		} else {
			dismiss();
		}
	}
}

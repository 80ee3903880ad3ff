/*
 * Shows the Notice config text in an i dialog and registers itself as the dismiss listener, so r's
 * onDismiss logs when the dialog closes.
 */
package com.welvolor.android.ui;

import com.welvolor.android.core.c;

public class z extends r {

	public void show() {
		i dialog = new i("公告", c.getInstance().getProperty("Notice"));
		dialog.setOnDismissListener(this);
		dialog.show();
	}
}

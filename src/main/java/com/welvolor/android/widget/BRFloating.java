/*
 * Plain ImageView used as the floating button; setIcon only sets its drawable.
 */
package com.welvolor.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BRFloating extends ImageView {

	public BRFloating(Context context) {
		super(context);
	}

	public void setIcon(Drawable drawable) {
		setImageDrawable(drawable);
	}
}

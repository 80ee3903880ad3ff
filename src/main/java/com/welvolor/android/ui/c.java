/*
 * Frame layout that, on construction, creates a BRFloating, attaches the subclass's click listener
 * and adds it as the only child, so getChildAt(0) is that button. createFloating may be
 * overridden, but it runs inside the constructor, before any subclass fields are initialised.
 */
package com.welvolor.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welvolor.android.widget.BRFloating;

public abstract class c extends FrameLayout {

	public c(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		BRFloating floating = createFloating(context);
		floating.setOnClickListener(createClickListener());
		addView(floating);
	}

	protected BRFloating createFloating(Context context) {
		return new BRFloating(context);
	}

	protected abstract b createClickListener();
}

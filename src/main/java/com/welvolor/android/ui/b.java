/*
 * Click-handler base type that c requires from createClickListener for its floating button.
 */
package com.welvolor.android.ui;

import android.view.View;

public abstract class b implements View.OnClickListener {
}

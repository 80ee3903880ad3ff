/*
 * Provides the floating button view: one eagerly built instance, a floating widget with its own
 * icon, and a click listener, all plugged into the base class c through its factory methods. The
 * nested adapter gives animation listeners empty defaults.
 */
package com.welvolor.android.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import com.welvolor.android.R;
import com.welvolor.android.widget.BRFloating;

public class BRUIFloating extends c {

    /**
     * Built when the class loads, using whatever context the getContext call returns at that
     * moment.
     */
    private static BRUIFloating instance = new BRUIFloating();

    public static BRUIFloating getInstance() {
        return instance;
    }

    private BRUIFloating() {
        this(com.welvolor.android.core.b.getContext());
    }

    public BRUIFloating(Context context) {
        this(context, null);
    }

    public BRUIFloating(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BRUIFloating(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BRFloating createFloating(Context context) {
        BRFloating floating = super.createFloating(context);
        // If the first drawable cannot be loaded, the logo drawable is used instead, so a missing
        // resource falls back to the logo.
        try {
            floating.setIcon(context.getDrawable(R.drawable.welvolor_floating));
        } catch (Throwable t) {
            floating.setIcon(context.getDrawable(R.drawable.welvolor_logo_));
        }
        return floating;
    }

    @Override
    protected b createClickListener() {
        return new l();
    }

    /**
     * The two-argument overloads forward to the one-argument forms, so a subclass overrides only
     * those and handles both call styles.
     */
    static class AnimatorAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation, boolean isReverse) {
            onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {
            onAnimationEnd(animation);
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    }
}

/*
 * ScrollView whose touch scrolling is switched on and off with setScrollingEnabled, and which
 * starts locked because scrollingEnabled defaults to false. onKeyDown and onKeyUp report every key
 * as unhandled without calling the base class.
 */
package com.fensaro.announcement.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private boolean scrollingEnabled = false;

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, touches are never intercepted, so child views still receive them.
        if (!scrollingEnabled) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A locked ACTION_DOWN returns false, so this view gets no further events from
                // that gesture and cannot be dragged; all other actions go to ScrollView.
                if (!scrollingEnabled) {
                    return scrollingEnabled;
                } else {
                    return super.onTouchEvent(ev);

                }
        }

        return super.onTouchEvent(ev);
    }

    // call this to enable or disable scrolling
    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}

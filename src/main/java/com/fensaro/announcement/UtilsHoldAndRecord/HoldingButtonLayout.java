package com.fensaro.announcement.UtilsHoldAndRecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the record button of a voice note: pressing anywhere in it starts a hold that lasts until
 * the finger lifts. Sliding the finger towards the start edge reports the share of the layout's
 * width covered (0 to 1); past CANCEL_OFFSET the hold counts as cancelled. The steps go to the
 * HoldAndRecordListener.
 */
public class HoldingButtonLayout extends FrameLayout {

    /** Share of the width to slide before a hold is cancelled. */
    static final float CANCEL_OFFSET = 0.4f;

    private HoldAndRecordListener holdCallback;
    private float downX;
    private float offset;

    public HoldingButtonLayout(Context context) {
        super(context);
    }

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoldCallback(HoldAndRecordListener holdCallback) {
        this.holdCallback = holdCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (holdCallback == null || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                offset = 0f;
                holdCallback.onRecordTap();
                holdCallback.onRecordStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = getWidth() == 0 ? 0f : Math.max(0f, Math.min(1f, (downX - event.getX()) / getWidth()));
                holdCallback.onRecordSlide(offset, offset >= CANCEL_OFFSET);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                holdCallback.onRecordSlideCancel();
                holdCallback.onRecordFinished(offset >= CANCEL_OFFSET || event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                return true;
        }
    }
}

package com.fensaro.announcement.UtilsHoldAndRecord;

/**
 * The steps of one press on a HoldingButtonLayout, in the order they come: onRecordTap when the
 * finger goes down, onRecordStart right after, onRecordSlide while it slides towards the start
 * edge, onRecordSlideCancel when it lifts, then onRecordFinished, true when the press was cancelled
 * (slid far enough, or taken away by the system).
 */
public interface HoldAndRecordListener {
    void onRecordTap();

    void onRecordStart();

    void onRecordSlide(float offset, boolean isCancel);

    void onRecordSlideCancel();

    void onRecordFinished(boolean isCancel);
}

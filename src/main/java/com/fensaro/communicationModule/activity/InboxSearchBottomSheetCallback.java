/*
 * Whenever a drag starts, requests the expanded state for the member list sheet, so dragging
 * pushes it open instead of leaving it part-way. Slide offsets are ignored.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class InboxSearchBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback
{
    final InboxChatMainScreenActivity activity;

    InboxSearchBottomSheetCallback(InboxChatMainScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset)
    {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState)
    {
        if (newState == BottomSheetBehavior.STATE_DRAGGING)
        {
            activity.memberListSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

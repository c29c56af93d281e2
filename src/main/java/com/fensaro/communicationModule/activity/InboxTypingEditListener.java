/*
 * Links the message box's typing events to the member list sheet. While the user types, it opens
 * the sheet, loads members if the list is empty and filters them by the typed text. When typing
 * stops, it collapses the sheet. The plain TextWatcher callbacks are left empty.
 */
package com.fensaro.communicationModule.activity;

import android.text.Editable;
import android.util.Log;

import com.fensaro.Utils.CustomTypingEditText;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class InboxTypingEditListener implements CustomTypingEditText.TypingListener
{
    final InboxChatMainScreenActivity activity;

    InboxTypingEditListener(InboxChatMainScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTyping(String searchString)
    {
        if (activity.memberListSheet.getState() != BottomSheetBehavior.STATE_EXPANDED)
        {
            activity.memberListSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // An empty members list triggers a database load before the filter runs.
        if (activity.members.size() <= 0)
        {
            activity.loadMembersFromDatabase();
        }

        // The filter runs asynchronously; its callback only logs the match count.
        activity.memberAdapter.getFilter().filter(searchString, count -> Log.i(InboxChatMainScreenActivity.logTag, "@@@ count : " + count));
    }

    @Override
    public void onTypingStopped()
    {
        if (activity.memberListSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
        {
            // Peek height is set to 0 before collapsing so the collapsed sheet is hidden rather
            // than peeking.
            activity.memberListSheet.setPeekHeight(0);
            activity.memberListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}

/*
 * When the view it is set on gains focus, closes the emoji popup if it is showing and restores the
 * smile icon. It then posts a scroll to the bottom of the comment list after one second; losing
 * focus does nothing.
 */
package com.fensaro.discussionModule;

import android.view.View;

import com.school365.csi.R;

class DiscussionFocusListener implements View.OnFocusChangeListener
{
    final DiscussionDetails details;

    DiscussionFocusListener(DiscussionDetails details)
    {
        this.details = details;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {

            if (details.emojiPopup.isShowing())
            {
                details.emojiPopup.dismiss();
                details.setImage(details.smileIcon, R.drawable.smile_attachment);
            }

            details.commentsList.postDelayed(new ScrollToBottomRunnable(this), 1000);

        }
    }
}

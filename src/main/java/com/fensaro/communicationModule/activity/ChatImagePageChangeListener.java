/*
 * Keeps the thumbnail strip in step with the image pager. Each page change rewrites the selected
 * flag on every imageInfoList entry, then redraws the whole horizontal adapter.
 */
package com.fensaro.communicationModule.activity;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps exactly one entry of imageInfoList flagged as selected, matching the position passed to onPageSelected.
 */
class ChatImagePageChangeListener implements ViewPager.OnPageChangeListener
{
    final ChatImageInformationActivity activity;

    ChatImagePageChangeListener(ChatImageInformationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        Log.i(ChatImageInformationActivity.TAG, "onPageSelected: >> " + position);
        // Every entry is rewritten, not only the old and new pages, so stray flags are cleared
        // too; e.g. position 2 in a list of 4 leaves only index 2 true.
        for (int i = 0; i < activity.imageInfoList.size(); i++)
        {
            if (position == i)
            {
                activity.imageInfoList.get(i).setFileSelected(true);
            }
            else
            {
                activity.imageInfoList.get(i).setFileSelected(false);
            }
        }
        // notifyDataSetChanged rebinds all thumbnails because two or more rows can change at once.
        activity.horizontalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}

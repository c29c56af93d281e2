/*
 * Keeps SliderImageViewPager's action-bar counter and its downloadNeeded flag in step with the
 * page being scrolled, then asks for the options menu to be rebuilt.
 */
package com.fensaro.discussionModule.Adapter;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

class PagerChangeListener implements ViewPager.OnPageChangeListener {

    final SliderImageViewPager pager;

    PagerChangeListener(SliderImageViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
    {
        // The counter is one-based: position 0 of 3 images shows "1/3". It is refreshed on every
        // scroll callback, not only on selection.
        pager.getSupportActionBar().setTitle((position + 1) + "/" + pager.attachments.length());

        File attachmentFile = new File(pager.postDir, pager.attachments.optJSONObject(position).optString("attachment_file"));

        if (!attachmentFile.exists())
        {
            pager.downloadNeeded = true;
        }
        else
        {
            pager.downloadNeeded = false;
        }

        pager.invalidateOptionsMenu();
    }

    @Override
    public void onPageSelected (int position)
    {

    }

    @Override
    public void onPageScrollStateChanged (int state)
    {

    }
}

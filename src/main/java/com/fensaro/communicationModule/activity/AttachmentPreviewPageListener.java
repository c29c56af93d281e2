/*
 * Keeps the thumbnail strip in step with the pager. Whenever a page is selected, the image info at
 * that index is flagged selected and every other one is cleared, and then the activity's thumbnail
 * adapter is told to redraw.
 */
package com.fensaro.communicationModule.activity;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class AttachmentPreviewPageListener implements ViewPager.OnPageChangeListener {
    final AttachmentPreviewInChatModuleActivity activity;

    AttachmentPreviewPageListener(AttachmentPreviewInChatModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        Log.i(AttachmentPreviewInChatModuleActivity.TAG, "onPageSelected: >> " + i);
        // Walks the whole list rather than toggling two items, so at most one entry ends up
        // selected; for example, selecting page 2 of 4 leaves only index 2 true.
        for (int j = 0; j < activity.imageInfos.size(); j++) {
            if (i == j) {
                activity.imageInfos.get(j).setFileSelected(true);
            } else {
                activity.imageInfos.get(j).setFileSelected(false);
            }
        }
        activity.thumbnailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

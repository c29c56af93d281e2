/*
 * Keeps the pager's title, current index and page download check in step with scrolling.
 */
package com.fensaro.galleryModule.slider;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    final ImageViewPager1 pager;

    PageChangeListener2(ImageViewPager1 pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Shows a one-based counter, e.g. position 0 of 5 items reads "1/5"; this runs on every
        // scroll frame, not only on selection.
        pager.getSupportActionBar().setTitle((position + 1) + "/" + pager.items.length());
        ImageViewPager1.ImageHolder holder = pager.adapter.findHolder(position);
        if (holder != null) {
            pager.adapter.checkImageDownloadOrNot(holder);
        }
        // The refresh task reads currentIndex later to recheck the visible page.
        pager.currentIndex = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

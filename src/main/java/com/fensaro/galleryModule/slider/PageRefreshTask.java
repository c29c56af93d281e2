/*
 * Rechecks the download state of the page at the pager's currentIndex, the one PageChangeListener2
 * last recorded.
 */
package com.fensaro.galleryModule.slider;

class PageRefreshTask implements Runnable {
    final PageRefreshReceiver owner;

    PageRefreshTask(PageRefreshReceiver receiver) {
        this.owner = receiver;
    }

    @Override
    public void run() {
        try {
            ImageViewPager1.ImageHolder holder = owner.pager.adapter.findHolder(owner.pager.currentIndex);
            if (holder != null) {
                owner.pager.adapter.checkImageDownloadOrNot(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

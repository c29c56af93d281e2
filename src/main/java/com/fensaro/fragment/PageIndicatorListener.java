package com.fensaro.fragment;

import androidx.viewpager.widget.ViewPager;

import com.school365.csi.R;

/**
 * Keeps the dot indicator in step with the pager.
 */
class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final StandardDashboardFragment fragment;

    PageIndicatorListener(StandardDashboardFragment standardDashboardFragment) {
        this.fragment = standardDashboardFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * This runs on every scroll frame, not only on selection. All dots are reset first, then the
     * dot for page position is marked.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int i = 0;
        // pageCount must not exceed dots.length, or this loop throws.
        while (i < this.fragment.pageCount) {
            this.fragment.dots[i].setImageResource(R.drawable.non_selected_dots);
            i++;
        }
        try {
            this.fragment.dots[position].setImageResource(R.drawable.selected_item_dot);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}

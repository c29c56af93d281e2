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
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * This runs on every scroll frame, not only on selection. All dots are reset first, then the
     * dot for page i is marked.
     */
    @Override
    public void onPageScrolled(int i, float f, int i2) {
        int i3 = 0;
        // pageCount must not exceed dots.length, or this loop throws.
        while (i3 < this.fragment.pageCount) {
            this.fragment.dots[i3].setImageResource(R.drawable.non_selected_dots);
            i3++;
        }
        try {
            this.fragment.dots[i].setImageResource(R.drawable.selected_item_dot);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int i) {
    }
}

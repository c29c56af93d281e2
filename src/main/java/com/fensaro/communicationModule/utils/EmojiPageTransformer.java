package com.fensaro.communicationModule.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the emoji pages in and out as they slide.
 */
public class EmojiPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}

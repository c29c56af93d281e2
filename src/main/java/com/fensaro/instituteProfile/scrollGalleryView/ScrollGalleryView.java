/*
 * Builds its own children in the constructor: a ViewPager over the media list and a horizontal
 * strip of thumbnails. The chained setters store settings that are read later, so setThumbnailSize
 * must come before addMedia, which sizes thumbnails as it makes them. setZoom must come before
 * pages are first created. addMedia fills the shared list that thumbnails and MediaPagerAdapter
 * both index by position, then tells the pager it changed.
 */
package com.fensaro.instituteProfile.scrollGalleryView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.galleryModule.slider.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen media pager with a strip of thumbnails under it: one page per MediaInfo, filled by
 * its loader (with a progress bar until it is loaded); tapping a thumbnail shows its page, tapping
 * a page calls the image click listener. With zoom on, pages can be pinched (TouchImageView).
 */
public class ScrollGalleryView extends LinearLayout {

    /** A tap on the page shown. */
    public interface OnImageClickListener {
        void onClick();
    }

    private final ViewPager viewPager;
    private final HorizontalScrollView thumbnailScroll;
    private final LinearLayout thumbnailContainer;
    /**
     * A thumbnail's captured position and a page's position both index this list, and the shown
     * code only appends to it.
     */
    private final List<MediaInfo> media = new ArrayList<>();
    /**
     * In pixels, as LayoutParams takes it, and 100 unless set. For example, the viewer sets 200,
     * giving 200x200 px squares.
     */
    private int thumbnailSize = 100;
    private boolean zoom;
    private OnImageClickListener imageClickListener;
    private FragmentManager fragmentManager;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new MediaPagerAdapter());
        // The pager takes two thirds of the screen height, so 1920 px gives 1280 px and leaves
        // room for the strip below.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 2 / 3));
        thumbnailScroll = new HorizontalScrollView(context);
        thumbnailContainer = new LinearLayout(context);
        thumbnailScroll.addView(thumbnailContainer);
        addView(thumbnailScroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ScrollGalleryView setThumbnailSize(int size) {
        this.thumbnailSize = size;
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    public ScrollGalleryView addOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    /** The host's fragment manager; the pages here are plain views, so it is only kept. */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Adds a page and a thumbnail for each item, in order. */
    public ScrollGalleryView addMedia(List<MediaInfo> items) {
        for (MediaInfo item : items) {
            // Read before the add, so the first item ever added is page 0 and a second addMedia
            // call continues numbering where the first stopped.
            final int position = media.size();
            media.add(item);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setOnClickListener(v -> viewPager.setCurrentItem(position));
            thumbnailContainer.addView(thumbnail, new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
            item.getLoader().load(getContext(), thumbnail, null);
        }
        // Without this, the pager keeps its old count and never creates pages for the new items.
        viewPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public ScrollGalleryView setCurrentItem(int position) {
        // False jumps straight to the page without smooth scrolling; ViewPager clamps an
        // out-of-range position.
        viewPager.setCurrentItem(position, false);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void hideThumbnails() {
        thumbnailScroll.setVisibility(GONE);
    }

    public void showThumbnails() {
        thumbnailScroll.setVisibility(VISIBLE);
    }

    private class MediaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            // zoom is read when each page is made, so changing it later affects only pages created
            // afterwards.
            ImageView image = zoom ? new TouchImageView(container.getContext()) : new ImageView(container.getContext());
            image.setOnClickListener(v -> {
                // The listener is looked up at tap time, so it may be set before or after pages
                // exist.
                if (imageClickListener != null) imageClickListener.onClick();
            });
            ProgressBar progressBar = new ProgressBar(container.getContext());
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            // The bar stays centred over the image until the loader hides it. A recreated page
            // loads again from its loader, because removed pages are not kept.
            media.get(position).getLoader().loadWithProgress(container.getContext(), image, progressBar, null);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added; ViewPager calls this for pages
            // leaving its offscreen range.
            container.removeView((View) object);
        }
    }
}

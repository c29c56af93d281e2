/*
 * onCreate parses the "images" extra into items and hands that same array to a
 * DownloadingPagerAdapter. It then attaches the page listener, jumps to the starting page and
 * registers PageRefreshReceiver for DownloadManager's download-complete broadcast, which onDestroy
 * unregisters. The adapter builds each page from three stacked views and files their ImageHolder
 * by page index while the page exists, so code outside the adapter can reach a live page through
 * findHolder. loadImage chooses, on each call, between the copy saved under the album's folder and
 * a Glide load from the item's URL, and switches which of the two image views is visible.
 */
package com.fensaro.galleryModule.slider;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.school365.csi.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen slider over an album's photos ("images": the album's JSON image list, opened at
 * "position"; "albumName" names the folder its photos are saved in). The title counts "n/total".
 * A photo saved on the device is shown from there (zoomable), any other from its URL; a finished
 * download shows the current page again, and a tap on a page loads it again from its URL.
 */
public class ImageViewPager1 extends BaseActivity {
    /**
     * Starts empty, so a missing or unparsable extra leaves a pager with no pages rather than a
     * null array.
     */
    JSONArray items = new JSONArray();
    DownloadingPagerAdapter adapter;
    int currentIndex = 0;
    BroadcastReceiver refreshReceiver = new PageRefreshReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // getStringExtra gives null when the extra is absent; that NullPointerException is
            // caught along with the JSON one, and items stays empty.
            items = new JSONArray(getIntent().getStringExtra("images"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Must come after the parse, because the adapter keeps the items reference it sees now; a
        // later reassignment of items would not reach it.
        adapter = new DownloadingPagerAdapter(this);
        pager.setAdapter(adapter);
        // Added before setCurrentItem so that it also hears the selection of the starting page
        // when that page is not 0.
        pager.addOnPageChangeListener(new PageChangeListener2(this));
        // Needs the adapter already set; ViewPager clamps an out-of-range position into
        // 0..count-1.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        registerReceiver(refreshReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered; the catch lets
            // onDestroy still reach super.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /** The views of one page. */
    static class ImageHolder {
        final int position;
        final ZoomableImageView zoomView;
        final TouchImageView imageView;
        final ProgressBar progressBar;

        ImageHolder(int position, ZoomableImageView zoomView, TouchImageView imageView, ProgressBar progressBar) {
            this.position = position;
            this.zoomView = zoomView;
            this.imageView = imageView;
            this.progressBar = progressBar;
        }
    }

    /** One page per photo; keeps the holders of the pages alive. */
    public class DownloadingPagerAdapter extends PagerAdapter {
        final ImageViewPager1 pager;
        final Activity activity;
        final JSONArray items;
        /**
         * Holds only pages between instantiateItem and destroyItem, so findHolder returns null for
         * a page the ViewPager has dropped or not yet built.
         */
        private final SparseArray<ImageHolder> holders = new SparseArray<>();

        DownloadingPagerAdapter(ImageViewPager1 pager) {
            this.pager = pager;
            this.activity = pager;
            this.items = pager.items;
        }

        ImageHolder findHolder(int position) {
            return holders.get(position);
        }

        /** Shows the page's photo, from the saved copy when there is one. */
        void checkImageDownloadOrNot(ImageHolder holder) {
            // Passes fromUrl false, so a saved copy, when present, wins over the network; the
            // album folder name is read from the intent on each call.
            loadImage(activity, items.optJSONObject(holder.position), holder.zoomView, pager.getIntent().getStringExtra("albumName"), false, holder.imageView, holder.progressBar);
        }

        /** The saved copy (fromUrl false and the file is there) in the zoom view, else the URL in the touch view. */
        void loadImage(Activity activity, JSONObject item, ZoomableImageView zoomView, String albumName, boolean fromUrl, TouchImageView imageView, final ProgressBar progressBar) {
            String url = item.optString("name");
            // URLUtil.guessFileName takes the name from the URL's last path segment, so a URL
            // ending in /photo.jpg is looked for as photo.jpg in the download base path plus
            // albumName plus "/".
            File saved = new File(CommonUtil.getDownloadBasePath() + albumName + "/", URLUtil.guessFileName(url, null, null));
            // Callers that pass fromUrl true skip the saved copy even when it exists and reload
            // from the URL.
            if (!fromUrl && saved.exists()) {
                zoomView.setImageBitmap(CommonUtil.decodeBitmap(saved));
                zoomView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                return;
            }
            zoomView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Glide.with(activity) ties the request to the activity's lifecycle; both callbacks
            // return false, so Glide itself sets the drawable on imageView or handles the failure
            // there.
            Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
        }

        @Override
        public int getCount() {
            return items.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page layout itself as the key object, so identity is the
            // whole test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout page = new RelativeLayout(activity);
            ZoomableImageView zoomView = new ZoomableImageView(activity, null);
            TouchImageView imageView = new TouchImageView(activity);
            ProgressBar progressBar = new ProgressBar(activity);
            // Children added later draw on top: the touch view covers the zoom view, and the
            // spinner sits centred over both; loadImage keeps only one of the two image views
            // visible.
            page.addView(zoomView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            page.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            center.addRule(RelativeLayout.CENTER_IN_PARENT);
            page.addView(progressBar, center);
            ImageHolder holder = new ImageHolder(position, zoomView, imageView, progressBar);
            // Stored before the first load so the holder can be reached as soon as the page
            // exists; an earlier holder at the same index is replaced.
            holders.put(position, holder);
            ImageClickListener2 reload = new ImageClickListener2(this, position, zoomView, imageView, progressBar);
            page.setOnClickListener(reload);
            // The touch view covers the page and takes its touches, so it carries the tap itself.
            imageView.setOnClickListener(reload);
            checkImageDownloadOrNot(holder);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the holder keeps findHolder from handing out views that are no longer in
            // the pager.
            holders.remove(position);
            container.removeView((View) object);
        }
    }
}

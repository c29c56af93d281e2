/*
 * Chooses the image source on each call by checking the device's file system, then passes the
 * request to Glide. Pages and thumbnails share that choice, but only the page path watches the
 * outcome.
 */
package com.fensaro.instituteProfile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fensaro.instituteProfile.scrollGalleryView.loader.ImageLoader;

import java.io.File;

/**
 * Loads a gallery page or thumbnail from a file on the device when the path names one (a downloaded material),
 * else from the path as an image URL (Glide); the page's progress bar goes when the load ends.
 */
public class FileOrUrlImageLoader implements ImageLoader {
    /**
     * Holds either a local file path or a URL. The choice is made again on every load, so a file
     * downloaded after construction is picked up.
     */
    private final String path;

    public FileOrUrlImageLoader(String path) {
        this.path = path;
    }

    private RequestBuilder<Drawable> request(Context context) {
        // isFile is false both for a missing path and for a directory, so both cases fall through
        // to loading the string as a URL.
        File file = new File(path);
        return file.isFile() ? Glide.with(context).load(file) : Glide.with(context).load(path);
    }

    @Override
    public void loadWithProgress(Context context, ImageView imageView, final ProgressBar progressBar, final SuccessCallback successCallback) {
        request(context).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false leaves Glide to update the ImageView itself, as it would with no
                // listener.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                if (successCallback != null)
                    successCallback.onSuccess();
                // The same false lets Glide still set the loaded drawable into imageView; true
                // would leave the view empty.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void load(Context context, ImageView imageView, SuccessCallback successCallback) {
        request(context).into(imageView);
    }
}

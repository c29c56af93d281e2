package com.fensaro.instituteProfile.scrollGalleryView;

import com.fensaro.instituteProfile.scrollGalleryView.loader.ImageLoader;

/**
 * One page of a ScrollGalleryView: the loader that fills its image and its thumbnail.
 */
public class MediaInfo {
    private final ImageLoader loader;

    private MediaInfo(ImageLoader loader) {
        this.loader = loader;
    }

    public static MediaInfo fromLoader(ImageLoader loader) {
        return new MediaInfo(loader);
    }

    public ImageLoader getLoader() {
        return loader;
    }
}

package com.fensaro.instituteProfile;

/**
 * Shows a video on a gallery page or thumbnail by a frame of it, loaded from the video's URL the
 * way UrlImageLoader loads an image; playing it is the screen's click handler's part.
 */
public class UrlVideoLoader extends UrlImageLoader {

    public UrlVideoLoader(String url) {
        super(url);
    }
}

/*
 * Keeps one fullscreen flag and resizes the given view to fill its parent or back to content
 * height, notifying every registered FullscreenListener after each actual change. Enter and exit
 * return early when the flag already matches, so repeated calls neither touch the layout nor fire
 * listeners.
 */
package com.fensaro.androidyoutubeplayer.player.playback;

import android.view.View;
import android.view.ViewGroup;

import com.fensaro.androidyoutubeplayer.player.listeners.FullscreenListener;

import java.util.HashSet;
import java.util.Set;

public class FullscreenHelper {
    private final Set<FullscreenListener> listeners = new HashSet<>();
    private boolean fullscreen = false;


    public void enterFullscreen(View view) {
        // Already fullscreen, so there is no layout change and no duplicate onEnterFullscreen.
        if (fullscreen)
            return;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);

        fullscreen = true;

        for (FullscreenListener listener : listeners) {
            listener.onEnterFullscreen();
        }

    }


    public void exitFullscreen(View view) {
        if (!fullscreen)
            return;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height goes back to WRAP_CONTENT, not to whatever height the view had before entering
        // fullscreen.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);

        fullscreen = false;

        for (FullscreenListener listener : listeners) {
            listener.onExitFullscreen();
        }
    }


    public void toggleFullscreen(View view) {
        if (fullscreen) exitFullscreen(view);
        else enterFullscreen(view);
    }


    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean addListener(FullscreenListener listener) {
        // Returns false when the listener is already registered; the HashSet keeps one copy, so it
        // is not notified twice.
        return listeners.add(listener);
    }

}

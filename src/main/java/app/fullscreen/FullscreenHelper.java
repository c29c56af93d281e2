package app.fullscreen;

import android.app.Activity;
import android.view.View;

/**
 * This class helps to turn the screen into full screen mode and back.
 */
public class FullscreenHelper {

    private Activity activity;
    /**
     * Views hidden by hide() and restored by show(). With no views passed, only the system bars
     * change.
     */
    private View[] views;

    /**
     * Call this constructor with every View object that should be handled during full screen mode.
     *
     * @param activity the current activity
     * @param views    the view objects
     */
    public FullscreenHelper(Activity activity, View... views) {
        this.activity = activity;
        this.views = views;
    }

    /**
     * Call this method to turn the video view into full screen video.
     */
    public void hide() {
        applyHideFlags(activity.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    /**
     * Call this method to leave full screen video view.
     */
    public void show() {
        applyShowFlags(activity.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }

    /**
     * Set the system UI for hiding the status and navigation bars.
     *
     * @param view the window's decor view
     */
    private void applyHideFlags(View view) {
        // Sticky immersive mode lets the bars reappear only briefly after an edge swipe. The
        // LAYOUT flags lay content out as if the bars were absent, so it does not shift when they
        // appear.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(flags);
    }

    /**
     * Reset system UI to default settings.
     *
     * @param view the window's decor view
     */
    private void applyShowFlags(View view) {
        // Keeping only LAYOUT_STABLE clears the hide flags and brings back the status and
        // navigation bars.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        view.setSystemUiVisibility(flags);
    }
}

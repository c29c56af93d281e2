/*
 * Ends the loading state of LanguageSelectionActivity by hiding its progress bar and showing its
 * continue layout. It changes views, so it must run on the UI thread.
 */
package com.fensaro.activity;

import android.view.View;

class LanguageHideRunnable implements Runnable {
    final LanguageSelectionActivity activity;

    LanguageHideRunnable(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    @Override
    public void run() {
        // The progress bar is swapped for the continue layout.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.continueLayout.setVisibility(View.VISIBLE);
    }
}

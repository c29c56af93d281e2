package com.fensaro.activity;

class LanguageHideRunnable implements Runnable {
    final LanguageSelectionActivity activity;

    LanguageHideRunnable(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }

    @Override
    public void run() {
        // 8 is View.GONE and 0 is View.VISIBLE, so the progress bar is swapped for the continue
        // layout.
        this.activity.progressBar.setVisibility(8);
        this.activity.continueLayout.setVisibility(0);
    }
}

/*
 * Carries one playback position fixed at construction and writes it into both the seek bar's
 * progress and the elapsed-time label, formatted by AddVoiceMessgaeActivity.formatDuration.
 */
package com.fensaro.voiceMessage.activity;

/**
 * Shows how far the replayed recording has got, on the UI thread.
 */
class ProgressUpdateRunnable implements Runnable {
    final AddVoiceMessgaeActivity activity;
    final int currentDuration;

    ProgressUpdateRunnable(AddVoiceMessgaeActivity activity, int currentDuration) {
        this.activity = activity;
        this.currentDuration = currentDuration;
    }

    @Override
    public void run() {
        // Each view is checked on its own, so a null one skips only its own update.
        if (activity.seekbarVoice != null) {
            activity.seekbarVoice.setProgress(currentDuration);
        }
        if (activity.tvCurrentDuration != null) {
            activity.tvCurrentDuration.setText(AddVoiceMessgaeActivity.formatDuration(currentDuration));
        }
    }
}

/*
 * Drives the hold-to-record audio button for AddAnnouncementActivity. onRecordTap clears old files
 * from the AudioRecorder folder and starts recording. onRecordStart fades in the slide-to-cancel
 * hint and the timer, sliding moves and fades the hint, and a completed slide fades both out. On
 * finish the recording is stopped, and its newest file is either deleted or passed to the player
 * as activity.audioUri. Scrolling of activity.scrollview is locked in onRecordStart and unlocked
 * in onRecordFinished.
 */
package com.fensaro.announcement;

import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;

import com.fensaro.announcement.UtilsHoldAndRecord.HoldAndRecordListener;

import java.io.File;

class HoldRecordCallback implements HoldAndRecordListener {
    final AddAnnouncementActivity activity;

    HoldRecordCallback(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onRecordFinished(boolean isCancel) {
        // Cancel path: vibrate for 100 ms and stop the recorder, then delete the file latestFileIn
        // picks from the recording directory. Scrolling is restored before the early return.
        if (isCancel) {
            activity.vibrator.vibrate(100);
            activity.stopRecording();
            AddAnnouncementActivity.latestFileIn(activity.recordingDirectory()).delete();
            activity.scrollview.setScrollingEnabled(true);
            return;
        }
        activity.scrollview.setScrollingEnabled(true);
        activity.stopRecording();
        activity.mTime.stop();
        // The URI is stored on the activity before showPlayer receives it, so both refer to the
        // same file.
        activity.audioUri = Uri.fromFile(new File(AddAnnouncementActivity.latestFileIn(activity.recordingDirectory()).getPath()));
        activity.showPlayer(activity.audioUri);
    }

    @Override
    public void onRecordSlide(float offset, boolean isCancel) {
        // offset is the slide fraction. The hint moves left by that share of the button width and is
        // fully transparent at 0.4 (1 - 2.5 × 0.4 = 0).
        activity.mSlideToCancel.setTranslationX(-(activity.mHoldingButtonLayout.getWidth() * offset));
        activity.mSlideToCancel.setAlpha(1.0f - (2.5f * offset));
    }

    @Override
    public void onRecordSlideCancel() {
        activity.vibrator.vibrate(100);
        activity.collapseAnimator = activity.mSlideToCancel.animate().alpha(0.0f).setDuration((long) activity.shortAnimTime);
        // The end listeners hide both views and then detach themselves from the activity's shared
        // animator fields.
        activity.collapseAnimator.setListener(new SlideCancelAnimationEnd(this));
        activity.collapseAnimator.start();
        // The timer slides down by its own height while it fades, which reverses its entrance in
        // onRecordStart.
        activity.timeAnimator = activity.mTime.animate().translationY((float) activity.mTime.getHeight()).alpha(0.0f).setDuration((long) activity.shortAnimTime);
        activity.timeAnimator.setListener(new TimeAnimationEnd(this));
        activity.timeAnimator.start();
    }

    @Override
    public void onRecordStart() {
        activity.edtAnnouncementText.clearFocus();
        activity.mHoldingButtonLayout.requestFocus();
        activity.scrollview.setScrollingEnabled(false);
        activity.vibrator.vibrate(100);
        // The hint restarts with no offset and full transparency, which undoes any slide or fade
        // left from the previous hold.
        activity.mSlideToCancel.setTranslationX(0.0f);
        activity.mSlideToCancel.setAlpha(0.0f);
        activity.mSlideToCancel.setVisibility(View.VISIBLE);
        activity.collapseAnimator = activity.mSlideToCancel.animate().alpha(1.0f).setDuration((long) activity.shortAnimTime);
        activity.collapseAnimator.start();
        // The timer starts one height below its place and fully transparent, then animates up into
        // view over shortAnimTime.
        activity.mTime.setTranslationY((float) activity.mTime.getHeight());
        activity.mTime.setAlpha(0.0f);
        activity.mTime.setVisibility(View.VISIBLE);
        activity.timeAnimator = activity.mTime.animate().translationY(0.0f).alpha(1.0f).setDuration((long) activity.shortAnimTime);
        activity.timeAnimator.start();
    }

    @Override
    public void onRecordTap() {
        // While a recording is showing in the player, a tap asks whether to discard it instead of
        // starting a new recording.
        if (activity.player_layout_container.getVisibility() == View.VISIBLE) {
            activity.showDiscardDialog();
            return;
        }
        // Resetting the chronometer base to now makes the timer count from zero for this
        // recording.
        activity.mTime.setBase(SystemClock.elapsedRealtime());
        activity.mTime.start();
        activity.player_layout_container.setVisibility(View.GONE);
        // Remove earlier recordings before starting a new one
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "AudioRecorder");
        if (file.isDirectory()) {
            String[] list = file.list();
            // File.list returns null when the directory cannot be read, and the null check in the
            // loop condition covers that case.
            for (int i = 0; list != null && i < list.length; i++) {
                new File(file, list[i]).delete();
            }
        }
        activity.startRecording();
    }
}

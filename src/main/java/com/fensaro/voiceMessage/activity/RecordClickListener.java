/*
 * Toggles voice recording from one button, choosing what to do from the state of the recorder held
 * by the activity. From INITIALIZING or STOPPED it starts recording into the activity's fixed file
 * path, slides in the elapsed-time chronometer, swaps the icon to stop and posts the activity's
 * progress runnable. From ERROR it resets the recorder and restores the microphone icon. In any
 * other state it stops recording, wraps the file in a new data bean and hands it to the activity's
 * player, which replaces the capture area.
 */
package com.fensaro.voiceMessage.activity;

import android.os.SystemClock;
import android.view.View;

import com.fensaro.model.VoiceMessageListModel;
import com.fensaro.voiceMessage.VoiceRecorder;
import com.school365.csi.R;

import java.io.File;

class RecordClickListener implements View.OnClickListener {
    final AddVoiceMessgaeActivity activity;

    RecordClickListener(final AddVoiceMessgaeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The recorder is fetched again from VoiceRecorder.getInstance before it is configured, so
        // the activity field ends up pointing at whatever instance that call returns.
        if (VoiceRecorder.RecorderState.INITIALIZING == activity.voiceRecorder.getState()) {
            activity.voiceRecorder = VoiceRecorder.getInstance();
            activity.voiceRecorder.setOutputFile(AddVoiceMessgaeActivity.recordingFilePath);
            activity.voiceRecorder.prepare();
            activity.voiceRecorder.start();

            // Moving the chronometer down by its own height at zero alpha, then animating to
            // offset 0 and alpha 1 over shortAnimTime, makes it slide up into place. Setting its
            // base to elapsedRealtime makes it count from zero.
            activity.mTime.setTranslationY(activity.mTime.getHeight());
            activity.mTime.setAlpha(0.0f);
            activity.mTime.setVisibility(View.VISIBLE);
            activity.mTime.setBase(SystemClock.elapsedRealtime());
            activity.mTime.start();
            activity.animator = activity.mTime.animate().translationY(0).alpha(1).setDuration(activity.shortAnimTime);
            activity.animator.start();
            activity.startRecord.setImageResource(R.drawable.ic_stop_black);


            // Posting the runnable starts the repeating update loop; the ERROR and stop branches
            // cancel it with removeCallbacks.
            activity.handler.post(activity.progressRunnable);
        } else if (VoiceRecorder.RecorderState.STOPPED == activity.voiceRecorder.getState()) {
            activity.voiceRecorder = VoiceRecorder.getInstance();
            activity.voiceRecorder.setOutputFile(AddVoiceMessgaeActivity.recordingFilePath);
            activity.voiceRecorder.prepare();
            activity.voiceRecorder.start();

            activity.mTime.setTranslationY(activity.mTime.getHeight());
            activity.mTime.setAlpha(0.0f);
            activity.mTime.setVisibility(View.VISIBLE);
            activity.mTime.setBase(SystemClock.elapsedRealtime());
            activity.mTime.start();
            activity.animator = activity.mTime.animate().translationY(0).alpha(1).setDuration(activity.shortAnimTime);
            activity.animator.start();
            activity.startRecord.setImageResource(R.drawable.ic_stop_black);
            activity.handler.post(activity.progressRunnable);
        } else if (VoiceRecorder.RecorderState.ERROR == activity.voiceRecorder.getState()) {
            // The recorder is reset and given the output path, but it is not prepared or started.
            // The next tap acts on whatever state the recorder then reports.
            activity.voiceRecorder.reset();
            activity.voiceRecorder = VoiceRecorder.getInstance();
            activity.voiceRecorder.setOutputFile(AddVoiceMessgaeActivity.recordingFilePath);
            activity.startRecord.setImageResource(R.drawable.ic_mic_black_24dp);
            activity.handler.removeCallbacks(activity.progressRunnable);
        } else {
            // The chronometer and recorder stop first, so the recording is finished before the
            // file at recordingFilePath is described by its name and absolute path and passed to
            // prepareVoicePlayer.
            activity.mTime.stop();
            activity.voiceRecorder.stop();
            activity.handler.removeCallbacks(activity.progressRunnable);
            activity.selectedVoiceData = new VoiceMessageListModel.DataBean();
            File file = new File(AddVoiceMessgaeActivity.recordingFilePath);
            activity.selectedVoiceData.setAnnouncement_name(file.getName());
            activity.selectedVoiceData.setAnnouncement_path(file.getAbsolutePath());
            activity.selectedVoice.setVisibility(View.VISIBLE);
            activity.fmCaptureVoiceContainer.setVisibility(View.GONE);
            activity.prepareVoicePlayer(activity.selectedVoiceData);
            activity.startRecord.setImageResource(R.drawable.ic_mic_black_24dp);
        }
    }
}

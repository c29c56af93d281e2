/*
 * Drives the recording waveform. Each run reads the recorder's peak amplitude, adds it to the
 * visualizer view, redraws it and reposts itself 40 ms later, which is about 25 updates a second.
 * The loop stops by itself once the state is no longer RECORDING.
 */
package com.fensaro.voiceMessage.activity;

import com.fensaro.voiceMessage.VoiceRecorder;

class VisualizerUpdater implements Runnable {
    final AddVoiceMessgaeActivity activity;


    VisualizerUpdater(final AddVoiceMessgaeActivity addVoiceMessgaeActivity) {
        this.activity = addVoiceMessgaeActivity;
    }

    @Override
    public void run() {
        if (activity.voiceRecorder.getState() == VoiceRecorder.RecorderState.RECORDING) {
            int amp = activity.voiceRecorder.getMaxAmplitude();
            activity.visualizerView.addAmplitude(amp);
            activity.visualizerView.invalidate();
            activity.handler.postDelayed(this, 40L);
        }
    }
}

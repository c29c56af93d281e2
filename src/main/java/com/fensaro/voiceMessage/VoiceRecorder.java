package com.fensaro.voiceMessage;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.RandomAccessFile;

/**
 * Records one voice clip from the microphone into the output file with the platform's
 * MediaRecorder. One recorder is shared (getInstance). Its state tells the record button what a
 * tap does: INITIALIZING or STOPPED start a new take, RECORDING stops it, ERROR resets.
 */
public class VoiceRecorder {

    private static final String TAG = "VoiceRecorder";

    public enum RecorderState {
        INITIALIZING, RECORDING, STOPPED, ERROR
    }

    private static VoiceRecorder instance;

    private MediaRecorder recorder;
    private RandomAccessFile output;
    private String outputFile;
    private RecorderState state = RecorderState.INITIALIZING;

    public static VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }
        return instance;
    }

    public RecorderState getState() {
        return state;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    /** Opens the output file (a new take replaces the old one) and readies the microphone. */
    public void prepare() {
        release();
        try {
            output = new RandomAccessFile(outputFile, "rw");
            output.setLength(0);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
        } catch (Exception e) {
            Log.e(TAG, "prepare: " + outputFile, e);
            state = RecorderState.ERROR;
        }
    }

    public void start() {
        if (recorder == null || state == RecorderState.ERROR)
            return;
        try {
            recorder.start();
            state = RecorderState.RECORDING;
        } catch (RuntimeException e) {
            Log.e(TAG, "start", e);
            state = RecorderState.ERROR;
        }
    }

    /** Ends the take; the output file then holds the clip. */
    public void stop() {
        if (state != RecorderState.RECORDING)
            return;
        try {
            recorder.stop();
            state = RecorderState.STOPPED;
        } catch (RuntimeException e) {
            // stop right after start: nothing was recorded
            Log.e(TAG, "stop", e);
            state = RecorderState.ERROR;
        }
        closeOutput();
    }

    public void stopRecording() {
        stop();
    }

    /** The loudest level since the last call, 0 while not recording. */
    public int getMaxAmplitude() {
        return state == RecorderState.RECORDING ? recorder.getMaxAmplitude() : 0;
    }

    public void reset() {
        if (recorder != null)
            recorder.reset();
        closeOutput();
        state = RecorderState.INITIALIZING;
    }

    /** Lets go of the microphone; a later prepare takes it again. */
    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        closeOutput();
        state = RecorderState.INITIALIZING;
    }

    private void closeOutput() {
        if (output == null)
            return;
        try {
            output.close();
        } catch (Exception e) {
            Log.e(TAG, "close: " + outputFile, e);
        }
        output = null;
    }
}

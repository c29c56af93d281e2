/*
 * Builds a speech recognition intent with the free-form language model, the device's default
 * locale and the caller's prompt, and launches it for a result. If no activity can handle the
 * intent, a short toast appears and no result arrives.
 */
package com.fensaro.userRemarksModule.utils.voice;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import java.util.Locale;

/**
 * Starts the system speech recognizer; the spoken text comes back to the activity's
 * onActivityResult under requestCode, in RecognizerIntent.EXTRA_RESULTS.
 */
public class SpeechRecognitionHelper {

    public static void startVoiceInput(Activity activity, String prompt, int requestCode) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Speech input is not available", Toast.LENGTH_SHORT).show();
        }
    }
}

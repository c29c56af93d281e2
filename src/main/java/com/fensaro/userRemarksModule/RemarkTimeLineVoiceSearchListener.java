package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.utils.MaterialSearchView;
import com.fensaro.userRemarksModule.utils.voice.SpeechRecognitionHelper;
import com.school365.csi.R;

// RemarkTimeLineActivity
//
// Starts voice input from the search view; 42 is the request code of the result.
class RemarkTimeLineVoiceSearchListener implements MaterialSearchView.SearchVoiceListener {
    final RemarkTimeLineActivity activity;
    RemarkTimeLineVoiceSearchListener(RemarkTimeLineActivity a) { this.activity = a; }
    @Override
    public void onVoiceSearch(){
        // The voice result arrives with request code 42, so the code that handles the result must
        // check for this same value.
        SpeechRecognitionHelper.startVoiceInput(activity.activity,
                activity.getString(R.string.speech_prompt), 42);
    }
}

/*
 * Starts voice input through SpeechRecognitionHelper when the search view asks for voice search.
 * It passes the list activity, its localized speech_prompt string and the fixed value 42.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.utils.MaterialSearchView;
import com.fensaro.userRemarksModule.utils.voice.SpeechRecognitionHelper;
import com.school365.csi.R;

class VoiceSearchListener implements MaterialSearchView.SearchVoiceListener {
   final RemarksListFacultyAdminActivity activity;

   VoiceSearchListener(RemarksListFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onVoiceSearch() {
       SpeechRecognitionHelper.startVoiceInput(this.activity.activity, this.activity.getString(R.string.speech_prompt), 42);
   }
}

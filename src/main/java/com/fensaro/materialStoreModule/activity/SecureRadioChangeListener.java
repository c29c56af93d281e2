/*
 * Records whether one attachment row is secure or normal. When the secure radio button becomes
 * checked, it writes secure "1" into that row's object in both attachmentJson and
 * savedAttachments; the normal button writes "0".
 */
package com.fensaro.materialStoreModule.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.school365.csi.R;

import org.json.JSONException;

class SecureRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final AddFilesForStoreActivity.AttachmentAdapter adapter;
    final int position;

    SecureRadioChangeListener(AddFilesForStoreActivity.AttachmentAdapter adapter, int
                              position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        try {
            RadioButton radioButton = radioGroup.findViewById(i);

            // A cleared group reports -1, and an id not found in this group gives null; in both
            // cases nothing changes.
            if (radioButton != null && i > -1) {
                if (i == R.id.radioButtonSecure) {
                    if (radioButton.isChecked()) {

                        // Both static arrays need an object at this position, or JSONException is
                        // thrown and printed below. That can leave attachmentJson updated while
                        // savedAttachments is not.
                        AddFilesForStoreActivity.attachmentJson.getJSONObject(position).put("secure",
                                "1");// 1- secure

                        AddFilesForStoreActivity.savedAttachments.getJSONObject(position).put("secure", "1");//secure

                    }
                } else if (i == R.id.radioButtonNormal) {

                    if (radioButton.isChecked()) {

                        AddFilesForStoreActivity.attachmentJson.getJSONObject(position).put("secure",
                                "0");//not secure

                        AddFilesForStoreActivity.savedAttachments.getJSONObject(position).put("secure", "0");//not secure
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

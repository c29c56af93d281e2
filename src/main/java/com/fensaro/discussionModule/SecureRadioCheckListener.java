/*
 * Stores a choice between secure and normal for one attachment. The choice is written as the
 * string "1" or "0" under the "secure" key. The same position is used in both attachmentList and
 * editAttachmentList.
 */
package com.fensaro.discussionModule;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.school365.csi.R;

import org.json.JSONException;

/**
 * Marks an attachment as secure or normal when one of its radio buttons is checked
 */
class SecureRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AddDiscussion.AttachmentAdapter adapter;
    final int position;

    SecureRadioCheckListener(AddDiscussion.AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
            // findViewById returns null for an id outside the group, and checkedId is -1 when the
            // group is cleared. Both cases are skipped.
            if (null != checkedRadioButton && checkedId > -1) {
                if (checkedId == R.id.radioButtonSecure) {
                    if (checkedRadioButton.isChecked()) {
                        // If either list has no object at this position, getJSONObject throws
                        // JSONException, which is only printed. An update to the first list stays
                        // in place.
                        AddDiscussion.attachmentList.getJSONObject(position).put("secure", "1");
                        AddDiscussion.editAttachmentList.getJSONObject(position).put("secure", "1");
                    }
                } else if (checkedId == R.id.radioButtonNormal) {
                    if (checkedRadioButton.isChecked()) {
                        AddDiscussion.attachmentList.getJSONObject(position).put("secure", "0");
                        AddDiscussion.editAttachmentList.getJSONObject(position).put("secure", "0");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Records a secure or normal choice for one attachment by writing "secure" as "1" or "0" into the
 * object at the same position in two static JSON arrays on HomeWorkAttachmentActivity. Both arrays
 * must hold an object at that position.
 */
package com.fensaro.HomeWorkModule.activities;

import android.annotation.SuppressLint;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.school365.csi.R;

import org.json.JSONException;

class SecureRadioListener implements RadioGroup.OnCheckedChangeListener {
    final HomeWorkAttachmentActivity.AttachmentAdapter adapter;
    final int position;

    SecureRadioListener(HomeWorkAttachmentActivity.AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            RadioButton rb = group.findViewById(checkedId);
            // RadioGroup reports -1 when the check is cleared, and the lookup can return null if
            // the id is not in the group; both cases are ignored.
            if (null != rb && checkedId > -1) {

                if (checkedId == R.id.radioButtonSecure) {
                    // Only the newly checked button writes; for example, choosing secure sets "1"
                    // in both arrays.
                    if (rb.isChecked()) {
                        // If the first array has this index but the second does not, the second
                        // lookup throws a JSONException, which is caught after the first write has
                        // already happened.
                        HomeWorkAttachmentActivity.attachmentsJson.getJSONObject(position).put("secure", "1");
                        HomeWorkAttachmentActivity.allAttachmentsJson.getJSONObject(position).put("secure", "1");
                    }
                } else if (checkedId == R.id.radioButtonNormal) {
                    if (rb.isChecked()) {
                        HomeWorkAttachmentActivity.attachmentsJson.getJSONObject(position).put("secure", "0");
                        HomeWorkAttachmentActivity.allAttachmentsJson.getJSONObject(position).put("secure", "0");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

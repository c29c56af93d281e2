/*
 * Mirrors the parent-side listener for the student box of one row. A click copies both boxes into
 * the adapter's status fields. It then replaces, drops or appends the user's entry in the static
 * CustomizeAudience.selectedAudience array. Finally it sets the static childCheckBox to checked
 * only when the entries with student_send_status "1" are at least as many as the adapter's data
 * rows. The recount sits inside the try, so a JSON error leaves childCheckBox unchanged.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.CheckBox;

import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AudienceChildCheckListener implements View.OnClickListener {
    final CustomizeAudience.AudienceAdapter adapter;
    final CheckBox studentStatusCheckBox;
    final CheckBox parentStatusCheckBox;
    final JSONObject user;

    /**
     * The constructor takes the student box before the parent box. Swapping the two arguments at
     * the call site would swap the two send statuses.
     */
    AudienceChildCheckListener(CustomizeAudience.AudienceAdapter adapter, CheckBox studentStatusCheckBox, CheckBox parentStatusCheckBox, JSONObject user) {
        this.adapter = adapter;
        this.studentStatusCheckBox = studentStatusCheckBox;
        this.parentStatusCheckBox = parentStatusCheckBox;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        JSONObject userObject;
        // The student box sets parentStatus, which is written as student_send_status. The parent
        // box sets studentStatus, which is written as parent_send_status.
        if (this.studentStatusCheckBox.isChecked()) {
            this.adapter.parentStatus = "1";
        } else {
            this.adapter.parentStatus = "0";
        }
        if (this.parentStatusCheckBox.isChecked()) {
            this.adapter.studentStatus = "1";
        } else {
            this.adapter.studentStatus = "0";
        }
        try {
            if (CustomizeAudience.selectedAudience.length() > 0) {
                Boolean isNeedToAdd = Boolean.valueOf(false);
                int i = 0;
                while (i < CustomizeAudience.selectedAudience.length()) {
                    JSONObject classObj = CustomizeAudience.selectedAudience.optJSONObject(i);
                    // user_id is matched ignoring case. On a match the old entry is removed first,
                    // so a re-added entry always goes to the end of the array.
                    if (classObj.optString("user_id").equalsIgnoreCase(this.user.optString("user_id"))) {
                        userObject = new JSONObject();
                        userObject.put("user_id", this.user.optString("user_id"));
                        userObject.put("parent_id", this.user.optString("parent_id"));
                        userObject.put("student_send_status", this.adapter.parentStatus);
                        userObject.put("parent_send_status", this.adapter.studentStatus);
                        userObject.put("class_id", this.user.optString("class_id"));
                        userObject.put("parent_mobile", this.user.optString("parent_mobile"));
                        userObject.put("mobile", this.user.optString("mobile"));
                        CustomizeAudience.selectedAudience = NetworkUtil.removeAt(i, CustomizeAudience.selectedAudience);
                        isNeedToAdd = Boolean.valueOf(false);
                        // With both boxes unchecked the entry stays removed and scanning moves on
                        // to index i + 1. If a later entry does not match, isNeedToAdd turns true
                        // again, but the guard at the append still refuses an entry whose statuses
                        // are both "0".
                        if (this.adapter.parentStatus.equalsIgnoreCase("0") && this.adapter.studentStatus.equalsIgnoreCase("0")) {
                            i++;
                        } else {
                            CustomizeAudience.selectedAudience.put(userObject);
                            break;
                        }
                    } else {
                        isNeedToAdd = Boolean.valueOf(true);
                        i++;
                    }
                }
                // Example: with [A] and user B, where only the student box is checked, A does not
                // match and the flag becomes true. B is then appended as student_send_status "1"
                // and parent_send_status "0", giving [A, B].
                if (isNeedToAdd.booleanValue()) {
                    userObject = new JSONObject();
                    userObject.put("user_id", this.user.optString("user_id"));
                    userObject.put("parent_id", this.user.optString("parent_id"));
                    userObject.put("student_send_status", this.adapter.parentStatus);
                    userObject.put("parent_send_status", this.adapter.studentStatus);
                    userObject.put("class_id", this.user.optString("class_id"));
                    userObject.put("parent_mobile", this.user.optString("parent_mobile"));
                    userObject.put("mobile", this.user.optString("mobile"));
                    if (!this.adapter.parentStatus.equalsIgnoreCase("0") || !this.adapter.studentStatus.equalsIgnoreCase("0")) {
                        CustomizeAudience.selectedAudience.put(userObject);
                    }
                }
            } else {
                userObject = new JSONObject();
                userObject.put("user_id", this.user.optString("user_id"));
                userObject.put("parent_id", this.user.optString("parent_id"));
                userObject.put("student_send_status", this.adapter.parentStatus);
                userObject.put("parent_send_status", this.adapter.studentStatus);
                userObject.put("class_id", this.user.optString("class_id"));
                userObject.put("parent_mobile", this.user.optString("parent_mobile"));
                userObject.put("mobile", this.user.optString("mobile"));
                if (!this.adapter.parentStatus.equalsIgnoreCase("0") || !this.adapter.studentStatus.equalsIgnoreCase("0")) {
                    CustomizeAudience.selectedAudience.put(userObject);
                }
            }
            // Example: with 4 data rows and 4 entries at student_send_status "1", childCheckBox
            // becomes checked. If one of those rows is unchecked, the count drops to 3 and the box
            // is cleared.
            int countStudent = 0;
            for (int i2 = 0; i2 < CustomizeAudience.selectedAudience.length(); i2++) {
                if (CustomizeAudience.selectedAudience.optJSONObject(i2).optString("student_send_status").equalsIgnoreCase("1")) {
                    countStudent++;
                }
            }
            if (countStudent < this.adapter.data.length()) {
                CustomizeAudience.childCheckBox.setChecked(false);
            } else {
                CustomizeAudience.childCheckBox.setChecked(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

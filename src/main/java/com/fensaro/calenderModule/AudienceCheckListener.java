/*
 * Keeps the static CustomizeAudience.selectedAudience array in step with one user's two send check
 * boxes. A click first copies both boxes into the adapter's status fields. It then replaces, drops
 * or appends that user's entry in the shared array. Last, it sets the static parentCheckBox to
 * checked only when the entries with parent_send_status "1" are at least as many as the adapter's
 * data rows. Every row listener edits the same static state, so the order of clicks decides what
 * the array holds.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.CheckBox;

import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AudienceCheckListener implements View.OnClickListener {
    final CustomizeAudience.AudienceAdapter adapter;
    final CheckBox parentStatusCheckBox;
    final CheckBox studentStatusCheckBox;
    /**
     * This is the row's user record. Its ids and mobile numbers are copied into every selection
     * entry built below.
     */
    final JSONObject user;

    AudienceCheckListener(CustomizeAudience.AudienceAdapter adapter, CheckBox parentStatusCheckBox, CheckBox studentStatusCheckBox, JSONObject user) {
        this.adapter = adapter;
        this.parentStatusCheckBox = parentStatusCheckBox;
        this.studentStatusCheckBox = studentStatusCheckBox;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        JSONObject userObject;
        // The mapping is crossed twice, so it ends up straight. The parent box sets studentStatus,
        // which is written as parent_send_status. The student box sets parentStatus, which is
        // written as student_send_status.
        if (this.parentStatusCheckBox.isChecked()) {
            this.adapter.studentStatus = "1";
        } else {
            this.adapter.studentStatus = "0";
        }
        if (this.studentStatusCheckBox.isChecked()) {
            this.adapter.parentStatus = "1";
        } else {
            this.adapter.parentStatus = "0";
        }
        try {
            // When the array is empty, the else branch builds the entry directly. Otherwise the
            // loop looks for an entry with the same user_id, compared ignoring case.
            if (CustomizeAudience.selectedAudience.length() > 0) {
                Boolean isNeedToAdd = Boolean.valueOf(false);
                int i = 0;
                while (i < CustomizeAudience.selectedAudience.length()) {
                    JSONObject classObj = CustomizeAudience.selectedAudience.optJSONObject(i);
                    // On a match the old entry is removed. A fresh entry goes to the end and the
                    // loop stops, but only if at least one box is checked. With both boxes
                    // unchecked the entry stays removed and the scan carries on.
                    if (classObj.optString("user_id").equalsIgnoreCase(this.user.optString("user_id"))) {
                        userObject = new JSONObject();
                        userObject.put("user_id", this.user.optString("user_id"));
                        userObject.put("parent_id", this.user.optString("parent_id"));
                        userObject.put("student_send_status", this.adapter.parentStatus);
                        userObject.put("parent_send_status", this.adapter.studentStatus);
                        userObject.put("class_id", this.user.optString("class_id"));
                        userObject.put("parent_mobile", this.user.optString("parent_mobile"));
                        userObject.put("mobile", this.user.optString("mobile"));
                        // The result of removeAt is stored back into the static field, so later
                        // reads in this loop use that returned array.
                        CustomizeAudience.selectedAudience = NetworkUtil.removeAt(i, CustomizeAudience.selectedAudience);
                        if (!(this.adapter.parentStatus.equalsIgnoreCase("0") && this.adapter.studentStatus.equalsIgnoreCase("0"))) {
                            CustomizeAudience.selectedAudience.put(userObject);
                            isNeedToAdd = Boolean.valueOf(false);
                            break;
                        }
                        isNeedToAdd = Boolean.valueOf(false);
                    } else {
                        isNeedToAdd = Boolean.valueOf(true);
                    }
                    i++;
                }
                // isNeedToAdd ends true only if the last entry scanned did not match. Example:
                // with [A, B] and user C, both entries miss, so C is appended. An entry whose two
                // statuses are both "0" is never appended.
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
        } catch (JSONException e) {
            // A JSON error abandons the edit part-way, but the header check box below is still
            // recomputed.
            e.printStackTrace();
        }
        // The count covers the whole shared array, not only this adapter's rows. Example: with 3
        // data rows and 2 entries at parent_send_status "1", the header box is unchecked; with 3
        // such entries it is checked.
        int countStudent = 0;
        for (int i = 0; i < CustomizeAudience.selectedAudience.length(); i++) {
            if (CustomizeAudience.selectedAudience.optJSONObject(i).optString("parent_send_status").equalsIgnoreCase("1")) {
                countStudent++;
            }
        }
        if (countStudent < this.adapter.data.length()) {
            CustomizeAudience.parentCheckBox.setChecked(false);
        } else {
            CustomizeAudience.parentCheckBox.setChecked(true);
        }
    }
}

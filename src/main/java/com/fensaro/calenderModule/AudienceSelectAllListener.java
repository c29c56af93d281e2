/*
 * Rebuilds the whole shared selection when the parent select-all box is clicked. Each user in
 * audienceInfo keeps the student_send_status found for it in selectedAudience, or "0" when absent.
 * The parent status is taken from the parent box. The new array replaces
 * CustomizeAudience.selectedAudience, and the list adapter is set again so the rows redraw from
 * it. The activity's searchText and classNameValue fields are used as scratch storage for the two
 * statuses.
 */
package com.fensaro.calenderModule;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AudienceSelectAllListener implements View.OnClickListener {
    final CustomizeAudience customizeAudience;

    AudienceSelectAllListener(CustomizeAudience customizeAudience) {
        this.customizeAudience = customizeAudience;
    }

    @Override
    public void onClick(View v) {
        String notSelected = "0";
        int i;
        JSONObject user;
        int j;
        JSONObject chkStudentObject ;
        JSONObject selectionEntry;
        // classNameValue holds the parent status for every user: "1" when the header box is
        // checked, otherwise "0".
        if (CustomizeAudience.parentCheckBox.isChecked()) {
            this.customizeAudience.classNameValue = "1";
        } else {
            this.customizeAudience.classNameValue = notSelected;
        }
        JSONArray selectedClassListArray = new JSONArray();
        // When audienceInfo is null or empty the loop is skipped, and the selection becomes an
        // empty array.
        if (this.customizeAudience.audienceInfo != null && this.customizeAudience.audienceInfo.length() > 0) {
            for (i = 0; i < this.customizeAudience.audienceInfo.length(); i++) {
                this.customizeAudience.searchText = notSelected;
                user = this.customizeAudience.audienceInfo.optJSONObject(i);
                j = 0;
                // This is a linear scan, and the first entry with the same user_id, ignoring case,
                // supplies the student status.
                while (j < CustomizeAudience.selectedAudience.length()) {
                    chkStudentObject = CustomizeAudience.selectedAudience.optJSONObject(j);
                    if (chkStudentObject.optString("user_id").equalsIgnoreCase(user.optString("user_id"))) {
                        this.customizeAudience.searchText = chkStudentObject.optString("student_send_status");
                        break;
                    }
                    j++;
                }
                selectionEntry = new JSONObject();
                try {
                    selectionEntry.put("user_id", user.optString("user_id"));
                    selectionEntry.put("parent_id", user.optString("parent_id"));
                    selectionEntry.put("student_send_status", this.customizeAudience.searchText);
                    selectionEntry.put("parent_send_status", this.customizeAudience.classNameValue);
                    selectionEntry.put("class_id", user.optString("class_id"));
                    selectionEntry.put("parent_mobile", user.optString("parent_mobile"));
                    selectionEntry.put("mobile", user.optString("mobile"));
                    // Users whose two statuses are both "0" are left out entirely.
                    if (!this.customizeAudience.searchText.equalsIgnoreCase(notSelected) || !this.customizeAudience.classNameValue.equalsIgnoreCase(notSelected)) {
                        // The entry is kept as built in three cases: the user record already has
                        // parent_send_status "1", the new parent status is not "1", or a
                        // parent_mobile exists. Otherwise the parent is being selected without a
                        // mobile number. Example: student "1" gives an entry with parent reset to
                        // "0", and student "0" drops the user.
                        if (user.optString("parent_send_status").equalsIgnoreCase("1")) {
                            selectedClassListArray.put(selectionEntry);
                        } else if (!selectionEntry.optString("parent_send_status").equalsIgnoreCase("1") || !selectionEntry.optString("parent_mobile").equalsIgnoreCase("")) {
                            selectedClassListArray.put(selectionEntry);
                        } else if (!this.customizeAudience.searchText.equalsIgnoreCase(notSelected)) {
                            selectionEntry.put("parent_send_status", notSelected);
                            selectedClassListArray.put(selectionEntry);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Assigning a new array discards any entries for users missing from audienceInfo. Setting
        // the same adapter again makes the list rebind its rows.
        CustomizeAudience.selectedAudience = selectedClassListArray;
        this.customizeAudience.audienceList.setAdapter(this.customizeAudience.adapter);
    }
}

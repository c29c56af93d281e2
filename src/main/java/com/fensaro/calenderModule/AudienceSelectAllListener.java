package com.fensaro.calenderModule;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds the shared selection from the full audience list when the parent "select all" box is
 * clicked. "1" means selected and "0" means not.
 */
class AudienceSelectAllListener implements View.OnClickListener {
    final CustomizeAudience customizeAudience;

    AudienceSelectAllListener(CustomizeAudience customizeAudience) {
        this.customizeAudience = customizeAudience;
    }

    @Override
    public void onClick(View v) {
        String str = "0";
        int i;
        JSONObject jsonObject;
        int i1;
        JSONObject chkStudentObject ;
        JSONObject jsonObject1;
        // classNameValue holds the parent status that is applied to every row below.
        if (CustomizeAudience.parentCheckBox.isChecked()) {
            this.customizeAudience.classNameValue = "1";
        } else {
            this.customizeAudience.classNameValue = str;
        }
        JSONArray selectedClassListArray = new JSONArray();
        // When audienceInfo is null or empty, the selection ends up as an empty array.
        if (this.customizeAudience.audienceInfo != null && this.customizeAudience.audienceInfo.length() > 0) {
            for (i = 0; i < this.customizeAudience.audienceInfo.length(); i++) {
                // searchText is reused as the per-row student status. It is reset to "0" for each
                // row, so a user missing from the old selection gets "0".
                this.customizeAudience.searchText = str;
                jsonObject = this.customizeAudience.audienceInfo.optJSONObject(i);
                i1 = 0;
                // The first entry whose user_id matches (ignoring case) supplies the student
                // status the row had before.
                while (i1 < CustomizeAudience.selectedAudience.length()) {
                    chkStudentObject = CustomizeAudience.selectedAudience.optJSONObject(i1);
                    if (chkStudentObject.optString("user_id").equalsIgnoreCase(jsonObject.optString("user_id"))) {
                        this.customizeAudience.searchText = chkStudentObject.optString("student_send_status");
                        break;
                    }
                    i1++;
                }
                jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("user_id", jsonObject.optString("user_id"));
                    jsonObject1.put("parent_id", jsonObject.optString("parent_id"));
                    jsonObject1.put("student_send_status", this.customizeAudience.searchText);
                    jsonObject1.put("parent_send_status", this.customizeAudience.classNameValue);
                    jsonObject1.put("class_id", jsonObject.optString("class_id"));
                    jsonObject1.put("parent_mobile", jsonObject.optString("parent_mobile"));
                    jsonObject1.put("mobile", jsonObject.optString("mobile"));
                    // A row whose statuses are both "0" is dropped.
                    if (!this.customizeAudience.searchText.equalsIgnoreCase(str) || !this.customizeAudience.classNameValue.equalsIgnoreCase(str)) {
                        if (jsonObject.optString("parent_send_status").equalsIgnoreCase("1")) {
                            selectedClassListArray.put(jsonObject1);
                        } else if (!jsonObject1.optString("parent_send_status").equalsIgnoreCase("1") || !jsonObject1.optString("parent_mobile").equalsIgnoreCase("")) {
                            selectedClassListArray.put(jsonObject1);
                        } else if (!this.customizeAudience.searchText.equalsIgnoreCase(str)) {
                            jsonObject1.put("parent_send_status", str);
                            selectedClassListArray.put(jsonObject1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The selection is replaced as a whole, so entries for users not in audienceInfo are lost.
        CustomizeAudience.selectedAudience = selectedClassListArray;
        // Setting the adapter again makes the list redraw with the new statuses.
        this.customizeAudience.audienceList.setAdapter(this.customizeAudience.adapter);
    }
}

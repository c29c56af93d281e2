/*
 * Rebuilds the static selectedAudience list when the save button is tapped. Each entry of
 * audienceInfo gets a record with the shared student flag from the child checkbox and the parent
 * flag it had in the previous selection. A record is kept only when one of the two flags is set
 * and its source entry passes the parent and mobile checks. The list is then replaced wholesale
 * and the adapter is set again so the rows redraw.
 */
package com.fensaro.calenderModule;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CustomizeAudienceSaveListener implements View.OnClickListener {
    final CustomizeAudience audience;

    CustomizeAudienceSaveListener(CustomizeAudience audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View view) {
        // One student flag, "1" or "0", is used for every entry, taken from the static
        // childCheckBox.
        if (CustomizeAudience.childCheckBox.isChecked()) {
            this.audience.searchText = "1";
        } else {
            this.audience.searchText = "0";
        }
        JSONArray arrPrint = new JSONArray();
        if (this.audience.audienceInfo != null) {
            for (int i = 0; i < this.audience.audienceInfo.length(); i++) {
                JSONObject object = this.audience.audienceInfo.optJSONObject(i);
                // Reset for each entry, so a user who was not in the previous selection gets
                // parent flag "0".
                this.audience.classNameValue = "0";
                for (int j = 0; j < CustomizeAudience.selectedAudience.length(); j++) {
                    // user_id is compared without regard to case, and the first match ends the
                    // search.
                    if (CustomizeAudience.selectedAudience.optJSONObject(j).optString("user_id").equalsIgnoreCase(object.optString("user_id"))) {
                        this.audience.classNameValue = CustomizeAudience.selectedAudience.optJSONObject(j).optString("parent_send_status");
                        break;
                    }
                }
                JSONObject selectionEntry = new JSONObject();
                try {
                    selectionEntry.put("user_id", object.optString("user_id"));
                    selectionEntry.put("parent_id", object.optString("parent_id"));
                    selectionEntry.put("student_send_status", this.audience.searchText);
                    selectionEntry.put("parent_send_status", this.audience.classNameValue);
                    selectionEntry.put("class_id", object.optString("class_id"));
                    selectionEntry.put("parent_mobile", object.optString("parent_mobile"));
                    selectionEntry.put("mobile", object.optString("mobile"));
                    // Example: student flag "0" and parent flag "0" drops the entry whatever its
                    // other fields hold.
                    if (!this.audience.searchText.equalsIgnoreCase("0") || !this.audience.classNameValue.equalsIgnoreCase("0")) {
                        if (object.optString("parent_send_status").equalsIgnoreCase("1")) {
                            arrPrint.put(selectionEntry);
                        } else if (!object.optString("student_send_status").equalsIgnoreCase("1") || !object.optString("mobile").trim().equalsIgnoreCase("")) {
                            arrPrint.put(selectionEntry);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // When audienceInfo is null this leaves an empty selection, which clears any earlier one.
        CustomizeAudience.selectedAudience = arrPrint;
        this.audience.audienceList.setAdapter(this.audience.adapter);
    }
}

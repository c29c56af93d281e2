/*
 * Submit handler for the create-class form. It joins the chosen keywords and checks that a class
 * name was typed. It then asks the activity to send the create request, saves the entered values
 * to preferences and closes the screen; if the name is empty it only shows a toast.
 */
package com.fensaro.classroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fensaro.common.ClassroomHelper;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import java.util.Iterator;

import app.storage.prefs.PrefsHelper;
class CreateClassSubmitClickListener implements View.OnClickListener {
    final CreateClassRoomActivity activity;
    final EditText classNameField;

    CreateClassSubmitClickListener(CreateClassRoomActivity activity, EditText classNameField) {
        this.activity = activity;
        this.classNameField = classNameField;
    }

    @Override
    public void onClick(View view) {
        // Join the selected keywords into a comma separated list
        String keywords = "";
        Iterator iterator = this.activity.keywordView.getObjects().iterator();
        while (iterator.hasNext()) {
            Object keyword = iterator.next();
            // For the tokens math and art, the loop produces math,art. The empty-string test is
            // what marks the first token, so if the first token's text were empty, the next token
            // would also be treated as first.
            if (keywords.equalsIgnoreCase("")) {
                keywords = keyword.toString();
            } else {
                keywords = keywords + "," + keyword.toString();
            }
        }

        if (TextUtils.isEmpty(this.classNameField.getText().toString())) {
            Toast.makeText(this.activity, R.string.enter_remaining_field, Toast.LENGTH_SHORT).show();
        } else {
            String createClassUrl = ServiceUris.getCreateClassUri().toString();
            int countryId = ClassroomHelper.getInt(this.activity, "countryid", 0);
            // A checked public radio maps to 0 and anything else to 1; the same value is stored as
            // class_type below.
            int classType = this.activity.publicRadio.isChecked() ? 0 : 1;

            this.activity.createClassRoom(createClassUrl, this.classNameField.getText().toString(),
                    keywords, this.activity.cityId, countryId, this.activity.descriptionEdit.getText().toString(), classType);

            PrefsHelper.put("class_type", "" + classType);
            PrefsHelper.put("class_room_name", this.classNameField.getText().toString());
            // This stores the keyword view's raw text, not the joined keywords string built above.
            PrefsHelper.put("class_keywords111", this.activity.keywordView.getText().toString());
            PrefsHelper.put("class_desc", this.activity.descriptionEdit.getText().toString());
            PrefsHelper.commit();
            // The screen finishes right after the request is handed off, before any reply arrives.
            this.activity.finish();
        }
    }
}

/*
 * Success callback for the add or edit request. It closes the progress dialog and logs the reply.
 * On status 0 it toasts the returned msg, empties both text fields and finishes with RESULT_OK and
 * an empty Intent, so the screen that started it can tell the save went through.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class AddEditSuccessListener implements com.android.volley.Response.Listener<JSONObject> {
    final AddEditTemplateActivity activity;

    AddEditSuccessListener(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    @Override
    public void onResponse(JSONObject answerlistrersponse) {
        CommonUtils.dismissProgressDialog();
        Log.i(AddEditTemplateActivity.TAG, "onResponse: >> " + answerlistrersponse.toString());
        // Any nonzero status keeps the screen open without a message. A missing status reads as 0
        // through optInt, so that case finishes the screen too.
        if (answerlistrersponse.optInt("status") == 0) {
            Toast.makeText(this.activity.context, answerlistrersponse.optString("msg"), Toast.LENGTH_SHORT).show();
            activity.descriptionEditText.setText("");
            activity.titleEditText.setText("");
            Intent data = new Intent();
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();

        }

    }
}

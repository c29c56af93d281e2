/*
 * Returns the chosen template to the calling screen. The template's message goes into a result
 * Intent under "message", the result is RESULT_OK, and the list screen finishes.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.Intent;

import com.fensaro.inquiryModule.adapter.InquiryTemplateListAdapter;
import com.fensaro.model.InquiryTemplateListModel;

class TemplateSelectedListener implements InquiryTemplateListAdapter.OnTemplateClickListener {
    final InquiryTemplateListActivity activity;

    TemplateSelectedListener(InquiryTemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTemplateClick(InquiryTemplateListModel.InquiryTemplateBean template) {
        Intent intent = new Intent();
        intent.putExtra("message", template.getMessage());
        // The result is set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

/*
 * Connects adapter actions to TemplateListingActivity. A row tap returns that template's title and
 * description with RESULT_OK and closes the screen. Edit opens AddEditTemplateActivity with the
 * id, title and description under request code 1001. Delete calls deleteTemplate only when
 * CommonUtils reports a connection and otherwise shows a no-internet toast.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.TemplateList;
import com.school365.csi.R;

class TemplateListingActionListener implements TemplateAdapter.TemplateActionListener {
    final TemplateListingActivity activity;

    TemplateListingActionListener(TemplateListingActivity templateListingActivity) {
        this.activity = templateListingActivity;
    }

    @Override
    public void onItemClick(TemplateList.EventsBean bean) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("title", bean.getTitle());
        returnIntent.putExtra("description", bean.getDescription());
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    @Override
    public void onEditClick(TemplateList.EventsBean bean) {
        Intent intent = new Intent(activity.activity, AddEditTemplateActivity.class);
        // Concatenating with "" makes the id a String extra, so the receiver has to read it back
        // as a String rather than an int.
        intent.putExtra("templateId", "" + bean.getId());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("description", bean.getDescription());
        // The request code 1001 comes back to the activity's result handler when the editor
        // finishes.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void onDeleteClick(TemplateList.EventsBean bean) {
        if (CommonUtils.checkNetworkConnectivity((Context) activity.activity)) {
            activity.deleteTemplate(bean);
        } else {
            Toast.makeText(activity.context, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }
}

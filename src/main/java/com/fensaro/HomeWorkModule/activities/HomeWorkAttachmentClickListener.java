/*
 * Homework update callback that opens the attachment activity with the homework data and the
 * activity's addHomeworkMode flag. Type 1 starts it for a result with request code 1001 and also
 * passes the row position; type 2 starts it plainly; any other type does nothing.
 */
package com.fensaro.HomeWorkModule.activities;

import android.content.Intent;

import com.fensaro.HomeWorkModule.adapters.HomeWorkSubjectAdapter;
import com.fensaro.model.HomeWorkSubjectCardModel;

/**
 * Opens the attachment screen of a homework, for editing (type 1) or viewing (type 2).
 */
class HomeWorkAttachmentClickListener implements HomeWorkSubjectAdapter.OnHomeworkUpdateListener {

    final AddHomeWorkActivity activity;

    HomeWorkAttachmentClickListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomeworkUpdated(HomeWorkSubjectCardModel.DataBean data, int type, int position) {


        if (type == 1) {
            Intent intent = new Intent(activity.context, HomeWorkAttachmentActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("ATTECHMENT_HOMEWORK", activity.addHomeworkMode);
            intent.putExtra("position", position);
            activity.startActivityForResult(intent, 1001);
        } else if (type == 2) {
            Intent intent = new Intent(activity.context, HomeWorkAttachmentActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("ATTECHMENT_HOMEWORK", activity.addHomeworkMode);
            activity.startActivity(intent);
        }

    }
}

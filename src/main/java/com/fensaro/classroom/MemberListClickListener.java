/*
 * Click handler on the classroom detail screen that opens the member list for the current class.
 * It copies the class name and ID from the activity, and the description, type, keywords and
 * integer "type" from the activity's own launch intent.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;

import com.fensaro.discussionModule.MemberListActivity;

class MemberListClickListener implements View.OnClickListener {
    final ClassRoomDetaiilActivity activity;

    MemberListClickListener(ClassRoomDetaiilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null class ID, or the literal "12345", makes the click do nothing.
        if (activity.classId != null && !activity.classId.equals("12345")) {
            Intent intent = new Intent(activity.context12, MemberListActivity.class);
            intent.putExtra("class_name", activity.className);
            intent.putExtra("class_id", activity.classId);
            intent.putExtra("class_desc", activity.getIntent().getStringExtra("class_desc"));
            intent.putExtra("class_type", activity.getIntent().getStringExtra("class_type"));
            intent.putExtra("class_keywords", activity.getIntent().getStringExtra("class_keywords"));
            intent.putExtra("type", activity.getIntent().getIntExtra("type", 0));
            // Request code 2 identifies this launch when the result comes back to the activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 2);
        }
    }
}

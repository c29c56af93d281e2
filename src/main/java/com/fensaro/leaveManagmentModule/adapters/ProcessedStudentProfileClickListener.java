/*
 * Opens the user profile screen for the student on one processed-leave row, putting the row's name
 * under STUDENT_NAME and its user id, as a string, under STUDENT_ID in the intent.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.content.Intent;
import android.view.View;

import com.fensaro.userDirectoryModule.activity.UserProfileActivity;

class ProcessedStudentProfileClickListener implements View.OnClickListener {
    final LeaveProcessedAdapter adapter;
    final int position;

     ProcessedStudentProfileClickListener(LeaveProcessedAdapter processedAdapter , final int position)
    {

        this.adapter = processedAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, UserProfileActivity.class);
        final StringBuilder sb = new StringBuilder();
        intent.putExtra("STUDENT_NAME", this.adapter.items.get(this.position).getName());
        sb.append("");
        // Appending to an empty builder turns the user id into a string, whatever its type, before
        // it goes into the intent.
        sb.append(this.adapter.items.get(this.position).getUser_id());
        intent.putExtra("STUDENT_ID", sb.toString());
        this.adapter.activity.startActivity(intent);
    }
}

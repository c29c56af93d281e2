/*
 * Opens the student selection screen on click, passing along the DefaultClass extra this screen
 * was started with. It then finishes this screen so Back does not return to it.
 */
package com.fensaro.calenderModule;

import android.content.Intent;
import android.view.View;

class AttendenceViewOpenStudentsListener implements View.OnClickListener {
    final AttendenceView view;

    AttendenceViewOpenStudentsListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.view, StudentSelectActivity.class);

        intent.putExtra("DefaultClass", this.view.getIntent().getStringExtra("DefaultClass"));
        this.view.startActivity(intent);
        this.view.finish();
    }
}

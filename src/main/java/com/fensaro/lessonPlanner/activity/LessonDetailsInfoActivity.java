/*
 * Shows a screen that only inflates the lesson details info layout on creation and does nothing
 * more.
 */
package com.fensaro.lessonPlanner.activity;

import android.os.Bundle;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class LessonDetailsInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_details_info);
    }
}

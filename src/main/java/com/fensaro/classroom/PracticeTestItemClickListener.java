/*
 * Opens a practice test when its list item is tapped, but only if the test's details.json already
 * exists under ZipDownloadTask.calendarDir; otherwise nothing happens. The cast requires every
 * adapter item to be a JSONObject.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.AdapterView;

import com.fensaro.classroom.utill.ZipDownloadTask;

import java.io.File;

import org.json.JSONObject;

class PracticeTestItemClickListener implements AdapterView.OnItemClickListener {
    final PracticeTestFragment fragment;

    PracticeTestItemClickListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject testJson = (JSONObject) parent.getItemAtPosition(position);
        File testDir = new File(ZipDownloadTask.calendarDir + testJson.optString("practice_test_id") + "/details.json");
        if (testDir.exists()) {
            PracticeTestFragment.openPracticeTest(this.fragment.getActivity(), testJson);
        }
    }
}

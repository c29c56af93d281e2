/*
 * Handles a tap on a practice test row. If the test is not accessible, a premium-membership
 * message is shown. If the row's status icon shows the downloaded drawable, the test opens only
 * when its details.json exists under ZipDownloadTask.calendarDir. Otherwise any existing
 * details.json is cached in preferences, a ZipDownloadTask fetches the test archive, and the
 * list's scroll position is saved in static fields of PracticeTestFragment.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.ZipDownloadTask;
import com.school365.csi.R;

import java.io.File;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class PracticeTestClickListener implements View.OnClickListener {
    final JSONObject testJson;
    final PracticeTestFragment.PracticeAdapter.PracticeViewHolder rowHolder;
    final PracticeTestFragment.PracticeAdapter holder;

    PracticeTestClickListener(PracticeTestFragment.PracticeAdapter holder,
                              JSONObject testJson,
                              PracticeTestFragment.PracticeAdapter.PracticeViewHolder rowHolder) {
        this.holder = holder;
        this.testJson = testJson;
        this.rowHolder = rowHolder;
    }

    @Override
    public void onClick(View view) {
        // optInt returns 0 when is_accesible is missing, so a missing flag counts as not
        // accessible. The downloaded check compares the drawables' constant states, which match
        // when both come from the same resource.
        if (this.testJson.optInt("is_accesible") == 0) {
            Activity activity = this.holder.activity;
            CommonUtil.showMessage(activity, "", activity.getString(R.string.join_as_premium_member));
        } else if (this.rowHolder.statusIcon.getCompoundDrawables()[1].getConstantState()
                .equals(ContextCompat.getDrawable(this.holder.activity, R.drawable.right2).getConstantState())) {
            // Already downloaded: open the test if its details are on disk
            if (new File(ZipDownloadTask.calendarDir + this.testJson.optString("practice_test_id") + "/details.json").exists()) {
                // Reached only when details.json exists; a row showing the downloaded icon without
                // the file ignores the tap.
                CommonUtil.log("Practice Open");
                PracticeTestFragment.openPracticeTest(this.holder.activity, this.testJson);
            }
        } else {
            if (new File(ZipDownloadTask.calendarDir + this.testJson.optString("practice_test_id") + "/details.json").exists()) {
                // The current question file is stored under test_questions_temp and committed
                // before the download task starts.
                PrefsHelper.put("test_questions_temp",
                        PracticeTestFragment.readFile(this.holder.activity,
                                ZipDownloadTask.calendarDir + this.testJson.optString("practice_test_id") + "/details.json"));
                PrefsHelper.commit();
            }
            CommonUtil.log("Practice test download");
            // execute receives, in order, the activity, the archive file name, the test id and the
            // test version.
            new ZipDownloadTask(this.holder.activity)
                    .execute(this.holder.activity, this.testJson.optString("file_name"),
                            this.testJson.optString("practice_test_id"), this.testJson.optString("test_version"));
            // Remember the list scroll position
            PracticeTestFragment.savedPosition = PracticeTestFragment.practiceList.getFirstVisiblePosition();
            View firstChild = PracticeTestFragment.practiceList.getChildAt(0);
            // The offset is the first visible child's top in pixels, or 0 when the list has no
            // children, and it is saved together with the position.
            PracticeTestFragment.savedOffset = firstChild != null ? firstChild.getTop() : 0;
        }
    }
}

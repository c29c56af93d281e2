/*
 * Completion callback for a test-paper download started from the dashboard. On success, it closes
 * the progress dialog, shows a toast, stores the local file path and the source URL in prefs, and
 * then opens the fragment's test popup with the values it was built with. On failure, it only
 * closes the dialog and shows a generic error toast.
 */
package com.fensaro.classroom.Test;

import android.util.Log;
import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import java.io.File;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class TestPaperDownloadCallback implements DownloadNotifier.DownloadCallback {
    final TestDashboardFragment fragment;
    final String originalUrl;
    final JSONObject testJson;
    /**
     * These three flags are passed to showTestPopup unchanged and in constructor order.
     */
    final Boolean firstFlag;
    final Boolean secondFlag;
    final Boolean thirdFlag;
    final String inTime;

    TestPaperDownloadCallback(TestDashboardFragment fragment, String url, JSONObject json, Boolean fCancel, Boolean sIntratTest, Boolean tOngoingTest, String time) {
        this.fragment = fragment;
        this.originalUrl = url;
        this.testJson = json;
        this.firstFlag = fCancel;
        this.secondFlag = sIntratTest;
        this.thirdFlag = tOngoingTest;
        this.inTime = time;
    }

    @Override
    public void onSuccess(File file) {
        CommonUtils.dismissProgressDialog();
        Toast.makeText(fragment.context, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
        Log.i(TestDashboardFragment.TAG, "onSuccess: file >> " + file.getAbsolutePath());
        PrefsHelper.put("test_paper_url", file.getAbsolutePath());
        PrefsHelper.put("test_paper_original_url", this.originalUrl);
        // The popup opens only after both prefs entries have been put, so code it triggers can
        // read test_paper_url.
        fragment.showTestPopup(fragment.getActivity(), this.testJson, this.firstFlag, this.secondFlag, this.thirdFlag, this.inTime);
    }

    @Override
    public void onFailure(Exception exception) {
        CommonUtils.dismissProgressDialog();
        Toast.makeText(fragment.context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }
}

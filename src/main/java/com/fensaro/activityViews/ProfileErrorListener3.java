/*
 * On a failed profile request, dismisses the shared progress dialog and shows the internet error
 * message as a long toast; nothing is retried.
 */
package com.fensaro.activityViews;

import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

class ProfileErrorListener3 implements com.android.volley.Response.ErrorListener {
    final ProfileActivity activity;
    ProfileErrorListener3(ProfileActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        CommonUtils.dismissProgressDialog();
        Toast.makeText(activity.activity4, R.string.internet_error, Toast.LENGTH_LONG).show();
    }
}

/*
 * Error callback that closes the shared progress dialog through CommonUtils and shows the
 * no-internet toast for every Volley error, whatever its cause.
 */
package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

class MemberListErrorHandler implements com.android.volley.Response.ErrorListener {
    final MemberListActivity activity;

    MemberListErrorHandler(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(activity);
    }
}

/*
 * Error handler for a member detail request. For any kind of Volley error, it closes the shared
 * progress dialog through CommonUtils and shows the no-internet toast.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class MemberDetailErrorListener4 implements Response.ErrorListener {
    final MemberDetailActivity activity;

    MemberDetailErrorListener4(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this.activity);
    }
}

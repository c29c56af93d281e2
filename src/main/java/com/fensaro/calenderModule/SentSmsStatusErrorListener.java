/*
 * On a failed page request, it clears loading so another load can start and hides the progress
 * indicator. Offset is not advanced, so a retry asks for the same page.
 */
package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SentSmsStatusErrorListener implements ErrorListener {
    final SentSmsStatus status;

    SentSmsStatusErrorListener(SentSmsStatus status) {
        this.status = status;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        status.loading = false;
        CommonUtil.hideProgress();

    }

}

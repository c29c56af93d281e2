/*
 * On a failed page request, it clears loading so the scroll listener can ask again on the next
 * scroll, and hides progress. Offset is unchanged, so the same page is requested.
 */
package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class TotalViewsErrorListener implements ErrorListener {
    final TotalViewsStatus status;

    TotalViewsErrorListener(TotalViewsStatus status) {
        this.status = status;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        status.loading = false;
        CommonUtil.hideProgress();

    }

}

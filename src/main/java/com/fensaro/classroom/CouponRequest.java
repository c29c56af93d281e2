/*
 * Form request for redeeming a coupon on the member detail screen. The headers declare
 * form-urlencoded content. The user id, class id and coupon code are read from the
 * MemberDetailActivity only when Volley asks for the parameters.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CouponRequest extends StringRequest {
    final MemberDetailActivity activity;

    CouponRequest(MemberDetailActivity memberDetailActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = memberDetailActivity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.activity.userId);
        hashMap.put("class_id", this.activity.classId);
        // The coupon text is taken at getParams time and trimmed, so a code typed as " AB12 " is
        // sent as "AB12".
        hashMap.put("couponcode", this.activity.redeemCouponInput.getText().toString().trim());
        return hashMap;
    }
}

/*
 * POST body for joining a classroom. The constructor keeps the class and payment values, and
 * getParams combines them with institute, year, department and institute user ids read from
 * preferences when Volley builds the body.
 */
package com.fensaro.fragment;

import app.storage.prefs.PrefsHelper;
import java.util.HashMap;
import java.util.Map;

class JoinRequest extends com.android.volley.toolbox.StringRequest {

    final ClassListingFragment2 owner;
    /**
     * Free joins pass isPaid 0 and empty strings for the amount, duration parts and payment key.
     */
    final String classroomId;
    final int isPaid;
    final String amount;
    final String year;
    final String month;
    final String day;
    final String paymentKey;

    JoinRequest(ClassListingFragment2 owner, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String classroomId, int isPaid, String amount, String year, String month, String day, String paymentKey) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.classroomId = classroomId;
        this.isPaid = isPaid;
        this.amount = amount;
        this.year = year;
        this.month = month;
        this.day = day;
        this.paymentKey = paymentKey;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // Form encoding header matching the body from getParams.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        map.put("institute_id", PrefsHelper.getString("institute_id", ""));
        map.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        // The department is read straight from preferences here, while the list request uses the
        // id the fragment read in setupViews; both use the same key.
        map.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        map.put("classroom_id", classroomId);
        map.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        // Sent as text, so 0 becomes "0".
        map.put("is_paid", "" + isPaid);
        map.put("amount", amount);
        map.put("year", year);
        map.put("month", month);
        map.put("day", day);
        map.put("payment_key", paymentKey);
        return map;
    }
}

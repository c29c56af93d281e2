/*
 * Form request that records a classroom payment. The constructor arguments fix the payment
 * details. getParams merges them with the institute, year, department and user ids read from
 * stored preferences. Those preference values are read when Volley builds the body, so they
 * reflect what is stored at send time, not at construction.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
class PaymentRequest extends StringRequest {
    final String amount;
    final String classroomId;
    final String day;
    /**
     * Flag sent as its decimal text, so 1 becomes "1" and 0 becomes "0".
     */
    final int isPaid;
    final String month;
    final ClassRoomListFragment owner;
    final String paymentKey;
    final String year;

    PaymentRequest(ClassRoomListFragment classRoomListFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String classroomId, int isPaid, String amount, String year, String month, String day, String paymentKey) {
        super(method, url, listener, errorListener);
        this.owner = classRoomListFragment;
        this.classroomId = classroomId;
        this.isPaid = isPaid;
        this.amount = amount;
        this.year = year;
        this.month = month;
        this.day = day;
        this.paymentKey = paymentKey;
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
        hashMap.put("institute_id", PrefsHelper.get("institute_id", ""));
        // Year and department ids are stored as ints that default to 0, so a missing selection is
        // sent as "0".
        hashMap.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        hashMap.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
        hashMap.put("classroom_id", this.classroomId);
        // A missing institute id or institute user id is sent as an empty string.
        hashMap.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        hashMap.put("is_paid", this.isPaid + "");
        hashMap.put("amount", this.amount);
        hashMap.put("year", this.year);
        hashMap.put("month", this.month);
        hashMap.put("day", this.day);
        hashMap.put("payment_key", this.paymentKey);
        return hashMap;
    }
}

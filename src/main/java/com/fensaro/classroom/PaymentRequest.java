package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
/**
 * Form POST that records a classroom payment. The per-payment values come from the constructor;
 * the ids come from stored settings.
 */
class PaymentRequest extends StringRequest {
    final String amount;
    final String classroomId;
    final String day;
    final int isPaid;
    final String month;
    final ClassRoomListFragment owner;
    final String paymentKey;
    final String year;

    PaymentRequest(ClassRoomListFragment classRoomListFragment, int i, String str, Response.Listener listener, Response.ErrorListener errorListener, String str2, int i2, String str3, String str4, String str5, String str6, String str7) {
        super(i, str, listener, errorListener);
        this.owner = classRoomListFragment;
        this.classroomId = str2;
        this.isPaid = i2;
        this.amount = str3;
        this.year = str4;
        this.month = str5;
        this.day = str6;
        this.paymentKey = str7;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        // The header names the form encoding that StringRequest uses for the getParams body.
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        // The institute, year, department and user ids are read each time the body is built, not
        // when the request is made.
        hashMap.put("institute_id", PrefsHelper.get("institute_id", ""));
        hashMap.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        hashMap.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
        hashMap.put("classroom_id", this.classroomId);
        hashMap.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        // isPaid goes out as a decimal string, so 1 is sent as "1".
        hashMap.put("is_paid", this.isPaid + "");
        // amount, year, month, day and paymentKey are sent exactly as passed to the constructor.
        hashMap.put("amount", this.amount);
        hashMap.put("year", this.year);
        hashMap.put("month", this.month);
        hashMap.put("day", this.day);
        hashMap.put("payment_key", this.paymentKey);
        return hashMap;
    }
}

/*
 * Connects CallLogsActivity's recyclerView field to the R.id.recyclerView view on construction,
 * and fails if that view is missing or of another type. unbind clears both the field and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CallLogsActivity_ViewBinding implements Unbinder {
    private CallLogsActivity target;

    public CallLogsActivity_ViewBinding(CallLogsActivity callLogsActivity, View view) {
        target = callLogsActivity;
        callLogsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CallLogsActivity callLogsActivity = target;
        if (callLogsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        callLogsActivity.recyclerView = null;
    }
}

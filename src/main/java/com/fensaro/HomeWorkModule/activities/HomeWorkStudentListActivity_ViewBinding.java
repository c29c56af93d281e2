/*
 * Connects the activity's bound view fields to views in its layout and releases them again. The
 * constructor looks up each of the twelve ids as a required view of the declared type. unbind sets
 * the same twelve fields to null and drops the target, so each binding can be released once.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class HomeWorkStudentListActivity_ViewBinding implements Unbinder {
    private HomeWorkStudentListActivity target;

    /**
     * Every lookup is required: a missing id, or a view of another type, makes
     * findRequiredViewAsType throw with the field name in its message.
     */
    public HomeWorkStudentListActivity_ViewBinding(HomeWorkStudentListActivity target, View source) {
        this.target = target;

        target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        target.txtPartialCompleted = Utils.findRequiredViewAsType(source, R.id.txt_partialCompleted, "field 'txtPartialCompleted'", TextView.class);
        target.txtNotCompleted = Utils.findRequiredViewAsType(source, R.id.txt_notCompleted, "field 'txtNotCompleted'", TextView.class);
        target.txtPending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txtPending'", TextView.class);
        target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
        target.txtCountCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountCompleted, "field 'txtCountCompleted'", TextView.class);
        target.txtCountNotCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountNotCompleted, "field 'txtCountNotCompleted'", TextView.class);
        target.txtCountPartialCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountPartialCompleted, "field 'txtCountPartialCompleted'", TextView.class);
        target.txtCountPending = Utils.findRequiredViewAsType(source, R.id.txtCountPending, "field 'txtCountPending'", TextView.class);
        target.rvHomeworkReport = Utils.findRequiredViewAsType(source, R.id.rv_homework_report, "field 'rvHomeworkReport'", RecyclerView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    }

    /**
     * A second call throws IllegalStateException because target is cleared first; setting the
     * fields to null drops the activity's references to its views.
     */
    @Override
    public void unbind() {
        HomeWorkStudentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCompleted = null;
        target.txtPartialCompleted = null;
        target.txtNotCompleted = null;
        target.txtPending = null;
        target.txtNoDataAvailable = null;
        target.txtCountCompleted = null;
        target.txtCountNotCompleted = null;
        target.txtCountPartialCompleted = null;
        target.txtCountPending = null;
        target.rvHomeworkReport = null;
        target.btnSubmit = null;
        target.bgLayout = null;
    }
}

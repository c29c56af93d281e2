/*
 * Binds the views of one exam-list row into its holder's fields, and later clears them. The
 * constructor looks up thirteen views by id in the inflated row and fails at once if one is absent
 * or of another type. unbind nulls the same thirteen fields so the holder drops its view
 * references, and it may run only once.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.examSchedulerRevised.Utils.FButton;
import com.school365.csi.R;

public class ExamScheduleListAdapter$ExamListViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the same holder; it is null after unbind.
     */
    private ExamScheduleListAdapter.ExamListViewHolder target;

    public ExamScheduleListAdapter$ExamListViewHolder_ViewBinding(ExamScheduleListAdapter.ExamListViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception message, when the id is missing or
        // the view's type does not match.
        target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
        target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
        target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
        target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
        target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
        target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
        target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.txtCreatedAt, "field 'txtCreatedAt'", TextView.class);
        target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
        target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
        target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
        target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
        target.btnType = Utils.findRequiredViewAsType(source, R.id.btnType, "field 'btnType'", FButton.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read and cleared before any view is touched, so a second unbind finds null
        // and throws instead of clearing again.
        ExamScheduleListAdapter.ExamListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // rootView is not in this list. The holder sets it itself, so it stays set after unbind.
        target.viewResult = null;
        target.txtTypes = null;
        target.textViewOptions = null;
        target.txtExamTitle = null;
        target.txtExamDetails = null;
        target.txtClassList = null;
        target.txtCreatedAt = null;
        target.dummyLine = null;
        target.rvClassList = null;
        target.rvSubjectList = null;
        target.examListDataContaineCard = null;
        target.btnType = null;
        target.container = null;
    }
}

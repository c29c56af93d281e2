/*
 * Looks up the twelve view fields of a subject-row holder under its row view when the binding is
 * built, and unbind nulls the same fields, allowing only one unbind per binding.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

/**
 * ButterKnife.bind in SubjectViewHolder finds this binding through the holder's class name, so the
 * two names must change together.
 */
public class ExamScheduleDetailsSubjectListAdapter$SubjectViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target;

  /**
   * source is the row's root view, and every lookup below searches within it.
   */
  public ExamScheduleDetailsSubjectListAdapter$SubjectViewHolder_ViewBinding(
      ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the given class, makes Utils
    // throw IllegalStateException naming the quoted field. A field added to the holder needs a
    // lookup here and a matching null-out in unbind.
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtFillMarks = Utils.findRequiredViewAsType(source, R.id.txtFillMarks, "field 'txtFillMarks'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtPassingMarks = Utils.findRequiredViewAsType(source, R.id.txtPassingMarks, "field 'txtPassingMarks'", TextView.class);
    target.txtPassing = Utils.findRequiredViewAsType(source, R.id.txtPassing, "field 'txtPassing'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTimeMode = Utils.findRequiredViewAsType(source, R.id.txtTimeMode, "field 'txtTimeMode'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonthYear = Utils.findRequiredViewAsType(source, R.id.txtMonthYear, "field 'txtMonthYear'", TextView.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
  }

  @Override
  public void unbind() {
    ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views makes any later unbind call fail at the check
    // above.
    this.target = null;

    // Nulling drops the holder's references to the row views, so this binding cannot be used to
    // refill them.
    target.txtSubjectName = null;
    target.txtFillMarks = null;
    target.txtTotalMarks = null;
    target.txtTotal = null;
    target.txtPassingMarks = null;
    target.txtPassing = null;
    target.dummyLine = null;
    target.txtTime = null;
    target.txtTimeMode = null;
    target.txtDate = null;
    target.txtMonthYear = null;
    target.examListDataContaineCard = null;
  }
}

/*
 * Looks up the roll number, photo, name, classroom and marks views of a student row when a
 * fill-marks holder is built, and nulls them again on the one unbind allowed.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;

/**
 * ButterKnife.bind finds this binding through FillMarkViewHolder's class name, so the two are
 * renamed together.
 */
public class ExamScheduleFillMarksAdapter$FillMarkViewHolder_ViewBinding implements Unbinder {
  private ExamScheduleFillMarksAdapter.FillMarkViewHolder target;

  public ExamScheduleFillMarksAdapter$FillMarkViewHolder_ViewBinding(
      ExamScheduleFillMarksAdapter.FillMarkViewHolder target, View source) {
    this.target = target;

    // A missing id or mismatched view class makes the lookup throw IllegalStateException naming
    // the quoted field. The holder adds its text watcher only after this has run, so
    // etExamElementMarks is already set.
    target.tvExamElementRollNo = Utils.findRequiredViewAsType(source, R.id.tvExamElementRollNo, "field 'tvExamElementRollNo'", TextView.class);
    target.cvExamElement = Utils.findRequiredViewAsType(source, R.id.cvExamElement, "field 'cvExamElement'", CircleImageView1.class);
    target.tvExamElementName = Utils.findRequiredViewAsType(source, R.id.tvExamElementName, "field 'tvExamElementName'", TextView.class);
    target.tvExamElementCity = Utils.findRequiredViewAsType(source, R.id.tvExamElementCity, "field 'tvExamElementCity'", TextView.class);
    target.etExamElementMarks = Utils.findRequiredViewAsType(source, R.id.etExamElementMarks, "field 'etExamElementMarks'", EditText.class);
  }

  @Override
  public void unbind() {
    ExamScheduleFillMarksAdapter.FillMarkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvExamElementRollNo = null;
    target.cvExamElement = null;
    target.tvExamElementName = null;
    target.tvExamElementCity = null;
    target.etExamElementMarks = null;
  }
}

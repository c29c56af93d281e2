/*
 * Connects the subject-wise result screen's view fields to views in its inflated layout by
 * resource id, and releases them again on unbind. Construction fails fast: each required lookup
 * throws IllegalStateException if the id is absent or the view has the wrong type. The quoted
 * field name appears in that message.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExamResultSubjectWiseSummeryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private ExamResultSubjectWiseSummeryActivity target;

  public ExamResultSubjectWiseSummeryActivity_ViewBinding(
      ExamResultSubjectWiseSummeryActivity target, View source) {
    this.target = target;

    target.recyclerviewExamSummery = Utils.findRequiredViewAsType(source, R.id.recyclerviewExamSummery, "field 'recyclerviewExamSummery'", RecyclerView.class);
    target.recyclerviewExamSummeryDetail = Utils.findRequiredViewAsType(source, R.id.recyclerviewExamSummeryDetail, "field 'recyclerviewExamSummeryDetail'", RecyclerView.class);
    // Kept as a plain View because the activity only passes it to BottomSheetBehavior.from.
    target.viewBottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'viewBottomSheet'");
    target.mSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'mSubjectName'", TextView.class);
    target.mTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'mTotalMarks'", TextView.class);
    target.mObtainedMarks = Utils.findRequiredViewAsType(source, R.id.txtObtainedMarks, "field 'mObtainedMarks'", TextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'mPercentage'", TextView.class);
    target.mImageButtonCancel = Utils.findRequiredViewAsType(source, R.id.imageButtonCancel, "field 'mImageButtonCancel'", ImageView.class);
    target.txtNoDataFound= Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultSubjectWiseSummeryActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its bound views.
    target.recyclerviewExamSummery = null;
    target.recyclerviewExamSummeryDetail = null;
    target.viewBottomSheet = null;
    target.mSubjectName = null;
    target.mTotalMarks = null;
    target.mObtainedMarks = null;
    target.mPercentage = null;
    target.mImageButtonCancel = null;
    target.txtNoDataFound = null;
  }
}

/*
 * A Butter Knife binding for the create-exam screen. The constructor looks up eight views in
 * source by id and assigns them to the activity's fields. unbind clears those fields again, and
 * the two must be called in that order. findRequiredViewAsType throws an IllegalStateException
 * naming the field if a view is missing or of the wrong type.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CreateExamSchedulerRevisedActivity_ViewBinding implements Unbinder {
  private CreateExamSchedulerRevisedActivity target;

  public CreateExamSchedulerRevisedActivity_ViewBinding(CreateExamSchedulerRevisedActivity target, View source) {
    this.target = target;

    // The lookups run against source, which must be the inflated layout root that contains every
    // one of these ids.
    target.etExamName = Utils.findRequiredViewAsType(source, R.id.etExamName, "field 'etExamName'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
    target.etStandards = Utils.findRequiredViewAsType(source, R.id.etStandards, "field 'etStandards'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    target.btnCreateExam = Utils.findRequiredViewAsType(source, R.id.btnCreateExam, "field 'btnCreateExam'", Button.class);
  }

  @Override
  public void unbind() {
    CreateExamSchedulerRevisedActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice. After unbind, the activity no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExamName = null;
    target.etDescription = null;
    target.etSelectDepartment = null;
    target.etStandards = null;
    target.etClass = null;
    target.etSubject = null;
    target.linearEntryList = null;
    target.btnCreateExam = null;
  }
}

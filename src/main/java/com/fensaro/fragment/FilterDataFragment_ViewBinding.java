package com.fensaro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.school365.csi.R;

/**
 * Copies the filter panel views from the source view into the fragment's fields. It holds the
 * fragment until the bindings are cleared.
 */
public class FilterDataFragment_ViewBinding implements Unbinder {
  private FilterDataFragment target;

  public FilterDataFragment_ViewBinding(FilterDataFragment target, View source) {
    this.target = target;

    target.btnClearFilter = c_2.b(source, R.id.btnClearFilter, "field 'btnClearFilter'", TextView.class);
    target.btnCloseFilter = c_2.b(source, R.id.btnCloseFilter, "field 'btnCloseFilter'", TextView.class);
    target.txtDropDownDepartment = c_2.b(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
    target.txtDropDownStandard = c_2.b(source, R.id.txtDropDownStandard, "field 'txtDropDownStandard'", TextView.class);
    target.txtDropDownClass = c_2.b(source, R.id.txtDropDownClass, "field 'txtDropDownClass'", TextView.class);
    target.txtDropDownSubject = c_2.b(source, R.id.txtDropDownSubject, "field 'txtDropDownSubject'", TextView.class);
    target.btnFilterSubmit = c_2.b(source, R.id.btnFilterSubmit, "field 'btnFilterSubmit'", Button.class);
    target.txtDropDownRoles = c_2.b(source, R.id.txtDropDownRoles, "field 'txtDropDownRoles'", TextView.class);
    target.txtAudienceData = c_2.b(source, R.id.txtAudienceData, "field 'txtAudienceData'", TextView.class);
  }

  @Override
  public void a() {
    FilterDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call reaches the guard above.
    this.target = null;

    target.btnClearFilter = null;
    target.btnCloseFilter = null;
    target.txtDropDownDepartment = null;
    target.txtDropDownStandard = null;
    target.txtDropDownClass = null;
    target.txtDropDownSubject = null;
    target.btnFilterSubmit = null;
    target.txtDropDownRoles = null;
    target.txtAudienceData = null;
  }
}

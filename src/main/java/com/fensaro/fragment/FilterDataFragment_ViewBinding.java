/*
 * Binds nine views of a FilterDataFragment layout into that fragment's fields and clears them
 * again. The constructor looks up each id in source with findRequiredViewAsType, which throws if a
 * view is missing or of another type; the quoted field name feeds that error message. unbind nulls
 * the target reference and every bound field so the views can be released, and calling it twice
 * throws IllegalStateException.
 */
package com.fensaro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class FilterDataFragment_ViewBinding implements Unbinder {
  private FilterDataFragment target;

  public FilterDataFragment_ViewBinding(FilterDataFragment target, View source) {
    this.target = target;

    // btnClearFilter and btnCloseFilter are bound as TextView despite their names; only
    // btnFilterSubmit is bound as a Button, so the layout must use these types.
    target.btnClearFilter = Utils.findRequiredViewAsType(source, R.id.btnClearFilter, "field 'btnClearFilter'", TextView.class);
    target.btnCloseFilter = Utils.findRequiredViewAsType(source, R.id.btnCloseFilter, "field 'btnCloseFilter'", TextView.class);
    target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
    target.txtDropDownStandard = Utils.findRequiredViewAsType(source, R.id.txtDropDownStandard, "field 'txtDropDownStandard'", TextView.class);
    target.txtDropDownClass = Utils.findRequiredViewAsType(source, R.id.txtDropDownClass, "field 'txtDropDownClass'", TextView.class);
    target.txtDropDownSubject = Utils.findRequiredViewAsType(source, R.id.txtDropDownSubject, "field 'txtDropDownSubject'", TextView.class);
    target.btnFilterSubmit = Utils.findRequiredViewAsType(source, R.id.btnFilterSubmit, "field 'btnFilterSubmit'", Button.class);
    target.txtDropDownRoles = Utils.findRequiredViewAsType(source, R.id.txtDropDownRoles, "field 'txtDropDownRoles'", TextView.class);
    target.txtAudienceData = Utils.findRequiredViewAsType(source, R.id.txtAudienceData, "field 'txtAudienceData'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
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

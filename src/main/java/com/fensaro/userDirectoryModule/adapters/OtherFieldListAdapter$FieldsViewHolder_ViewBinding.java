/*
 * Looks up the name and value text views of an OtherFieldListAdapter row by id and stores them in
 * the holder, which ButterKnife.bind in the holder's constructor reaches by this class's name. The
 * unbind method nulls those fields and works only once, since a second call finds target null and
 * throws.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class OtherFieldListAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
  private OtherFieldListAdapter.FieldsViewHolder target;

  public OtherFieldListAdapter$FieldsViewHolder_ViewBinding(OtherFieldListAdapter.FieldsViewHolder target,
      View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherFieldListAdapter.FieldsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
  }
}

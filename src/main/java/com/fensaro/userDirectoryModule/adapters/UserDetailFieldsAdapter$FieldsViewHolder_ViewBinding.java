/*
 * Finds the txtFieldName and txtFieldValue views of a UserDetailFieldsAdapter row and assigns them
 * to its holder when ButterKnife.bind runs in the holder's constructor. Calling unbind nulls both
 * fields; calling it again throws because target is already null.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class UserDetailFieldsAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
  private UserDetailFieldsAdapter.FieldsViewHolder target;

  public UserDetailFieldsAdapter$FieldsViewHolder_ViewBinding(
      UserDetailFieldsAdapter.FieldsViewHolder target, View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailFieldsAdapter.FieldsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
  }
}

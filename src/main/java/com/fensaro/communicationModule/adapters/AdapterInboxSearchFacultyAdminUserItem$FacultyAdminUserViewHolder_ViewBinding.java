/*
 * Fills the six view fields of an
 * AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder from a faculty or admin search
 * row and clears them again. The constructor keeps the holder and fills each field by id from the
 * source view, cast to the field's class. unbind takes the holder, nulls the stored reference and
 * then nulls the fields.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterInboxSearchFacultyAdminUserItem$FacultyAdminUserViewHolder_ViewBinding implements Unbinder {
  private AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder target;

  public AdapterInboxSearchFacultyAdminUserItem$FacultyAdminUserViewHolder_ViewBinding(
      AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // so the row layout must contain all six ids.
    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", CircleImageView.class);
    target.rlUserImageContainer = Utils.findRequiredViewAsType(source, R.id.rlUserImageContainer, "field 'rlUserImageContainer'", RelativeLayout.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtChildName = Utils.findRequiredViewAsType(source, R.id.txtChildName, "field 'txtChildName'", TextView.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder target = this.target;
    // The stored reference is nulled before the fields are, so calling unbind again throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserImage = null;
    target.rlUserImageContainer = null;
    target.txtUserName = null;
    target.txtClassName = null;
    target.txtChildName = null;
    target.llMainContainer = null;
  }
}

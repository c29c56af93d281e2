/*
 * Looks up the institute name, department text and card views in one institute row and stores them
 * in an InstitutesViewHolder; unbind clears those three fields and the holder reference, and
 * throws if called a second time.
 */
package com.fensaro.announcement.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AdapterAnnouncementViewDetailsInstitutes$InstitutesViewHolder_ViewBinding implements Unbinder {
  private AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder target;

  public AdapterAnnouncementViewDetailsInstitutes$InstitutesViewHolder_ViewBinding(
      AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder target, View source) {
    this.target = target;

    target.txtInstituteName = Utils.findRequiredViewAsType(source, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
    target.txtDepartments = Utils.findRequiredViewAsType(source, R.id.txtDepartments, "field 'txtDepartments'", TextView.class);
    // A missing id or a view of another class throws here, with the quoted field name in the
    // message.
    target.cardRoleContainer = Utils.findRequiredViewAsType(source, R.id.cardRoleContainer, "field 'cardRoleContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInstituteName = null;
    target.txtDepartments = null;
    target.cardRoleContainer = null;
  }
}

/*
 * Connects a remark card's holder fields to the views of its inflated layout, and releases them
 * again. ButterKnife.bind in RemarksViewHolder finds this class by the holder's binary name with
 * "_ViewBinding" added. It then calls the constructor with the holder and its root view. unbind
 * undoes the work and can succeed only once. The holder's fields are package-private, so this
 * class, which sits in the same package, can assign them directly.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AdapterRemarkListFacultyAdmin$RemarksViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkListFacultyAdmin.RemarksViewHolder target;

  public AdapterRemarkListFacultyAdmin$RemarksViewHolder_ViewBinding(
      AdapterRemarkListFacultyAdmin.RemarksViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another type throws IllegalStateException, and the message names the field from
    // the quoted string, so the layout and the holder must stay in step.
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.rvSelectedUsers = Utils.findRequiredViewAsType(source, R.id.rvSelectedUsers, "field 'rvSelectedUsers'", RecyclerView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.txtRemarkTime = Utils.findRequiredViewAsType(source, R.id.txtRemarkTime, "field 'txtRemarkTime'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtRemarkCategory = Utils.findRequiredViewAsType(source, R.id.txtRemarkCategory, "field 'txtRemarkCategory'", TextView.class);
    // The layout id card_bg feeds the field cardBg, and this line is the only place that pairs the
    // two names.
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkListFacultyAdmin.RemarksViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the holder no longer
    // keeps the row's view tree reachable.
    target.imgTypeStrip = null;
    target.txtMessageNew = null;
    target.txtDescription = null;
    target.rvSelectedUsers = null;
    target.txtSenderName = null;
    target.txtRemarkTime = null;
    target.txtRemarkType = null;
    target.txtRemarkCategory = null;
    target.cardBg = null;
    target.moreOption = null;
    target.cardContainer = null;
  }
}

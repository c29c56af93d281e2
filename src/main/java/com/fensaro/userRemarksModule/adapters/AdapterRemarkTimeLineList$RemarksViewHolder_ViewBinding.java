/*
 * Assigns the twelve views of a timeline remark card to AdapterRemarkTimeLineList's
 * RemarksViewHolder, and clears them on unbind. ButterKnife.bind in that holder's constructor
 * finds this class by the holder's binary name with "_ViewBinding" added. It then calls the
 * constructor with the holder and the inflated row.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AdapterRemarkTimeLineList$RemarksViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkTimeLineList.RemarksViewHolder target;

  public AdapterRemarkTimeLineList$RemarksViewHolder_ViewBinding(
      AdapterRemarkTimeLineList.RemarksViewHolder target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field when its id is missing from the
    // layout or the view has a different class. So the layout and the holder must keep all twelve
    // views in step.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    target.imgTypeRing = Utils.findRequiredViewAsType(source, R.id.imgTypeRing, "field 'imgTypeRing'", ImageView.class);
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.txtTitleNew = Utils.findRequiredViewAsType(source, R.id.txtTitleNew, "field 'txtTitleNew'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    // The ids card_bg and main_content differ from the field names cardBg and mainContent. This
    // class is the only place that pairs them.
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkTimeLineList.RemarksViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the holder no longer
    // keeps the row's view tree reachable.
    target.txtDate = null;
    target.txtMonth = null;
    target.llDateContainer = null;
    target.imgTypeRing = null;
    target.imgTypeStrip = null;
    target.txtTitleNew = null;
    target.txtRemarkType = null;
    target.txtCategory = null;
    target.txtSenderName = null;
    target.cardBg = null;
    target.cardContainer = null;
    target.mainContent = null;
  }
}

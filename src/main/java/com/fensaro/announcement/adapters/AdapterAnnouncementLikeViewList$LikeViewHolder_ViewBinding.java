/*
 * Connects each named field of a LikeViewHolder to its view inside a row's layout, and later drops
 * those links. The constructor looks up every view by id, so a missing id or a view of the wrong
 * type fails when the row is bound, not later in the adapter. Call unbind at most once for each
 * binding.
 */
package com.fensaro.announcement.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterAnnouncementLikeViewList$LikeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null means the bindings are already cleared.
   */
  private AdapterAnnouncementLikeViewList.LikeViewHolder holder;

  public AdapterAnnouncementLikeViewList$LikeViewHolder_ViewBinding(
      AdapterAnnouncementLikeViewList.LikeViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup passes the field's name in its message, so a failed lookup reports which field
    // was absent or had the wrong type.
    holder.imgImage = Utils.findRequiredViewAsType(view, R.id.imgImage, "field 'imgImage'", CircleImageView.class);
    holder.imageLetter = Utils.findRequiredViewAsType(view, R.id.image_letter, "field 'imageLetter'", TextView.class);
    holder.lytChecked = Utils.findRequiredViewAsType(view, R.id.lyt_checked, "field 'lytChecked'", RelativeLayout.class);
    holder.email = Utils.findRequiredViewAsType(view, R.id.email, "field 'email'", TextView.class);
    holder.txtName = Utils.findRequiredViewAsType(view, R.id.txtName, "field 'txtName'", TextView.class);
    holder.txtRole = Utils.findRequiredViewAsType(view, R.id.txtRole, "field 'txtRole'", TextView.class);
    holder.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
    holder.txtTime = Utils.findRequiredViewAsType(view, R.id.txtTime, "field 'txtTime'", TextView.class);
    holder.lytParent = Utils.findRequiredViewAsType(view, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterAnnouncementLikeViewList.LikeViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared before the fields, so a second unbind call reaches the exception above.
    this.holder = null;

    holder.imgImage = null;
    holder.imageLetter = null;
    holder.lytChecked = null;
    holder.email = null;
    holder.txtName = null;
    holder.txtRole = null;
    holder.txtDate = null;
    holder.txtTime = null;
    holder.lytParent = null;
  }
}

/*
 * Binds AnnouncementViewDetailsActivity's nineteen view fields from a root view by resource id,
 * and releases them again. The constructor assigns each field through findRequiredViewAsType,
 * which fails at once when the id is missing from the layout or the view is not of the expected
 * class. This makes a layout mismatch surface while binding, not later. unbind nulls the same
 * nineteen fields and clears its own target first, so a second call throws IllegalStateException.
 * Every field added to or removed from the activity's bound views needs a matching line in both
 * methods.
 */
package com.fensaro.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.announcement.UtilsLikeAnimation.LikeButton;
import com.school365.csi.R;

public class AnnouncementViewDetailsActivity_ViewBinding implements Unbinder {
  private AnnouncementViewDetailsActivity target;

  /**
   * The lookups run in declaration order, and the first failing one stops the rest, leaving the
   * later fields unassigned.
   */
  public AnnouncementViewDetailsActivity_ViewBinding(AnnouncementViewDetailsActivity target,
      View source) {
    this.target = target;

    target.imgActionInfo = Utils.findRequiredViewAsType(source, R.id.imgActionInfo, "field 'imgActionInfo'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtUserSelected = Utils.findRequiredViewAsType(source, R.id.txtUserSelected, "field 'txtUserSelected'", TextView.class);
    target.txtSMSStatus = Utils.findRequiredViewAsType(source, R.id.txtSMSStatus, "field 'txtSMSStatus'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    // Two resource ids differ from their field names: thumbButton reads R.id.thumb_button and
    // cardBg reads R.id.card_bg.
    target.thumbButton = Utils.findRequiredViewAsType(source, R.id.thumb_button, "field 'thumbButton'", LikeButton.class);
    target.txtCountLikes = Utils.findRequiredViewAsType(source, R.id.txtCountLikes, "field 'txtCountLikes'", TextView.class);
    target.txtWatchListViews = Utils.findRequiredViewAsType(source, R.id.txtWatchListViews, "field 'txtWatchListViews'", TextView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.likeViewContainer = Utils.findRequiredViewAsType(source, R.id.likeViewContainer, "field 'likeViewContainer'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
    target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
    target.rvRoles = Utils.findRequiredViewAsType(source, R.id.rvRoles, "field 'rvRoles'", RecyclerView.class);
    target.cardRoleContainer = Utils.findRequiredViewAsType(source, R.id.cardRoleContainer, "field 'cardRoleContainer'", CardView.class);
    target.rvInstitute = Utils.findRequiredViewAsType(source, R.id.rvInstitute, "field 'rvInstitute'", RecyclerView.class);
    target.txtEditedBy = Utils.findRequiredViewAsType(source, R.id.txtEditedBy, "field 'txtEditedBy'", TextView.class);
    target.txtEditedAt = Utils.findRequiredViewAsType(source, R.id.txtEditedAt, "field 'txtEditedAt'", TextView.class);
    target.editByContainer = Utils.findRequiredViewAsType(source, R.id.editByContainer, "field 'editByContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementViewDetailsActivity target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as released; afterwards every view field
    // of the activity is null and must not be used.
    this.target = null;

    target.imgActionInfo = null;
    target.txtMessageNew = null;
    target.txtUserSelected = null;
    target.txtSMSStatus = null;
    target.dummyLine = null;
    target.thumbButton = null;
    target.txtCountLikes = null;
    target.txtWatchListViews = null;
    target.cardBg = null;
    target.likeViewContainer = null;
    target.cardContainer = null;
    target.txtAddAllAttechment = null;
    target.txtRoles = null;
    target.rvRoles = null;
    target.cardRoleContainer = null;
    target.rvInstitute = null;
    target.txtEditedBy = null;
    target.txtEditedAt = null;
    target.editByContainer = null;
  }
}

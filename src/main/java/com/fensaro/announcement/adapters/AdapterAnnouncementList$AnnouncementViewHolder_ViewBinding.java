/*
 * Copies views out of one announcement row into the matching fields of an AnnouncementViewHolder,
 * and later clears them. The constructor looks up each id in the given row view, casts it and
 * assigns it straight to the holder, failing at once if any id is absent or of another class.
 * unbind reverses this by nulling the same fields and the stored holder reference, which lets it
 * succeed only once per binding.
 */
package com.fensaro.announcement.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.announcement.UtilsLikeAnimation.LikeButton;
import com.school365.csi.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can later release the holder's
 * view references through unbind.
 */
public class AdapterAnnouncementList$AnnouncementViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and nulled by the first unbind, which is how a
   * repeated unbind is detected.
   */
  private AdapterAnnouncementList.AnnouncementViewHolder target;

  /**
   * The source must be the inflated row (or a view containing it) holding every id below, and the
   * holder must already exist because its fields are written directly.
   */
  public AdapterAnnouncementList$AnnouncementViewHolder_ViewBinding(
      AdapterAnnouncementList.AnnouncementViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; a missing view or one
    // of another type makes ButterKnife throw an IllegalStateException whose message carries the
    // quoted field description, so a layout change fails here rather than as a later null.
    target.imgActionInfo = Utils.findRequiredViewAsType(source, R.id.imgActionInfo, "field 'imgActionInfo'", ImageView.class);
    target.imgActionPlay = Utils.findRequiredViewAsType(source, R.id.imgActionPlay, "field 'imgActionPlay'", ImageView.class);
    target.imgActionPause = Utils.findRequiredViewAsType(source, R.id.imgActionPause, "field 'imgActionPause'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.txtAnnoucementTime = Utils.findRequiredViewAsType(source, R.id.txtAnnoucementTime, "field 'txtAnnoucementTime'", TextView.class);
    // For a few views the resource id and field name differ, such as media_seekbar into
    // mediaSeekbar, so renaming either side means editing this line too.
    target.mediaSeekbar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mediaSeekbar'", SeekBar.class);
    target.playerLayoutContainer = Utils.findRequiredViewAsType(source, R.id.player_layout_container, "field 'playerLayoutContainer'", LinearLayout.class);
    target.card_bg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'card_bg'", LinearLayout.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.likeViewContainer = Utils.findRequiredViewAsType(source, R.id.likeViewContainer, "field 'likeViewContainer'", LinearLayout.class);
    target.rvPeoples = Utils.findRequiredViewAsType(source, R.id.rvPeoples, "field 'rvPeoples'", RecyclerView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rvAttachment, "field 'rvAttachment'", RecyclerView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.txtAudioInstruction = Utils.findRequiredViewAsType(source, R.id.txtAudioInstruction, "field 'txtAudioInstruction'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // The layout's view with this id must be the app's LikeButton or a subclass of it for the cast
    // to pass.
    target.thumbButton = Utils.findRequiredViewAsType(source, R.id.thumb_button, "field 'thumbButton'", LikeButton.class);
    target.txtCountLikes = Utils.findRequiredViewAsType(source, R.id.txtCountLikes, "field 'txtCountLikes'", TextView.class);
    target.txtWatchListViews = Utils.findRequiredViewAsType(source, R.id.txtWatchListViews, "field 'txtWatchListViews'", TextView.class);
    target.txtViewDetails = Utils.findRequiredViewAsType(source, R.id.txtViewDetails, "field 'txtViewDetails'", TextView.class);
    target.txtRunTime = Utils.findRequiredViewAsType(source, R.id.txtRunTime, "field 'txtRunTime'", TextView.class);
    target.txtSlash = Utils.findRequiredViewAsType(source, R.id.txtSlash, "field 'txtSlash'", TextView.class);
    target.txtPublishLaterTag = Utils.findRequiredViewAsType(source, R.id.txtPublishLaterTag, "field 'txtPublishLaterTag'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.imgDownloadButton = Utils.findRequiredViewAsType(source, R.id.imgDownloadButton, "field 'imgDownloadButton'", ImageView.class);
    target.downloadAudioContainer = Utils.findRequiredViewAsType(source, R.id.download_audio_container, "field 'downloadAudioContainer'", LinearLayout.class);
    // Holder fields not listed here, such as its own itemView field, are left untouched by this
    // binding.
    target.cardContainerMain = Utils.findRequiredViewAsType(source, R.id.cardContainerMain, "field 'cardContainerMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterAnnouncementList.AnnouncementViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this object stops holding the holder even while its
    // fields are being cleared.
    this.target = null;

    // After this, holder code that reads these fields sees null instead of the row views.
    target.imgActionInfo = null;
    target.imgActionPlay = null;
    target.imgActionPause = null;
    target.txtMessageNew = null;
    target.txtSenderName = null;
    target.txtAnnoucementTime = null;
    target.mediaSeekbar = null;
    target.playerLayoutContainer = null;
    target.card_bg = null;
    target.dummyLine = null;
    target.likeViewContainer = null;
    target.rvPeoples = null;
    target.rvAttachment = null;
    target.cardContainer = null;
    target.txtAudioInstruction = null;
    target.txtDescription = null;
    target.thumbButton = null;
    target.txtCountLikes = null;
    target.txtWatchListViews = null;
    target.txtViewDetails = null;
    target.txtRunTime = null;
    target.txtSlash = null;
    target.txtPublishLaterTag = null;
    target.txtTotalTime = null;
    target.moreOption = null;
    target.imgDownloadButton = null;
    target.downloadAudioContainer = null;
    target.cardContainerMain = null;
  }
}

/*
 * Connects the views of the dashboard fragment's layout to the fragment's fields, and later clears
 * them. The constructor looks up each view by id under the given root and stores it in the
 * matching field, cast to the declared type. Unbind sets each of those fields back to null and
 * detaches this binder from the fragment. The constructor must run once the fragment's view
 * exists, and unbind once, when that view goes away, so the fragment holds no views after its
 * layout is gone.
 */
package com.fensaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StandardDashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private StandardDashboardFragment target;

  /**
   * source is the root of the inflated layout; every id below must be found in its hierarchy.
   */
  public StandardDashboardFragment_ViewBinding(StandardDashboardFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field in that error. A layout change therefore fails here, not later as a null
    // field. Field names need not match ids: this pager is found through viewPagerStartScreen.
    target.viewPagerParentDashboard = Utils.findRequiredViewAsType(source, R.id.viewPagerStartScreen, "field 'viewPagerParentDashboard'", ViewPager.class);
    target.imgSliderEdit = Utils.findRequiredViewAsType(source, R.id.imgSliderEdit, "field 'imgSliderEdit'", AppCompatImageView.class);
    target.llPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'llPagerIndicator'", LinearLayout.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", RelativeLayout.class);
    // Ids with underscores, such as cltb_toolbar here and download_audio_container below, are
    // mapped to camel-case fields.
    target.cltbToolbar = Utils.findRequiredViewAsType(source, R.id.cltb_toolbar, "field 'cltbToolbar'", LinearLayout.class);
    // CircleImageView comes from the hdodenhof circleimageview library, so the layout must declare
    // that widget for this cast to succeed.
    target.imgDashboardProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgDashboardProfilePicture, "field 'imgDashboardProfilePicture'", CircleImageView.class);
    target.txtDashboardUserName = Utils.findRequiredViewAsType(source, R.id.txtDashboardUserName, "field 'txtDashboardUserName'", TextView.class);
    target.txtDashboardUserClassName = Utils.findRequiredViewAsType(source, R.id.txtDashboardUserClassName, "field 'txtDashboardUserClassName'", TextView.class);
    target.txtViewProfile = Utils.findRequiredViewAsType(source, R.id.txtViewProfile, "field 'txtViewProfile'", TextView.class);
    target.linearViewProfileContainer = Utils.findRequiredViewAsType(source, R.id.linearViewProfileContainer, "field 'linearViewProfileContainer'", LinearLayout.class);
    target.txtNotificationCount = Utils.findRequiredViewAsType(source, R.id.txtNotificationCount, "field 'txtNotificationCount'", TextView.class);
    target.linearNotificationCountContainer = Utils.findRequiredViewAsType(source, R.id.linearNotificationCountContainer, "field 'linearNotificationCountContainer'", LinearLayout.class);
    // The id is spelled txtAnnoucementCount, as in the layout, while the field is
    // txtAnnouncementCount; renaming either side breaks the lookup.
    target.txtAnnouncementCount = Utils.findRequiredViewAsType(source, R.id.txtAnnoucementCount, "field 'txtAnnouncementCount'", TextView.class);
    target.linearAnnouncementContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementContainer, "field 'linearAnnouncementContainer'", LinearLayout.class);
    target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'rvDashboard'", RecyclerView.class);
    target.nsvDashboard = Utils.findRequiredViewAsType(source, R.id.nsvDashboard, "field 'nsvDashboard'", NestedScrollView.class);
    target.txtGuestPromotionalName = Utils.findRequiredViewAsType(source, R.id.txtGuestPromotionalName, "field 'txtGuestPromotionalName'", TextView.class);
    target.linearGuestUser = Utils.findRequiredViewAsType(source, R.id.linearGuestUser, "field 'linearGuestUser'", LinearLayout.class);
    target.relativeGuestUser = Utils.findRequiredViewAsType(source, R.id.relativeGuestUser, "field 'relativeGuestUser'", RelativeLayout.class);
    target.coordinateStart = Utils.findRequiredViewAsType(source, R.id.coordinateStart, "field 'coordinateStart'", CoordinatorLayout.class);
    target.linearNotificationProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.linearNotificationProgressBarContainer, "field 'linearNotificationProgressBarContainer'", LinearLayout.class);
    // AnnouncementCallback hides this container when a response arrives, and it tests the field
    // for null first, which is the state unbind leaves it in.
    target.linearAnnouncementProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementProgressBarContainer, "field 'linearAnnouncementProgressBarContainer'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.linearNotificationContainer = Utils.findRequiredViewAsType(source, R.id.linearNotificationContainer, "field 'linearNotificationContainer'", LinearLayout.class);
    target.linearAnnouncementCountContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementCountContainer, "field 'linearAnnouncementCountContainer'", LinearLayout.class);
    target.txtAnnouncementDescription = Utils.findRequiredViewAsType(source, R.id.txtAnnouncementDescription, "field 'txtAnnouncementDescription'", TextView.class);
    // The play and pause images, seek bar, run-time text and instruction text bound here are the
    // widgets that AnnouncementCallback passes to setupMediaPlayer.
    target.imgActionPlay = Utils.findRequiredViewAsType(source, R.id.imgActionPlay, "field 'imgActionPlay'", ImageView.class);
    target.imgActionPause = Utils.findRequiredViewAsType(source, R.id.imgActionPause, "field 'imgActionPause'", ImageView.class);
    target.txtRunTime = Utils.findRequiredViewAsType(source, R.id.txtRunTime, "field 'txtRunTime'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
    target.seekBarMedia = Utils.findRequiredViewAsType(source, R.id.seekBarMedia, "field 'seekBarMedia'", SeekBar.class);
    // The announcement and download callbacks switch this container and downloadAudioContainer
    // opposite to each other: the player shows when the file is on hand, the download option when
    // it must be fetched.
    target.linearAnnouncementAudioContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementAudioContainer, "field 'linearAnnouncementAudioContainer'", LinearLayout.class);
    target.linearAnnouncementDataContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementDataContainer, "field 'linearAnnouncementDataContainer'", LinearLayout.class);
    target.imgDownloadButton = Utils.findRequiredViewAsType(source, R.id.imgDownloadButton, "field 'imgDownloadButton'", ImageView.class);
    target.downloadAudioContainer = Utils.findRequiredViewAsType(source, R.id.download_audio_container, "field 'downloadAudioContainer'", LinearLayout.class);
    target.txtAudioInstruction = Utils.findRequiredViewAsType(source, R.id.txtAudioInstruction, "field 'txtAudioInstruction'", TextView.class);
    target.announcementCard = Utils.findRequiredViewAsType(source, R.id.announcementCard, "field 'announcementCard'", CardView.class);
  }

  @Override
  public void unbind() {
    StandardDashboardFragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so unbind may run at most
    // once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder itself no longer holds
    // the fragment.
    this.target = null;

    // Each field set in the constructor is cleared here, so a field added there must also be
    // nulled here, or the fragment keeps that view after its layout is destroyed.
    target.viewPagerParentDashboard = null;
    target.imgSliderEdit = null;
    target.llPagerIndicator = null;
    target.viewPagerIndicator = null;
    target.cltbToolbar = null;
    target.imgDashboardProfilePicture = null;
    target.txtDashboardUserName = null;
    target.txtDashboardUserClassName = null;
    target.txtViewProfile = null;
    target.linearViewProfileContainer = null;
    target.txtNotificationCount = null;
    target.linearNotificationCountContainer = null;
    target.txtAnnouncementCount = null;
    target.linearAnnouncementContainer = null;
    target.rvDashboard = null;
    target.nsvDashboard = null;
    target.txtGuestPromotionalName = null;
    target.linearGuestUser = null;
    target.relativeGuestUser = null;
    target.coordinateStart = null;
    target.linearNotificationProgressBarContainer = null;
    // After this, code that still reaches the fragment's views, such as a late network callback,
    // finds null fields.
    target.linearAnnouncementProgressBarContainer = null;
    target.mProgressBar = null;
    target.linearNotificationContainer = null;
    target.linearAnnouncementCountContainer = null;
    target.txtAnnouncementDescription = null;
    target.imgActionPlay = null;
    target.imgActionPause = null;
    target.txtRunTime = null;
    target.txtTotalTime = null;
    target.seekBarMedia = null;
    target.linearAnnouncementAudioContainer = null;
    target.linearAnnouncementDataContainer = null;
    target.imgDownloadButton = null;
    target.downloadAudioContainer = null;
    target.txtAudioInstruction = null;
    target.announcementCard = null;
  }
}

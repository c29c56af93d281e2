/*
 * Fills a scrolling list of announcements, one row per list entry, and handles local audio
 * playback and audio file downloads for those rows. onCreateViewHolder inflates a row and binds
 * its views; onBindViewHolder then fills text, like state, attachments and visibility from the
 * entry at that position, and either prepares a player on an already downloaded audio file or
 * shows a download control whose click handler gets the local target path. openAndDownload turns a
 * path into a content or file URI, or starts a download when the string looks like a web URL. User
 * actions go out through the listener interfaces given in the constructor or set later.
 */
package com.fensaro.announcement.adapters;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.announcement.UtilsLikeAnimation.LikeButton;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.model.AnnouncementListModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.school365.csi.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds one announcement per row. Audio players and instruction views are kept in maps keyed by
 * announcement id, not by adapter position, so a rebind for the same id reuses the earlier player
 * and replaces the earlier instruction view.
 */
public class AdapterAnnouncementList extends RecyclerView.Adapter<AdapterAnnouncementList.AnnouncementViewHolder> {
    /**
     * Used for resources, popup menus and FileProvider URIs of local audio files.
     */
    Activity activity;
    /**
     * Read by position on every bind and sized by getItemCount, so changes to it need a
     * RecyclerView notify call before rows show them.
     */
    List<AnnouncementListModel.DataBean.InstituteDetailsBean> announcements;
    /**
     * Holds one player per announcement id, created the first time that id is bound.
     */
    Map<Integer, com.fensaro.announcement.audio.AudioPlayerHelper> audioPlayers;
    Map<Integer, TextView> audioInstructionViews;
    OnIndexedActionListener actionListener;
    OnLikeActionListener likeListener;
    OnAnnouncementActionListener announcementActionListener;
    /**
     * This and the data-changed listener are set only through their setters, so they stay null
     * until a caller supplies them.
     */
    OnMenuItemSelectedListener menuItemListener;
    OnDataChangedListener dataChangedListener;
    /**
     * Built once in the constructor and shared by every row to render the collapsible message
     * text.
     */
    private com.fensaro.announcement.Utils.ExpandableTextHelper expandableTextHelper;
    /**
     * One instance for the adapter's lifetime, so focus requests and releases made by this adapter
     * name the same listener.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);
    /**
     * Starts at -1, which is not a valid adapter position.
     */
    private int playingPosition = -1;
    private boolean hasAudioFocus = true;

    /**
     * The menu and data-changed listeners are not taken here; the text helper's read-more and
     * read-less labels and colours come from the activity's resources, with animation off and both
     * heights set to 40.
     */
    public AdapterAnnouncementList(Activity activity,
                                   List<AnnouncementListModel.DataBean.InstituteDetailsBean> announcements,
                                   OnIndexedActionListener actionListener, OnLikeActionListener likeListener, OnAnnouncementActionListener announcementActionListener) {
        this.activity = activity;
        this.announcements = announcements;
        this.actionListener = actionListener;
        this.likeListener = likeListener;
        this.announcementActionListener = announcementActionListener;
        audioPlayers = new HashMap<>();
        audioInstructionViews = new HashMap<>();
        com.fensaro.announcement.Utils.ExpandableTextHelper.ExpandableTextBuilder builder = new com.fensaro.announcement.Utils.ExpandableTextHelper.ExpandableTextBuilder(activity);
        builder.setReadMoreText(this.activity.getResources().getString(R.string.read_more));
        builder.setReadLessText(this.activity.getResources().getString(R.string.read_less));
        builder.setReadMoreColor(this.activity.getResources().getColor(R.color.deep_blue_new));
        builder.setReadLessColor(this.activity.getResources().getColor(R.color.deep_blue_new));
        builder.setAnimate(false);
        builder.setCollapsedHeight(40.0F);
        builder.setExpandedHeight(40.0F);
        this.expandableTextHelper = builder.build();
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // Passing false for attachToRoot applies the parent's layout params while leaving the
        // adding of the row to RecyclerView; every row uses this one layout whatever int is
        // passed.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_announcement_list, viewGroup, false);
        return new AnnouncementViewHolder(view);
    }

    public void setMenuItemSelectedListener(OnMenuItemSelectedListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    /**
     * Requests lasting focus on the music stream and returns true only when AudioManager answers
     * AUDIOFOCUS_REQUEST_GRANTED; any other answer yields false.
     */
    private boolean requestAudioFocus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d("AdapterAnnouncementList", "Audio focus received");
            return true;
        } else {
            Log.d("AdapterAnnouncementList", "Audio focus NOT received");
            return false;
        }
    }

    public void setDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, int viewPos) {
        // A player is created only when none is stored for this announcement id yet; an existing
        // one is reused and reset by startAudioPlayer.
        if (!audioPlayers.containsKey(announcements.get(viewPos).getAnnouncement_id())) {
            audioPlayers.put(announcements.get(viewPos).getAnnouncement_id(), new com.fensaro.announcement.audio.AudioPlayerHelper());
        }

        // The audio name holds the remote URL; an empty string means the entry has no audio.
        String fileUrl = announcements.get(viewPos).getAudio_name();
        // guessFileName takes the name from the URL's last path segment, so a URL ending in
        // /media/note.mp3 gives note.mp3, and that name decides where the local copy is looked
        // for.
        String fileName = URLUtil.guessFileName(fileUrl, null, null);

        /**
         Create the .mycc directory
         */
        File file = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The local path is the download directory string joined to the file name by plain
        // concatenation, with no separator added here; the same path is given to the download
        // control's click handler below.
        String dir = CommonUtil.getDownloadPath(activity) + fileName;
        File fileAtDir = new File(dir);

        // With no audio only the player row is hidden here; the role branches further down decide
        // the download control for owners.
        if (announcements.get(viewPos).getAudio_name().equalsIgnoreCase("")) {
            holder.playerLayoutContainer.setVisibility(View.GONE);
        } else {
            if (fileAtDir.exists()) {
                // local audio file available, start player
                holder.downloadAudioContainer.setVisibility(View.GONE);
                holder.playerLayoutContainer.setVisibility(View.VISIBLE);
                Uri uri;
                // On API 23 and up the file is shared as a content URI from the FileProvider whose
                // authority is the package name plus .provider, and that provider's paths must
                // cover the file; older versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", fileAtDir);
                } else {
                    uri = Uri.fromFile(fileAtDir);
                }
                // The player is looked up by announcement id, so binding the same id into another
                // holder moves that player onto the new holder's play, pause, seek bar and time
                // views.
                startAudioPlayer(audioPlayers.get(announcements.get(viewPos).getAnnouncement_id()), activity, uri, holder.imgActionPlay, holder.imgActionPause, holder.mediaSeekbar, holder.txtRunTime, holder.txtTotalTime, holder.txtAudioInstruction, viewPos);
            } else {
                holder.downloadAudioContainer.setVisibility(View.VISIBLE);
                holder.playerLayoutContainer.setVisibility(View.GONE);
            }
        }

        // Attached whether or not the entry has audio; the handler receives the remote URL, the
        // local path built above, the holder and the position.
        holder.downloadAudioContainer.setOnClickListener(new AudioPlayButtonListener(this, fileUrl, dir, holder, viewPos));
        audioInstructionViews.put(announcements.get(viewPos).getAnnouncement_id(), holder.txtAudioInstruction);
        expandableTextHelper.setExpandableText(holder.txtMessageNew, announcements.get(viewPos).getDescription());
        holder.txtSenderName.setText(announcements.get(viewPos).getUser_name());
        // Date and time are joined with two spaces, the same format the scheduled tag uses further
        // down.
        holder.txtAnnoucementTime.setText(announcements.get(viewPos).getPublish_date() + "  " + announcements.get(viewPos).getPublish_time());
        // The count comes first, then a space and the localised label, so 3 likes shows as 3
        // followed by the likes string.
        holder.txtCountLikes.setText(announcements.get(viewPos).getLikes() + " " + activity.getResources().getString(R.string.likes));
        holder.txtWatchListViews.setText(announcements.get(viewPos).getViews() + " " + activity.getResources().getString(R.string.views));
        holder.txtViewDetails.setOnClickListener(new ViewDetailsClickListener(this, viewPos, holder));

        // set like button state

        if (announcements.get(viewPos).getIs_like() == 1) {
            holder.thumbButton.setLiked(true);
        } else {
            holder.thumbButton.setLiked(false);
        }

        // Tapping the like button plays no system click sound.
        holder.thumbButton.setSoundEffectsEnabled(false);
        // Each listener built from here on captures the position this row was bound with and
        // reports it until the row is bound again.
        holder.thumbButton.setOnLikeListener(new LikeAnimationListener(this, viewPos));
        holder.moreOption.setOnClickListener(new AnnouncementItemClickListener(this, viewPos));
        holder.txtCountLikes.setOnClickListener(new CreateAnnouncementClickListener(this, viewPos));
        holder.txtWatchListViews.setOnClickListener(new AnnouncementActionClickListener(this, viewPos));
        // A new layout manager and attachment adapter are made on each bind; 0 is Flexbox's ROW
        // direction and its NOWRAP wrap, so attachments sit in one horizontal line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(0);
        holder.rvAttachment.setLayoutManager(layoutManager);
        AttachmentAdapter2 attachmentAdapter = new AttachmentAdapter2(activity, announcements.get(viewPos).getMedia());
        holder.rvAttachment.setAdapter(attachmentAdapter);

        // A can_create of 0 gives the read-only view: owner controls and view counts are hidden,
        // and a deleted or scheduled entry hides the card's content entirely.
        if (announcements.get(viewPos).getCan_create() == 0) {
            holder.txtViewDetails.setVisibility(View.GONE);
            holder.moreOption.setVisibility(View.GONE);
            holder.txtPublishLaterTag.setVisibility(View.GONE);
            holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
            if (announcements.get(viewPos).getDel_flag() == 1 || announcements.get(viewPos).getPublish_later() == 1) {
                holder.cardContainerMain.setVisibility(View.GONE);
            } else {
                holder.cardContainerMain.setVisibility(View.VISIBLE);
            }
            holder.txtWatchListViews.setVisibility(View.GONE);
        } else {
            holder.txtViewDetails.setVisibility(View.VISIBLE);
            holder.moreOption.setVisibility(View.VISIBLE);
            holder.txtWatchListViews.setVisibility(View.VISIBLE);
            // For an owner a deleted entry stays visible but is redrawn as a grey notice naming
            // who deleted it and when, with audio, attachments, likes and the menu hidden.
            if (announcements.get(viewPos).getDel_flag() == 1) {
                holder.cardContainerMain.setVisibility(View.VISIBLE);
                holder.txtMessageNew.setText(activity.getResources().getString(R.string.announcement_delete));
                holder.txtMessageNew.setTextColor(activity.getResources().getColor(R.color.grey_40));
                // The sender icon is removed and a small left padding put in its place; the
                // non-deleted branch restores both, which matters when a holder is reused.
                holder.txtSenderName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.txtSenderName.setPadding(5, 0, 0, 0);
                holder.txtSenderName.setText(activity.getResources().getString(R.string.announcement_delete_by) + " " + announcements.get(viewPos).getDeleted_by());
                holder.txtAnnoucementTime.setText(activity.getResources().getString(R.string.announcement_delete_at) + " " + announcements.get(viewPos).getDeleted_at());
                holder.playerLayoutContainer.setVisibility(View.GONE);
                holder.rvAttachment.setVisibility(View.GONE);
                holder.moreOption.setVisibility(View.GONE);
                holder.likeViewContainer.setVisibility(View.GONE);
                holder.dummyLine.setVisibility(View.GONE);
                holder.downloadAudioContainer.setVisibility(View.GONE);
                // A deleted entry that was also scheduled shows no details link; otherwise the
                // link stays.
                if (announcements.get(viewPos).getPublish_later() == 1) {
                    holder.txtPublishLaterTag.setVisibility(View.GONE);
                    holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
                    holder.txtViewDetails.setVisibility(View.GONE);
                } else {
                    holder.txtViewDetails.setVisibility(View.VISIBLE);
                }
            } else {
                // Resets the colour, icon and padding that the deleted branch may have changed on
                // a reused holder.
                holder.txtMessageNew.setTextColor(activity.getResources().getColor(R.color.black_new));
                holder.txtSenderName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_new, 0, 0, 0);
                holder.txtSenderName.setPadding(0, 0, 0, 0);
                // getMedia is read for its size, so it must not be null here; an empty list hides
                // the attachment row.
                if (announcements.get(viewPos).getMedia().size() == 0) {
                    holder.rvAttachment.setVisibility(View.GONE);
                } else {
                    holder.rvAttachment.setVisibility(View.VISIBLE);
                }
                holder.moreOption.setVisibility(View.VISIBLE);
                holder.likeViewContainer.setVisibility(View.VISIBLE);
                holder.dummyLine.setVisibility(View.VISIBLE);
                // Audio visibility follows the same rule as at the top of this method, while the
                // player itself was only prepared there when the local file exists.
                if (announcements.get(viewPos).getAudio_name().isEmpty()) {
                    holder.downloadAudioContainer.setVisibility(View.GONE);
                    holder.playerLayoutContainer.setVisibility(View.GONE);
                } else {
                    if (fileAtDir.exists()) {
                        // local audio file available, show player
                        holder.downloadAudioContainer.setVisibility(View.GONE);
                        holder.playerLayoutContainer.setVisibility(View.VISIBLE);
                    } else {
                        holder.downloadAudioContainer.setVisibility(View.VISIBLE);
                        holder.playerLayoutContainer.setVisibility(View.GONE);
                    }
                }


                // A scheduled entry shows the scheduled-at label with its publish date and time
                // instead of the normal timestamp, and hides the details link, likes and divider.
                if (announcements.get(viewPos).getPublish_later() == 1) {
                    holder.txtPublishLaterTag.setVisibility(View.VISIBLE);
                    holder.txtAnnoucementTime.setVisibility(View.GONE);
                    holder.txtPublishLaterTag.setText(activity.getResources().getString(R.string.scheduled_at) + " " + announcements.get(viewPos).getPublish_date() + "  " + announcements.get(viewPos).getPublish_time());
                    holder.txtViewDetails.setVisibility(View.GONE);
                    holder.likeViewContainer.setVisibility(View.GONE);
                    holder.dummyLine.setVisibility(View.GONE);
                } else {
                    holder.txtPublishLaterTag.setVisibility(View.GONE);
                    holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
                    holder.txtPublishLaterTag.setText(activity.getResources().getString(R.string.scheduled_at) + " " + announcements.get(viewPos).getPublish_date() + "  " + announcements.get(viewPos).getPublish_time());
                    holder.txtViewDetails.setVisibility(View.VISIBLE);
                    holder.likeViewContainer.setVisibility(View.VISIBLE);
                    holder.dummyLine.setVisibility(View.VISIBLE);
                }
            }
        }
        // The background comes from AppUtils using the row position and is set on every bind, so a
        // reused holder takes the colour for its new position.
        holder.card_bg.setBackgroundColor(com.fensaro.Utils.AppUtils.getCardBackgroundColor(activity, viewPos, false));
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * Uses the application context rather than the activity, and reports a ready file through the
     * callback.
     */
    public void openAndDownload(final String fileUrl, final String filePath, final OnFileReadyListener callback) {
        Context context = MyApplication.getAppContext();
        final File file = new File(filePath);
        Log.e("AdapterAnnouncementList", "openAndDownload: " + file);
        if (file.exists()) {
            // file downloaded already on local
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            // In this branch the callback runs at once, on the caller's thread.
            callback.onFileReady(uri);
        } else if (fileUrl.contains("http://") || fileUrl.contains("https://") || fileUrl.contains("HTTP://") || fileUrl.contains("HTTPS://")) {
            // The download id is the millisecond clock cast to int, which keeps only its low 32
            // bits and can be negative; with no network nothing happens at all, with no toast and
            // neither callback method called.
            if (NetworkUtil.isNetworkAvailable(context)) {
                // start download
                DownloadNotifier.downloadFile((int) System.currentTimeMillis(), fileUrl, file.getAbsolutePath(), new FileDownloadCallback(this, context, file, callback));
            }
        } else {
            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * From onBindViewHolder the map already holds a player, so the reset branch runs and the same
     * object is reused; a null argument gets a new player that is not stored in audioPlayers.
     * System.gc is only a request to the runtime.
     */
    final void startAudioPlayer(final com.fensaro.announcement.audio.AudioPlayerHelper audioPlayer, Activity activity,
                                Uri uri, ImageView playImg, ImageView pauseImg, SeekBar seekBar,
                                TextView txtRunTime, TextView txtTotalTime, TextView txtAudioInstruction, int positionView) {
        System.gc();
        com.fensaro.announcement.audio.AudioPlayerHelper player;
        if (audioPlayer == null) {
            player = new com.fensaro.announcement.audio.AudioPlayerHelper();
        } else {
            audioPlayer.reset();
            player = audioPlayer;
        }
        // The source is set after reset so the previous track's state is gone first; the
        // completion, play-toggle and play-click handlers are replaced on each call, tying them to
        // this row's instruction view and position.
        player.setSource(activity, uri);
        player.setPlayButton(playImg);
        player.setPauseButton(pauseImg);
        player.setSeekBar(seekBar);
        player.setRunTimeView(txtRunTime);
        player.setTotalTimeView(txtTotalTime);

        player.setOnCompletionListener(new AudioCompletionListener(this, txtAudioInstruction, activity));
        player.setOnPlayToggleListener(new AudioPlayToggleListener(this, positionView, activity));
        player.setOnPlayClickListener(new AudioPlayClickListener(this, txtAudioInstruction, activity));
    }

    /**
     * Shows the overflow menu anchored to v; the chosen item goes to
     * AnnouncementMenuItemClickListener along with both position values and the entry.
     */
    final void showMoreOptions(View v, final int viewPos, final int position, AnnouncementListModel.DataBean.InstituteDetailsBean dataBean) {
        PopupMenu popup = new PopupMenu(activity, v);
        popup.setOnMenuItemClickListener(new AnnouncementMenuItemClickListener(this, v, viewPos, position, dataBean));
        popup.inflate(R.menu.menu_announcement_list);
        popup.show();
    }

    /**
     * Must use the same listener instance that was passed to requestAudioFocus.
     */
    void releaseAudioFocus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    public interface OnIndexedActionListener {
        void onIndexedAction(int itemPos, int viewPos, int action);
    }

    public interface OnLikeActionListener {
        void onLikeAction(int position, int isLike);
    }

    public interface OnAnnouncementActionListener {
        void onAnnouncementAction(int position, int action);
    }

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(View v, final MenuItem item, final int viewPos, int itemPos, AnnouncementListModel.DataBean.InstituteDetailsBean dataBean);
    }

    /**
     * openAndDownload calls onFileReady itself only for an existing file; for a download the
     * callback is passed on to FileDownloadCallback.
     */
    public interface OnFileReadyListener {
        void onFileReady(Uri uri);

        void onFileError();
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; its
     * package-private fields are filled by ButterKnife.bind through the matching binding class.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        ImageView imgActionInfo;
        ImageView imgActionPlay;
        ImageView imgActionPause;
        TextView txtMessageNew;
        TextView txtSenderName;
        TextView txtAnnoucementTime;
        SeekBar mediaSeekbar;
        LinearLayout playerLayoutContainer;
        LinearLayout card_bg;
        LinearLayout dummyLine;
        LinearLayout likeViewContainer;
        RecyclerView rvPeoples;
        RecyclerView rvAttachment;
        CardView cardContainer;
        TextView txtAudioInstruction;
        TextView txtDescription;
        LikeButton thumbButton;
        TextView txtCountLikes;
        TextView txtWatchListViews;
        TextView txtViewDetails;
        TextView txtRunTime;
        TextView txtSlash;
        TextView txtPublishLaterTag;
        TextView txtTotalTime;
        ImageButton moreOption;
        ImageView imgDownloadButton;
        LinearLayout downloadAudioContainer;
        ConstraintLayout cardContainerMain;
        /**
         * Hides ViewHolder's own itemView field; the constructor sets it to the same view, so both
         * refer to the row root.
         */
        View itemView;

        public AnnouncementViewHolder(View v) {
            super(v);
            itemView = v;
            // The Unbinder returned by bind is not kept, so the views stay bound for the holder's
            // lifetime.
            ButterKnife.bind(this, v);
        }
    }
}

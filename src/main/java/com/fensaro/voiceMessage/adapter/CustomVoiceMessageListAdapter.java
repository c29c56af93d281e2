/*
 * Lists voice messages in a RecyclerView, one row each with a title, total and elapsed time, a
 * seek bar and a play or download button, and supports filtering by name. Two lists are kept:
 * allItems holds the full set and filteredItems holds what the rows show, so row positions index
 * filteredItems. One VoicePlayer, set through setPlayer, serves all rows. The adapter remembers
 * the playing row's seek bar, elapsed-time view and button, moves playback progress into them
 * through the PlaybackListener callbacks and clears them in resetPlayback. Files not yet stored
 * locally are downloaded on tap, and the row is then rebound.
 */
package com.fensaro.voiceMessage.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.chat.socket.storage.FileStorageHelper;

import com.fensaro.model.VoiceMessageListModel;
import com.fensaro.socket.fileUtils.FileDownloader;
import com.fensaro.voiceMessage.adapter.listener.VoiceItemClickListener;
import com.fensaro.voiceMessage.player.VoicePlayer;
import com.fensaro.voiceMessage.player.listener.PlaybackListener;
import com.fensaro.voiceMessage.uiview.FillSeekBar;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;

public class CustomVoiceMessageListAdapter extends RecyclerView.Adapter<CustomVoiceMessageListAdapter.CustomViewHolder> implements PlaybackListener, Filterable {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both lists are filled with addAll in the constructor and setItems, so later changes to the
     * caller's list do not reach the adapter.
     */
    private ArrayList<VoiceMessageListModel.DataBean> allItems = new ArrayList<>();
    private ArrayList<VoiceMessageListModel.DataBean> filteredItems = new ArrayList<>();
    VoiceItemClickListener listener;
    VoicePlayer player;
    /**
     * These three refer to the views of the row now playing and are null when no row is active.
     * The play handler checks currentPlayButton for null to tell whether any row is active.
     */
    FillSeekBar currentSeekBar = null;
    TextView currentDurationView = null;
    ImageView currentPlayButton = null;


    /**
     * Both lists start with the same items, so every item is shown until a filter runs. The single
     * filter instance is created here.
     */
    public CustomVoiceMessageListAdapter(Context context, ArrayList<VoiceMessageListModel.DataBean> allItems) {
        this.context = context;
        this.allItems.clear();
        filteredItems.clear();
        this.allItems.addAll(allItems);
        filteredItems.addAll(allItems);
        this.inflater = LayoutInflater.from(context);
        filter = new ItemFilter(this);
    }


    @Override
    public void resetPlayback() {
        if (currentSeekBar != null) {
            currentSeekBar.setProgress(0L);
            currentSeekBar = null;
        }
        if (currentDurationView != null) {
            currentDurationView.setText(("00:00"));
            currentDurationView.setVisibility(View.GONE);
            currentDurationView = null;
        }
        if (currentPlayButton != null) {
            currentPlayButton.setImageResource(R.drawable.ic_voice_play);
            currentPlayButton = null;
        }
    }

    /**
     * Returns the list itself, not a copy, so callers see the current filter result.
     */
    public ArrayList<VoiceMessageListModel.DataBean> getFilteredItems() {
        return filteredItems;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public void setListener(VoiceItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the data and discards any filter result. notifyDataSetChanged rebinds every row.
     */
    public void setItems(ArrayList<VoiceMessageListModel.DataBean> items) {
        this.allItems.clear();
        filteredItems.clear();
        allItems.addAll(items);
        filteredItems.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the voice_player_dialog layout, and the holder binds its views from it.
        View view = inflater.inflate(R.layout.voice_player_dialog, parent, false);
        return new CustomViewHolder(view);
    }

    /**
     * Must be set before a row's play button is tapped, because the tap stops and prepares this
     * player. Registering the adapter here routes playback callbacks to the current row.
     */
    public void setPlayer(VoicePlayer player) {
        this.player = player;
        this.player.setPlaybackListener(this);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onPlaybackStarted(String audioPath, int position) {
        currentDurationView.setVisibility(View.VISIBLE);
        currentPlayButton.setImageResource(R.drawable.ic_voice_pause);
    }

    @Override
    public void onPlaybackProgress(int ms, int max) {
        if (currentSeekBar != null)
            currentSeekBar.setProgress(ms);
        if (currentDurationView != null) {
            currentDurationView.setText("" + formatDuration(ms));
        }
    }

    /**
     * Converts milliseconds to mm:ss, or to hh:mm:ss from one hour up. For example, 3725000 ms is
     * 3725 s: 5 seconds, 62 % 60 = 2 minutes and 1 hour, giving 01:02:05. Hours wrap at 24, and
     * any part below a full second is dropped.
     */
    public static String formatDuration(long duration) {
        long totalSeconds = duration / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = (totalSeconds / 3600) % 24;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Created once in the constructor and returned by every getFilter call.
     */
    private ItemFilter filter;


    /**
     * Holds one row's views, which the ButterKnife binding fills in the constructor.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvVoiceTitle;
        TextView tvTotalDuration;
        TextView tvCurrentDuration;
        ImageView ivVoicePlay;
        FillSeekBar seekbarVoice;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills a row from filteredItems at position and wires its clicks. The handlers capture
         * position and data at bind time and act on that item until the row is bound again.
         */
        public void bind(final int position) {
            VoiceMessageListModel.DataBean data = filteredItems.get(position);
            tvVoiceTitle.setText(data.getAnnouncement_name());
            // The local file name is the part after the last slash; with no slash, lastIndexOf
            // gives -1 and the whole path is used. For example, a/b/note1.mp3 gives note1.mp3.
            String fileName = data.getAnnouncement_path().substring(data.getAnnouncement_path().lastIndexOf('/') + 1);

            // Tag "0" marks a file that still has to be downloaded, "1" one that can be played
            if (FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getFolderPath(context), fileName)) {
                ivVoicePlay.setTag("0");
                ivVoicePlay.setImageResource(R.drawable.ic_download);
            } else {
                ivVoicePlay.setTag("1");
                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                // The local path joins the folder path and the name with no separator between
                // them, so the folder path must already end with one.
                data.setFolderPath(FileStorageHelper.getInstance().getFolderPath(context) + fileName);


                // The file's length is read from its metadata, leaving the shared player alone,
                // for the total time and the seek bar maximum.
                int duration = 0;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(data.getFolderPath());
                    String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // If the metadata can't be read or has no duration, duration stays 0, so the
                    // row shows 00:00 and the seek bar's maximum is 0.
                    if (length != null)
                        duration = Integer.parseInt(length);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                tvTotalDuration.setText("" + formatDuration(duration));
                seekbarVoice.setMaxVal(duration);


            }


            // Row taps and long taps pass the bound position to the listener if one is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(position);
                    }

                    // Returning false leaves the long click unconsumed, so other handlers can
                    // still receive it.
                    return false;
                }
            });

            ivVoicePlay.setOnClickListener(view -> {
                // Tag "1" means the file is playable; which of the three branches runs depends on
                // which row, if any, is active.
                if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {
                    // When no row is active, this row becomes current and the shared player is
                    // stopped, prepared with the local path and started. An exception is printed,
                    // and the references stay pointed at this row.
                    if (currentPlayButton == null) {
                        try {
                            if (currentSeekBar != null)
                                currentSeekBar.setProgress(0L);
                            if (currentDurationView != null) {
                                currentDurationView.setText(("00:00"));
                            }

                            currentSeekBar = seekbarVoice;
                            currentDurationView = tvCurrentDuration;
                            currentPlayButton = ivVoicePlay;

                            player.stop();
                            player.prepare(data.getFolderPath(), position);
                            player.play();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (currentPlayButton == ivVoicePlay) {
                        currentPlayButton.setImageResource(R.drawable.ic_voice_play);
                        if (currentSeekBar != null)
                            currentSeekBar.setProgress(0L);
                        if (currentDurationView != null) {
                            currentDurationView.setText(("00:00"));
                            currentDurationView.setVisibility(View.GONE);
                        }
                        if (currentPlayButton != null) {
                            currentPlayButton.setImageResource(R.drawable.ic_voice_play);
                            currentPlayButton = null;
                        }
                        player.stop();
                    } else {
                        if (currentSeekBar != null)
                            currentSeekBar.setProgress(0L);
                        if (currentDurationView != null) {
                            currentDurationView.setText(("00:00"));
                            currentDurationView.setVisibility(View.GONE);
                        }
                        if (currentPlayButton != null) {
                            currentPlayButton.setImageResource(R.drawable.ic_voice_play);
                            currentPlayButton = null;
                        }

                        try {
                            if (currentSeekBar != null) {
                                currentSeekBar.setProgress(0L);
                                currentSeekBar = null;
                            }
                            if (currentDurationView != null) {
                                currentDurationView.setText(("00:00"));
                            }

                            currentSeekBar = seekbarVoice;
                            currentDurationView = tvCurrentDuration;
                            currentPlayButton = ivVoicePlay;

                            player.stop();
                            player.prepare(data.getFolderPath(), position);
                            player.play();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With tag "0", the file is downloaded into the storage folder under the same
                    // name. On success or error the row is rebound, which checks the file again
                    // and sets the tag and icon. Download progress is ignored.
                    FileDownloader.downloadFile(4588, data.getAnnouncement_path(), FileStorageHelper.getInstance().getFolderPath(context), fileName, new FileDownloader.DownloadListener2() {
                        @Override
                        public void onComplete(File file, String url) {
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onError(Exception exception, String url) {
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onProgress(String url, int progress) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Keeps the items whose announcement name contains the constraint, ignoring case.
     */
    public class ItemFilter extends Filter {
        private CustomVoiceMessageListAdapter adapter;

        private ItemFilter(CustomVoiceMessageListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Builds a new list on the Filter's worker thread; publishResults copies it into
            // filteredItems on the main thread.
            final ArrayList<VoiceMessageListModel.DataBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty constraint keeps every item. Otherwise the constraint is lowercased and
            // trimmed, so " Note " matches any name containing "note". A constraint of only spaces
            // trims to empty, and contains("") is true, so it also keeps every item.
            if (constraint.toString().equalsIgnoreCase("")) {
                matches.addAll(allItems);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (final VoiceMessageListModel.DataBean countryModel : allItems) {
                    if (countryModel.getAnnouncement_name().toLowerCase().contains(filterPattern)) {
                        matches.add(countryModel);

                    }
                }
            }
            System.out.println("Count Number " + matches.size());

            results.values = matches;
            results.count = matches.size();
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list in place, so the reference returned by getFilteredItems
            // stays current. notifyDataSetChanged then rebinds the rows, giving their click
            // handlers the new positions.
            filteredItems.clear();
            filteredItems.addAll((ArrayList<VoiceMessageListModel.DataBean>) results.values);
            adapter.notifyDataSetChanged();

        }
    }
}

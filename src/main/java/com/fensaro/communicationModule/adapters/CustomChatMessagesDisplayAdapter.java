/*
 * Renders a chat conversation as a RecyclerView with seven row layouts. The layout is chosen by
 * whether the current session user sent the message and by its type: 0 is text, 1 image, 2 file,
 * and anything else an information row. Binding fills text, date, sender and a status icon. Then,
 * by type, it shows a formatted information line, an image loaded from local storage or a download
 * prompt, or a file card with its extension. Download taps record the file name in
 * downloadProgress before starting FileDownloader, so later binds show a spinner for it. Outside
 * selection mode, row taps open an image preview or a local file, or show a toast while the
 * download icon is visible.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.communicationModule.activity.AttachmentPreviewInChatModuleActivity;
import com.fensaro.socket.fileUtils.FileDownloader;
import com.school365.csi.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import app.chat.socket.data.model.ChatMessage;
import app.chat.socket.storage.FileStorageHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomChatMessagesDisplayAdapter extends RecyclerView.Adapter<CustomChatMessagesDisplayAdapter.CustomViewHolder> {

    final String TAG = CustomChatMessagesDisplayAdapter.class.getSimpleName();

    /**
     * These view type codes are returned by getItemViewType and read back by onCreateViewHolder to
     * choose a layout, so they only need to be distinct.
     */
    private final int TYPE_TEXT_SENDER = 1;
    private final int TYPE_IMAGE_SENDER = 2;
    private final int TYPE_FILE_SENDER = 3;
    private final int TYPE_TEXT_RECEIVER = 4;
    private final int TYPE_IMAGE_RECEIVER = 5;
    private final int TYPE_FILE_RECEIVER = 6;
    private final int TYPE_INFORMATION = 7;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list object, so edits made by the caller
     * appear after a notify call.
     */
    private ArrayList<ChatMessage> messages = new ArrayList<>();

    /**
     * While true, the row click handler set in onBindViewHolder skips opening images and files.
     */
    private boolean selectionMode = false;
    /**
     * Maps file names (the text after the last '/') of downloads started from this adapter to a
     * progress value. Any key present makes the row show the small progress bar instead of the
     * download icons. Entries are put with 0 when a download starts.
     */
    HashMap<String, Integer> downloadProgress = new HashMap<>();

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public CustomChatMessagesDisplayAdapter(Context context, ArrayList<ChatMessage> messages) {
        this.messages = messages;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        ChatMessage message = messages.get(position);

        Log.i(TAG, "onBindViewHolder(), called..." + message.toString());

        // Holders are recycled, so the background is set in both branches. Leaving out the else
        // would keep a previous selection color on an unselected row.
        if (message.isSelected()) {
            holder.itemView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.black_light_new));
        } else {
            holder.itemView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.transparent));
        }

        holder.txtChatMessage.setText(message.getMessage());
        holder.txtChatDate.setText(AppUtils.formatChatDate(message.getDateTime()));
        holder.txtSenderName.setText(message.getSenderName());

        // Status 0 shows the waiting icon, 1 the sent icon and 2 the delivered icon. Any other
        // value falls back to waiting.
        if (message.getMessageStatus() == 0) {
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        } else if (message.getMessageStatus() == 1) {
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_sent);
        } else if (message.getMessageStatus() == 2) {
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_delivered);
        } else {
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        }


        // Type 3 reaches the information layout through the default case of getItemViewType. Its
        // text is rebuilt with the from and to user names in place of the bracket markers.
        if (message.getMessageType() == 3) {
            holder.txtChatMessage.setText(buildFormattedMessage(message.getMessage(), message.getFromUserName(), message.getToUserName()));
        } else if (message.getMessageType() == 1) { // Image

            Log.i(TAG, "<<<Chat Adapter>>> MessageStatus : " + message.getMessageStatus());
            Log.i(TAG, "<<<Chat Adapter>>> Message : " + message.getMessage());
            // The file name is the part after the last '/', e.g. 'chat/img42.jpg' gives
            // 'img42.jpg'. With no '/', lastIndexOf returns -1 and the whole string is used. The
            // same name is both the downloadProgress key and the name looked up on disk.
            final String fileName = message.getMessage().substring(message.getMessage().lastIndexOf('/') + 1);
            Log.i(TAG, "<<<Chat Adapter>>> fileName " + fileName + " donloadProgress : " + downloadProgress.toString());

            // An entry means a download was started from this adapter, so the spinner takes
            // precedence over every other image state.
            if (downloadProgress.containsKey(fileName)) {
                holder.ivDownloadIcon.setVisibility(View.GONE);
                holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                holder.progressBarSmall.setVisibility(View.VISIBLE);
            } else {
                holder.progressBarSmall.setVisibility(View.GONE);
                // Status 0 loads the message string itself as the image source and hides the
                // download icon and blur without checking local storage.
                if (message.getMessageStatus() == 0) {
                    holder.ivDownloadIcon.setVisibility(View.GONE);
                    holder.viewBlur.setVisibility(View.GONE);


                    RequestManager requestBuilder = Glide.with(context);
                    // These defaults are set on the request manager: cache everything on disk,
                    // request a 1024-pixel target size, show image_placeholder while loading and
                    // on error, and center-crop into the view.
                    requestBuilder.applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .override(1024)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                            .centerCrop());
                    requestBuilder.load(message.getMessage())
                            .into(holder.imgChatMessageContent);
                } else {
                    // true while the image still has to be downloaded
                    boolean imageMissing;
                    String imageUrl;
                    // Own messages are looked for first in the sent-images folder and then in the
                    // downloaded-images folder. Messages from others are looked for only in the
                    // downloaded-images folder. imageUrl points into the sent folder only when the
                    // file was found there, and into the downloaded folder otherwise.
                    if (message.getSenderId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) {

                        imageMissing = FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getSentImagesPath(context), fileName);

                        if (imageMissing) {
                            imageMissing = FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getDownloadedImagesPath(context), fileName);
                            imageUrl = FileStorageHelper.getInstance().getDownloadedImagesPath(context) + fileName;
                        } else {
                            imageUrl = FileStorageHelper.getInstance().getSentImagesPath(context) + fileName;
                        }
                    } else {
                        imageMissing = FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getDownloadedImagesPath(context), fileName);
                        imageUrl = FileStorageHelper.getInstance().getDownloadedImagesPath(context) + fileName;
                    }

                    // When the image is found locally, that path is loaded and the download icon,
                    // ring and blur overlay are hidden.
                    if (!imageMissing) {
                        RequestManager requestBuilder = Glide.with(context);
                        requestBuilder.applyDefaultRequestOptions(new RequestOptions()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .override(1024)
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.drawable.image_placeholder)
                                .centerCrop());
                        requestBuilder.load(imageUrl)
                                .into(holder.imgChatMessageContent);
                        holder.ivDownloadIcon.setVisibility(View.GONE);
                        holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                        holder.viewBlur.setVisibility(View.GONE);
                    } else {
                        // When the image is missing, the download icon, ring and blur are shown
                        // over the placeholder. The row click handler checks this icon's
                        // visibility to refuse opening.
                        holder.ivDownloadIcon.setVisibility(View.VISIBLE);
                        holder.ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                        holder.viewBlur.setVisibility(View.VISIBLE);
                        RequestManager requestBuilder = Glide.with(context);
                        requestBuilder.applyDefaultRequestOptions(new RequestOptions()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .override(1024)
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.drawable.image_placeholder)
                                .centerCrop());
                        requestBuilder.load(Integer.valueOf(R.drawable.image_placeholder))
                                .into(holder.imgChatMessageContent);
                    }
                }
            }
        } else if (message.getMessageType() == 2) { // File
            // Name and extension are cut from the URL, e.g. 'docs/report.pdf' gives 'report.pdf'
            // and the card label 'PDF'. The extension is the text after the last '.' anywhere in
            // the URL, so a URL with no dot shows the whole URL upper-cased.
            String fileUrl = message.getMessage();
            String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
            String fileExtension = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);

            holder.txtChatMessage.setText(fileName);

            holder.cvFileTypeBg.setCardBackgroundColor(FileStorageHelper.getInstance().getFileTypeColor(context, fileUrl));
            holder.tvFileTypeName.setText(fileExtension.toUpperCase());

            // true while the file still has to be downloaded
            boolean fileMissing = false;

            // Files use the same lookup order as images: own files are checked in the sent folder
            // and then the downloaded folder, and others only in the downloaded folder.
            // fileMissing stays false when an own file is found in the sent folder.
            if (message.getSenderId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) { // Sender

                boolean missingInSent = FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getSentFilesPath(context), fileName);
                if (missingInSent) {
                    fileMissing = FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getDownloadedFilesPath(context), fileName);
                }
            } else { // Receiver

                fileMissing = FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getDownloadedFilesPath(context), fileName);
            }

            // The file row state follows this precedence. A download in progress shows the
            // spinner, and status 0 shows neither icon nor spinner. A missing file shows the
            // download icon and ring, and a present file hides all three.
            if (downloadProgress.containsKey(fileName)) {
                holder.ivFileDownloadIcon.setVisibility(View.GONE);
                holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                holder.progressBarSmall.setVisibility(View.VISIBLE);
            } else if (message.getMessageStatus() == 0) {
                holder.ivFileDownloadIcon.setVisibility(View.GONE);
                holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                holder.progressBarSmall.setVisibility(View.GONE);
            } else if (fileMissing) {
                holder.ivFileDownloadIcon.setVisibility(View.VISIBLE);
                holder.ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                holder.progressBarSmall.setVisibility(View.GONE);
            } else {
                holder.ivFileDownloadIcon.setVisibility(View.GONE);
                holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                holder.progressBarSmall.setVisibility(View.GONE);
            }
        }
        else {
            // Rows whose type is not 1, 2 or 3 only hide the spinner here, so a recycled holder
            // from an image or file row stops showing it.
            holder.progressBarSmall.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, replacing those left from an earlier message on this
        // recycled holder. Each lambda captures this bind's message and position.
        holder.ivFileDownloadIcon.setOnClickListener(view -> {
            holder.ivFileDownloadIcon.setVisibility(View.GONE);
            holder.ivFileDownloadIconRing.setVisibility(View.GONE);
            holder.progressBarSmall.setVisibility(View.VISIBLE);

            String fileName = message.getMessage().substring(message.getMessage().lastIndexOf('/') + 1);
            // The name is recorded before the download starts so that any rebind while it runs
            // shows the spinner instead of the download icon.
            downloadProgress.put(fileName, 0);
            // File downloads go to the downloaded-files folder under the same name. Inside the
            // lambda, this is the adapter, which the progress listener receives along with the
            // bound position.
            FileDownloader.downloadFile(4588, message.getMessage(), FileStorageHelper.getInstance().getDownloadedFilesPath(context), fileName, new ChatFileProgressListener(this, position));
        });

        holder.ivDownloadIcon.setOnClickListener(view -> {
            String fileName = message.getMessage().substring(message.getMessage().lastIndexOf('/') + 1);
            holder.ivDownloadIcon.setVisibility(View.GONE);
            holder.ivFileDownloadIconRing.setVisibility(View.GONE);
            holder.progressBarSmall.setVisibility(View.VISIBLE);
            downloadProgress.put(fileName, 0);
            // Image downloads go to the downloaded-images folder, the one the image branch above
            // checks. The transfer callback holds the adapter and position.
            FileDownloader.downloadFile(5858, message.getMessage(), FileStorageHelper.getInstance().getDownloadedImagesPath(context), fileName, new ChatFileTransferCallback(this, position));
        });

        holder.itemView.setOnClickListener(view -> {
            Log.i(TAG, "setOnLongClickListener(), called...");

            // In selection mode a tap does nothing here. Otherwise a visible download icon means
            // the content is not local yet, so a toast is shown instead of opening it.
            if (!selectionMode) {

                if (message.getMessageType() == 1) { // Image
                    if (holder.ivDownloadIcon.getVisibility() == View.VISIBLE) {
                        Toast.makeText(context, "First Download This File", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Open file", Toast.LENGTH_SHORT).show();
                        ArrayList<String> imgUrl = new ArrayList<>();
                        // The preview receives, under the 'data' extra, a one-element list holding
                        // the message string, read again from the list by the captured position.
                        imgUrl.add(messages.get(position).getMessage());
                        Intent intent = new Intent(context, AttachmentPreviewInChatModuleActivity.class);
                        intent.putExtra("data", imgUrl);
                        context.startActivity(intent);
                    }
                } else if (message.getMessageType() == 2) { // File
                    if (holder.ivFileDownloadIcon.getVisibility() == View.VISIBLE) {
                        Toast.makeText(context, "First Download This File", Toast.LENGTH_LONG).show();
                    } else {
                        String fileUrl = message.getMessage();
                        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);

                        String filePath = "";

                        // The path is chosen with the same lookup order as binding: the sent
                        // folder first for own files, and the downloaded folder otherwise.
                        if (message.getSenderId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) { // Sender

                            boolean missingInSent = FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getSentFilesPath(context), fileName);
                            if (missingInSent) {
                                filePath = FileStorageHelper.getInstance().getDownloadedFilesPath(context) + fileName;
                            } else {
                                filePath = FileStorageHelper.getInstance().getSentFilesPath(context) + fileName;
                            }
                        } else { // Receiver
                            filePath = FileStorageHelper.getInstance().getDownloadedFilesPath(context) + fileName;
                        }

                        FileStorageHelper.getInstance().openFile(context, filePath);
                    }
                }
            }
        });
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup group, int i) {

        View v = null;

        // Each view type code maps to one layout. Unknown codes, including TYPE_INFORMATION,
        // inflate the information layout. Every one of these layouts must hold all the ids the
        // holder binds.
        if (i == TYPE_TEXT_SENDER) {
            v = inflater.inflate(R.layout.single_chat_text_sender_layout, group, false);
        } else if (i == TYPE_IMAGE_SENDER) {
            v = inflater.inflate(R.layout.single_chat_image_sender_layout, group, false);
        } else if (i == TYPE_FILE_SENDER) {
            v = inflater.inflate(R.layout.single_chat_file_sender_layout, group, false);
        } else if (i == TYPE_TEXT_RECEIVER) {
            v = inflater.inflate(R.layout.single_chat_text_receiver_layout, group, false);
        } else if (i == TYPE_IMAGE_RECEIVER) {
            v = inflater.inflate(R.layout.single_chat_image_receiver_layout, group, false);
        } else if (i == TYPE_FILE_RECEIVER) {
            v = inflater.inflate(R.layout.single_chat_file_receiver_layout, group, false);
        } else {
            v = inflater.inflate(R.layout.single_chat_information_layout, group, false);
        }

        return new CustomViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {

        int itemType;

        // A message is the user's own when its sender id matches the session user id, ignoring
        // case. The message type then picks text, image or file, and every other type becomes
        // TYPE_INFORMATION. For example, an own type 2 message gives TYPE_FILE_SENDER (3), and a
        // received one gives TYPE_FILE_RECEIVER (6).
        if (messages.get(position).getSenderId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) { // Sender

            switch (messages.get(position).getMessageType()) {

                case 0:
                    itemType = TYPE_TEXT_SENDER;
                    break;

                case 1:
                    itemType = TYPE_IMAGE_SENDER;
                    break;

                case 2:
                    itemType = TYPE_FILE_SENDER;
                    break;

                default:
                    itemType = TYPE_INFORMATION;
                    break;
            }

        } else { // Receiver

            switch (messages.get(position).getMessageType()) {

                case 0:
                    itemType = TYPE_TEXT_RECEIVER;
                    break;

                case 1:
                    itemType = TYPE_IMAGE_RECEIVER;
                    break;

                case 2:
                    itemType = TYPE_FILE_RECEIVER;
                    break;

                default:
                    itemType = TYPE_INFORMATION;
                    break;
            }
        }

        return itemType;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Replaces up to two [[...]] markers with the from and to user names. Text after a second
     * marker, including any further markers, is dropped.
     */
    private SpannableStringBuilder buildFormattedMessage(String message, String fromUserName, String toUserName) {
        Log.i(TAG, "displayFromToUserName(), called..." + message);

        SpannableStringBuilder builder = new SpannableStringBuilder();


        // The trailing space keeps the last piece non-empty, because split drops trailing empty
        // strings. For '[[a]] added [[b]]' the pieces are '', ' added ' and ' ', giving
        // fromUserName + ' added ' + toUserName. Without the space only two pieces would remain
        // and the to name would be lost.
        message = message + " ";

        // A marker is double square brackets around any run of letters, digits, dots, hyphens,
        // underscores or '|', including an empty run.
        String[] mentionSplitter = message.split("\\[\\[([a-z|A-Z|\\.|\\-|\\_|0-9]*)\\]\\]");

        if (mentionSplitter.length > 0) {
            if (2 < mentionSplitter.length) {

                builder.append(mentionSplitter[0]);
                builder.append(fromUserName);
                builder.append(mentionSplitter[1]);
                builder.append(toUserName);

            } else if (1 < mentionSplitter.length) {

                builder.append(mentionSplitter[0]);
                builder.append(fromUserName);
                builder.append(mentionSplitter[1]);

            } else {
                // With no marker found, the message with its added space is followed by the from
                // name.
                builder.append(mentionSplitter[0]);
                builder.append(fromUserName);
            }
        }


        return builder;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {

        EmojiTextView txtChatMessage;

        TextView txtChatDate;

        TextView txtSenderName;

        ImageView imgMessageStatus;

        LinearLayout linearMessageContainer;

        ImageView imgChatMessageContent;

        ImageView ivDownloadIcon;

        ImageView ivFileDownloadIcon;

        ImageView ivFileDownloadIconRing;

        ProgressBar progressBarSmall;

        CardView cvFileTypeBg;

        TextView tvFileTypeName;

        View viewBlur;

        TextView txtTypingUserName;

        ImageView imgTypingStatus;

        CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

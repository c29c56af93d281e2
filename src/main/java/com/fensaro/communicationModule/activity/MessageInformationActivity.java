/*
 * Shows the details of one chat message passed in as JSON. bindMessage fills a single message
 * bubble with its date, delivery status, and text, image or file, checking the local sent and
 * received folders to decide whether a download icon is needed. While the screen is in the
 * foreground, a receiver listens for the message-info broadcast, and on each resume the socket is
 * asked for that message's info. The order matters: views are bound in onCreate, the message is
 * parsed and bound in setupViews, and the receiver is registered before the request goes out.
 */
package com.fensaro.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

import app.chat.socket.ChatSocket;
import app.chat.socket.data.model.ChatMessage;
import app.chat.socket.storage.FileStorageHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

public class MessageInformationActivity extends BaseActivity {

    static final String TAG = MessageInformationActivity.class.getSimpleName();

    Toolbar toolbar;

    RecyclerView recyclerViewUserList;

    RelativeLayout rlFileContainer;

    RelativeLayout rlImageContainer;

    TextView txtChatConversationDate;

    EmojiTextView txtChatMessage;

    TextView txtChatDate;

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

    /**
     * Stays null when the intent has no usable "msgData"; onResume then sends no request.
     */
    ChatMessage messageInfo = null;

    private void bindMessage(ChatMessage messageInfo) {
        txtChatConversationDate.setText(AppUtils.formatConversationDate(messageInfo.getCreatedAt()));
        txtChatDate.setText(AppUtils.formatChatDate(messageInfo.getCreatedAt()));
        // Status 0 shows the waiting icon, 1 sent and 2 delivered; any other value falls back to
        // waiting.
        if (messageInfo.getStatus() == 0) {
            imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        } else if (messageInfo.getStatus() == 1) {
            imgMessageStatus.setImageResource(R.drawable.ic_chat_sent);
        } else if (messageInfo.getStatus() == 2) {
            imgMessageStatus.setImageResource(R.drawable.ic_chat_delivered);
        } else {
            imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        }

        // Message type 1 is an image, 2 a file and 0 plain text, per the code's own markers; the
        // first two toggle which container is visible.
        if (messageInfo.getMessageType() == 1) { //image

            rlFileContainer.setVisibility(View.GONE);
            rlImageContainer.setVisibility(View.VISIBLE);
            txtChatMessage.setVisibility(View.GONE);
            Log.i(TAG, "<<<Chat Adapter>>> MessageStatus : " + messageInfo.getStatus());
            Log.i(TAG, "<<<Chat Adapter>>> Message : " + messageInfo.getContent());

            // Despite its name, this holds the whole content path. The file name is what follows
            // the last '/', so "media/pic.jpg" gives "pic.jpg", and content without a '/' is used
            // whole.
            String fileExtension = messageInfo.getContent();
            String fileName = fileExtension.substring(fileExtension.lastIndexOf('/') + 1);

            progressBarSmall.setVisibility(View.GONE);
            // In status 0 the image is loaded straight from the content value with no download
            // overlay, since no local copy is looked up.
            if (messageInfo.getStatus() == 0) {
                ivDownloadIcon.setVisibility(View.GONE);
                viewBlur.setVisibility(View.GONE);
                // Glide options: cache everything on disk, scale to 1024 pixels, center-crop, and
                // show the placeholder while loading and on error.
                RequestManager imageLoader = Glide.with(context);
                imageLoader.applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(1024)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .centerCrop());
                imageLoader.load(messageInfo.getContent()).into(imgChatMessageContent);
            } else {
                boolean fileExist;
                String filePath;
                // For the user's own messages the sent folder is checked first, then the received
                // one; filePath points at the received folder whenever the sent copy is missing,
                // even if neither exists.
                if (messageInfo.getSenderId().equalsIgnoreCase(AppUtils.UserSession.getChatUserId())) {
                    fileExist = FileStorageHelper.getInstance().fileExists(FileStorageHelper.getInstance().getSentDirectory(context), fileName);
                    if (!fileExist) {
                        fileExist = FileStorageHelper.getInstance().fileExists(FileStorageHelper.getInstance().getReceivedDirectory(context), fileName);
                        filePath = FileStorageHelper.getInstance().getReceivedDirectory(context) + fileName;
                    } else {
                        filePath = FileStorageHelper.getInstance().getSentDirectory(context) + fileName;
                    }
                } else {
                    fileExist = FileStorageHelper.getInstance().fileExists(FileStorageHelper.getInstance().getReceivedDirectory(context), fileName);
                    filePath = FileStorageHelper.getInstance().getReceivedDirectory(context) + fileName;
                }

                // With no local copy, the download icon, ring and blur are shown over a
                // placeholder image.
                if (!fileExist) {
                    ivDownloadIcon.setVisibility(View.VISIBLE);
                    ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                    viewBlur.setVisibility(View.VISIBLE);
                    RequestManager imageLoader = Glide.with(context);
                    imageLoader.applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(1024)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                            .centerCrop());
                    imageLoader.load(R.drawable.image_placeholder).into(imgChatMessageContent);
                } else {

                    // A local copy exists, so it is loaded from filePath and the download overlay
                    // is hidden.
                    RequestManager imageLoader = Glide.with(context);
                    imageLoader.applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(1024)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                            .centerCrop());
                    imageLoader.load(filePath).into(imgChatMessageContent);

                    ivDownloadIcon.setVisibility(View.GONE);
                    ivFileDownloadIconRing.setVisibility(View.GONE);
                    viewBlur.setVisibility(View.GONE);
                }
            }

        } else if (messageInfo.getMessageType() == 2) { //file
            rlImageContainer.setVisibility(View.GONE);
            rlFileContainer.setVisibility(View.VISIBLE);

            // The extension is what follows the last '.'; for example, "docs/report.pdf" gives the
            // name "report.pdf" and the label "PDF". With no '.', the whole content is taken.
            String fileExtension = messageInfo.getContent();
            String fileName = fileExtension.substring(fileExtension.lastIndexOf('/') + 1);
            String extensionName = fileExtension.substring(fileExtension.lastIndexOf(".") + 1);

            txtChatMessage.setText(fileName);
            // The badge color is chosen by FileStorageHelper from the full content path.
            cvFileTypeBg.setCardBackgroundColor(FileStorageHelper.getInstance().getFileColor(context, fileExtension));
            tvFileTypeName.setText(extensionName.toUpperCase());


            boolean fileExist;
            // Same folder order as for images, but in the file folders and without keeping a path.
            if (messageInfo.getSenderId().equalsIgnoreCase(AppUtils.UserSession.getChatUserId())) {
                fileExist = FileStorageHelper.getInstance().fileExists(FileStorageHelper.getInstance().getSentFileDirectory(context), fileName);
                if (!fileExist) {
                    fileExist = FileStorageHelper.getInstance().fileExists(FileStorageHelper.getInstance().getReceivedFileDirectory(context), fileName);
                }
            } else {
                fileExist = FileStorageHelper.getInstance().fileExists(FileStorageHelper.getInstance().getReceivedFileDirectory(context), fileName);
            }

            // While waiting, no download control is shown whether or not the file exists; the
            // spinner is hidden in every branch.
            if (messageInfo.getStatus() == 0) {
                ivFileDownloadIcon.setVisibility(View.GONE);
                ivFileDownloadIconRing.setVisibility(View.GONE);
                progressBarSmall.setVisibility(View.GONE);
            } else {
                if (!fileExist) {
                    ivFileDownloadIcon.setVisibility(View.VISIBLE);
                    ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                    progressBarSmall.setVisibility(View.GONE);
                } else {
                    ivFileDownloadIcon.setVisibility(View.GONE);
                    ivFileDownloadIconRing.setVisibility(View.GONE);
                    progressBarSmall.setVisibility(View.GONE);
                }
            }

        } else if (messageInfo.getMessageType() == 0) {
            //set message to text view
            txtChatMessage.setText(messageInfo.getContent());
        } else {
            // Types other than 0, 1 and 2 only hide the spinner.
            progressBarSmall.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar's home button closes the screen through onOptionsItemSelected.
     */
    private void setupViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Message Details");
        }

        // Without the extra, or if it parses to null, nothing is bound and the views keep their
        // layout defaults.
        if (getIntent().hasExtra("msgData")) {
            messageInfo = new Gson().fromJson(getIntent().getStringExtra("msgData"), ChatMessage.class);

            if (messageInfo != null) {
                bindMessage(messageInfo);
            }
        }

        recyclerViewUserList.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_information);
        // Binding must come before setupViews, which reads the bound views.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The call still falls through to super, so other items keep their default handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created with this activity; it is registered in onResume and unregistered in onPause, so it
     * only receives while the screen is in the foreground.
     */
    private BroadcastReceiver statusReceiver = new MessageInfoReceiver(this);

    @Override
    protected void onPause() {
        super.onPause();
        // Must pair with the registration in onResume, because unregistering a receiver that is
        // not registered throws.
        unregisterReceiver(statusReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcastAction_GMIR");
        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter);
        }
        // The message info is asked for once the receiver of its answer ("broadcastAction_GMIR") is registered
        if (messageInfo != null) {
            // Sent on every resume, so returning to the screen asks for the info again.
            ChatSocket.getInstance(activity).fetchMessageInfo(messageInfo.getMessageId());
        }
    }
}

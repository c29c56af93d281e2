/*
 * Reads image entries from the intent's "data" extra, builds one ChatImageInformation per entry,
 * and links a ViewPager of full images to a horizontal thumbnail row. Tapping a thumbnail moves
 * the pager through setCurrentItem, and page changes go to AttachmentPreviewPageListener, which is
 * given this activity.
 */
package com.fensaro.communicationModule.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.activity.BaseActivity;
import com.fensaro.communicationModule.adapters.ChatImageHorizontalRecyclerViewInfoAdapter;
import com.fensaro.communicationModule.adapters.ChatImagePagerAdapter;
import com.fensaro.model.ChatImageInformation;
import com.school365.csi.R;

import java.util.ArrayList;

/**
 * Shows the images of a chat message ("data": their URLs or paths) full size, one page each, with
 * a row of thumbnails to jump between them. Opened from an image in the conversation.
 */
public class AttachmentPreviewInChatModuleActivity extends BaseActivity {

    static final String TAG = "AttachmentPreviewInChatModuleActivity";

    final ArrayList<ChatImageInformation> imageInfos = new ArrayList<>();
    ChatImageHorizontalRecyclerViewInfoAdapter thumbnailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_image_information);
        // The shared layout's send button is hidden, because this screen only previews.
        findViewById(R.id.btnSendImages).setVisibility(android.view.View.GONE);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        ArrayList<String> images = getIntent().getStringArrayListExtra("data");
        // A missing extra leaves the pager and the thumbnail row empty instead of failing.
        if (images == null) {
            images = new ArrayList<>();
        }
        for (String image : images) {
            // The second argument is true only for the first image, because the list is still
            // empty at that point.
            imageInfos.add(new ChatImageInformation(image, imageInfos.isEmpty()));
        }
        ViewPager viewPager = findViewById(R.id.vpChatImages);
        viewPager.setAdapter(new ChatImagePagerAdapter(this, images));
        viewPager.addOnPageChangeListener(new AttachmentPreviewPageListener(this));

        RecyclerView rvThumbnails = findViewById(R.id.rvChatImageThumbnails);
        rvThumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Thumbnail positions match the pager's pages because both are built from the same entries
        // in the same order.
        thumbnailAdapter = new ChatImageHorizontalRecyclerViewInfoAdapter(this, imageInfos, viewPager::setCurrentItem);
        rvThumbnails.setAdapter(thumbnailAdapter);
    }
}

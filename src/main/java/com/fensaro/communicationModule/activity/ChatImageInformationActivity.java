package com.fensaro.communicationModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.activity.BaseActivity;
import com.fensaro.communicationModule.adapters.ChatImageHorizontalRecyclerViewInfoAdapter;
import com.fensaro.communicationModule.adapters.ChatImagePagerAdapter;
import com.fensaro.model.ChatImageInformation;
import com.school365.csi.R;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks the images to send in a conversation, from the gallery ("data" = "gallery") or the camera
 * ("camera"), and shows them (pager and a row of thumbnails) before they are sent: "Send" answers
 * RESULT_OK with their paths under "filePath".
 */
public class ChatImageInformationActivity extends BaseActivity {

    static final String TAG = "ChatImageInformationActivity";
    private static final int REQUEST_CAMERA = 102;

    final ArrayList<ChatImageInformation> imageInfoList = new ArrayList<>();
    private final ArrayList<String> imagePaths = new ArrayList<>();
    ChatImageHorizontalRecyclerViewInfoAdapter horizontalAdapter;
    private ViewPager vpChatImages;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_image_information);

        vpChatImages = findViewById(R.id.vpChatImages);
        vpChatImages.addOnPageChangeListener(new ChatImagePageChangeListener(this));
        RecyclerView rvThumbnails = findViewById(R.id.rvChatImageThumbnails);
        rvThumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horizontalAdapter = new ChatImageHorizontalRecyclerViewInfoAdapter(this, imageInfoList, position -> vpChatImages.setCurrentItem(position));
        rvThumbnails.setAdapter(horizontalAdapter);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnSendImages).setOnClickListener(v -> {
            Intent result = new Intent();
            result.putStringArrayListExtra("filePath", imagePaths);
            setResult(Activity.RESULT_OK, result);
            finish();
        });

        if (savedInstanceState == null) {
            if ("camera".equals(getIntent().getStringExtra("data"))) {
                cameraFile = new File(getCacheDir(), "chat_" + System.currentTimeMillis() + ".jpg");
                Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(capture, REQUEST_CAMERA);
            } else {
                FilePickerBuilder.getInstance().setMaxCount(10).pickPhoto(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> picked = new ArrayList<>();
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("SELECTED_PHOTOS")) {
            picked.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.exists()) {
            picked.add(cameraFile.getAbsolutePath());
        }
        if (picked.isEmpty()) {
            finish();
            return;
        }
        for (String path : picked) {
            imagePaths.add(path);
            imageInfoList.add(new ChatImageInformation(path, imageInfoList.isEmpty()));
        }
        vpChatImages.setAdapter(new ChatImagePagerAdapter(this, imagePaths));
        horizontalAdapter.notifyDataSetChanged();
    }
}

package com.fensaro.instituteProfile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.instituteProfile.scrollGalleryView.MediaInfo;
import com.fensaro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.fensaro.instituteProfile.scrollGalleryView.loader.BitmapImageLoader;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a list of attachments ("attachmentdata", DownloadFileModel), opened at
 * "position": the gallery's photos and videos, the institute profile's pictures and downloads and
 * the attachments other screens open through AppUtils.openAttachment. Images and videos show
 * themselves, other files their type's icon. Tapping an image shows or hides the thumbnails;
 * tapping anything else, or its play/download button, downloads and opens it.
 */
public class MyGalleryOpenViewActivity extends BaseActivity {

    ScrollGalleryView scrollGalleryView;
    ImageView btnClose;
    ImageView imgActionPlayDownload;
    List<DownloadFileModel> attachments = new ArrayList<>();
    // 1 while the thumbnails are shown, 0 while hidden
    int toggleState = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list_open_view);
        scrollGalleryView = findViewById(R.id.scroll_gallery_view);
        btnClose = findViewById(R.id.btnClose);
        imgActionPlayDownload = findViewById(R.id.imgActionPlayDownload);

        attachments = getIntent().getParcelableArrayListExtra("attachmentdata");
        List<MediaInfo> galleryMediaList = new ArrayList<>(attachments.size());
        for (DownloadFileModel attachment : attachments) {
            String type = AppUtils.getMediaType(attachment.getFilePath());
            if (type.equals("image")) {
                galleryMediaList.add(MediaInfo.fromLoader(new UrlImageLoader(attachment.getFilePath())));
            } else if (type.equals("video")) {
                galleryMediaList.add(MediaInfo.fromLoader(new UrlVideoLoader(attachment.getFilePath())));
            } else {
                int icon = type.equals("pdf") ? R.drawable.ic_pdf_new : type.equals("audio") ? R.drawable.ic_mp3_new : R.drawable.ic_doc_new;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), icon);
                galleryMediaList.add(MediaInfo.fromLoader(new BitmapImageLoader(bitmap)));
            }
        }

        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(() -> {
                    if (AppUtils.getMediaType(attachments.get(scrollGalleryView.getCurrentItem()).getFilePath()).equals("image")) {
                        // tapping an image toggles the thumbnail strip
                        if (toggleState == 1) {
                            scrollGalleryView.hideThumbnails();
                            toggleState = 0;
                        } else {
                            scrollGalleryView.showThumbnails();
                            toggleState = 1;
                        }
                    } else {
                        openCurrent();
                    }
                })
                .addMedia(galleryMediaList)
                .setCurrentItem(getIntent().getIntExtra("position", 0));

        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showAction();
            }
        });
        btnClose.setOnClickListener(v -> finish());
        imgActionPlayDownload.setOnClickListener(v -> openCurrent());
        showAction();
    }

    /** Videos and audio get the play button, documents the download button, images none. */
    void showAction() {
        String type = AppUtils.getMediaType(attachments.get(scrollGalleryView.getCurrentItem()).getFilePath());
        if (type.equals("image")) {
            imgActionPlayDownload.setVisibility(View.GONE);
        } else {
            imgActionPlayDownload.setImageResource(type.equals("video") || type.equals("audio") ? R.drawable.ic_playblue_new : R.drawable.ic_download_new);
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        }
    }

    /** Downloads the file shown and opens it (a secure file only inside the app). */
    void openCurrent() {
        DownloadFileModel attachment = attachments.get(scrollGalleryView.getCurrentItem());
        String fileName = attachment.getFileName();
        AppUtils.downloadFileWithSecurity(attachment.getFilePath(), fileName, CommonUtil.getDownloadPath(context) + fileName, attachment.getSecure());
    }
}

/*
 * Shows the attachments passed in the launching intent as a swipeable, zoomable gallery that opens
 * at a given index. Each attachment's file extension picks its gallery entry: images and videos
 * load from their path, documents, PDFs and audio show a bundled icon, and anything else shows a
 * video thumbnail. Tapping the current page starts a download, opens a video player or shows a
 * message, again chosen by extension. The play/download button is set once at the end of onCreate
 * and again by MaterialPageChangeListener on each page change. Both the click handler and that
 * listener look up attachments by the gallery's current index, so the two lists must stay in the
 * same order.
 */
package com.fensaro.instituteProfile.Utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.activity.YoutubeViewPlayerActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.instituteProfile.FileOrUrlImageLoader;
import com.fensaro.instituteProfile.UrlImageLoader;
import com.fensaro.instituteProfile.scrollGalleryView.MediaInfo;
import com.fensaro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.fensaro.instituteProfile.scrollGalleryView.loader.BitmapImageLoader;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MaterialListOpenViewActivity extends BaseActivity {

    /**
     * These views are filled in by MaterialListOpenViewActivity_ViewBinding during
     * ButterKnife.bind and are null before that; they are package-private so the page listener can
     * reach them.
     */
    ScrollGalleryView scrollGalleryView;
    ImageView btnClose;
    ImageView imgActionPlayDownload;
    /**
     * Replaced in onCreate by the list from the intent; entry i backs gallery page i, which the
     * click handler and the page listener rely on.
     */
    List<DownloadFileModel> attachments = new ArrayList<>();
    /**
     * Page shown first, read from the "position" extra; Bundle.getInt gives 0 when that key is
     * absent.
     */
    private int startPosition = 0;

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size, so a bundled
     * icon can go through BitmapImageLoader like any picture. For example, a 48x48 icon gives a
     * 48x48 bitmap of 9216 bytes. The resource needs a positive intrinsic width and height,
     * because createBitmap rejects sizes of zero or less.
     */
    private Bitmap drawableToBitmap(int drawable) {
        Drawable mDrawable = getResources().getDrawable(drawable);
        Bitmap bitmap = null;
        Canvas canvas = new Canvas();

        bitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        canvas.setBitmap(bitmap);

        // Bounds must be set before draw, since a drawable draws only inside its bounds and these
        // are empty by default.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        mDrawable.draw(canvas);

        return bitmap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list_open_view);
        // Must follow setContentView, because the binding looks the views up in the content just
        // set.
        ButterKnife.bind(this);

        // Assumes the intent has extras holding an "attachmentdata" list; the field's initial
        // empty list is discarded here.
        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        startPosition = getIntent().getExtras().getInt("position");

        // Gets one MediaInfo per attachment, in attachment order, so gallery page indexes match
        // attachment indexes.
        List galleryImages = new ArrayList<>(attachments.size());

        for (DownloadFileModel file : attachments) {

            // Extension checks are case-insensitive, so "Photo.JPG" takes the image branch.
            String extension = AppUtils.getFileExtension(file.getFilePath());
            if (extension.equalsIgnoreCase("jpg") ||
                    extension.equalsIgnoreCase("png") ||
                    extension.equalsIgnoreCase("jpeg") ||
                    extension.equalsIgnoreCase("gif") ||
                    extension.equalsIgnoreCase("eps") ||
                    extension.equalsIgnoreCase("bmp") ||
                    extension.equalsIgnoreCase("tif") ||
                    extension.equalsIgnoreCase("tiff")) {
                // Image attachments are loaded by FileOrUrlImageLoader from the path exactly as
                // stored.
                galleryImages.add(MediaInfo.fromLoader(new FileOrUrlImageLoader(file.getFilePath())));
            } else if (extension.equalsIgnoreCase("avi") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("wmv") ||
                    extension.equalsIgnoreCase("mov") ||
                    extension.equalsIgnoreCase("mp4") ||
                    extension.equalsIgnoreCase("mpg") ||
                    extension.equalsIgnoreCase("mpeg") ||
                    extension.equalsIgnoreCase("3g2") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("3gp")) {
                // Video attachments go through UrlImageLoader with the video's own path.
                galleryImages.add(MediaInfo.fromLoader(new UrlImageLoader(file.getFilePath())));
            } else if (extension.equalsIgnoreCase("doc") ||
                    extension.equalsIgnoreCase("docx") ||
                    extension.equalsIgnoreCase("rtf")) {
                // Word, PowerPoint and Excel files all share the same document icon.
                // drawableToBitmap runs once per attachment, so each entry gets its own bitmap.
                galleryImages.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_doc_new))));
            } else if (extension.equalsIgnoreCase("ppt") ||
                    extension.equalsIgnoreCase("pptx")) {
                galleryImages.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_doc_new))));
            } else if (extension.equalsIgnoreCase("xls") ||
                    extension.equalsIgnoreCase("xlsx")) {
                galleryImages.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_doc_new))));
            } else if (extension.equalsIgnoreCase("pdf")) {
                // PDFs get their own icon, separate from the other document types.
                galleryImages.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_pdf_new))));
            } else if (extension.equalsIgnoreCase("mp3") ||
                    extension.equalsIgnoreCase("ogg") ||
                    extension.equalsIgnoreCase("aac") ||
                    extension.equalsIgnoreCase("wma") ||
                    extension.equalsIgnoreCase("flac")) {
                // Audio files share one icon.
                galleryImages.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_mp3_new))));
            } else {
                // Anything else is treated as a YouTube link and shown by its thumbnail
                String img_url = "https://img.youtube.com/vi/" + AppUtils.getYoutubeVideoId(file.getFilePath()) + "/0.jpg";
                // The video id taken from the path is put into a fixed thumbnail address.
                // Extensions that the click handler downloads as documents but that are not listed
                // above (odt, ods, html, htm, txt, odf) also reach this branch.
                galleryImages.add(MediaInfo.fromLoader(new FileOrUrlImageLoader(img_url)));
            }
        }

        // Sets a thumbnail size of 200 and turns on zoom. The click lambda reads the gallery's
        // current item when the tap happens, not when the lambda is built. The chain ends with
        // setCurrentItem, so the gallery opens at the page given in the intent.
        scrollGalleryView.setThumbnailSize(200).setZoom(true).addOnImageClickListener(() -> {
            // Index from the gallery into attachments; this holds only while both lists keep the
            // same order.
            String pos_path = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
            String extension = AppUtils.getFileExtension(pos_path);
            if (extension.equalsIgnoreCase("avi") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("wmv") ||
                    extension.equalsIgnoreCase("mov") ||
                    extension.equalsIgnoreCase("mp4") ||
                    extension.equalsIgnoreCase("mpg") ||
                    extension.equalsIgnoreCase("mpeg") ||
                    extension.equalsIgnoreCase("3g2") ||
                    extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("3gp")) {
                // URLUtil.guessFileName takes the file name from the path, so a path ending in
                // "/lecture.mp4" gives "lecture.mp4".
                String file_name = URLUtil.guessFileName(pos_path, null, null);
                // Creates the hidden ".mycc" folder under external storage if it does not exist
                // yet.
                File dir = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The folder path and the file name are joined with no separator added here, so
                // the folder path is used as returned.
                String out_path = CommonUtil.getDownloadFolderPath(context) + file_name;
                AppUtils.downloadFile(pos_path, file_name, out_path);
            } else if (extension.equalsIgnoreCase("jpg") ||
                    extension.equalsIgnoreCase("png") ||
                    extension.equalsIgnoreCase("jpeg") ||
                    extension.equalsIgnoreCase("gif") ||
                    extension.equalsIgnoreCase("eps") ||
                    extension.equalsIgnoreCase("bmp") ||
                    extension.equalsIgnoreCase("tif") ||
                    extension.equalsIgnoreCase("tiff")) {
                // Tapping an image only writes a debug log.
                Log.d("", "onClick: === Image");
            } else if (extension.equalsIgnoreCase("doc") ||
                    extension.equalsIgnoreCase("docx") ||
                    extension.equalsIgnoreCase("odt") ||
                    extension.equalsIgnoreCase("ods") ||
                    extension.equalsIgnoreCase("ppt") ||
                    extension.equalsIgnoreCase("pptx") ||
                    extension.equalsIgnoreCase("html") ||
                    extension.equalsIgnoreCase("htm") ||
                    extension.equalsIgnoreCase("txt") ||
                    extension.equalsIgnoreCase("xls") ||
                    extension.equalsIgnoreCase("xlsx") ||
                    extension.equalsIgnoreCase("odf")) {
                // Documents are downloaded the same way as videos, just without the folder step.
                String file_name = URLUtil.guessFileName(pos_path, null, null);
                AppUtils.downloadFile(pos_path, file_name, CommonUtil.getDownloadFolderPath(context) + file_name);
            } else if (extension.equalsIgnoreCase("pdf")) {
                String file_name = URLUtil.guessFileName(pos_path, null, null);
                String file_path = CommonUtil.getDownloadFolderPath(context) + file_name;
                File image_file = new File(file_path);
                // Logs the attachment's secure flag, which is then passed on to the secured
                // download.
                Log.i("MaterialListOpenViewActivity", "onCreate: isSecure >>" + attachments.get(scrollGalleryView.getCurrentItem()).getSecure());
                // Only PDFs go through downloadFileWithSecurity, which gets the attachment's
                // secure flag as well as the source path, name and target path.
                AppUtils.downloadFileWithSecurity(pos_path, file_name, file_path, attachments.get(scrollGalleryView.getCurrentItem()).getSecure());
            } else if (extension.equalsIgnoreCase("mp3") ||
                    extension.equalsIgnoreCase("ogg") ||
                    extension.equalsIgnoreCase("aac") ||
                    extension.equalsIgnoreCase("wma") ||
                    extension.equalsIgnoreCase("flac")) {
                String file_name = URLUtil.guessFileName(pos_path, null, null);
                // Audio files are downloaded into the download folder just like documents.
                AppUtils.downloadFile(pos_path, file_name, (CommonUtil.getDownloadFolderPath(context) + file_name));
            } else if (Patterns.WEB_URL.matcher(pos_path).matches()) {
                Intent intent = new Intent(context, YoutubeViewPlayerActivity.class);
                // The player gets only the video id, under the "videoId" key, not the full path.
                intent.putExtra("videoId", AppUtils.getYoutubeVideoId(pos_path));
                context.startActivity(intent);
            } else {
                // Any path with no listed extension that is not a web address gets this message.
                Toast.makeText(context, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
            }
        }).setFragmentManager(getSupportFragmentManager()).addMedia(galleryImages).setCurrentItem(startPosition);

        // Keeps the button in step as the user swipes; the block below handles the page shown at
        // start without waiting for a selection event.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new MaterialPageChangeListener(this));

        // The close button finishes this activity.
        btnClose.setOnClickListener(new CloseClickListener(this));

        // Initial button setup
        String firstPath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
        // Same rules as MaterialPageChangeListener.onPageSelected, and the two must be changed
        // together. Videos, audio and web addresses get the play icon. Documents, including PDFs,
        // get the download icon. Images and anything else hide the button.
        String extension = AppUtils.getFileExtension(firstPath);
        if (extension.equalsIgnoreCase("avi") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("wmv") ||
                extension.equalsIgnoreCase("mov") ||
                extension.equalsIgnoreCase("mp4") ||
                extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") ||
                extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("3gp")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("jpg") ||
                extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpeg") ||
                extension.equalsIgnoreCase("gif") ||
                extension.equalsIgnoreCase("eps") ||
                extension.equalsIgnoreCase("bmp") ||
                extension.equalsIgnoreCase("tif") ||
                extension.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);
        } else if (extension.equalsIgnoreCase("doc") ||
                extension.equalsIgnoreCase("docx") ||
                extension.equalsIgnoreCase("odt") ||
                extension.equalsIgnoreCase("ods") ||
                extension.equalsIgnoreCase("ppt") ||
                extension.equalsIgnoreCase("pptx") ||
                extension.equalsIgnoreCase("html") ||
                extension.equalsIgnoreCase("htm") ||
                extension.equalsIgnoreCase("txt") ||
                extension.equalsIgnoreCase("xls") ||
                extension.equalsIgnoreCase("xlsx") ||
                extension.equalsIgnoreCase("pdf") ||
                extension.equalsIgnoreCase("odf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("mp3") ||
                extension.equalsIgnoreCase("ogg") ||
                extension.equalsIgnoreCase("aac") ||
                extension.equalsIgnoreCase("wma") ||
                extension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (Patterns.WEB_URL.matcher(firstPath).matches()) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            imgActionPlayDownload.setVisibility(View.GONE);
        }

    }
}

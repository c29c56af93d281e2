/*
 * Shows the attachments passed in the launching Intent as a swipeable gallery and decides, from
 * each file's extension, how it is previewed and what a tap on it does. onCreate builds exactly
 * one MediaInfo per attachment, in the same order, so the gallery's current item index also
 * indexes attachments, and the click handler and the icon setup both rely on that. Images and
 * videos load from their path, documents, slides, spreadsheets, PDFs and audio show fixed icons,
 * and anything else shows a YouTube thumbnail. Taps download the file, toggle thumbnails, or open
 * the YouTube player.
 */
package com.fensaro.materialStoreModule.activity;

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

import com.fensaro.activity.BaseActivity;
import com.fensaro.activity.YoutubeViewPlayerActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.instituteProfile.UrlImageLoader;
import com.fensaro.instituteProfile.UrlVideoLoader;
import com.fensaro.instituteProfile.scrollGalleryView.MediaInfo;
import com.fensaro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.fensaro.instituteProfile.scrollGalleryView.loader.BitmapImageLoader;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MaterialFileListOpenViewActivity extends BaseActivity {

    ScrollGalleryView scrollGalleryView;
    ImageView btnClose;
    ImageView imgActionPlayDownload;
    /**
     * Replaced in onCreate by the Intent's parcelable list; position i here matches gallery page
     * i.
     */
    List<DownloadFileModel> attachments = new ArrayList<>();
    // 1 while the thumbnails are shown, 0 while hidden
    int toggleState = 1;
    /**
     * Read from the "position" extra; Bundle.getInt gives 0 when the key is absent, so the gallery
     * then opens on the first page.
     */
    private int startPosition = 0;

    public MaterialFileListOpenViewActivity() {
    }

    /**
     * Renders a drawable resource at its intrinsic size into a new ARGB_8888 bitmap, so fixed
     * icons can go through the same bitmap loader as real images; a new bitmap is made on every
     * call. The resource needs a positive intrinsic width and height, since createBitmap rejects
     * zero or negative sizes.
     */
    private Bitmap drawableToBitmap(int intToBeConverted) {
        Drawable drawable = getResources().getDrawable(intToBeConverted);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // A drawable paints only inside its bounds, which start empty, so without this call the
        // bitmap would stay transparent.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list_open_view);
        // Must follow setContentView: the binding looks the three view fields up in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);

        // The extras and the list must be present and non-empty; the code below reads an entry at
        // the current index without any check.
        attachments = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        startPosition = getIntent().getExtras().getInt("position");

        // Sized to the attachment count because each branch below adds exactly one entry.
        List<MediaInfo> galleryMediaList = new ArrayList<>(attachments.size());


        for (DownloadFileModel attachment : attachments) {
            // All comparisons ignore case, so "Notes.DOCX" and "notes.docx" both take the document
            // branch.
            String ext = com.fensaro.Utils.AppUtils.getFileExtension(attachment.getFilePath());
            if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {

                galleryMediaList.add(MediaInfo.fromLoader(new UrlImageLoader(attachment.getFilePath())));
            } else if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") || ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") || ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("3gp")) {

                galleryMediaList.add(MediaInfo.fromLoader(new UrlVideoLoader(attachment.getFilePath())));

            } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") || ext.equalsIgnoreCase("rtf") || ext.equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") || ext.equalsIgnoreCase("txt")) {
                // rtf, odt, ods, html, htm and txt all share the document icon here.
                galleryMediaList.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_doc_new))));
            } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                galleryMediaList.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_powerpoint_new))));
            } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                galleryMediaList.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_excel_new))));
            } else if (ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("odf")) {
                // odf also gets the PDF icon, though a tap on it takes the plain document download
                // branch, not the PDF one.
                galleryMediaList.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_pdf_new))));
            } else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("flac")) {
                galleryMediaList.add(MediaInfo.fromLoader(new BitmapImageLoader(drawableToBitmap(R.drawable.ic_mp3_new))));
            } else {
                // anything else is treated as a YouTube link and shown by its thumbnail
                String thumbImgUrl = "https://img.youtube.com/vi/" + com.fensaro.Utils.AppUtils.getYoutubeVideoId(attachment.getFilePath()) + "/0.jpg";
                galleryMediaList.add(MediaInfo.fromLoader(new UrlImageLoader(thumbImgUrl)));

            }

        }

        // Media are added and only then is startPosition selected. Page i shows attachment i,
        // which the click handler relies on.
        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(() -> {
                    // Uses the gallery's current index into attachments, valid because both lists
                    // have the same order and length.
                    String clickedFilePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
                    String clickedExt = com.fensaro.Utils.AppUtils.getFileExtension(clickedFilePath);
                    if (clickedExt.equalsIgnoreCase("avi") || clickedExt.equalsIgnoreCase("flv") || clickedExt.equalsIgnoreCase("wmv") || clickedExt.equalsIgnoreCase("mov") || clickedExt.equalsIgnoreCase("mp4") || clickedExt.equalsIgnoreCase("mpg") || clickedExt.equalsIgnoreCase("mpeg") || clickedExt.equalsIgnoreCase("3g2") || clickedExt.equalsIgnoreCase("flv") || clickedExt.equalsIgnoreCase("3gp")) {
                        // URLUtil.guessFileName takes the name from the path's last segment, so a
                        // path ending in lecture.mp4 is saved as lecture.mp4 under the download
                        // directory.
                        String fileName = URLUtil.guessFileName(clickedFilePath, null, null);
                        // Makes sure a directory named .mycc exists under external storage; mkdirs
                        // also creates any missing parent directories.
                        File directory = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        com.fensaro.Utils.AppUtils.downloadFile(clickedFilePath, fileName, CommonUtil.getDownloadPath(context) + fileName);
                    } else if (clickedExt.equalsIgnoreCase("jpg") || clickedExt.equalsIgnoreCase("png") || clickedExt.equalsIgnoreCase("jpeg") || clickedExt.equalsIgnoreCase("gif") || clickedExt.equalsIgnoreCase("eps") || clickedExt.equalsIgnoreCase("bmp") || clickedExt.equalsIgnoreCase("tif") || clickedExt.equalsIgnoreCase("tiff")) {
                        // tapping an image toggles the thumbnail strip
                        if (toggleState == 1) {
                            scrollGalleryView.hideThumbnails();
                            toggleState = 0;
                        } else {
                            scrollGalleryView.showThumbnails();
                            toggleState = 1;
                        }
                        Log.d("", "onClick: === Image");
                    } else if (clickedExt.equalsIgnoreCase("doc") || clickedExt.equalsIgnoreCase("docx") || clickedExt.equalsIgnoreCase("odt") || clickedExt.equalsIgnoreCase("ods") || clickedExt.equalsIgnoreCase("ppt") || clickedExt.equalsIgnoreCase("pptx") || clickedExt.equalsIgnoreCase("html") || clickedExt.equalsIgnoreCase("htm") || clickedExt.equalsIgnoreCase("txt") || clickedExt.equalsIgnoreCase("xls") || clickedExt.equalsIgnoreCase("xlsx") || clickedExt.equalsIgnoreCase("odf") || clickedExt.equalsIgnoreCase("rtf")) {
                        String fileName = URLUtil.guessFileName(clickedFilePath, null, null);
                        com.fensaro.Utils.AppUtils.downloadFile(clickedFilePath, fileName, CommonUtil.getDownloadPath(context) + fileName);
                    } else if (clickedExt.equalsIgnoreCase("pdf")) {
                        String fileName = URLUtil.guessFileName(clickedFilePath, null, null);
                        String destinationPath = CommonUtil.getDownloadPath(context) + fileName;
                        new File(destinationPath);
                        Log.i("MaterialListOpenViewActivity", "onCreate: isSecure >>" + attachments.get(scrollGalleryView.getCurrentItem()).getSecure());
                        // PDFs go through the secure download path, passing the tapped
                        // attachment's own secure flag.
                        com.fensaro.Utils.AppUtils.downloadFileWithSecurity(clickedFilePath, fileName, destinationPath, attachments.get(scrollGalleryView.getCurrentItem()).getSecure());
                    } else if (clickedExt.equalsIgnoreCase("mp3") || clickedExt.equalsIgnoreCase("ogg") || clickedExt.equalsIgnoreCase("aac") || clickedExt.equalsIgnoreCase("wma") || clickedExt.equalsIgnoreCase("flac")) {
                        String fileName = URLUtil.guessFileName(clickedFilePath, null, null);
                        com.fensaro.Utils.AppUtils.downloadFile(clickedFilePath, fileName, CommonUtil.getDownloadPath(context) + fileName);
                    } else if (Patterns.WEB_URL.matcher(clickedFilePath).matches()) {
                        Intent intent = new Intent(context, YoutubeViewPlayerActivity.class);
                        intent.putExtra("videoId", com.fensaro.Utils.AppUtils.getYoutubeVideoId(clickedFilePath));
                        context.startActivity(intent);
                    } else {
                        // Non-URL paths with no known extension end here and only show a short
                        // message.
                        Toast.makeText(context, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                    }
                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(galleryMediaList)
                .setCurrentItem(startPosition);

        // Swipes are reported to this listener with the activity itself; the block at the end of
        // onCreate sets the action icon just once, for the page shown first.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new MaterialFilePageChangeListener(MaterialFileListOpenViewActivity.this));

        btnClose.setOnClickListener(new BackClickListener(this));


        // Runs after setCurrentItem(startPosition), so this reads the attachment that opens first.
        String filePath = attachments.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String ext = com.fensaro.Utils.AppUtils.getFileExtension(filePath);

        // Video, audio and web URLs get the play icon, documents including pdf get the download
        // icon, and images hide the button. For example, report.PDF shows the download icon.
        if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") || ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") || ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("3gp")) {

            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);

        } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") || ext.equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") || ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx") || ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("odf") || ext.equalsIgnoreCase("rtf")) {

            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {

            // Any other path keeps the button only if it is a web URL; otherwise the button is
            // hidden.
            if (Patterns.WEB_URL.matcher(filePath).matches()) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }

        }


    }

}

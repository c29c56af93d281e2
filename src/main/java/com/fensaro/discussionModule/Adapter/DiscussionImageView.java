/*
 * Full-screen activity that shows one zoomable image given by the "path" intent extra. When the
 * boolean extra "check" is set, the path is decoded from local storage; otherwise Picasso fetches
 * it as a URL. The download menu item hides itself and queues the "path" value with the system
 * DownloadManager into a "Comments" folder under the app's download directory. Errors while
 * building the viewer are only logged.
 */
package com.fensaro.discussionModule.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.galleryModule.slider.TouchImageView;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class DiscussionImageView extends BaseActivity
{
    /**
     * Container that the image view is added to.
     */
    RelativeLayout imageContainer;

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageContainer = (RelativeLayout) this.findViewById(R.id.relativeImage);
        // Without a path extra, the container stays empty.
        if (getIntent().getStringExtra("path") != null)
        {
            try
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                // The TouchImageView is created in code and sized to fill the container.
                TouchImageView imageHolder = new TouchImageView(this);
                imageHolder.setLayoutParams(params);
                // "check" marks a local file path, otherwise the path is a remote URL
                if (getIntent().getBooleanExtra("check", false))
                {
                    File imagePath = new File(getIntent().getStringExtra("path"));
                    imageHolder.setImageBitmap(CommonUtil.decodeBitmap(imagePath));
                }
                else
                {
                    // A progress placeholder shows while Picasso fetches the URL.
                    RequestCreator rc = Picasso.with(DiscussionImageView.this).load(getIntent().getStringExtra("path"));
                    rc.placeholder(R.drawable.progress_animation);
                    rc.into(imageHolder);
                }
                // Index 0 puts the image first in child order, so any views already in the layout
                // are drawn on top of it.
                imageContainer.addView(imageHolder, 0);
            }
            catch (Exception e)
            {
                // Any failure here is only logged; the screen stays open with no image.
                e.printStackTrace();
            }
        }
    }

    public void downloadFile (Activity activity, String url)
    {

        // The target folder is the app download directory name plus "/Comments/". It is created on
        // disk if missing before the request is queued.
        String postDirPath = CommonUtil.getDownloadDirName((Context) activity) + "/Comments/";

        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));
        req.setTitle(getResources().getString(R.string.app_name));
        req.setDescription(getString(R.string.file_being_downloaded));
        req.allowScanningByMediaScanner();
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        File postDir = new File(postDirPath);
        if (!postDir.isDirectory())
            postDir.mkdirs();

        // The saved file name comes from URLUtil.guessFileName applied to the URL.
        req.setDestinationInExternalPublicDir(postDirPath, URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url)));
        DownloadManager downloader = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the system service downloads in the background and posts a
        // notification when it completes.
        downloader.enqueue(req);

    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.exam_download:
                // The item is hidden after the tap, so the same menu entry cannot queue the file
                // again while it stays hidden.
                item.setVisible(false);
                Toast.makeText(this, R.string.download_started_, Toast.LENGTH_LONG).show();
                downloadFile(this, getIntent().getStringExtra("path"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed ()
    {
        finish();
        super.onBackPressed();
    }

}

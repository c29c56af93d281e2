/*
 * Lists a discussion's attachments and downloads or opens them. onCreate parses the
 * attachmentArray extra, shows it through AttachmentAdapter and sends row clicks to
 * AttachmentItemClickListener. downloadAttachment opens a file already present in the poster's
 * local folder, or else queues it with the system DownloadManager and registers downloadReceiver
 * for the download-complete broadcast. The receiver is registered in onCreate and released in
 * onDestroy.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.discussionModule.Adapter.AttachmentAdapter;
import com.fensaro.galleryModule.GalleryItemListActivity;
import com.school365.csi.R;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class DiscussionAttachment extends BaseActivity {
    /**
     * Created once with the activity and shared by both registerReceiver calls.
     */
    BroadcastReceiver downloadReceiver = new AttachmentDownloadReceiver(this);
    ListView attachmentList;
    JSONArray attachmentArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_attachment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommonUtil.trackEvent("Attachments detail page");
        registerReceiver(downloadReceiver, new IntentFilter(String.valueOf(5)));
        attachmentList = findViewById(R.id.lvDiscussionAttachment);
        // Without the extra, or when its JSON fails to parse, the list is left without an adapter.
        if (getIntent().hasExtra("attachmentArray")) {
            try {
                attachmentArray = new JSONArray(getIntent().getStringExtra("attachmentArray"));
                showAttachments(attachmentArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        attachmentList.setOnItemClickListener(new AttachmentItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver drops every filter registered for this receiver, including any added
        // by initContexts.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initContexts() {
        // Registering the same receiver again adds the DownloadManager completion filter alongside
        // the one from onCreate.
        IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        registerReceiver(downloadReceiver, filter);
    }

    public void showAttachments(JSONArray array) {
        AttachmentAdapter adapter = new AttachmentAdapter(this, array);
        attachmentList.setAdapter(adapter);
    }

    public void downloadAttachment(JSONObject attach) {
        try {
            // Spaces in the URL become %20 before Uri.parse; other characters pass through
            // unchanged.
            String url = attach.optString("attachment_url").replace(" ", "%20");
            // The local folder is the download base path plus the posted_by preference and a
            // slash; for example, base "/x/" and posted_by "p1" give "/x/p1/".
            File dir = new File(new StringBuilder(CommonUtil.getDownloadBasePath()).append(PrefsHelper.get("posted_by", "")).append("/").toString());
            File f = new File(dir, attach.optString("attachment_file"));
            // A file name that resolves outside the folder, such as one starting with ../, makes
            // the method return without a toast or a download.
            if (!isInsideDir(dir, f)) {
                return;
            }
            if (f.exists()) {
                openFile(this, f);
            } else {
                Toast.makeText(this, R.string.download_started_, Toast.LENGTH_SHORT).show();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setTitle(getResources().getString(R.string.app_name));
                request.setDescription(getString(R.string.file_is_being_downloaded));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                if (!dir.isDirectory())
                    dir.mkdirs();
                // The download goes to the public directory named by getDownloadDirName plus
                // posted_by, under the attachment's own file name.
                request.setDestinationInExternalPublicDir(new StringBuilder(CommonUtil.getDownloadDirName(this)).append(PrefsHelper.get("posted_by", "")).toString(), attach.optString("attachment_file"));
                ((DownloadManager) getSystemService("download")).enqueue(request);
                initContexts();
            }
        } catch (Exception e) {
            // Any failure, including the canonical path IOException, is logged and reported to the user.
            e.printStackTrace();
            Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public void openFile(Activity activity, File f) {
        GalleryItemListActivity.openFile(activity, f);
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, against the base plus a
     * trailing separator. For example, base /x/p1 gives the prefix /x/p1/, so /x/p1/a.pdf passes
     * while /x/p10/a.pdf and /x/a.pdf fail. Throws IOException if a canonical path cannot be
     * computed.
     */
    private static boolean isInsideDir(File dir, File f) throws IOException {
        String base = dir.getCanonicalPath();
        String path = f.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}

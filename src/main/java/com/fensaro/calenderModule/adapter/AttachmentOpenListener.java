/*
 * Opens a calendar attachment when its row is clicked. The attachment's file name is resolved
 * inside the app's download folder, and names that would land outside that folder are rejected. If
 * the file already exists, a viewer is launched for it; otherwise its URL, name and type are
 * handed to a new FileDownloader. The shared AttachmentAdapter supplies the activity and log tag,
 * and the JSON object supplies the attachment_file, attachment_url and attachment_type keys.
 */
package com.fensaro.calenderModule.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.fensaro.calenderModule.utill.FileDownloader;
import com.fensaro.classroom.utill.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

class AttachmentOpenListener implements View.OnClickListener {
    final AttachmentAdapter adapter;
    final JSONObject attachment;

    AttachmentOpenListener(AttachmentAdapter adapter, JSONObject object) {
        this.adapter = adapter;
        this.attachment = object;
   }

    @Override
    public void onClick(View v) {
        File folder = new File(CommonUtil.getDownloadPath(adapter.activity));
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(folder, attachment.optString("attachment_file").trim());
        // A name such as ../x would resolve outside the download folder, so the click ends here
        // with only a log entry.
        if (!isInsideFolder(folder, file)) {
            Log.e(adapter.logTag, "Invalid attachment file name: " + attachment.optString("attachment_file").trim());
            return;
        }
        if (file.exists()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.i(adapter.logTag, "onClick: >=24");
                    // The FileProvider authority (package name plus .provider) must match a
                    // provider in the manifest whose paths cover the download folder; otherwise
                    // getUriForFile throws into the catch below.
                    photoURI = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider",file);
                } else {
                    photoURI = Uri.fromFile(file);
                }
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
                intent.setDataAndType(photoURI, (type == null) ? "*/*" : type);

                //Getting all apps of this intent and then grant permissions (read, write)
                List<ResolveInfo> resInfoList = adapter.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Every app that resolves the intent gets read and write grants on the URI, so it
                // can open a content URI owned by this app.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    adapter.activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                adapter.activity.startActivity(intent);
             } catch (Exception e) {
                // Failures here, such as no app handling the type, are logged only and nothing is
                // shown to the user.
                Log.e(adapter.logTag, "URI Error: " + e.getMessage());
                Log.e(adapter.logTag, "URI Error: " + e);
                e.printStackTrace();
             }
        } else {
            Log.e(adapter.logTag, "Download File_URL: " + attachment.optString("attachment_url").trim());
            Log.e(adapter.logTag, "Download File_Type: " + attachment.optString("attachment_type").trim());
            new FileDownloader(adapter.activity, attachment.optString("attachment_url").trim(), attachment.optString("attachment_file").trim(), attachment.optString("attachment_type").trim());
        }

    }

    /**
     * Canonical paths resolve .. and symbolic links. The separator added to the base stops a
     * sibling such as /dl2/x from passing as inside /dl. A path that cannot be resolved counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}

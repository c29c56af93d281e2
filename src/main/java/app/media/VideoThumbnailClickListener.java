/*
 * Plays a preview dialog's video on tap. The local file is named after the URL's last path segment
 * inside the app download directory. If that file exists it is opened at once with a view intent;
 * otherwise a progress dialog is shown and DownloadNotifier saves the URL there, with
 * VideoDownloadCallback opening it afterwards.
 */
package app.media;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.classroom.utill.CommonUtil;
import com.school365.csi.R;

import java.io.File;

class VideoThumbnailClickListener implements View.OnClickListener {

    final VideoPreviewDialog preview;

    VideoThumbnailClickListener(VideoPreviewDialog preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        String videoUrl = preview.videoJson.optString("name");
        preview.videoJson.optString("type");
        String dir = CommonUtil.getDownloadDirectory(preview.context);
        File directory = new File(dir);
        // mkdir creates only the last directory level, and its result is not checked.
        if (!directory.exists()) directory.mkdir();
        File file = new File(directory, videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length()));

        if (file.exists()) {
            // Same URI choice as in VideoDownloadCallback: a FileProvider URI from API 23 up, a
            // file URI before that.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(preview.context, preview.context.getPackageName() + ".provider", file) : Uri.fromFile(file);
            Intent go = new Intent(Intent.ACTION_VIEW);
            go.setDataAndType(uri, "video/*");
            go.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            preview.context.startActivity(go);
        } else {
            File target = new File(directory, videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length()));

            // Built once and stored on the preview so later taps reuse the same dialog.
            if (preview.progressDialog == null) {
                preview.progressDialog = new ProgressDialog(preview.context);
                // Not cancelable, so it stays until the download callback dismisses it.
                preview.progressDialog.setCancelable(false);
                preview.progressDialog.setMessage(preview.context.getString(R.string.loading));
            }
            preview.progressDialog.show();
            // The current time in milliseconds, cast to int, serves as the download id; the cast
            // keeps only the low 32 bits.
            DownloadNotifier.downloadFile((int) System.currentTimeMillis(), videoUrl, target.getAbsolutePath(), new VideoDownloadCallback(this, file));
        }
    }
}

/*
 * Finishes a video download started from the preview dialog. On success it closes the progress
 * dialog and opens the saved file in a video player app; on failure it closes the dialog and shows
 * a toast. It opens the file chosen by the click listener, not the file the downloader passes
 * back.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

class VideoDownloadCallback implements DownloadNotifier.DownloadCallback {

    final VideoThumbnailClickListener clickListener;
    final File file;

    VideoDownloadCallback(VideoThumbnailClickListener clickListener, File file) {
        this.clickListener = clickListener;
        this.file = file;
    }

    @Override
    public void onSuccess(File downloadedFile) {
        Toast.makeText(MyApplication.getAppContext(), clickListener.preview.context.getString(R.string.downloaded), Toast.LENGTH_SHORT).show();
        // The progress dialog is created lazily by the click listener, hence the null check.
        if (clickListener.preview.progressDialog != null) clickListener.preview.progressDialog.dismiss();
        // From API 23 (M) up the file is shared as a FileProvider content URI with the package
        // name plus ".provider" as authority; older versions use a plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(clickListener.preview.context, clickListener.preview.context.getPackageName() + ".provider", file) : Uri.fromFile(file);
        Intent go = new Intent(Intent.ACTION_VIEW);
        go.setDataAndType(uri, "video/*");
        // Lets the receiving player app read the content URI.
        go.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        clickListener.preview.context.startActivity(go);
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        if (clickListener.preview.progressDialog != null)
            clickListener.preview.progressDialog.dismiss();
        Toast.makeText(MyApplication.getAppContext(), clickListener.preview.context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Maps each kind of chat attachment to a folder under Context.getFilesDir(), creating the folder
 * on first use. It also offers the file operations the chat screens need on those folders:
 * existence checks, copying a file in, a badge colour per document type, and opening a file
 * through a FileProvider. Several getters are second names that return the same folder as another.
 * The singleton keeps no state of its own.
 */
package app.chat.socket.storage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Where chat attachments live on the device: what this user sent (a copy kept after the upload)
 * and what was downloaded, images and documents apart, under the app's files folder. Every folder
 * path ends with '/', as callers append the file name.
 */
public class FileStorageHelper {

    private static final String TAG = "FileStorageHelper";
    private static FileStorageHelper instance;

    /**
     * Synchronized, so only one instance is ever created.
     */
    public static synchronized FileStorageHelper getInstance() {
        if (instance == null) {
            instance = new FileStorageHelper();
        }
        return instance;
    }

    private String folder(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        // Checks exists first because mkdirs returns false for a folder that already exists. A
        // real failure is only logged and the path is still returned, so a later write there will
        // fail.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.i(TAG, "folder: could not make " + dir);
        }
        // The trailing '/' lets callers append a file name directly, as fileExists does.
        return dir.getAbsolutePath() + "/";
    }

    public String getSentImagesPath(Context context) {
        return folder(context, "Chat/Sent/Images");
    }

    public String getImageDirectory(Context context) {
        return getSentImagesPath(context);
    }

    public String getSentDirectory(Context context) {
        return getSentImagesPath(context);
    }

    public String getSentFilesPath(Context context) {
        return folder(context, "Chat/Sent/Documents");
    }

    public String getFileDirectory(Context context) {
        return getSentFilesPath(context);
    }

    public String getSentFileDirectory(Context context) {
        return getSentFilesPath(context);
    }

    public String getDownloadedImagesPath(Context context) {
        return folder(context, "Chat/Received/Images");
    }

    public String getReceivedDirectory(Context context) {
        return getDownloadedImagesPath(context);
    }

    public String getDownloadedFilesPath(Context context) {
        return folder(context, "Chat/Received/Documents");
    }

    public String getReceivedFileDirectory(Context context) {
        return getDownloadedFilesPath(context);
    }

    /** The folder of downloaded voice messages. */
    public String getDownloadDir(Context context) {
        return folder(context, "Downloads");
    }

    public String getFolderPath(Context context) {
        return getDownloadDir(context);
    }

    public boolean fileExists(String folderPath, String fileName) {
        // Joins by plain concatenation, so folderPath must end with '/' as every folder getter
        // here returns.
        return new File(folderPath + fileName).exists();
    }

    public boolean isFileMissing(String folderPath, String fileName) {
        return !fileExists(folderPath, fileName);
    }

    /** Copies the file at sourcePath to targetPath; a failure is logged and leaves no copy. */
    public void storeFile(String sourcePath, String targetPath) {
        // try-with-resources closes both streams before the catch runs, so the partial file at
        // targetPath can be deleted. If the source cannot be opened, any existing file at
        // targetPath is deleted as well.
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the source; each pass writes only the bytes just read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.e(TAG, "storeFile: " + sourcePath + " -> " + targetPath, e);
            new File(targetPath).delete();
        }
    }

    /** The colour of a document's type badge, by its extension (a URL or name ending in it). */
    public int getFileColor(Context context, String extension) {
        // With no '.', lastIndexOf gives -1, so the substring starts at 0 and takes the whole
        // string. For example, "report.PDF" gives "pdf" and "a/b/file.docx" gives "docx".
        // extension must not be null.
        String ext = extension.substring(extension.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
        // Extensions in one case group share one colour; any other extension, including the empty
        // string, gets the default colour.
        switch (ext) {
            case "pdf":
                return Color.rgb(0xD3, 0x2F, 0x2F);
            case "doc":
            case "docx":
            case "txt":
                return Color.rgb(0x19, 0x76, 0xD2);
            case "xls":
            case "xlsx":
            case "csv":
                return Color.rgb(0x38, 0x8E, 0x3C);
            case "ppt":
            case "pptx":
                return Color.rgb(0xF5, 0x7C, 0x00);
            default:
                return Color.rgb(0x61, 0x61, 0x61);
        }
    }

    public int getFileTypeColor(Context context, String fileUrl) {
        return getFileColor(context, fileUrl);
    }

    /** Opens a stored file in whichever app shows its type. */
    public void openFile(Context context, String filePath) {
        File file = new File(filePath);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH));
        // The authority must match the app's FileProvider declaration. getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // The read grant lets the chosen app read the content URI. NEW_TASK is needed when context
        // is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shows a short message instead of letting the exception end the app when no app
            // handles the type.
            Toast.makeText(context, "No app can open this file", Toast.LENGTH_SHORT).show();
        }
    }
}

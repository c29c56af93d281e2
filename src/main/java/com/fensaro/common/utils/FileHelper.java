package com.fensaro.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.fensaro.common.NetworkUtil;

import java.io.File;

/**
 * Picks a picture for a material: from the camera into a file of its own (CAPTURE_MEDIA), or from
 * the device's documents (SELECT_MEDIA); resolves the picked Uri to a file path and shows a
 * preview. The request codes are the ones the fragment's onActivityResult compares.
 */
public class FileHelper {

    public static final int SELECT_FILE = 101;
    public static final int CAPTURE_MEDIA = 102;
    public static final int SELECT_PHOTO_KITKAT = 103;
    public static final int SELECT_MEDIA = 104;

    private static final int PREVIEW_SIZE = 512;

    private final Activity activity;
    private Uri captureUri;

    public FileHelper(Activity activity) {
        this.activity = activity;
    }

    /** The file the last camera capture writes to. */
    public Uri getCaptureUri() {
        return captureUri;
    }

    /** fromDocuments false: the camera; true: a picture from the device's documents. */
    public void pickImage(Fragment fragment, Activity activity, boolean fromDocuments) {
        if (fromDocuments) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, SELECT_MEDIA);
        } else {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            captureUri = Uri.fromFile(file);
            // The camera gets the same file as a content Uri through the app's FileProvider.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            fragment.startActivityForResult(intent, CAPTURE_MEDIA);
        }
    }

    public String getImagePath(Uri uri, Activity activity) {
        return NetworkUtil.getFilePath(activity, uri);
    }

    public String getMediaPath(Activity activity, Uri uri) {
        return NetworkUtil.getFilePath(activity, uri);
    }

    /** Shows the picture at the path, scaled down, in the view. */
    public void showPreview(ImageView view, Activity activity, String path, boolean fromDocuments, int placeholder) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= PREVIEW_SIZE || bounds.outHeight / (sample * 2) >= PREVIEW_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
    }
}

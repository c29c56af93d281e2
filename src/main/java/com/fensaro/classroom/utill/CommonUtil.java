/*
 * Static helpers shared by the classroom screens, many of them thin aliases that forward to one
 * real method, so each group has a single place to change. Full-path folder getters build paths
 * under the app folder on external storage and create the folder on first use, while picked
 * content uris are copied into the cache so callers get a plain file path. File extensions map to
 * numeric kinds, quiz options map between letters and 1-based numbers, and list sizes are padded
 * with one ad slot per interval. Upload, download and result notifications share one id and one
 * low-importance channel, and logging goes to logcat under one tag.
 */
package com.fensaro.classroom.utill;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers of the classroom screens: the app's folders on external storage, files picked or
 * captured, bitmaps, quiz option letters, ad slots (from the ad stand-in), progress dialogs,
 * upload notifications and screen/event logging.
 */
public class CommonUtil {

    /**
     * Tag of every logcat line from this class, errors and events alike.
     */
    private static final String TAG = "CommonUtil";

    /** The app's folder on external storage, relative to its root. */
    private static final String APP_FOLDER = "/SchoolApp/";
    /**
     * Id of the one notification channel; notificationManager registers it under the name Uploads
     * with low importance, so these notifications make no sound.
     */
    private static final String CHANNEL_ID = "UPLOADNOTIFICATIONS";

    /** Dates as the server sends and takes them, and as the screens show them. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat valueDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Locale.ENGLISH keeps the month abbreviation in English whatever the device language, so text
     * formatted here parses back with the same format.
     */
    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    /** Whether the drawer shows its sixth item (Redeem); nothing in the app turns it off. */
    public static boolean drawerItemSixEnabled = true;

    // ---------------------------------------------------------------- network

    public static boolean isNetworkAvailable(Context context) {
        // getSystemService may return null, so a missing manager counts as offline instead of
        // throwing.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one still connecting, gives false; this checks the local link
        // only, not whether the server answers.
        return info != null && info.isConnected();
    }

    /**
     * isOnline, isInternetAvailable and isConnected all forward here and give the same answer.
     */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Activity activity) {
        return isNetworkAvailable(activity);
    }

    // ---------------------------------------------------------------- folders

    private static String folder(String relative) {
        // Joins the external storage root with a relative path that starts and ends with "/", e.g.
        // root + "/SchoolApp/Downloads/".
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + relative);
        // mkdirs also creates missing parents such as the app folder itself; later calls find the
        // folder and skip this.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // File.getPath drops the trailing separator, so "/" is added back and callers can append a
        // file name directly.
        return dir.getPath() + "/";
    }

    /** The downloads folder relative to external storage, e.g. "/SchoolApp/Downloads/". */
    public static String getDownloadFolderRelativePath(Context context) {
        // Only the relative form; unlike getDownloadPath, nothing is created here and the Context
        // is not used.
        return APP_FOLDER + "Downloads/";
    }

    public static String getRelativeDownloadDirectory(Context context) {
        return getDownloadFolderRelativePath(context);
    }

    public static String getDownloadDirName(Context context) {
        return getDownloadFolderRelativePath(context);
    }

    /** The downloads folder as a full path ending in "/". */
    public static String getDownloadPath(Context context) {
        // Full path of the same folder, created if missing, e.g. root + "/SchoolApp/Downloads/".
        return folder(getDownloadFolderRelativePath(context));
    }

    /**
     * This and the next three getters forward to getDownloadPath and return the identical path.
     */
    public static String getDownloadFolderPath(Context context) {
        return getDownloadPath(context);
    }

    public static String getDownloadDirectory(Context context) {
        return getDownloadPath(context);
    }

    public static String getDownloadDir(Context context) {
        return getDownloadPath(context);
    }

    public static String getDownloadDirPath(Context context) {
        return getDownloadPath(context);
    }

    /** The downloads folder below the storage root, e.g. "/SchoolApp/Downloads/" (callers put "/sdcard" before it). */
    public static String getDownloadFolder(Context context) {
        return getDownloadFolderRelativePath(context);
    }

    public static String getDownloadBasePath() {
        // Same folder as getDownloadPath, for callers without a Context.
        return folder(APP_FOLDER + "Downloads/");
    }

    /**
     * Returns the downloads folder, not the app folder itself.
     */
    public static String getBaseDirectory() {
        return getDownloadBasePath();
    }

    public static String getAttachmentDirectory() {
        // Attachments sit beside Downloads under the app folder, created on first call.
        return folder(APP_FOLDER + "Attachments/");
    }

    /** The app's own folder, ending in "/". */
    public static String getStoragePath(Context context) {
        // The Context is not used; both overloads return the same created folder.
        return folder(APP_FOLDER);
    }

    public static String getStoragePath() {
        return folder(APP_FOLDER);
    }

    public static String getAppStoragePath(Context context) {
        return getStoragePath(context);
    }

    public static String getMaterialDirectory(Activity activity) {
        // Material and TestPaper folders each sit directly under the app folder.
        return folder(APP_FOLDER + "Material/");
    }

    public static String getTestPaperDir(Context context) {
        return folder(APP_FOLDER + "TestPaper/");
    }

    /** Where practice tests are unzipped: one folder per test. */
    public static String getCalendarDir(Context context) {
        // Unzipped tests and the downloaded archives from getStorageDir use two separate folders
        // under the app folder.
        return folder(APP_FOLDER + "PracticeTest/");
    }

    /** Where practice test archives are downloaded. */
    public static String getStorageDir(Context context) {
        return folder(APP_FOLDER + "PracticeTestZip/");
    }

    // ---------------------------------------------------------------- picked and captured files

    /** The file path behind a picked uri; content uris are copied into the app's cache. */
    public static String getPath(Context context, Uri uri) {
        // A null uri gives null, as do a failed open or copy below, so callers must check the
        // result.
        if (uri == null) {
            return null;
        }
        // file: uris, and uris without a scheme, already name a file, so their path is returned
        // with no copy made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Any other scheme, such as content:, is resolved by copying, since such a uri need not
        // map to a readable file path.
        String name = queryName(context, uri);
        // Only the last segment of the display name is kept, so the copy lands directly in the
        // cache folder; with no name the copy is called picked_ plus the current milliseconds. A
        // later pick with the same display name overwrites the earlier copy.
        File copy = new File(context.getCacheDir(), name == null ? "picked_" + System.currentTimeMillis() : new File(name).getName());
        // Both streams are closed by try-with-resources, including when the copy fails halfway.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null for some providers, which is reported as null like
            // any other failure.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read signals end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any failure is logged with the uri and reported as null rather than thrown.
            Log.e(TAG, "getPath: " + uri, e);
            return null;
        }
        return copy.getPath();
    }

    private static String queryName(Context context, Uri uri) {
        // Asks only for the display-name column; the cursor is closed by try-with-resources.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The first row's name, e.g. "notes.pdf"; a provider may store null here, which
                // getPath treats like no name.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // A provider that rejects the query is logged and treated as having no name, so
            // getPath still copies the content.
            Log.e(TAG, "queryName: " + uri, e);
        }
        return null;
    }

    /**
     * Three aliases of getPath; getRealPathFromUri takes its arguments in the opposite order.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPathFromUri(Uri uri, Context context) {
        return getPath(context, uri);
    }

    /** The newest video in the gallery: what the camera has just recorded. */
    public static String getCapturedVideoPath(Activity activity) {
        // Reads the DATA column, a file path, of the external videos sorted newest first by
        // DATE_ADDED, and keeps the first row.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                // Gives whichever video was added last, which is the new recording only if nothing
                // else was added in between; null when there are no videos or the query fails.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "getCapturedVideoPath", e);
        }
        return null;
    }

    /**
     * Three aliases of getCapturedVideoPath.
     */
    public static String getRecordedVideoPath(Activity activity) {
        return getCapturedVideoPath(activity);
    }

    public static String getVideoCapturePath(Activity activity) {
        return getCapturedVideoPath(activity);
    }

    public static String getVideoPath(Activity activity) {
        return getCapturedVideoPath(activity);
    }

    /** Where the crop screen writes the cropped picture (the screens pass the same file to it). */
    public static String getCroppedImagePath(Activity activity) {
        // A fixed name, so each crop replaces the last one; only the path is built here, no file
        // is created.
        return new File(activity.getCacheDir(), "cropped.png").getPath();
    }

    /** Saves a bitmap as a JPEG in the cache and returns its uri. */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        // A timestamped name keeps each saved bitmap in its own file in the cache.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; a compress that reports failure gives null instead of a uri to an
            // incomplete file.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, "getImageUri", e);
            return null;
        }
        return Uri.fromFile(file);
    }

    /** Opens the gallery to pick a picture; the result comes back with requestCode. */
    public static void selectImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    // ---------------------------------------------------------------- file kinds

    private static String extension(String path) {
        // A null path gives an empty extension, which getFileType maps to 0.
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // Text after the last dot, lower-cased: e.g. "Scan.JPG" gives "jpg", and a path without a
        // dot gives "".
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }

    /** 1 image, 2 video, 3 document, 4 PDF, 5 audio; 0 for anything else. */
    public static int getFileType(String path) {
        // Matching uses the extension alone, not the file content: e.g. "a/b/clip.MP4" gives 2.
        switch (extension(path)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return 1;
            case "mp4":
            case "3gp":
            case "mkv":
            case "avi":
            case "mov":
                return 2;
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "txt":
            case "rtf":
            case "odt":
                return 3;
            case "pdf":
                return 4;
            case "mp3":
            case "aac":
            case "ogg":
            case "wav":
            case "m4a":
            case "amr":
                return 5;
            // Unknown or missing extensions, e.g. "zip" or "", fall through to 0.
            default:
                return 0;
        }
    }

    /** For a picked document: 1 document, 2 PDF, 3 other file; 0 when it can't be attached. */
    public static int getDocumentType(String path) {
        // Remaps getFileType's kinds: 3 becomes 1 and 4 becomes 2, so "report.docx" gives 1 and
        // "scan.pdf" gives 2.
        switch (getFileType(path)) {
            case 3:
                return 1;
            case 4:
                return 2;
            case 0:
                // An unknown kind is attachable only when it has some extension: "data.zip" gives
                // 3, "README" gives 0.
                return extension(path).isEmpty() ? 0 : 3;
            default:
                // Images, videos and audio also come out as 3.
                return 3;
        }
    }

    // ---------------------------------------------------------------- bitmaps

    /** Decodes an image file at most 1024 px wide, or null when it is no image. */
    public static Bitmap decodeBitmap(File file) {
        // First pass reads only width and height, without allocating pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // For a file that is no image, outWidth is not positive, the loop below never runs and the
        // second decode returns null.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the sampled width is at most 1024: for 3000 px, 3000/1 and
        // 3000/2 = 1500 are too wide, 3000/4 = 750 stops it.
        while (bounds.outWidth / options.inSampleSize > 1024) {
            options.inSampleSize *= 2;
        }
        // Second pass decodes at that sample size; the height shrinks by the same factor.
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static Bitmap decodeImage(File file) {
        return decodeBitmap(file);
    }

    /** Shows the bitmap in the view at the given width, keeping its proportions. */
    public static void resizeToWidth(ImageView imageView, int width, Bitmap bitmap) {
        // Without a bitmap the view is left as it is.
        if (bitmap == null) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        // Keeps the aspect ratio with integer division: width 300 for a 1200×800 bitmap gives
        // 300*800/1200 = 200; a zero-width bitmap falls back to a square.
        params.height = bitmap.getWidth() == 0 ? width : width * bitmap.getHeight() / bitmap.getWidth();
        // Setting the params back makes the view lay itself out again at the new size.
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * This and setThumbnail forward to resizeToWidth.
     */
    public static void resizeImageView(ImageView imageView, int width, Bitmap bitmap) {
        resizeToWidth(imageView, width, bitmap);
    }

    public static void setThumbnail(ImageView imageView, int width, Bitmap bitmap) {
        resizeToWidth(imageView, width, bitmap);
    }

    // ---------------------------------------------------------------- quiz answers

    private static final String[] OPTION_KEYS = {"A", "B", "C", "D", "E", "F"};

    /** "A" is 1, "B" 2, ... (the quiz screens number the options from 1); -1 for anything else. */
    public static int answerToIndex(String answer) {
        if (answer == null) {
            return -1;
        }
        // Compares case-insensitively after trimming, so " b " gives 2; any letter past F gives
        // -1.
        for (int i = 0; i < OPTION_KEYS.length; i++) {
            if (OPTION_KEYS[i].equalsIgnoreCase(answer.trim())) {
                // Options are 1-based, so OPTION_KEYS[0] is option 1.
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Alias of answerToIndex.
     */
    public static int getOptionIndex(String answer) {
        return answerToIndex(answer);
    }

    /** 1 is "A", 2 "B", ...; "" outside the options. */
    public static String getOptionKey(int index) {
        // Inverse of answerToIndex for 1 to 6, e.g. 3 gives "C"; 0, 7 or negatives give "".
        return index >= 1 && index <= OPTION_KEYS.length ? OPTION_KEYS[index - 1] : "";
    }

    public static String indexToAnswer(int index) {
        return getOptionKey(index);
    }

    // ---------------------------------------------------------------- lists with ad slots

    /** count rounded up to a multiple of step. */
    public static int roundUpToMultiple(int count, int step) {
        // Integer ceiling: count 7, step 5 gives (7+4)/5 = 2, times 5 = 10; exact multiples and 0
        // stay as they are. step must be positive, and 0 throws ArithmeticException.
        return ((count + step - 1) / step) * step;
    }

    /** How many ad slots a list of count items gets: one after every interval items. */
    public static int getSlotCount(int count, int interval) {
        // Integer division: 12 items with interval 5 get 2 slots, after items 5 and 10; fewer
        // items than the interval get none. interval 0 throws ArithmeticException.
        return count / interval;
    }

    public static int getListSizeWithAds(int count, int interval) {
        // Total rows to show, e.g. 12 items with interval 5: 12 + 2 = 14.
        return count + getSlotCount(count, interval);
    }

    /**
     * Alias of getListSizeWithAds.
     */
    public static int getLengthWithAdSlots(int count, int interval) {
        return getListSizeWithAds(count, interval);
    }

    // ---------------------------------------------------------------- ads (the ad stand-in shows no paid ad)

    public static AdView loadBannerAd(RelativeLayout container, Activity activity, String placementId) {
        // A banner 50 dp high for the given placement.
        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        // Clears the container first so a reused row never holds two banners.
        container.removeAllViews();
        container.addView(adView);
        // Loads once the view is attached; destroyAd releases the returned view when the screen
        // ends.
        adView.loadAd();
        return adView;
    }

    public static void destroyAd(AdView adView) {
        // Accepts null, so screens can call it whether or not a banner was made.
        if (adView != null) {
            adView.destroy();
        }
    }

    /** An ad in a list card; the image view, when given, is the card's own ad picture. */
    public static void showNativeAd(RelativeLayout container, Activity activity, ImageView adImage, String placementId) {
        // Puts a banner in the card's container and hides the card's own picture, which stays
        // hidden for that view.
        loadBannerAd(container, activity, placementId);
        if (adImage != null) {
            adImage.setVisibility(View.GONE);
        }
    }

    /**
     * This and the next two methods forward to showNativeAd.
     */
    public static void showAd(RelativeLayout container, Activity activity, ImageView adImage, String placementId) {
        showNativeAd(container, activity, adImage, placementId);
    }

    public static void showAdvertisement(RelativeLayout container, Activity activity, ImageView adImage, String placementId) {
        showNativeAd(container, activity, adImage, placementId);
    }

    public static void loadNativeAd(RelativeLayout container, Activity activity, ImageView adImage, String placementId) {
        showNativeAd(container, activity, adImage, placementId);
    }

    public static void showInterstitialAd(Activity activity, String placementId) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.loadAd();
    }

    // ---------------------------------------------------------------- views and dialogs

    public static void disableViews(LinearLayout layout) {
        // Disables every descendant, not only direct children; the layout itself keeps its own
        // state.
        setEnabled(layout, false);
    }

    public static void enableViews(LinearLayout layout) {
        setEnabled(layout, true);
    }

    private static void setEnabled(ViewGroup layout, boolean enabled) {
        // Recurses into nested groups, so fields inside inner layouts change too.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setEnabled((ViewGroup) child, enabled);
            }
        }
    }

    public static void showMessage(Activity activity, String title, String message) {
        // The OK button only closes the dialog; the builder needs a live activity to attach to.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showProgressDialog(Activity activity, String message) {
        // Forwards to CommonUtils, which holds the dialog; dismissProgressDialog closes it through
        // the same class.
        CommonUtils.showProgressDialog(activity, message);
    }

    /**
     * Alias of showProgressDialog.
     */
    public static void showProgress(Activity activity, String message) {
        showProgressDialog(activity, message);
    }

    public static void dismissProgressDialog() {
        CommonUtils.dismissProgressDialog();
    }

    /**
     * This and the next two methods forward to dismissProgressDialog.
     */
    public static void dismissProgress() {
        dismissProgressDialog();
    }

    public static void hideProgress() {
        dismissProgressDialog();
    }

    public static void hideLoader() {
        dismissProgressDialog();
    }

    // ---------------------------------------------------------------- notifications

    private static NotificationManager notificationManager(Context context) {
        // Channels exist only from Android O, so the channel is created only there; creating it
        // again with the same id keeps the first importance.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Uploads", NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    private static void notify(Context context, int id, String title, String text, boolean ongoing, PendingIntent tap) {
        // ic_splash_logo is the small icon of every notification posted here.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        // Ongoing notifications can't be swiped away and show an indeterminate bar; the others
        // disappear when tapped because of auto-cancel.
        if (ongoing) {
            builder.setProgress(0, 0, true);
        }
        // Without a PendingIntent, a tap only dismisses the notification.
        if (tap != null) {
            builder.setContentIntent(tap);
        }
        // Posting under an id already shown replaces that notification instead of adding one.
        notificationManager(context).notify(id, builder.build());
    }

    /** Upload notifications share this id, so the result replaces the progress. */
    private static final int UPLOAD_NOTIFICATION_ID = 101;

    public static void showUploadNotification() {
        // Uses the application context, so it works from background work with no activity.
        notify(MyApplication.getAppContext(), UPLOAD_NOTIFICATION_ID, "Uploading...", "Uploading in background", true, null);
    }

    public static void showUploadingNotification() {
        showUploadNotification();
    }

    public static void showDownloadNotification() {
        // Shares the upload id, so an upload and a download running together show one
        // notification, whichever posted last.
        notify(MyApplication.getAppContext(), UPLOAD_NOTIFICATION_ID, "Downloading...", "Downloading in background", true, null);
    }

    public static void cancelNotification(int id) {
        // Pass UPLOAD_NOTIFICATION_ID to clear the progress shown by the methods here.
        notificationManager(MyApplication.getAppContext()).cancel(id);
    }

    /** The upload finished: a tap opens the notifications screen. */
    public static void showNotification(Context context, String message, String itemId, String type, String extra) {
        Intent intent = new Intent();
        // Targets the activity by a class-name string, so renaming that class breaks the tap
        // without a compile error.
        intent.setClassName(context, "com.fensaro.classroom.NotificationActivity");
        intent.putExtra("id", itemId);
        intent.putExtra("type", type);
        intent.putExtra("extra", extra);
        // NEW_TASK is needed because context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Newer Android releases require a mutability flag; with request code 0 and
        // FLAG_UPDATE_CURRENT, each result overwrites the extras of the previous pending intent.
        PendingIntent tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Not ongoing, so it replaces the upload progress bar with a tappable result under the app
        // name.
        notify(context, UPLOAD_NOTIFICATION_ID, context.getString(R.string.app_name), message, false, tap);
    }

    /** The upload failed; the message asks to tap and try again. */
    public static void showRetryNotification(Context context, String message, String type, String data) {
        // Same id, so the failure message takes the place of the progress notification.
        notify(context, UPLOAD_NOTIFICATION_ID, context.getString(R.string.app_name), message, false, null);
    }

    // ---------------------------------------------------------------- logging

    public static void log(String event) {
        // Info level under TAG, so events, screens and values all land in the same logcat stream.
        Log.i(TAG, event);
    }

    public static void logEvent(String event) {
        // This and the six methods after it log the text unchanged.
        log(event);
    }

    public static void logAnalyticsEvent(String event) {
        log(event);
    }

    public static void trackEvent(String event) {
        log(event);
    }

    public static void logScreen(String screen) {
        log(screen);
    }

    public static void logScreenName(String screen) {
        log(screen);
    }

    public static void logScreenView(String screen) {
        log(screen);
    }

    public static void trackScreen(String screen) {
        log(screen);
    }

    /** An event with a value, logged like the others. */
    public static void sendLocal(String event, String value) {
        // For example, ("quiz_done", "5") logs "quiz_done: 5"; a null value prints as "null".
        log(event + ": " + value);
    }
}

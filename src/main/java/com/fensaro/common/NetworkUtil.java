/*
 * Stateless static helpers. Each connection method forwards to
 * CommonUtils.checkNetworkConnectivity. The text checks build on one another: isEmpty under
 * isNullOrEmpty, then isNotEmpty, then isValid, isValidResponse and isValidUrl. The array helpers
 * leave their input unchanged and return a new JSONArray, an empty one for null. Many methods only
 * forward to removeAt, isNotEmpty or showNoDataToast, so a change there reaches every alias.
 */
package com.fensaro.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers of the request code: the connection check, checks on the answers and texts,
 * JSONArray edits (the attachment lists), the date the server sends, the request hash and the
 * no-data messages.
 */
public class NetworkUtil {

    /** Added to the web pages' token source before it is hashed. */
    private static final int TOKEN_SUFFIX = 365;

    /**
     * Tried in this order, and the first format that parses wins; a text holding only a day fails
     * the first two and is read by the third.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    // ---- connection ----

    public static boolean isNetworkAvailable(Context context) {
        return CommonUtils.checkNetworkConnectivity(context);
    }

    /**
     * Same check as isNetworkAvailable; the four connection methods differ only in name.
     */
    public static boolean isConnected(Context context) {
        return CommonUtils.checkNetworkConnectivity(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return CommonUtils.checkNetworkConnectivity(context);
    }

    public static boolean isOnline(Context context) {
        return CommonUtils.checkNetworkConnectivity(context);
    }

    // ---- texts and answers ----

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty; null is tested first, so trim is never called on
        // it.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        // Also treats the word null, in any case and with spaces around it, as empty, as when a
        // server sends the text "null" for a value.
        return isEmpty(text) || text.trim().equalsIgnoreCase("null");
    }

    public static boolean isNotEmpty(String text) {
        return !isNullOrEmpty(text);
    }

    /** An answer body worth parsing: not empty and not "null". */
    public static boolean isValid(String response) {
        return isNotEmpty(response);
    }

    public static boolean isValidResponse(String response) {
        return isNotEmpty(response);
    }

    public static boolean isValidUrl(String url) {
        // The trimmed text must match WEB_URL as a whole; null, blank or "null" fails before the
        // pattern is tried.
        return isNotEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    // ---- JSONArray edits: a new array without the item at the index ----

    public static JSONArray removeAt(int index, JSONArray array) {
        JSONArray result = new JSONArray();
        if (array == null) {
            return result;
        }
        // For example, index 1 of [a, b, c] gives [a, c]; an index below 0 or at or past the
        // length skips nothing and gives a copy.
        for (int i = 0; i < array.length(); i++) {
            if (i != index) {
                result.put(array.opt(i));
            }
        }
        return result;
    }

    public static JSONArray removeItem(int index, JSONArray array) {
        return removeAt(index, array);
    }

    public static JSONArray removeItemAt(int index, JSONArray array) {
        return removeAt(index, array);
    }

    public static JSONArray removeArrayItem(int index, JSONArray array) {
        return removeAt(index, array);
    }

    public static JSONArray removeAttachmentJson(int index, JSONArray array) {
        return removeAt(index, array);
    }

    public static JSONArray removeJsonEntry(int index, JSONArray array) {
        return removeAt(index, array);
    }

    /** The first limit items. */
    public static JSONArray limitArray(int limit, JSONArray array) {
        JSONArray result = new JSONArray();
        if (array == null) {
            return result;
        }
        // A limit of 0 or less gives an empty array; a limit past the length gives a full copy.
        for (int i = 0; i < array.length() && i < limit; i++) {
            result.put(array.opt(i));
        }
        return result;
    }

    // ---- dates, files, hashes ----

    /** The server's "yyyy-MM-dd HH:mm:ss" (or date only); now when the text is no date. */
    public static Date parseDate(String text) {
        if (text != null) {
            for (String format : DATE_FORMATS) {
                try {
                    // A new formatter is made for each try, so callers share no formatter state;
                    // parse reads from the start of the text and may ignore whatever follows a
                    // match.
                    return new SimpleDateFormat(format, Locale.US).parse(text.trim());
                } catch (ParseException e) {
                    // try the next format
                }
            }
        }
        // Null or unreadable text gives the current time, not null, so callers cannot tell a bad
        // date from now.
        return new Date();
    }

    /** The file behind a picked or captured Uri. */
    public static String getFilePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri, or a plain path with no scheme, already holds the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            // The DATA column can be missing or empty for some providers; then, as when the cursor
            // is null or has no row, the Uri's own path is returned.
            if (column >= 0 && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(column))) {
                return cursor.getString(column);
            }
            return uri.getPath();
        } finally {
            // Closes the cursor on every return from the try block.
            cursor.close();
        }
    }

    public static int getTokenSuffix() {
        // CommonHelper.getTokenSuffix forwards here.
        return TOKEN_SUFFIX;
    }

    /** MD5 of the text, in lower-case hex. */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes, so the same text gives the same hash on every device.
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // & 0xff turns the signed byte into 0 to 255, so byte -1 becomes "ff"; the 16
                // digest bytes give 32 hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run, and it
            // is not turned into a checked exception.
            throw new IllegalStateException(e);
        }
    }

    // ---- messages ----

    public static void showAlertDialog(Context context, String title, String message) {
        // The OK button has no listener and only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The three methods below only show this same toast.
     */
    public static void showNoDataToast(Activity activity) {
        Toast.makeText(activity, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    public static void showNoDataMessage(Activity activity) {
        showNoDataToast(activity);
    }

    public static void showNoRecordsMessage(Activity activity) {
        showNoDataToast(activity);
    }

    public static void showNoClassesMessage(Activity activity) {
        showNoDataToast(activity);
    }
}

/*
 * Static helpers that the screens call for toasts and dialogs, failure messages, the soft
 * keyboard, id-list strings, date text, file names, opening or downloading files, position colours
 * and view toggles. Many public methods are alternate names that forward to one core method
 * (handleFailure, removeSpaces, getFileName, setViewEnabled, hideKeyboard, getCardColor), so a
 * change in behaviour belongs in that core method. Helpers without a Context parameter use the
 * application context from MyApplication, which is why the activity intents they start add
 * FLAG_ACTIVITY_NEW_TASK. The nested UserSession reads the signed-in user's values from
 * PrefsHelper and, when the role is parent, answers student ids with the selected child's. Opening
 * a file first resolves a target path, then opens the local copy if it exists, and otherwise
 * passes the download to DownloadNotifier with a callback that keeps the url, name and path.
 */
package com.fensaro.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.prefs.PrefsHelper;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fensaro.model.DownloadFileModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.school365.csi.R;

import net.sf.andpdf.pdfviewer.PdfViewerActivity;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Static helpers shared by every module: messages and keyboard, session values read from
 * PrefsHelper, id lists, dates, files and downloads, position colours, view toggles and request
 * logging. Helpers that take no Context use the application context.
 */
public class AppUtils {

    /**
     * Log tag for the failure and response messages written here; logRequest logs under the
     * caller's own tag instead.
     */
    private static final String TAG = "AppUtils";

    /** The font the app uses for text styled in code (MyApplication sets the same default). */
    private static final String FONT_PATH = "fonts/CircularStd_Medium.otf";

    /** Position colours: strong shades for text, lines and tints, light ones for backgrounds. */
    private static final String[] STRONG_COLORS = {"#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#E53935", "#00897B"};
    /**
     * getCardColor indexes each palette by position modulo that palette's own length, so both
     * arrays must stay the same length for a row's light background and strong accent to come from
     * the same index.
     */
    private static final String[] LIGHT_COLORS = {"#E3F2FD", "#E8F5E9", "#FFF3E0", "#F3E5F5", "#FFEBEE", "#E0F2F1"};

    /** True while the screens work from offline data. */
    public static boolean isOfflineMode;

    /** The signed-in user's session, for callers that read it through an instance. */
    public static final UserSession session = new UserSession();

    /**
     * Every helper without a Context parameter goes through this, so the toasts, system services
     * and intents it produces are tied to the application, not to any one screen.
     */
    private static Context appContext() {
        return MyApplication.getAppContext();
    }

    // ---------------------------------------------------------------- messages and dialogs

    public static void showToast(String message) {
        // Uses the application context, so the toast can be shown from code that holds no
        // Activity, such as a network callback.
        Toast.makeText(appContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A second name for showToast with identical behaviour.
     */
    public static void showMessage(String message) {
        showToast(message);
    }

    /**
     * The OK button has a null listener, so pressing it only closes the dialog, with no callback.
     */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows a Yes/No dialog; the callback gets the dialog and the button that was pressed and
     * dismisses it itself.
     */
    public static void AlertDialogWithYesOrNoOption(Activity activity, String message, String positive, String negative,
                                                    final CallbackAlertMessage callback) {
        // The listeners are built before the dialog exists, so they read it through this one-slot
        // array, which is filled once create() returns.
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        // Back and taps outside do not close the dialog, so the user has to choose one of the two
        // buttons.
        builder.setCancelable(false);
        // The callback gets the AlertDialog held in the array rather than the lambda's own
        // DialogInterface, so it can use AlertDialog methods on it directly.
        builder.setPositiveButton(positive, (d, which) -> callback.onPositiveClick(dialog[0], which));
        builder.setNegativeButton(negative, (d, which) -> callback.onNegativeClick(dialog[0], which));
        // Assigned before show(), so the slot is filled by the time any button can be pressed.
        dialog[0] = builder.create();
        dialog[0].show();
    }

    /**
     * Returns the dialog without showing it; the caller must call show() and dismiss(), because
     * setCancelable(false) means the user cannot close it with Back.
     */
    public static ProgressDialog createProgressDialog(Activity activity, String message) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Same as createProgressDialog: the dialog is created but not shown.
     */
    public static ProgressDialog getProgressDialog(Activity activity, String message) {
        return createProgressDialog(activity, message);
    }

    /**
     * Reads the string through the application context, so the text follows the application's
     * resources, not a screen's.
     */
    public static void showNoInternetMessage() {
        showToast(appContext().getString(R.string.msg_no_internet));
    }

    public static void showServerError() {
        showToast(appContext().getString(R.string.something_went_wrong_));
    }

    /**
     * These three names show the same short toast with the generic server-error text as
     * showServerError; none of them opens a dialog.
     */
    public static void showDefaultError() {
        showServerError();
    }

    public static void showErrorDialog() {
        showServerError();
    }

    public static void showErrorMessage() {
        showServerError();
    }

    /** A failed request: no connection, a timeout, or anything else the server did. */
    public static void handleFailure(Throwable t) {
        // The throwable is logged with its stack trace before the user sees a toast, whichever
        // branch runs.
        logError(t);
        // UnknownHostException is thrown when the host name cannot be resolved, for example with
        // no network, and ConnectException when the connection is refused; both count as having no
        // internet.
        if (t instanceof UnknownHostException || t instanceof java.net.ConnectException) {
            showNoInternetMessage();
        } else if (t instanceof SocketTimeoutException) {
            // A read or connect timeout gets its own message, so the user can tell a slow server
            // from a missing connection.
            showToast(appContext().getString(R.string.errorMessage));
        } else {
            // Any other throwable, including a parse failure of the answer, gets the generic
            // server-error toast.
            showServerError();
        }
    }

    /**
     * handleApiFailure, handleError, handleException, showError and reportError all forward to
     * handleFailure unchanged.
     */
    public static void handleApiFailure(Throwable t) {
        handleFailure(t);
    }

    public static void handleError(Throwable t) {
        handleFailure(t);
    }

    public static void handleException(Throwable t) {
        handleFailure(t);
    }

    public static void showError(Throwable t) {
        handleFailure(t);
    }

    public static void reportError(Throwable t) {
        handleFailure(t);
    }

    /** A failed Volley request, told apart the same way as handleFailure. */
    public static void hitCommanErrorMethod(Activity activity, VolleyError error) {
        // The null check only guards the log line; a null error still reaches the chain below and
        // gets the generic toast.
        if (error != null) {
            Log.e(TAG, "volley error", error);
        }
        // instanceof is false for null, so a null error falls through both tests to the last
        // branch.
        if (error instanceof NoConnectionError) {
            Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
            Toast.makeText(activity, R.string.errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only writes to the log; the user gets no message from this call.
     */
    public static void handleRequestError() {
        Log.e(TAG, "request failed");
    }

    /**
     * Only logs. logNullResponse below is another name for the same call.
     */
    public static void handleEmptyResponse() {
        Log.e(TAG, "empty response body");
    }

    public static void logNullResponse() {
        handleEmptyResponse();
    }

    /** A Retrofit answer is usable when it came back with a 2xx code; otherwise its code is shown. */
    public static boolean validateResponse(Activity activity, Context context, Response<?> response) {
        // isSuccessful() is true for codes 200 to 299. A 204 or any 2xx passes here, even when its
        // body is null, so callers still need to check the body.
        if (response != null && response.isSuccessful()) {
            return true;
        }
        // A null response or a non-2xx code both show the same generic text and return false.
        Toast.makeText(context, context.getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
        return false;
    }

    // ---------------------------------------------------------------- logging

    public static void logError(Throwable t) {
        // Logged at error level with the stack trace, under this class's tag.
        Log.e(TAG, "request failed", t);
    }

    public static void logException(Throwable t) {
        logError(t);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    /**
     * Logs the url and the map's toString at info level under the caller's tag; a null map shows
     * as "null".
     */
    public static void logRequest(String tag, String url, Map<String, String> params) {
        Log.i(tag, "url >> " + url + " params >> " + params);
    }

    /**
     * logApiCall, logApiRequest, logParams and logWebServiceCall all forward to logRequest.
     */
    public static void logApiCall(String tag, String url, Map<String, String> params) {
        logRequest(tag, url, params);
    }

    public static void logApiRequest(String tag, String url, Map<String, String> params) {
        logRequest(tag, url, params);
    }

    public static void logParams(String tag, String url, Map<String, String> params) {
        logRequest(tag, url, params);
    }

    public static void logWebServiceCall(String tag, String url, Map<String, String> params) {
        logRequest(tag, url, params);
    }

    /** Disables a tapped view for a second so a double tap does not open a screen twice. */
    public static void disableViewBriefly(View view) {
        // Disabling the view makes further taps be ignored until the delayed task below turns it
        // back on.
        view.setEnabled(false);
        // 1000 ms: a second tap within one second of the first is ignored. The runnable is posted
        // to the view, so the re-enable is queued on the same view.
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideKeyboard(Context context) {
        // Only an Activity has a focused view and a window; any other Context, such as the
        // application one, leaves the keyboard unchanged.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies the window token that
        // hideSoftInputFromWindow needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard whether it was opened by the user or from code.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard of whichever window has it. */
    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) appContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isAcceptingText() is checked first because toggleSoftInput switches state: when no
        // editor is taking input, toggling could raise the keyboard instead of hiding it.
        if (imm != null && imm.isAcceptingText()) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was opened explicitly with SHOW_FORCED on
            // screen.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) appContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; HIDE_NOT_ALWAYS in
            // hideKeyboard() does not remove it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    // The screens call these before a dialog, a request or leaving; each puts the keyboard away.

    public static void validateSession(Activity activity) {
        hideKeyboard(activity);
    }

    public static void clearSessionData(Activity activity) {
        hideKeyboard(activity);
    }

    public static void prepareForRequest(Activity activity) {
        hideKeyboard(activity);
    }

    public static void prepareRequest(Activity activity) {
        hideKeyboard(activity);
    }

    public static void afterBackPressed(Activity activity) {
        hideKeyboard(activity);
    }

    public static void finishWithTransition(Activity activity) {
        hideKeyboard(activity);
    }

    public static void onActivityFinished(Activity activity) {
        hideKeyboard(activity);
    }

    public static void prepareDialog() {
        hideKeyboard();
    }

    public static void onBackNavigation() {
        hideKeyboard();
    }

    public static void onItemSelected() {
        hideKeyboard();
    }

    public static void onErrorResponse() {
        hideKeyboard();
    }

    public static void reset() {
        hideKeyboard();
    }

    // ---------------------------------------------------------------- text and id lists

    /** "3, 7, 9" (a list's toString without brackets) becomes "3,7,9". */
    public static String removeSpaces(String text) {
        // Only the space character is removed; tabs and line breaks stay. A null input gives an
        // empty string, so callers can concatenate the result without a null check.
        return text == null ? "" : text.replace(" ", "");
    }

    /**
     * This and the following ten methods, whatever their names, return removeSpaces(text) and
     * nothing more: no encoding, JSON or filtering is applied.
     */
    public static String formatCommaList(String text) {
        return removeSpaces(text);
    }

    public static String formatIdList(String text) {
        return removeSpaces(text);
    }

    public static String formatNumberList(String text) {
        return removeSpaces(text);
    }

    public static String formatNumbers(String text) {
        return removeSpaces(text);
    }

    public static String joinValues(String text) {
        return removeSpaces(text);
    }

    public static String normalizeCsv(String text) {
        return removeSpaces(text);
    }

    public static String encode(String text) {
        return removeSpaces(text);
    }

    public static String encodeParam(String text) {
        return removeSpaces(text);
    }

    public static String toJsonString(String text) {
        return removeSpaces(text);
    }

    public static String getUndownloadedIds(String text) {
        return removeSpaces(text);
    }

    public static String saveInquiryTypes(String text) {
        return removeSpaces(text);
    }

    public static boolean isNotEmpty(String text) {
        // Rejects null, blank text and the literal word null in any letter case, as a server may
        // return it as text; "  " and "NULL" both give false.
        return text != null && !text.trim().isEmpty() && !text.equalsIgnoreCase("null");
    }

    public static boolean isValidUrl(String url) {
        // The text is trimmed before matching, so leading or trailing spaces do not cause a
        // rejection. Patterns.WEB_URL also matches host names with no scheme.
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static void copyToClipboard(String text) {
        // The clip label is the fixed word text. A missing clipboard service leaves the call doing
        // nothing.
        ClipboardManager clipboard = (ClipboardManager) appContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static Gson getGson() {
        // A new Gson is built on each call; it carries the default settings, with no custom
        // adapters.
        return new Gson();
    }

    // ---------------------------------------------------------------- dates

    private static Date parseDate(String text) {
        // Returns null, not a date, for null input; each public formatter then returns its input
        // unchanged.
        if (text == null) {
            return null;
        }
        // Patterns are tried in this order, and DateFormat.parse ignores text left after a match.
        // So "yyyy-MM-dd HH:mm" without seconds fails the first two forms and is taken by the
        // plain date form, losing its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                // Non-lenient parsing rejects out-of-range fields such as month 13 or day 32,
                // instead of rolling them into the next month.
                format.setLenient(false);
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        // A number is a time in milliseconds (or seconds when it is short).
        try {
            // Reached when no pattern matches. A purely numeric string fails every pattern because
            // the digits of the first field run on into where a dash is expected.
            long value = Long.parseLong(text.trim());
            // Values below 100,000,000,000 are taken as seconds and multiplied by 1000. For
            // example, a ten-digit 1,700,000,000 becomes 1,700,000,000,000 ms, while a
            // thirteen-digit value is used as milliseconds.
            return new Date(value < 100000000000L ? value * 1000L : value);
        } catch (NumberFormatException e) {
            // Neither a known date form nor a whole number, so the caller gets null.
            return null;
        }
    }

    private static boolean hasTime(String text) {
        // A plain date is exactly ten characters; anything longer is assumed to carry a time after
        // it.
        return text != null && text.trim().length() > 10;
    }

    /** "2024-03-05" becomes "05-03-2024"; a date with a time keeps it ("05-03-2024 04:30 PM"). */
    public static String formatDate(String text) {
        Date date = parseDate(text);
        if (date == null) {
            return text;
        }
        // The digit test stops long epoch numbers, which are also longer than ten characters, from
        // being shown with a time. A 19-character date-time gets "dd-MM-yyyy hh:mm a", and a
        // ten-character date gets "dd-MM-yyyy".
        String pattern = hasTime(text) && !text.trim().matches("\\d+") ? "dd-MM-yyyy hh:mm a" : "dd-MM-yyyy";
        // Formatting uses the device's default time zone, as the parsing did, so the clock time
        // shown is the same one that was read.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Every day from start to end inclusive, each as dd-MM-yyyy. */
    public static List<String> getDatesBetween(String start, String end) {
        List<String> dates = new ArrayList<>();
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        // If either end cannot be parsed, the result is an empty list, not an exception.
        if (startDate == null || endDate == null) {
            return dates;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // The loop keeps the start's time of day. If start has a time and end is a plain date
        // (midnight) on the same day, start is already after end and the list is empty. If start
        // is after end, the list is also empty.
        while (!calendar.getTime().after(endDate)) {
            dates.add(format.format(calendar.getTime()));
            // Calendar.add moves across month and year ends; for example, the day after the 31st
            // is the 1st of the next month.
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    public static List<String> getDateRange(String start, String end) {
        return getDatesBetween(start, end);
    }

    /** 1 is January. */
    public static String getMonthName(int month) {
        // Month must be 1 to 12. Zero or a negative value makes the index negative and throws
        // ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    public static String getCurrentDateTime() {
        // Current device time in the same form as the first pattern parseDate tries, so the value
        // can be parsed back.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** A chat day header: Today, Yesterday or the date. */
    public static String formatChatDate(String text) {
        Date date = parseDate(text);
        if (date == null) {
            return text;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Days are compared by year and day-of-year only, so two times on the same calendar day
        // count as the same day whatever their hours.
        if (sameDay(day, today)) {
            return "Today";
        }
        // Moving today back one day with Calendar handles month and year ends, so the first day of
        // a year correctly finds the last day of the previous year as yesterday.
        today.add(Calendar.DATE, -1);
        if (sameDay(day, today)) {
            return "Yesterday";
        }
        // Anything older than yesterday, and any future date, is shown as day, short month name
        // and year.
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both fields must match; day-of-year alone would equate the same day in different years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatConversationDate(String text) {
        Date date = parseDate(text);
        // Only the 12-hour clock time is kept; the date part is dropped whatever the day.
        return date == null ? text : new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
    }

    /** The time of today's messages, the date of older ones. */
    public static String formatMessageTime(String text) {
        Date date = parseDate(text);
        if (date == null) {
            return text;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // A message from today shows only its time, such as 04:30 PM; an older message shows only
        // day and month, with no year.
        String pattern = sameDay(day, Calendar.getInstance()) ? "hh:mm a" : "dd MMM";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Seconds as "1h 2m 5s", "2m 5s" or "5s". */
    public static String formatDuration(String seconds) {
        long total;
        try {
            // A null or non-numeric value throws inside the try; the catch returns the input
            // unchanged (null stays null).
            total = Long.parseLong(seconds.trim());
        } catch (Exception e) {
            return seconds;
        }
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        // Example: 3725 gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds, so
        // "1h 2m 5s".
        long secs = total % 60;
        // Minutes are printed even when zero once there are hours, so 3605 gives "1h 0m 5s". A
        // negative total only reaches the seconds branch, so -5 gives "-5s".
        if (hours > 0) {
            return hours + "h " + minutes + "m " + secs + "s";
        }
        if (minutes > 0) {
            return minutes + "m " + secs + "s";
        }
        return secs + "s";
    }

    // ---------------------------------------------------------------- device and app

    public static String getDeviceId() {
        // ANDROID_ID is a per-device value read from system settings; it can be null, and it is
        // not generated by the app.
        return Settings.Secure.getString(appContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceInfo() {
        // Text such as maker, model and "(Android" followed by the release number, for display or
        // logging.
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public static int getVersionCode() {
        try {
            PackageInfo info = appContext().getPackageManager().getPackageInfo(appContext().getPackageName(), 0);
            // versionCode is the integer version from the app's manifest; on newer platforms it is
            // deprecated in favour of the long version code.
            return info.versionCode;
        } catch (Exception e) {
            // Any failure looking up this app's own package gives 0, which callers cannot tell
            // from a real version.
            return 0;
        }
    }

    /** The signed-in user's token, sent as &token= by the web pages. */
    public static String getToken() {
        // Reads the "token" preference through UserSession; an empty string means no token has
        // been stored.
        return UserSession.getToken();
    }

    // ---------------------------------------------------------------- files and urls

    /** Spaces in a file url are escaped so it can be fetched. */
    public static String prepareUrl(String url) {
        // Only spaces are encoded, as %20; other characters that are unsafe in URLs pass through
        // as they are. A null url gives an empty string.
        return url == null ? "" : url.trim().replace(" ", "%20");
    }

    public static String getDownloadUrl(String url) {
        return prepareUrl(url);
    }

    /** The last path segment of a url or path, without its query. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        // The query is cut first, so slashes inside query values cannot move the last-segment
        // search.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // With no slash, lastIndexOf gives -1, so the whole name is returned. For example,
        // "a/b/report.pdf?v=2" becomes "report.pdf", and a path ending in / gives an empty string.
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * fileNameFromUrl, getFileNameFromUrl and getFileNameFromPath are identical to getFileName.
     */
    public static String fileNameFromUrl(String url) {
        return getFileName(url);
    }

    public static String getFileNameFromUrl(String url) {
        return getFileName(url);
    }

    public static String getFileNameFromPath(String path) {
        return getFileName(path);
    }

    /** The extension without its dot, lower case ("pdf"); "" when there is none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot counts: "notes.tar.gz" gives "gz", "Report.PDF" gives
        // "pdf", and a name without a dot gives an empty string.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }

    /** The MIME type for the file's extension ("application/pdf"); "" when unknown. */
    public static String getMimeType(String fileName) {
        // The lookup runs on the lower-cased extension, so upper-case extensions still map. An
        // extension the platform table does not know gives an empty string, not null.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(fileName));
        return mime == null ? "" : mime;
    }

    /**
     * getFileType and the next method both return the bare extension, as getFileExtension does,
     * not a MIME type or a path.
     */
    public static String getFileType(String fileName) {
        return getFileExtension(fileName);
    }

    public static String getFilePath(String fileName) {
        return getFileExtension(fileName);
    }

    /** The kind the homework media list stores: image, video, audio, pdf or doc. */
    public static String getMediaType(String path) {
        String extension = getFileExtension(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Checked before the MIME type is used, so a pdf is reported as pdf whatever the platform
        // table says about it.
        if (extension.equals("pdf")) {
            return "pdf";
        }
        if (mime != null && mime.startsWith("image")) {
            return "image";
        }
        if (mime != null && mime.startsWith("video")) {
            return "video";
        }
        if (mime != null && mime.startsWith("audio")) {
            return "audio";
        }
        // Any extension not classified above, or one the platform does not know, is stored as doc.
        return "doc";
    }

    /** A content or file uri as a file path; a plain path is returned as it is. */
    public static String getRealPath(String uriOrPath) {
        if (uriOrPath == null) {
            return "";
        }
        if (uriOrPath.startsWith("file://")) {
            return Uri.parse(uriOrPath).getPath();
        }
        return uriOrPath;
    }

    /** The id in a YouTube link (watch?v=, youtu.be/, embed/); the text itself when none is found. */
    public static String getYoutubeVideoId(String url) {
        if (url == null) {
            return "";
        }
        // The id is the run of at least six letters, digits, _ or - after the first marker found.
        // It stops at & or ?, so "watch?v=abcDEF123&t=5" yields "abcDEF123".
        Matcher matcher = Pattern.compile("(?:v=|/v/|youtu\\.be/|/embed/|/shorts/)([A-Za-z0-9_-]{6,})").matcher(url);
        // If no marker matches, the whole input is returned, so callers may get a full link where
        // they expected an id.
        return matcher.find() ? matcher.group(1) : url;
    }

    // ---------------------------------------------------------------- downloads and opening files

    private static int notificationId() {
        // Milliseconds modulo 100000 gives 0 to 99999. Downloads started in the same millisecond,
        // or a multiple of 100 seconds apart, get the same id.
        return (int) (System.currentTimeMillis() % 100000);
    }

    /** The target file: a folder gets the file name added, a full path is used as it is. */
    private static String targetPath(String fileName, String path) {
        if (path == null || path.isEmpty()) {
            // With no folder, the bare file name is used, which File resolves against the process
            // working directory.
            return fileName;
        }
        // "/dir" and "/dir/" both give "/dir/a.pdf" for "a.pdf"; a path that already ends with the
        // name is kept as it is, so the name is not appended twice.
        return path.endsWith(fileName) ? path : path + (path.endsWith("/") ? "" : "/") + fileName;
    }

    /** Opens the local copy when there is one, else downloads it and opens it when done. */
    public static void downloadFile(String url, String fileName, String path) {
        File file = new File(targetPath(fileName, path));
        // An existing file at the target path is opened again without any check that it is
        // complete or current.
        if (file.exists()) {
            handleDownloadedFile(url, fileName, path);
            return;
        }
        // The callback is given url, name and path rather than the File, so it can resolve the
        // same target through targetPath when the download finishes.
        DownloadNotifier.downloadFile(notificationId(), url, file.getPath(), new DownloadCompleteCallback(url, fileName, path));
    }

    /**
     * openDocument, openFile and openPdf are all downloadFile under other names; none of them is
     * limited to its file type.
     */
    public static void openDocument(String url, String fileName, String path) {
        downloadFile(url, fileName, path);
    }

    public static void openFile(String url, String fileName, String path) {
        downloadFile(url, fileName, path);
    }

    public static void openPdf(String url, String fileName, String path) {
        downloadFile(url, fileName, path);
    }

    /** A secure file (secure 1) is shown only inside the app; others open in any viewer. */
    public static void downloadFileWithSecurity(String url, String fileName, String path, int secure) {
        // Another name for openSecureFile; secure is passed through as the request id that decides
        // the viewer.
        openSecureFile(url, fileName, path, secure);
    }

    public static void openSecureFile(String url, String fileName, String path, int secure) {
        File file = new File(targetPath(fileName, path));
        // As in downloadFile, an existing local copy is opened at once, but here with the secure
        // flag, so secure files still get the in-app viewer.
        if (file.exists()) {
            handleDownloadedFileWithId(url, fileName, path, secure);
            return;
        }
        DownloadNotifier.downloadFile(notificationId(), url, file.getPath(), new DownloadWithIdCallback(url, fileName, path, secure));
    }

    /**
     * url is not needed to open the copy; only the name and path are used to rebuild the same
     * target file as the download.
     */
    public static void handleDownloadedFile(String url, String fileName, String path) {
        openLocalFile(new File(targetPath(fileName, path)));
    }

    public static void handleDownloadedFileByType(String url, String fileName, String path) {
        openLocalFile(new File(targetPath(fileName, path)));
    }

    /** requestId 1 marks a secure file: it opens in the app's own PDF screen. */
    public static void handleDownloadedFileWithId(String url, String fileName, String path, int requestId) {
        File file = new File(targetPath(fileName, path));
        // Only the value 1 selects the in-app viewer; 0 and any other value go to an external app
        // through openLocalFile.
        if (requestId == 1) {
            Intent intent = new Intent();
            // The screen is named by a class-name string, so renaming or moving that activity is
            // not caught by the compiler and fails only when the intent is started.
            intent.setClassName(appContext(), "com.fensaro.classroom.materialstore.PdfViewActivity");
            intent.putExtra(PdfViewerActivity.EXTRA_PDFFILENAME, file.getPath());
            // Needed because the intent is started from the application context, which has no task
            // of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            openLocalFile(file);
        }
    }

    private static void openLocalFile(File file) {
        Context context = appContext();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.getName()));
        // The authority is the package name plus .provider and must match the FileProvider
        // declared in the manifest. getUriForFile throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // The read grant lets the chosen viewer open the content uri without storage permission;
        // NEW_TASK is needed because the application context starts it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static void startActivity(Intent intent) {
        try {
            // Only ActivityNotFoundException is caught here; other failures from starting the
            // activity propagate to the caller.
            appContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the intent, for example no PDF viewer; the
            // user gets the generic toast.
            showToast(appContext().getString(R.string.something_went_wrong_));
        }
    }

    /** Opens an attachment link in whichever app shows it. */
    public static void openAttachment(Context context, String url) {
        // The url goes through prepareUrl first, so spaces are encoded and a null url becomes an
        // empty uri instead of throwing from Uri.parse.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prepareUrl(url)));
        try {
            // Started from the caller's context without NEW_TASK, so the context passed in should
            // be an Activity.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the attachment viewer on the list, at the tapped one. */
    public static void openAttachment(Context context, ArrayList<DownloadFileModel> attachments, int position) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.fensaro.instituteProfile.MyGalleryOpenViewActivity");
        // The ArrayList travels as a Serializable extra, so DownloadFileModel objects must be
        // serializable at runtime or starting the activity fails.
        intent.putExtra("attachmentdata", attachments);
        // The index of the tapped item in the list, presumably for the viewer to start on that
        // item.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /** Shows a member's picture full screen. */
    public static void showImage(Activity activity, String url) {
        Intent intent = new Intent();
        // Another screen named by a string; the picture url travels under the key
        // profile_pic_path.
        intent.setClassName(activity, "com.fensaro.classroom.FullProfilePic");
        intent.putExtra("profile_pic_path", url);
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- profiles

    /** Opens a user's profile by id and name. */
    public static void openUserProfile(String userId, String name) {
        Intent intent = new Intent();
        // Resolved by class-name string against the application context, so the target must stay
        // at this exact name.
        intent.setClassName(appContext(), "com.fensaro.userDirectoryModule.activity.UserProfileActivity");
        // The id and name travel under the STUDENT_ID and STUDENT_NAME keys even when the user is
        // staff.
        intent.putExtra("STUDENT_ID", userId);
        intent.putExtra("STUDENT_NAME", name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the application context, so NEW_TASK above is required.
        appContext().startActivity(intent);
    }

    /**
     * String.valueOf accepts any id type; a null id becomes the text null, not an empty string.
     */
    public static void openProfile(Object userId, String name) {
        openUserProfile(String.valueOf(userId), name);
    }

    public static void openStudentProfile(Object userId, String name) {
        openUserProfile(String.valueOf(userId), name);
    }

    public static void openUserDetails(String userId, String name) {
        openUserProfile(userId, name);
    }

    public static void showUserDetails(String userId, String name) {
        openUserProfile(userId, name);
    }

    public static void showUserDialog(String userId, String name) {
        openUserProfile(userId, name);
    }

    // ---------------------------------------------------------------- fonts and text styles

    public static void applyFont(TextView textView) {
        // A new Typeface is created from the asset on every call, so styling many views this way
        // loads the font file each time.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), FONT_PATH));
    }

    public static void applyStyle(TextView textView) {
        applyFont(textView);
    }

    public static void applyTextStyle(TextView textView) {
        applyFont(textView);
    }

    /** Gives each tab's title the app font. */
    public static void setupTabLayout(TabLayout tabLayout) {
        // Only the tab views that exist at call time are styled, so call this after all tabs have
        // been added.
        applyFontToTexts(tabLayout);
    }

    /**
     * Walks the tree depth first: each TextView gets the font, each ViewGroup is searched in turn,
     * and other views are skipped.
     */
    private static void applyFontToTexts(View view) {
        if (view instanceof TextView) {
            applyFont((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFontToTexts(group.getChildAt(i));
            }
        }
    }

    /** Underlined, like a link. */
    public static void underlineText(TextView textView) {
        // ORing the flag keeps any paint flags already set, such as anti-aliasing, and only adds
        // the underline.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void styleAsLink(TextView textView) {
        underlineText(textView);
    }

    public static void styleClickableText(TextView textView) {
        underlineText(textView);
    }

    // ---------------------------------------------------------------- position colours

    /** A colour by list position; strong for text and lines, light for card backgrounds. */
    public static int getCardColor(Context context, int position, boolean strong) {
        // Strong shades go to text, lines and tints; light shades go to backgrounds. The context
        // is not needed to choose between them.
        String[] palette = strong ? STRONG_COLORS : LIGHT_COLORS;
        // Position 7 gives 7 % 6 = 1, the second entry of the chosen palette. Math.abs lets a
        // negative position still map into range.
        return Color.parseColor(palette[Math.abs(position) % palette.length]);
    }

    public static int getCardBackgroundColor(Context context, int position, boolean strong) {
        return getCardColor(context, position, strong);
    }

    public static int getRoleColor(Context context, int position, boolean strong) {
        return getCardColor(context, position, strong);
    }

    /** A rounded background in the light colour of the position. */
    public static Drawable getCardBackground(Context context, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is 12 dp turned into pixels: on a screen with density 2.0 it is 24 px.
        drawable.setCornerRadius(12f * context.getResources().getDisplayMetrics().density);
        // Uses the light palette, so a card's background always pairs with the strong accent that
        // getCardColor gives for the same position.
        drawable.setColor(getCardColor(context, position, false));
        return drawable;
    }

    public static Drawable getRowBackground(Context context, int position) {
        return getCardBackground(context, position);
    }

    public static Drawable getListItemBackground(Context context, int position) {
        return getCardBackground(context, position);
    }

    /** A light-to-strong gradient in the colours of the position. */
    public static Drawable getGradientBackground(Context context, int position) {
        // The gradient runs from the light shade on the left to the strong shade on the right,
        // both picked at the same position index.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{getCardColor(context, position, false), getCardColor(context, position, true)});
        drawable.setCornerRadius(12f * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    // ---------------------------------------------------------------- views

    /** Enables or disables a layout and everything in it. */
    public static void setViewEnabled(ViewGroup layout, boolean enabled) {
        // The layout itself is also toggled, not only its children.
        layout.setEnabled(enabled);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Nested groups recurse, so they set their own state and their children's; leaves are
            // set directly.
            if (child instanceof ViewGroup) {
                setViewEnabled((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    public static void setLayoutEnabled(ViewGroup layout, boolean enabled) {
        setViewEnabled(layout, enabled);
    }

    public static void setViewGroupEnabled(ViewGroup layout, boolean enabled) {
        setViewEnabled(layout, enabled);
    }

    public static void setViewsEnabled(ViewGroup layout, boolean enabled) {
        setViewEnabled(layout, enabled);
    }

    /**
     * Despite their names, setVisible and setViewVisible change only the enabled state through
     * setViewEnabled; visibility is left as it is.
     */
    public static void setVisible(ViewGroup layout, boolean enabled) {
        setViewEnabled(layout, enabled);
    }

    public static void setViewVisible(ViewGroup layout, boolean enabled) {
        setViewEnabled(layout, enabled);
    }

    public static void setScrollEnabled(NestedScrollView scrollView, boolean enabled) {
        // NestedScrollView is a ViewGroup, so its content is enabled or disabled like any other
        // layout.
        setViewEnabled(scrollView, enabled);
    }

    /** Turns an expand arrow half round; true when it now points to the open state. */
    public static boolean isExpanded(View arrow) {
        // Only an exact rotation of 0 counts as closed. Any other value, including one taken
        // mid-animation, is treated as open and reset to 0.
        boolean opening = arrow.getRotation() == 0f;
        // The arrow is turned straight to 180 or back to 0 degrees, without animation.
        arrow.setRotation(opening ? 180f : 0f);
        return opening;
    }

    public static boolean isArrowRotated(View arrow) {
        return isExpanded(arrow);
    }

    public static boolean isViewVisible(View arrow) {
        return isExpanded(arrow);
    }

    /** Scrolls the scroll view so that the view's bottom edge shows. */
    public static void scrollToView(NestedScrollView scrollView, View view) {
        // Posting runs the scroll after the pending layout pass, when the view's position and
        // height are known.
        scrollView.post(new ScrollToBottomTask(scrollView, view));
    }

    public static void scrollToLayout(NestedScrollView scrollView, LinearLayout layout) {
        scrollToView(scrollView, layout);
    }

    /** Fades the list in and lets its rows slide up. */
    public static void animateView(RecyclerView recyclerView, long duration) {
        // The list is hidden and moved 40 px down first, so the animation has a visible start.
        recyclerView.setAlpha(0f);
        recyclerView.setTranslationY(40f);
        // ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
        // The whole list moves as one view, not row by row.
        recyclerView.animate().alpha(1f).translationY(0f).setDuration(duration);
    }

    /** The language screen, opened from the settings. */
    public static void changeLang(Activity activity) {
        Intent intent = new Intent();
        // Another screen named by a string, started from the caller's Activity, so no NEW_TASK
        // flag is needed.
        intent.setClassName(activity, "com.fensaro.activity.LanguageSelectionActivity");
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- nested types

    /** Buttons of the Yes/No dialog of AlertDialogWithYesOrNoOption. */
    public interface CallbackAlertMessage {
        /**
         * Gets the dialog built by AlertDialogWithYesOrNoOption and the button constant for the
         * positive button.
         */
        void onPositiveClick(AlertDialog alertDialog, int which);

        /**
         * Called for the negative button with the same dialog reference as onPositiveClick.
         */
        void onNegativeClick(AlertDialog alertDialog, int which);
    }

    /**
     * The signed-in user, read from the keys the login and the dashboard write: "user112" (the
     * user's id), "institute_id", "institute_user_id", "token", "role" (1 admin, 2 faculty,
     * 3 student, 4 parent), "subrole", "user_name", "pic111", "selected_year_id",
     * "selected_dept_id", and for a parent the selected child's "userId1" and "student_i_id".
     */
    public static class UserSession {

        /**
         * Package-private: all members are static, and the one instance in AppUtils.session only
         * serves callers that reach them through an instance.
         */
        UserSession() {
        }

        /**
         * A key that was never written comes back as an empty string, never null, so the role and
         * id tests below can call equals and isEmpty directly.
         */
        static String pref(String key) {
            return PrefsHelper.get(key, "");
        }

        public static String getUserId() {
            return pref("user112");
        }

        public static String getInstituteId() {
            return pref("institute_id");
        }

        public static String getInstituteUserId() {
            return pref("institute_user_id");
        }

        public static String getToken() {
            return pref("token");
        }

        public static String getRole() {
            return pref("role");
        }

        public static String getYearId() {
            // Stored as an int with default 0, so a year that was never chosen reads as "0", not
            // empty.
            return String.valueOf(PrefsHelper.get("selected_year_id", 0));
        }

        public static String getDepartmentId() {
            return String.valueOf(PrefsHelper.get("selected_dept_id", 0));
        }

        public static String getUserName() {
            return pref("user_name");
        }

        /** The child a parent has picked on the dashboard: its user id and its institute user id. */
        private static String getChildUserId() {
            // Written when a parent picks a child; for other roles it may be empty or left over
            // from an earlier sign-in.
            return pref("userId1");
        }

        private static String getChildInstituteUserId() {
            return pref("student_i_id");
        }

        public static boolean isAdmin() {
            // Role values are compared as text; an empty or unknown role makes isAdmin, isTeacher,
            // isStudent and isParent all false.
            return getRole().equals("1");
        }

        public static boolean isTeacher() {
            return getRole().equals("2");
        }

        public static boolean isStudent() {
            return getRole().equals("3");
        }

        public static boolean isParent() {
            return getRole().equals("4");
        }

        // ---- the same values under the names the screens use

        public static String getSchoolId() {
            return getInstituteId();
        }

        public static String getIid() {
            return getInstituteId();
        }

        public static String getLookupId() {
            return getInstituteId();
        }

        public static String getItemId() {
            return getInstituteId();
        }

        public static String getInstUserId() {
            return getInstituteUserId();
        }

        public static String getCurrentInstituteUserId() {
            return getInstituteUserId();
        }

        public static String getLoginInstUserId() {
            return getInstituteUserId();
        }

        public static String getMemberId() {
            return getInstituteUserId();
        }

        public static String getStaffId() {
            return getInstituteUserId();
        }

        public static String getCreateUserId() {
            return getInstituteUserId();
        }

        public static String getLoginId() {
            return getInstituteUserId();
        }

        public static String getTeacherInstUserId() {
            return getInstituteUserId();
        }

        public static String getIui() {
            return getInstituteUserId();
        }

        /** The id a student is known by: the child's for a parent, the user's own otherwise. */
        public static String getStudentId() {
            // For a parent, requests go out with the selected child's institute user id; every
            // other role sends its own.
            return isParent() ? getChildInstituteUserId() : getInstituteUserId();
        }

        public static String getStudentInstUserId() {
            return getStudentId();
        }

        public static String getStudentUserId() {
            // Same switch as getStudentId, but for the plain user id: the child's userId1 for a
            // parent, the own user112 otherwise.
            return isParent() ? getChildUserId() : getUserId();
        }

        public static String getSelectedChildId() {
            return getChildInstituteUserId();
        }

        public static String getAlternateInstUserId() {
            return getChildInstituteUserId();
        }

        public static String getAlternateUserId() {
            return getChildInstituteUserId();
        }

        public static String getPrimaryUserId() {
            return getChildInstituteUserId();
        }

        public static String getSecondaryUserId() {
            return getInstituteUserId();
        }

        public static String getParentId() {
            return getInstituteUserId();
        }

        public static String getChatUserId() {
            // Read from the socket_user_id key, which is separate from the login ids above.
            return PrefsHelper.get("socket_user_id", "");
        }

        public static String getProfileId() {
            return getChatUserId();
        }

        public static String getTeacherUserId() {
            return getUserId();
        }

        public static String getUserDataId() {
            return getUserId();
        }

        public static String getSessionId() {
            return getUserId();
        }

        public static String getCurrentUserId(Context context) {
            return getUserId();
        }

        public static String getAccessToken() {
            return getToken();
        }

        public static String getAuthToken() {
            return getToken();
        }

        public static String getApiToken() {
            return getToken();
        }

        public static String getDeviceToken() {
            // The push token comes from GlobalPreferences, not from the PrefsHelper keys used by
            // the rest of this class.
            return new GlobalPreferences().getFcmToken();
        }

        public static String getAcademicYearId() {
            return getYearId();
        }

        public static String getAcademicYear() {
            return getYearId();
        }

        public static String getSessionYear() {
            return getYearId();
        }

        public static String getYid() {
            return getYearId();
        }

        public static int getAcademicSessionId() {
            // Same preference as getYearId, but as an int: 0 when no year has been chosen.
            return PrefsHelper.get("selected_year_id", 0);
        }

        public static String getBranchId() {
            return getDepartmentId();
        }

        public static String getCampusId() {
            return getDepartmentId();
        }

        public static String getRoleId() {
            return getRole();
        }

        public static String getUserRole() {
            return getRole();
        }

        public static String getUserType() {
            return getRole();
        }

        public static String getUserTypeId() {
            return getRole();
        }

        public static String getAccessLevel() {
            return getRole();
        }

        public static String getRid() {
            return getRole();
        }

        public static String getSrid() {
            return pref("subrole");
        }

        public static String getPp() {
            return pref("pic111");
        }

        public static String getProfilePicUrl() {
            return getPp();
        }

        public static String getDatabaseId() {
            return pref("database_id");
        }

        public static String getDbId() {
            return getDatabaseId();
        }

        public static String getAppId() {
            return appContext().getPackageName();
        }

        /** The cached institute profile (JSON), or "" when none was fetched. */
        public static String getInstituteProfile() {
            return pref("institute_profile");
        }

        public static List<app.attendance.model.ClassRoom> getClassRooms() {
            // The class rooms come from the local database through DatabaseUtils, not from the
            // preferences.
            return new DatabaseUtils().getSelectedDepartmentItems();
        }

        public static boolean isAdminUser() {
            return isAdmin();
        }

        public static boolean isGuest() {
            return isAdmin();
        }

        public static boolean isStaff() {
            return isTeacher();
        }

        public static boolean isStaffUser() {
            return isTeacher();
        }

        public static boolean isTeacherLogin() {
            return isTeacher();
        }

        public static boolean isStudentLogin() {
            return isStudent();
        }

        public static boolean isGuardian() {
            return isStudent();
        }

        public static boolean isViewOnlyRole() {
            return isStudent();
        }

        public static boolean isLimitedRole() {
            return isParent();
        }

        /** A parent acts for the selected child, so the child's ids go out. */
        public static boolean usesAlternateIds() {
            return isParent();
        }

        public static boolean useAlternateUserId() {
            return isParent();
        }

        public static boolean isAlternateUser() {
            return isParent();
        }

        public static boolean isPrimaryUser() {
            return isParent();
        }

        public static boolean hasSelectedChild() {
            // True only for a parent who has a child's institute user id stored.
            return isParent() && !getChildInstituteUserId().isEmpty();
        }

        public static boolean shouldSendStudentId() {
            return hasSelectedChild();
        }

        public static boolean isPrimaryUserIdSet() {
            return hasSelectedChild();
        }

        public static boolean isSecondaryUserIdSet() {
            // True for a student whose own institute user id is stored; other roles give false.
            return isStudent() && !getInstituteUserId().isEmpty();
        }

        /** Staff see the homework status and details panel. */
        public static boolean canViewHomeworkStatus() {
            // True only for roles 1 and 2; students, parents and an unknown role do not see the
            // panel.
            return isAdmin() || isTeacher();
        }

        public static boolean canViewHomeworkDetails() {
            return canViewHomeworkStatus();
        }

        public static boolean isNotificationEnabled() {
            // Defaults to true, so notifications are on until a false value is saved under
            // notification1.
            return PrefsHelper.get("notification1", true);
        }

        public static boolean isDownloadPromptDisabled() {
            return PrefsHelper.get("download_prompt_disabled", false);
        }

        public static boolean isDownloadPromptSeen() {
            return PrefsHelper.get("download_prompt_seen", false);
        }

        public static void setUserName(String name) {
            PrefsHelper.put("user_name", name);
        }

        /** After registration: whether the user is logged in, and the token the server gave. */
        public static void setLogin(boolean loggedIn, boolean firstRun, String token) {
            // The token is overwritten here, so getToken and every alias return the registration
            // token from this point on.
            PrefsHelper.put("is_logged_in", loggedIn);
            PrefsHelper.put("firstrun", firstRun);
            PrefsHelper.put("token", token);
        }

        /**
         * Saves the mobile number, calling code and country id under separate keys.
         */
        public static void setPhone(String mobile, String countryCode, String countryId) {
            PrefsHelper.put("mobile", mobile);
            PrefsHelper.put("country_code", countryCode);
            PrefsHelper.put("countryId", countryId);
        }
    }

    /** The session values under the names some screens use. */
    public static class Session {
        /**
         * Session and the other small classes below only forward to UserSession under the names
         * their screens use; the values and defaults are the same.
         */
        public static String getUserId() {
            return UserSession.getUserId();
        }

        public static String getInstituteId() {
            return UserSession.getInstituteId();
        }

        public static String getToken() {
            return UserSession.getToken();
        }

        public static String getApiToken() {
            return UserSession.getToken();
        }

        public static String getYearId() {
            return UserSession.getYearId();
        }

        public static String getAcademicYearId() {
            return UserSession.getYearId();
        }

        public static String getDepartmentId() {
            return UserSession.getDepartmentId();
        }

        public static String getBranchId() {
            return UserSession.getDepartmentId();
        }

        public static String getRoleId() {
            return UserSession.getRole();
        }

        public static String getUserType() {
            return UserSession.getRole();
        }

        public static String getUserName() {
            return UserSession.getUserName();
        }
    }

    /**
     * Gives the institute user id and the role under several names, all read through UserSession.
     */
    public static class CurrentUser {
        public static String getInstituteUserId() {
            return UserSession.getInstituteUserId();
        }

        public static String getRole() {
            return UserSession.getRole();
        }

        public static String getRoleId() {
            return UserSession.getRole();
        }

        public static String getUserType() {
            return UserSession.getRole();
        }
    }

    /**
     * getProfileId here returns the plain user id, not the chat id that UserSession.getProfileId
     * gives.
     */
    public static class LoggedInUser {
        public static String getProfileId() {
            return UserSession.getUserId();
        }

        public static String getProfilePictureUrl() {
            return UserSession.getPp();
        }
    }

    /**
     * Same values as Session under a third name; the year and department come back as "0" when
     * unset.
     */
    public static class LoginInfo {
        public static String getUserId() {
            return UserSession.getUserId();
        }

        public static String getInstituteId() {
            return UserSession.getInstituteId();
        }

        public static String getInstituteUserId() {
            return UserSession.getInstituteUserId();
        }

        public static String getYearId() {
            return UserSession.getYearId();
        }

        public static String getDepartmentId() {
            return UserSession.getDepartmentId();
        }
    }

    /**
     * Only the user id, institute id and year id, each read through UserSession.
     */
    public static class UserInfo {
        public static String getUserId() {
            return UserSession.getUserId();
        }

        public static String getInstituteId() {
            return UserSession.getInstituteId();
        }

        public static String getYearId() {
            return UserSession.getYearId();
        }
    }

    /**
     * getUserType returns the role code ("1" to "4"), not the role names in
     * AppConstants.AppUserRole.
     */
    public static class UserPrefs {
        public static String getLoginUserId() {
            return UserSession.getUserId();
        }

        public static String getSchoolId() {
            return UserSession.getInstituteId();
        }

        public static String getSessionYear() {
            return UserSession.getYearId();
        }

        public static String getUserType() {
            return UserSession.getRole();
        }
    }
}

/*
 * Static helpers the screens share: a network check behind several names, one progress dialog
 * tracked in a static field, toasts, navigation to the dashboard, list height and value helpers.
 * Every show call first dismisses the dialog shown before it, and every hide name ends in
 * dismissProgressDialog, so at most one dialog is tracked at a time. The SQL helpers are instance
 * methods and need a CommonUtils object.
 */
package com.fensaro.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.school365.csi.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Static helpers the screens share: the network check, one progress dialog at a time, the common
 * toasts, list sizing and raw SQL on a screen's own SQLite helper.
 */
public class CommonUtils {

    /** Pref key: "1" hides the totals of the exam analysis. */
    public static final String KEY_EXAM_ANALYSIS_LOCKER = "exam_analysis_locker";

    /**
     * The dashboard is started by this class name, so startActivity throws
     * ActivityNotFoundException if the app declares no such activity.
     */
    private static final String HOME_ACTIVITY = "com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity";

    /** The progress dialog shown last; every hide/dismiss call closes it. */
    private static ProgressDialog progressDialog;

    // ---- network ----

    public static boolean checkNetworkConnectivity(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null; that is reported as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * isNetworkAvailable, isNetworkConnected and isOnline each return exactly what
     * checkNetworkConnectivity returns.
     */
    public static boolean isNetworkAvailable(Context context) {
        return checkNetworkConnectivity(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return checkNetworkConnectivity(context);
    }

    public static boolean isOnline(Context context) {
        return checkNetworkConnectivity(context);
    }

    /** Connected or not; when not, says so. */
    public static boolean updateViewOnNetworkChange(Context context) {
        boolean connected = checkNetworkConnectivity(context);
        if (!connected) {
            showNoInternetToast(context);
        }
        return connected;
    }

    // ---- progress dialog ----

    public static void showProgressDialog(Activity activity, String message) {
        showDialog(activity, message, false);
    }

    public static void showCancelableProgressDialog(Activity activity, String message) {
        showDialog(activity, message, true);
    }

    private static void showDialog(Activity activity, String message, boolean cancelable) {
        // The earlier dialog is closed first, even when no new one is shown, so the static field
        // never loses track of a dialog still on screen.
        dismissProgressDialog();
        // A null or finishing activity gets no dialog, and the field stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The static field keeps this dialog, and through it the activity, until a dismiss call
        // clears it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                // A cancelable dialog the user has already closed is no longer showing, so it is
                // only forgotten.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the dialog's window went with its activity
                e.printStackTrace();
            }
            // The field is cleared even after the exception, so the next show starts fresh.
            progressDialog = null;
        }
    }

    /**
     * hideProgressDialog, hideCancelableProgressDialog, hideProgress and dismissCurrentDialog all
     * only call dismissProgressDialog.
     */
    public static void hideProgressDialog() {
        dismissProgressDialog();
    }

    public static void hideCancelableProgressDialog() {
        dismissProgressDialog();
    }

    public static void hideProgress() {
        dismissProgressDialog();
    }

    public static void dismissCurrentDialog() {
        dismissProgressDialog();
    }

    // ---- messages ----

    public static void showNoInternetToast(Context context) {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    public static void showNoDataToast(Activity activity) {
        Toast.makeText(activity, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    public static void showServerError(Activity activity) {
        Toast.makeText(activity, R.string.error_from_server, Toast.LENGTH_SHORT).show();
    }

    /** A failed request: no connection, or the server did not answer as asked. */
    public static void show404Error(VolleyError error, Activity activity) {
        if (activity == null) {
            return;
        }
        // NoConnectionError means the request reached no server; any other VolleyError, timeouts
        // and HTTP errors included, shows the server error.
        if (error instanceof NoConnectionError) {
            showNoInternetToast(activity);
        } else {
            showServerError(activity);
        }
    }

    public static void showFailureMessage(Activity activity) {
        // showFailureMessage, showErrorToast, showErrorMessage, showRequestFailed and
        // showToastWrong all show the same something-went-wrong toast.
        showSomethingWentWrong(activity);
    }

    public static void showErrorToast(Activity activity) {
        showSomethingWentWrong(activity);
    }

    public static void showErrorMessage(Activity activity) {
        showSomethingWentWrong(activity);
    }

    public static void showRequestFailed(Activity activity) {
        showSomethingWentWrong(activity);
    }

    public static void showToastWrong(Activity activity) {
        showSomethingWentWrong(activity);
    }

    private static void showSomethingWentWrong(Activity activity) {
        Toast.makeText(activity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void printLog(String tag, String message) {
        Log.d(tag, message);
    }

    // ---- navigation ----

    /** Back to the dashboard, closing the screens above it. */
    public static void navigateToHome(Activity activity) {
        Intent intent = new Intent().setClassName(activity, HOME_ACTIVITY);
        // CLEAR_TOP finishes the activities above an existing dashboard in the task, and
        // SINGLE_TOP reuses that instance instead of recreating it; the calling activity is then
        // finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    // ---- values and views ----

    public static boolean isValidEmail(String email) {
        // Null is not valid; any other string must match the platform's email pattern as a whole.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** "72.456" becomes "72.5"; text that is no number comes back as it is. */
    public static String roundOneDecimalDigitPercent(String value) {
        try {
            // With HALF_UP, 72.45 becomes 72.5 and 72.44 becomes 72.4; a whole number such as "80"
            // comes back as "80.0".
            return new BigDecimal(value.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return value;
        }
    }

    public static int dpToPx(float dp, Context context) {
        // At a density of 2.0, 10.3 dp gives 20.6 px, which rounds to 21.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Makes a ListView inside a scrolling parent as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before layout the list's width is 0, so the rows are measured with no width limit.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh, with no recycled view, only to be measured.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Without layout params, the summed height is not applied.
        if (params == null) {
            return;
        }
        // Dividers sit only between rows: three 50 px rows with 2 px dividers give 150 + 4 = 154.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // ---- SQL on a screen's SQLite helper ----

    public Cursor rawQuery(SQLiteOpenHelper helper, String sql) {
        // The SQL runs as given, with no bind arguments, and the returned cursor is left open for
        // the caller to close.
        return helper.getReadableDatabase().rawQuery(sql, null);
    }

    public void execSQL(SQLiteOpenHelper helper, String sql) {
        // A bad statement surfaces as the SQLException that execSQL throws.
        helper.getWritableDatabase().execSQL(sql);
    }

    public void executeSql(SQLiteOpenHelper helper, String sql) {
        execSQL(helper, sql);
    }
}

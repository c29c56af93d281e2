package com.fensaro.leaveManagmentModule.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.Ui;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Test helper for the leave screens: starting them as their callers do, rows, popups and dialogs. */
final class LeaveScreens {
    private LeaveScreens() {
    }

    /** Starts the screen with the plain Intent the dashboard, drawer and notifications build. */
    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the given one started last, started with the Intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        return start(screen, intent);
    }

    /** The row the list shows at the position, once the list holds that many rows. */
    static View row(RecyclerView list, int position) {
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Ui.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row whose view with the id shows the text, once the list shows it. */
    static View rowWith(RecyclerView list, int id, String text) {
        View[] found = {null};
        Ui.waitFor(() -> {
            if (list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                if (text.equals(((android.widget.TextView) row.findViewById(id)).getText().toString())) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Clicks a view and lets the click's follow-ups run (the debounced click listeners re-arm on the looper). */
    static void click(View view) {
        if (!view.performClick()) throw new AssertionError("nothing handled the click on " + view);
        Ui.waitFor(() -> true);
    }

    /** The view with the id in the popup window the screen shows last. */
    static <V extends View> V popupView(Activity activity, int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(WindowManager.class))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            V found = views.get(i).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no popup holds the view");
    }

    static Dialog dialog() {
        Dialog dialog = showing();
        if (dialog == null) throw new AssertionError("no dialog is showing");
        return dialog;
    }

    /** The dialog the screen shows last, or null when none is showing (yet). */
    static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Waits for the result dialog (faculty_leave_dialog_warning) a leave request ends with. */
    static Dialog resultDialog() {
        Ui.waitFor(() -> showing() != null && showing().findViewById(R.id.bt_close) != null);
        return showing();
    }

    /** Picks a date in the date picker the screen shows (month from 1). */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> true);
    }
}

package com.fensaro.userDirectoryModule.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.testing.Ui;

import org.robolectric.Robolectric;

/** Test helper for the directory and summary screens: starting them as their callers do, and list rows. */
public final class DirectoryScreens {
    private DirectoryScreens() {
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the given one started last, started with the Intent it built. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        return start(screen, intent);
    }

    /** The row whose view with the id shows the text, once the list shows it. */
    public static View rowWith(RecyclerView list, int id, String text) {
        View[] found = {null};
        Ui.waitFor(() -> {
            if (list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder == null) continue;
                View row = holder.itemView;
                TextView view = row.findViewById(id);
                if (view != null && text.equals(view.getText().toString())) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Clicks a view and lets the click's follow-ups run (the debounced click listeners re-arm on the looper). */
    public static void click(View view) {
        if (!view.performClick()) throw new AssertionError("nothing handled the click on " + view);
        Ui.waitFor(() -> true);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

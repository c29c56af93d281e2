package com.school365.csi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.authenticationModule.AuthenticationPermissionActivity;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Start"): {@code mvn -B test -Dtest=StartApp}. Starts the app from its launcher under Robolectric
 * (MyApplication, then the launcher Activity of the manifest), against the backend stand-in, and goes on as a first-run user
 * does: past the splash animation, Continue on the permission screen (granting what it asks), to the language screen. It prints
 * what each screen shows. Not run by {@code mvn -B test} (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        launch(true);
    }

    /** Starts the launcher and returns the first screen that is not the splash or permission screen. */
    public static Activity launch(boolean print) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(classOf(launcher), launcher).setup().get();
        show(screen, print);
        // the splash animations run on the main looper's clock, then the permission screen opens
        Activity splash = screen;
        Ui.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        screen = next(screen, print);
        if (screen instanceof AuthenticationPermissionActivity) {
            AuthenticationPermissionActivity permissions = (AuthenticationPermissionActivity) screen;
            permissions.findViewById(R.id.btnContinue).performClick();
            // the system's permission dialog (Robolectric records it as a started Intent): the user allows everything asked for
            shadowOf(permissions).getNextStartedActivity();
            String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            permissions.onRequestPermissionsResult(102, asked, granted);
            Ui.waitFor(() -> shadowOf(permissions).peekNextStartedActivity() != null);
            screen = next(screen, print);
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity next(Activity from, boolean print) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        ShadowLooper.idleMainLooper();
        show(screen, print);
        return screen;
    }

    private static void show(Activity screen, boolean print) {
        if (!print) return;
        System.out.println("== " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView(), "   ");
    }

    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, 2000);
            System.out.println(indent + "list of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + ":");
            indent = indent + "  - ";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }
}

package com.school365.csi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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
 * does: past the splash animation, Continue on the permission screen (granting what it asks), Continue on the language screen
 * (the first language), Login on the splash pager, to the login screen. It prints what each screen shows. Not run by
 * {@code mvn -B test} (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity pager = tap(launch(true), R.id.llContinueActLangSelection, true);
        tap(pager, R.id.activity_splash_pager_btn_login, true);
        Ui.settle();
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

    /** Taps the view where it is drawn, as a user does (it must be shown there, with a size), and returns the screen that starts. */
    public static Activity tap(Activity screen, int id, boolean print) {
        ShadowLooper.idleMainLooper();
        View view = screen.findViewById(id);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(screen.getResources().getResourceEntryName(id) + " is not shown: " + view.getWidth() + "x" + view.getHeight());
        }
        Ui.tap(view);
        if (shadowOf(screen).peekNextStartedActivity() == null) {
            throw new AssertionError("tapping " + screen.getResources().getResourceEntryName(id) + " started no screen");
        }
        return next(screen, print);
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

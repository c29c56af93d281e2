package com.school365.csi.testing;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test helper: waits for what the user should see after a network answer (Robolectric's paused main looper). */
public final class Ui {
    private Ui() {
    }

    /**
     * Idles the main looper, sleeps a little and repeats until the condition holds; fails after about 30 s (a loaded machine answers slowly). Network
     * answers arrive on Volley's and OkHttp's threads and post their results to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 30_000);
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        enableClicks();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast shown some seconds after an answer on the main looper's clock, moving that clock 1 s a look. */
    public static void waitForToast(String text) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** Waits until the condition holds and gives the longest time, in ms, that the main thread was held between two looks. */
    public static long longestHold(BooleanSupplier condition) {
        long[] last = {System.currentTimeMillis()}, longest = {0};
        waitFor(() -> {
            longest[0] = Math.max(longest[0], System.currentTimeMillis() - last[0]);
            last[0] = System.currentTimeMillis();
            return condition.getAsBoolean();
        });
        return longest[0];
    }

    /**
     * ButterKnife's DebouncingOnClickListener turns clicks off after one and back on with a post to the main looper; a
     * test that ended before that post ran leaves them off for every later test in the JVM (Robolectric drops the
     * queued post). This does what that post does.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A camera app that takes ACTION_IMAGE_CAPTURE, and the public folders (such as Pictures) in the shared storage, as on a device. */
    public static void installCamera() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        org.robolectric.shadows.ShadowPackageManager packages = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(camera);
        packages.addIntentFilterForActivity(camera, capture);
    }

    /** Waits until the activity has started the given screen (the other screens it started are passed over) and returns that Intent. */
    public static android.content.Intent waitForStart(android.app.Activity activity, Class<?> screen) {
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> {
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()))) {
                intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    /**
     * Waits until every request sent so far (Volley's queue, Retrofit's calls) has been answered and its answer shown, and
     * no progress dialog shows: an answer arriving after a test's last line would run in a later test.
     */
    public static void settle() {
        settle(true);
    }

    /** As settle(), checking the progress dialogs only when progressClosed (a screen that leaves one up by design). */
    public static void settle(boolean progressClosed) {
        settle(progressClosed, 0);
    }

    /**
     * As settle(), and the clock moves on too: for screens that close their progress a little later
     * (Handler.postDelayed).
     */
    public static void settled() {
        settle(true, 200);
    }

    /** Waits as settle() does; with clockMillis above 0 each round moves the main looper's clock on by that much. */
    private static void settle(boolean progressClosed, long clockMillis) {
        java.util.function.IntSupplier pending = pending();
        waitFor(() -> {
            boolean answered = pending.getAsInt() == 0;
            if (clockMillis > 0) {
                ShadowLooper.idleMainLooper(clockMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
            } else {
                ShadowLooper.idleMainLooper();
            }
            return answered && pending.getAsInt() == 0 && (!progressClosed || org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        });
    }

    /** The number of requests not yet answered (Volley's queue, Retrofit's calls). */
    private static java.util.function.IntSupplier pending() {
        com.android.volley.RequestQueue volley = com.fensaro.webserviceConstant.MyApplication.getInstance().getRequestQueue();
        okhttp3.Dispatcher retrofit = ((okhttp3.OkHttpClient) com.fensaro.webserviceConstant.MyApplication.getRetrofit().callFactory()).dispatcher();
        return () -> {
            int[] count = {retrofit.runningCallsCount() + retrofit.queuedCallsCount()};
            volley.cancelAll(request -> {
                count[0]++;
                return false;
            });
            return count[0];
        };
    }

    /**
     * Lets a bottom sheet's slide (its settling animation, which moves with the clock) run to its end, as a user waits for
     * it; fails if it has not stopped after a few seconds.
     */
    public static void sheetSettled(android.view.View sheet) {
        com.google.android.material.bottomsheet.BottomSheetBehavior<?> behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet);
        ShadowLooper.idleMainLooper();
        for (int frame = 0; behavior.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
                || behavior.getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING; frame++) {
            if (frame > 200) throw new AssertionError("the sheet is still sliding");
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Taps the view where it is drawn: a touch at its centre, given to the window (so what lies over it takes the tap). */
    public static void tap(android.view.View view) {
        ShadowLooper.idleMainLooper();
        enableClicks();
        touch(view, 0);
    }

    /**
     * Drags a finger from the view's centre by dy pixels (negative: up, so a page or list scrolls down), in small moves
     * given to the window, as a user scrolls by touch; the finger stops before it lifts, so nothing flings.
     */
    public static void drag(android.view.View view, int dy) {
        touch(view, dy);
    }

    /** A finger put down at the view's centre and lifted dy pixels lower: at once for 0 (a tap), else after small moves. */
    private static void touch(android.view.View view, int dy) {
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        long lift = now + 50;
        if (dy != 0) {
            int steps = 20;
            for (int step = 1; step <= steps; step++) {
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 16, android.view.MotionEvent.ACTION_MOVE, x, y + dy * step / (float) steps, 0));
            }
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + steps * 16 + 500, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
            lift = now + steps * 16 + 1000;
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, lift, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Whether the view is shown and drawn whole on the screen: not cut by a scroll's edge, not below the window's bottom. */
    public static boolean drawnWhole(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()
                && seen.bottom <= view.getRootView().getHeight();
    }

    /**
     * Fails unless the view lies inside the sheet, is shown with a size, and is drawn within the window's height (where a
     * user sees it, not below the screen's bottom).
     */
    public static void assertDrawnInside(android.view.View sheet, android.view.View view) {
        ShadowLooper.idleMainLooper();
        String name = view.getId() == android.view.View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        android.view.View parent = view;
        while (parent != null && parent != sheet) {
            parent = parent.getParent() instanceof android.view.View ? (android.view.View) parent.getParent() : null;
        }
        if (parent == null) throw new AssertionError(name + " is not inside the sheet");
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is not shown: " + view.getWidth() + "x" + view.getHeight());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int height = view.getRootView().getHeight();
        if (at[1] < 0 || at[1] + view.getHeight() > height) {
            throw new AssertionError(name + " is drawn at " + at[1] + ".." + (at[1] + view.getHeight()) + ", outside the window's 0.." + height);
        }
    }
}

// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks; Play services can't run
// here): completed tasks, with a result or with an exception.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new CompletedTask<>(null, e);
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {

        private final TResult result;
        private final Exception exception;

        CompletedTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            // Play services removes an activity-scoped listener when the activity stops, but this
            // stub still calls it after onStop and skips it only once the activity is finishing or
            // destroyed.
            new Handler(Looper.getMainLooper()).post(() -> {
                // an activity-scoped listener is dropped once its activity is gone
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onComplete(this);
                }
            });
            return this;
        }
    }
}

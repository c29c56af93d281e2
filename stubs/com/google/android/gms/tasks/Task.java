// Stand-in for com.google.android.gms.tasks.Task (Play services tasks; Play services can't run
// here): the outcome of an operation of the location stand-ins; listeners are called on the main
// thread once the task is complete.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}

// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook SDK; it needs Facebook's
// services): activateApp initialises the SDK with the application; no event is sent anywhere.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;

public class AppEventsLogger {

    private final Context context;

    private AppEventsLogger(Context context) {
        this.context = context;
    }

    public static void activateApp(Application application) {
        FacebookSdk.sdkInitialize(application);
    }

    public static AppEventsLogger newLogger(Context context) {
        FacebookSdk.sdkInitialize(context);
        return new AppEventsLogger(context.getApplicationContext());
    }
}

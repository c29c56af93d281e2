package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RegistrationPrefs {
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    int mode = 0;
    public RegistrationPrefs(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = this.context.getSharedPreferences("Registration", mode);
        editor = preferences.edit();
    }
}

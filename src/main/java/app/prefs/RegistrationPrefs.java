/*
 * Holds a context, the private "Registration" shared preferences and an editor over them, all set
 * up in the constructor.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RegistrationPrefs {
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;
    public RegistrationPrefs(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("Registration", mode);
        editor = preferences.edit();
    }
}

/*
 * Stores the chosen app language in the private "MyCCLangPref" preferences and applies it as the
 * process locale. setLanguage saves the name together with a set flag, then rebuilds the resources
 * configuration with a locale made from that language and the country "IN". getCurrentLocale reads
 * back whichever locale the resources currently hold.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguagePrefs {
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;
    public LanguagePrefs(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("MyCCLangPref", mode);
        editor = preferences.edit();
    }

    public void saveLanguageName(String name) {
        editor.putBoolean("IsLangSet", true);
        editor.putString("name", name);
        // commit writes synchronously, so isLanguageSet and getLanguageName see the new values as
        // soon as this returns.
        editor.commit();
    }

    public boolean isLanguageSet() {
        return preferences.getBoolean("IsLangSet", false);
    }

    private Context applyLocale(Context context, String language) {
        // The country is fixed to "IN", so language "hi" becomes locale hi_IN; Locale.setDefault
        // changes the default for the whole process.
        Locale locale = new Locale(language, "IN");
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // Returns the same context it was given, because the change is made in place on its
        // Resources through updateConfiguration.
        return context;
    }

    public String getLanguageName(){
        return preferences.getString("name", "");
    }

    public Locale getCurrentLocale(Resources resources) {
        Configuration config = resources.getConfiguration();
        // From API 24 (N) the configuration holds a locale list and its first entry is used; older
        // versions expose the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        } else {
            return config.locale;
        }
    }

    public Context setLanguage(Context context, String language) {
        saveLanguageName(language);
        applyLocale(context, language);
        return context;
    }
}

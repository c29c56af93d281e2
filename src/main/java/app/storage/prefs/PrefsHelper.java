package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's static preferences facade: one SharedPreferences file for the whole app, read and
 * written by key. MyApplication calls init(this) at start.
 * Each put is written at once, so commit(), apply(), save() and savePrefs() after the puts find
 * nothing left to write.
 * Keys are written as String, int or boolean by different screens; a read converts the stored
 * value to the type its default asks for (an int written as text reads back as that int).
 */
public final class PrefsHelper {

    private static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences preferences;

    private PrefsHelper() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("PrefsHelper.init(context) has not been called");
        }
        return preferences;
    }

    private static Object stored(String key) {
        return prefs().getAll().get(key);
    }

    // ---- reads ----

    public static String get(String key, String defValue) {
        Object value = stored(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static int get(String key, int defValue) {
        Object value = stored(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return defValue;
    }

    public static boolean get(String key, boolean defValue) {
        Object value = stored(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.equalsIgnoreCase("true") || text.equals("1")) {
                return true;
            }
            if (text.equalsIgnoreCase("false") || text.equals("0")) {
                return false;
            }
            return defValue;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return defValue;
    }

    public static String getString(String key, String defValue) {
        return get(key, defValue);
    }

    /** The stored text, or null when the key is not set. */
    public static String getString(String key) {
        return get(key, (String) null);
    }

    public static int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public static String getPref(String key, String defValue) {
        return get(key, defValue);
    }

    public static int getIntPref(String key, int defValue) {
        return get(key, defValue);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static boolean containsKey(String key) {
        return contains(key);
    }

    // ---- writes ----

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void save(String key, String value) {
        put(key, value);
    }

    public static void save(String key, int value) {
        put(key, value);
    }

    public static void save(String key, boolean value) {
        put(key, value);
    }

    public static void setPref(String key, String value) {
        put(key, value);
    }

    public static void setPref(String key, int value) {
        put(key, value);
    }

    public static void setPref(String key, boolean value) {
        put(key, value);
    }

    public static void saveString(String key, String value) {
        put(key, value);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Removes every key (logout). */
    public static void clear() {
        prefs().edit().clear().apply();
    }

    // ---- flushes: each put above is already written ----

    public static void commit() {
        prefs().edit().commit();
    }

    public static void apply() {
        prefs().edit().apply();
    }

    public static void save() {
        commit();
    }

    public static void savePrefs() {
        commit();
    }
}

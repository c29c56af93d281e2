package app.startup;

import android.app.Application;

import org.threeten.bp.ZoneId;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * What the app sets up first at start: the time-zone rules of the date library (threetenbp) that
 * the calendar screens use, loaded once here instead of on the first date a screen shows.
 */
public final class StartupHelper {

    private StartupHelper() {
    }

    public static void init(Application application) {
        ZoneRulesProvider.getAvailableZoneIds();
        ZoneId.systemDefault();
    }
}

// Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper (Calligraphy, served only on
// the old support library): wrap() hands back the context it is given; the app's default font is
// set by TypefaceUtil.overrideFont at start-up.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;

public class CalligraphyContextWrapper {

    private CalligraphyContextWrapper() {
    }

    public static Context wrap(Context base) {
        return base;
    }
}

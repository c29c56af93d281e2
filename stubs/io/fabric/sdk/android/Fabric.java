// Stand-in for Fabric's io.fabric.sdk.android.Fabric (Fabric SDK, not served): with() keeps the
// kits it is given; no crash report leaves this machine.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                singleton = new Fabric(context.getApplicationContext(),
                        Collections.unmodifiableList(Arrays.asList(kits)));
            }
            return singleton;
        }
    }
}

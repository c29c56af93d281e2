// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics SDK, not served): the kit handed
// to Fabric.with, built around a CrashlyticsCore; it reports nothing anywhere.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            if (core == null) {
                core = new CrashlyticsCore.Builder().build();
            }
            return new Crashlytics(core);
        }
    }
}

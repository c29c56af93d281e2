/*
 * Orders audience entries by name without regard to case, by lowercasing both names, so "bob"
 * sorts after "Alice"; a null name throws NullPointerException.
 */
package com.fensaro.calenderModule.target;

import java.util.Comparator;

class ByNameComparator implements Comparator<TargetAudience> {
    final TargetAudienceActivity activity;

    ByNameComparator(TargetAudienceActivity targetAudienceActivity) {
        this.activity = targetAudienceActivity;
    }

    public int compare(TargetAudience targetAudience, TargetAudience targetAudience2) {
        return targetAudience.getName().toLowerCase().compareTo(targetAudience2.getName().toLowerCase());
    }
}

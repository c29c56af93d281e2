/*
 * Orders audience entries by roll number compared as plain text, so "10" sorts before "9"; a null
 * roll number throws NullPointerException.
 */
package com.fensaro.calenderModule.target;

import java.util.Comparator;

class ByRollNoComparator implements Comparator<TargetAudience> {
    final TargetAudienceActivity activity;

    ByRollNoComparator(TargetAudienceActivity targetAudienceActivity) {
        this.activity = targetAudienceActivity;
    }

    public int compare(TargetAudience targetAudience, TargetAudience targetAudience2) {
        return targetAudience.getRollNo().compareTo(targetAudience2.getRollNo());
    }
}

/*
 * ButterKnife binding that fills FollowUpListFragment's two view fields from the inflated layout
 * and clears them on unbind. If a view is missing or has the wrong type, the constructor throws.
 */
package com.fensaro.inquiryModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class FollowUpListFragment_ViewBinding implements Unbinder {
    private FollowUpListFragment target;

    public FollowUpListFragment_ViewBinding(FollowUpListFragment target, View source) {
        this.target = target;

        target.txtNoFollowupFound = Utils.findRequiredViewAsType(source, R.id.txtNoFollowupFound, "field 'txtNoFollowupFound'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowUpListFragment target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so any later call fails the check above.
        this.target = null;

        target.txtNoFollowupFound = null;
        target.recyclerView = null;
    }
}

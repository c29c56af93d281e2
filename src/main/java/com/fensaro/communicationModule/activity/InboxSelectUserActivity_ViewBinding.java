/*
 * Connects InboxSelectUserActivity's view fields to the views with matching IDs under the given
 * root, and clears them again on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws an exception naming the field if the view is missing or has
 * another type.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InboxSelectUserActivity_ViewBinding implements Unbinder {
    private InboxSelectUserActivity target;

    /**
     * Must run once the layout is inflated, since every view is looked up inside source.
     */
    public InboxSelectUserActivity_ViewBinding(InboxSelectUserActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.userSearch, "field 'searchView'", SearchView.class);
        target.inboxSelectToolbar = Utils.findRequiredViewAsType(source, R.id.inboxSelectToolbar, "field 'inboxSelectToolbar'", Toolbar.class);
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.rvSelectedUserList = Utils.findRequiredViewAsType(source, R.id.rvSelectedUserList, "field 'rvSelectedUserList'", RecyclerView.class);
        target.cvNext = Utils.findRequiredViewAsType(source, R.id.cvNext, "field 'cvNext'", CardView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.llEmptyPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llEmptyPlaceHolder, "field 'llEmptyPlaceHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InboxSelectUserActivity target = this.target;
        // A second unbind call throws rather than passing silently; target is nulled first so this
        // guard trips the next time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the old view tree.
        target.searchView = null;
        target.inboxSelectToolbar = null;
        target.rvUserList = null;
        target.rvSelectedUserList = null;
        target.cvNext = null;
        target.ivBack = null;
        target.llEmptyPlaceHolder = null;
    }
}

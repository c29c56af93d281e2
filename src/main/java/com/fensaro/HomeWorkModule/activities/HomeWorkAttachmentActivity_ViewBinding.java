/*
 * Butter Knife binding for HomeWorkAttachmentActivity: the constructor finds the bottom navigation
 * view and the attachment list under source and assigns them to the activity, throwing if either
 * id is missing or has the wrong type. unbind clears both fields and may be called only once; a
 * second call throws IllegalStateException.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.calenderModule.utill.NonScrollListView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.school365.csi.R;

public class HomeWorkAttachmentActivity_ViewBinding implements Unbinder {
    private HomeWorkAttachmentActivity target;

    public HomeWorkAttachmentActivity_ViewBinding(HomeWorkAttachmentActivity target, View source) {
        this.target = target;

        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
        target.lvHomeworkAttechmentlist = Utils.findRequiredViewAsType(source, R.id.lvHomeworkAttechmentlist, "field 'lvHomeworkAttechmentlist'", NonScrollListView.class);
    }

    @Override
    public void unbind() {
        HomeWorkAttachmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigation = null;
        target.lvHomeworkAttechmentlist = null;
    }
}

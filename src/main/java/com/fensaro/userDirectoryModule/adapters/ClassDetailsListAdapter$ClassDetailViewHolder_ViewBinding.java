/*
 * Connects the class-details row's two text views, card container and arrow image to a
 * ClassDetailViewHolder, then releases them. The constructor fills the holder's fields from the
 * item view. unbind nulls them and clears its own reference, so a second unbind throws.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ClassDetailsListAdapter$ClassDetailViewHolder_ViewBinding implements Unbinder {
    private ClassDetailsListAdapter.ClassDetailViewHolder viewHolder;

    /**
     * Called via ButterKnife.bind in the holder's constructor, before imgArrow is made visible
     * there. A missing id or a wrong view type throws during the lookup.
     */
    public ClassDetailsListAdapter$ClassDetailViewHolder_ViewBinding(ClassDetailsListAdapter.ClassDetailViewHolder classDetailViewHolder, View view) {
        this.viewHolder = classDetailViewHolder;
        classDetailViewHolder.txtClassName = Utils.findRequiredViewAsType(view, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        classDetailViewHolder.txtRollNo = Utils.findRequiredViewAsType(view, R.id.txtRollNo, "field 'txtRollNo'", TextView.class);
        classDetailViewHolder.cardViewContainer = Utils.findRequiredViewAsType(view, R.id.cardViewContainer, "field 'cardViewContainer'", CardView.class);
        classDetailViewHolder.imgArrow = Utils.findRequiredViewAsType(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ClassDetailsListAdapter.ClassDetailViewHolder classDetailViewHolder = this.viewHolder;
        if (classDetailViewHolder != null) {
            this.viewHolder = null;
            classDetailViewHolder.txtClassName = null;
            classDetailViewHolder.txtRollNo = null;
            classDetailViewHolder.cardViewContainer = null;
            classDetailViewHolder.imgArrow = null;
            return;
        }
        // Only reached when unbind runs again after the holder reference was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

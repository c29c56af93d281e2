/*
 * Finds the category name text and row container of a topic category row by resource id, stores
 * them in the view holder, and nulls them in unbind. A missing id or a view of another type makes
 * construction fail; unbind works once, and a second call throws.
 */
package com.fensaro.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AdapterTopicCategoryListing$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
    private AdapterTopicCategoryListing.InboxTopicUserViewHolder target;

    public AdapterTopicCategoryListing$InboxTopicUserViewHolder_ViewBinding(AdapterTopicCategoryListing.InboxTopicUserViewHolder target, View source) {
        this.target = target;

        target.txtTopicCategory = Utils.findRequiredViewAsType(source, R.id.txtTopicCategory, "field 'txtTopicCategory'", TextView.class);
        target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdapterTopicCategoryListing.InboxTopicUserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this binding drops its hold on the holder.
        this.target = null;

        target.txtTopicCategory = null;
        target.llMainContainer = null;
    }
}

/*
 * Binds each category row of the add-remark screen: it sets the name, tints the row whose id
 * equals the activity's categoryId, and attaches a click handler for that item. The tint is read
 * from activity state on each bind, so rebinding after a selection change moves the highlight.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.fensaro.userRemarksModule.adapters.GenericListAdapter;
import com.school365.csi.R;

/**
 * Binds category items in AddUserRemarksFacultyAdminActivity.
 */
class AddRemarksCategoryBinder
        implements GenericListAdapter.ItemBindListener<UserRemarkTypeCategoryModel.CategoriesBean> {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksCategoryBinder(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(
            GenericListAdapter.GenericViewHolder<UserRemarkTypeCategoryModel.CategoriesBean> holder,
            UserRemarkTypeCategoryModel.CategoriesBean item,
            int position) {

        holder.titleText.setText(item.getName());

        // Both branches set a colour, so a holder bound earlier to the selected item loses its
        // tint when it is bound again to a different item.
        if (item.getId() == activity.categoryId) {
            holder.titleText.setBackgroundColor(
                    activity.getResources().getColor(R.color.blue_light_new));
        } else {
            holder.titleText.setBackgroundColor(
                    activity.getResources().getColor(R.color.white));
        }

        // A new listener is created on each bind and captures this item, so a click on a rebound
        // holder acts on the item it currently shows.
        holder.titleText.setOnClickListener(
                new CategoryItemClickListener(this, item));
    }
}

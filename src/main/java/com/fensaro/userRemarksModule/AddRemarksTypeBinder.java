/*
 * Fills each remark-type row of a generic list with the type name. It colours the row whose id
 * matches the activity's typeId and gives every row a click listener. A click passes the row's
 * bean to AddRemarksTypeClickListener, which changes typeId and notifies typeAdapter.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.fensaro.userRemarksModule.adapters.GenericListAdapter;
import com.school365.csi.R;

// AddUserRemarksFacultyAdminActivity
//
// Binds a remark-type row; highlights the row colour-coded to the selected type (emerald/red/orange/blue).
class AddRemarksTypeBinder implements GenericListAdapter.ItemBindListener<UserRemarkTypeCategoryModel.TypesBean> {
    final AddUserRemarksFacultyAdminActivity activity;
    AddRemarksTypeBinder(AddUserRemarksFacultyAdminActivity a) { this.activity = a; }

    @Override
    public void onBind(GenericListAdapter.GenericViewHolder<UserRemarkTypeCategoryModel.TypesBean> vh,
                       UserRemarkTypeCategoryModel.TypesBean item, int position) {
        vh.titleText.setText(item.getName());
        // Only the row whose id equals typeId is coloured; every other row is set to white
        // explicitly.
        if (item.getId() == activity.typeId) {
            // Inside this branch typeId equals the item's id. 1 gives emerald, 2 red and 3 orange;
            // any other id, e.g. 4 or 0, falls to blue.
            switch (activity.typeId) {
                case 1: vh.titleText.setBackgroundColor(activity.getResources().getColor(R.color.emerald_light_new)); break;
                case 2: vh.titleText.setBackgroundColor(activity.getResources().getColor(R.color.red_light_new)); break;
                case 3: vh.titleText.setBackgroundColor(activity.getResources().getColor(R.color.orange_light_new)); break;
                default: vh.titleText.setBackgroundColor(activity.getResources().getColor(R.color.blue_light_new)); break;
            }
        } else {
            vh.titleText.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        // A new listener is made on each bind, carrying this binder and the bound item.
        vh.titleText.setOnClickListener(new AddRemarksTypeClickListener(this, item));
    }
}

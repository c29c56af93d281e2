/*
 * RecyclerView adapter for class-teacher entries, each shown in a search_item_layout row with
 * name, mobile number, unique id and profile picture. Tapping a row opens the user's details
 * through AppUtils; the call icon goes through ClassTeacherCallClickListener to showCallDialog,
 * whose buttons are handled by ClassTeacherCallDialogListener and ClassTeacherCancelListener.
 * updateItems swaps in a new list and redraws every row.
 */
package com.fensaro.userSummery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.model.UserSummeryDetailsScreen;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CustomUserDetailsClassTeacherAdapter extends RecyclerView.Adapter<CustomUserDetailsClassTeacherAdapter.CustomViewHolder> {
    /**
     * Holds the caller's list itself, so changes to that list show up after the next notify call.
     */
    private List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> items;
    private LayoutInflater inflater;
    Context context;

    public CustomUserDetailsClassTeacherAdapter(Context context, ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        customViewHolder.txtSearchItem.setText(this.items.get(position).getUser());
        // The GR number and role name lines of the shared layout are hidden on every teacher row.
        customViewHolder.txtGrNumber.setVisibility(View.GONE);
        customViewHolder.txtRoleName.setVisibility(View.GONE);
        String mobile = this.items.get(position).getMobile();
        // A number counts as absent when empty or equal to "n/a" in any letter case, so "N/A"
        // hides the whole call area; getMobile is expected to be non-null.
        if (mobile.isEmpty() || mobile.equalsIgnoreCase("n/a")) {
            customViewHolder.txtMobileNumber.setVisibility(View.GONE);
            customViewHolder.txtMobileNo.setVisibility(View.GONE);
            customViewHolder.imgCall.setVisibility(View.GONE);
            customViewHolder.llCallFunction.setVisibility(View.GONE);
        } else {
            customViewHolder.txtMobileNumber.setText(mobile);
            customViewHolder.txtMobileNumber.setVisibility(View.VISIBLE);
            customViewHolder.txtMobileNo.setVisibility(View.VISIBLE);
            customViewHolder.imgCall.setVisibility(View.VISIBLE);
            customViewHolder.llCallFunction.setVisibility(View.VISIBLE);
        }
        // Attached even when there is no number, since the icon is hidden in that case and cannot
        // be tapped.
        customViewHolder.imgCall.setOnClickListener(new ClassTeacherCallClickListener(this, mobile));
        if (this.items.get(position).getUnique_id().isEmpty() || this.items.get(position).getUnique_id().length() == 0) {
            // An empty unique id still shows the label, with a dash in place of the value.
            customViewHolder.txtUniqueNumber.setText("Unique Id : - ");
        } else {
            customViewHolder.txtUniqueNumber.setText("Unique Id : " + this.items.get(position).getUnique_id());
        }
        String profilePic = this.items.get(position).getProfile_pic();
        // When NetworkUtil.isEmpty reports the path empty, null is passed so Picasso shows the
        // placeholder drawable instead of requesting an empty path.
        RequestCreator imageRequest = Picasso.with(this.context).load(NetworkUtil.isEmpty(profilePic) ? null : profilePic);
        // fit scales the image to the view's size and centerCrop fills it, cropping the overflow.
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.error(R.drawable.ic_user_class);
        imageRequest.placeholder(R.drawable.ic_user_class);
        imageRequest.into(customViewHolder.imgProPic);

        // Set on every bind because rows are reused; the position captured here is the one at bind
        // time, and the user id is sent as a string.
        customViewHolder.rootView.setOnClickListener(view -> {
            AppUtils.showUserDetails(String.valueOf(items.get(position).getUser_id()), items.get(position).getUser());
        });

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout parameters but not attached, since RecyclerView
        // adds the row itself.
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Builds a confirmation dialog; the positive button hands phoneNo to
     * ClassTeacherCallDialogListener, and the negative button goes to ClassTeacherCancelListener.
     */
    void showCallDialog(String phoneNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.call);
        builder.setMessage("Do you want to call?");
        builder.setPositiveButton(this.context.getString(R.string.call), new ClassTeacherCallDialogListener(this, phoneNo));
        builder.setNegativeButton(this.context.getString(R.string.cancel), new ClassTeacherCancelListener(this));
        builder.create().show();
    }

    /**
     * Replaces the list reference and redraws all rows, with no per-item change notifications.
     */
    public void updateItems(List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * View fields are filled by ButterKnife.bind through the generated binding; rootView keeps the
     * whole row for the click listener.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCall;
        CircleImageView imgProPic;
        LinearLayout llCallFunction;
        TextView txtGrNumber;
        TextView txtMobileNo;
        TextView txtMobileNumber;
        TextView txtRoleName;
        TextView txtSearchItem;
        TextView txtUniqueNumber;

        View rootView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}

/*
 * RecyclerView adapter for the member entries of a user summary, one search_item_layout row each
 * with name, GR number, unique id, mobile number, roll number and profile picture. Each optional
 * field hides its views when empty. A tap on the row opens the user's details through AppUtils,
 * and the call icon leads through UserSummaryCallClickListener to showCallDialog. Rows are marked
 * non-recyclable, so RecyclerView inflates a fresh holder instead of reusing one.
 */
package com.fensaro.userSummery.adapter;

import android.content.Context;
import android.text.Html;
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

public class CustomUserDetailsInUserSummerAdapter extends RecyclerView.Adapter<CustomUserDetailsInUserSummerAdapter.CustomViewHolder> {
    /**
     * Stores the caller's list reference; updateItems swaps it for another.
     */
    private List<UserSummeryDetailsScreen.DataBean.MemberBean> items;
    private LayoutInflater inflater;
    Context context;

    public CustomUserDetailsInUserSummerAdapter(Context context, ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        // Read once for most fields, although some checks below read items.get(position) again.
        UserSummeryDetailsScreen.DataBean.MemberBean item = this.items.get(position);
        customViewHolder.txtSearchItem.setText(item.getUser());
        customViewHolder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>GR No : </font> " + item.getGr_no() + " " + Html.fromHtml("<font color='#000000'> | </font>") + " <font color='#000000'>Role Name : </font> " + item.getRole_name()));
        // Html.fromHtml renders the font tag so the "GR No :" label and the number share one
        // TextView; its visibility is decided further down from getGr_no().
        customViewHolder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>GR No : </font> " + item.getGr_no()));

        if (this.items.get(position).getUnique_id().isEmpty() || this.items.get(position).getUnique_id().length() == 0) {
            // Unlike the class-teacher adapter, an empty unique id hides the line instead of
            // showing a dash.
            customViewHolder.txtUniqueNumber.setVisibility(View.GONE);
        } else {
            customViewHolder.txtUniqueNumber.setVisibility(View.VISIBLE);
            customViewHolder.txtUniqueNumber.setText("Unique Id : " + this.items.get(position).getUnique_id());
        }

        String mobile = item.getMobile();
        // Empty or "n/a" in any case counts as no number and hides the label, number, icon and
        // call area together; getMobile is expected to be non-null.
        if (mobile.isEmpty() || mobile.equalsIgnoreCase("n/a")) {
            customViewHolder.txtMobileNo.setVisibility(View.GONE);
            customViewHolder.txtMobileNumber.setVisibility(View.GONE);
            customViewHolder.imgCall.setVisibility(View.GONE);
            customViewHolder.llCallFunction.setVisibility(View.GONE);
        } else {
            customViewHolder.txtMobileNumber.setText(mobile);
            customViewHolder.txtMobileNo.setVisibility(View.VISIBLE);
            customViewHolder.txtMobileNumber.setVisibility(View.VISIBLE);
            customViewHolder.imgCall.setVisibility(View.VISIBLE);
            customViewHolder.llCallFunction.setVisibility(View.VISIBLE);
        }
        if (this.items.get(position).getRoll_no().isEmpty() || this.items.get(position).getRoll_no().length() == 0) {
            // The roll label and value are hidden or shown as a pair, so an empty roll number
            // leaves no stray label.
            customViewHolder.txRollNo.setVisibility(View.GONE);
            customViewHolder.txtRollNumber.setVisibility(View.GONE);
        } else {
            customViewHolder.txRollNo.setVisibility(View.VISIBLE);
            customViewHolder.txtRollNumber.setVisibility(View.VISIBLE);
            customViewHolder.txtRollNumber.setText(this.items.get(position).getRoll_no());
        }
        // The role name line is hidden on every member row.
        customViewHolder.txtRoleName.setVisibility(View.GONE);
        String profilePic = item.getProfile_pic();
        // When NetworkUtil.isEmpty reports the path empty, null is passed so Picasso shows the
        // placeholder drawable; fit and centerCrop then size the picture to the round view.
        RequestCreator imageRequest = Picasso.with(this.context).load(NetworkUtil.isEmpty(profilePic) ? null : profilePic);
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.error(R.drawable.ic_user_class);
        imageRequest.placeholder(R.drawable.ic_user_class);
        imageRequest.into(customViewHolder.imgProPic);

        // The lambda captures the bind-time position and sends the user id as a string with the
        // user's name.
        customViewHolder.rootView.setOnClickListener(view -> {
            AppUtils.showUserDetails(String.valueOf(items.get(position).getUser_id()), items.get(position).getUser());
        });

        // Attached whatever the number, since the icon is hidden when there is no number to call.
        customViewHolder.imgCall.setOnClickListener(new UserSummaryCallClickListener(this, mobile));
        // Runs after the GR text is set; an empty GR number hides that line.
        if (this.items.get(position).getGr_no().isEmpty() || this.items.get(position).getGr_no().length() == 0) {
            customViewHolder.txtGrNumber.setVisibility(View.GONE);
        } else {
            customViewHolder.txtGrNumber.setVisibility(View.VISIBLE);
        }
        // The holder is never returned to the recycled pool, so each row scrolled into view gets a
        // freshly inflated holder from onCreateViewHolder.
        customViewHolder.setIsRecyclable(false);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Confirmation dialog whose positive button passes the number on to
     * UserSummaryCallDialogListener; the negative button goes to UserSummaryCancelListener.
     */
    void showCallDialog(String mobile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.call);
        builder.setMessage("Do you want to call?");
        builder.setPositiveButton(this.context.getString(R.string.call), new UserSummaryCallDialogListener(this, mobile));
        builder.setNegativeButton(this.context.getString(R.string.cancel), new UserSummaryCancelListener(this));
        builder.create().show();
    }

    /**
     * Replaces the backing list and redraws every row at once.
     */
    public void updateItems(List<UserSummeryDetailsScreen.DataBean.MemberBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Fields are assigned by ButterKnife.bind through the generated binding; rootView keeps the
     * row view for its click listener.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCall;
        CircleImageView imgProPic;
        LinearLayout llCallFunction;
        TextView txRollNo;
        TextView txtGrNumber;
        TextView txtMobileNo;
        TextView txtMobileNumber;
        TextView txtRoleName;
        TextView txtRollNumber;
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

/*
 * Lists subject teachers as rows showing the name, unique id, photo, an optional mobile number
 * with a call icon, and one chip per subject. Tapping a row opens that user's details through
 * AppUtils. Tapping the call icon goes through SubjectTeacherCallClickListener to showCallDialog,
 * whose Call button dials using SubjectTeacherCallDialogListener and whose Cancel button closes
 * the dialog. The context field is package-visible because the dialog listener reads it to start
 * the call. setData swaps in a new list and redraws.
 */
package com.fensaro.userSummery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import java.util.Arrays;
import java.util.List;

public class CustomUserDetailsSubjectTeacherAdapter extends RecyclerView.Adapter<CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder> {
    Context context;
    private ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> subjectTeachers;
    private LayoutInflater inflater;

    public CustomUserDetailsSubjectTeacherAdapter(Context context, ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> subjectTeachers) {
        this.context = context;

        this.subjectTeachers = subjectTeachers;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout shared with search items includes GR number and role views, which binding
        // hides for teachers.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        holder.txtSearchItem.setText(subjectTeachers.get(position).getUser());
        holder.txtGrNumber.setVisibility(View.GONE);
        holder.txtRoleName.setVisibility(View.GONE);

        final String mobileNumber = subjectTeachers.get(position).getMobile();
        // The comparison ignores case, so "N/A", "n/a" and an empty string all hide the number,
        // its label, the call icon and its container.
        if (!mobileNumber.isEmpty() && !mobileNumber.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setText(mobileNumber);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.txtMobileNo.setVisibility(View.VISIBLE);
            holder.imgCall.setVisibility(View.VISIBLE);
            holder.llCallFunction.setVisibility(View.VISIBLE);
        } else {
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.txtMobileNo.setVisibility(View.GONE);
            holder.imgCall.setVisibility(View.GONE);
            holder.llCallFunction.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is hidden; a GONE view receives no taps.
        holder.imgCall.setOnClickListener(new SubjectTeacherCallClickListener(this, mobileNumber));


        // An empty id is shown as "Unique Id : - " instead.
        if (!subjectTeachers.get(position).getUnique_id().isEmpty() && subjectTeachers.get(position).getUnique_id().length() != 0) {
            holder.txtUniqueNumber.setText("Unique Id : " + subjectTeachers.get(position).getUnique_id());
        } else {
            holder.txtUniqueNumber.setText("Unique Id : - ");
        }

        String profilePic = subjectTeachers.get(position).getProfile_pic();
        // An empty picture path is passed as null, so Picasso shows the placeholder without making
        // a request. A failed load falls back to the same user icon.
        RequestCreator requestCreator = Picasso.with(context).load(NetworkUtil.isEmpty(profilePic) ? null : profilePic);
        // The fit call scales the image to the measured size of the ImageView, and centerCrop
        // fills it without distortion.
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.imgProPic);


        // The lambda uses the position captured at bind time to read the user id, which is passed
        // as a string, and the name.
        holder.rootView.setOnClickListener(v -> AppUtils.openUserDetails(String.valueOf(subjectTeachers.get(position).getUser_id()), subjectTeachers.get(position).getUser()));


        if (subjectTeachers.get(position).getSubjects().isEmpty()) {
            holder.llClassContainer.setVisibility(View.GONE);
        } else {
            holder.llClassContainer.setVisibility(View.VISIBLE);
            // Recycled holders still carry the previous row's chips, so they are removed before
            // new ones are added.
            if (holder.llClassContainer.getChildCount() > 0)
                holder.llClassContainer.removeAllViews();
            // one chip per comma-separated subject
            List<String> classList = Arrays.asList(subjectTeachers.get(position).getSubjects().split("\\s*,\\s*"));
            // The split trims spaces around commas only, so "Maths , Science,Art" gives three
            // chips: Maths, Science and Art. A trailing comma adds no empty chip.
            for (int i = 0; i < classList.size(); i++) {
                // The chip is inflated without a parent and gets the container's default layout
                // params when it is added.
                View v = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // A 5-pixel right margin separates neighbouring chips.
                lp.setMargins(0, 0, 5, 0);

                TextView textView = v.findViewById(R.id.txtTypes);
                textView.setText("");
                textView.setText(classList.get(i));
                textView.setLayoutParams(lp);
                holder.llClassContainer.addView(v);
            }
        }
    }

    @Override
    public int getItemCount() {
        return subjectTeachers.size();
    }

    /**
     * The context must be able to host a dialog, such as an Activity. The Call button starts the
     * call and the Cancel button only closes the dialog.
     */
    void showCallDialog(String mobileNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.call);
        builder.setMessage("Do you want to call?");
        builder.setPositiveButton(context.getString(R.string.call), new SubjectTeacherCallDialogListener(this, mobileNo));
        builder.setNegativeButton(context.getString(R.string.cancel), new SubjectTeacherCancelListener(this));
        builder.create().show();
    }

    /**
     * The given list replaces the current one by reference, and every row is redrawn.
     */
    public void setData(ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> classTeachers) {
        this.subjectTeachers = classTeachers;
        notifyDataSetChanged();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txtSearchItem;
        CircleImageView imgProPic;
        TextView txtGrNumber;
        TextView txtMobileNumber;
        TextView txtRoleName;
        TextView txtUniqueNumber;
        TextView txtMobileNo;
        LinearLayout llClassContainer;
        HorizontalScrollView hsvClass;
        ImageView imgCall;
        LinearLayout llCallFunction;
        View rootView;


        public CustomViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills every annotated field except rootView, which is kept by hand for
            // the row's click handler.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}

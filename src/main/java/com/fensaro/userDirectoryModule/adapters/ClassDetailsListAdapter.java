/*
 * Lists the classes a user belongs to, showing class name and roll number per row. Tapping a row
 * checks the owning UserProfileActivity's class-details access flag. When the flag is 1, the class
 * summary screen opens with the class id and department; otherwise an access-denied alert appears.
 * The flag is read at tap time, not at bind time, so a changed value takes effect without
 * rebinding.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.UserProfile;
import com.fensaro.userDirectoryModule.activity.UserProfileActivity;
import com.fensaro.userSummery.activity.UserSummeryDetailsActivity;
import com.school365.csi.R;

import java.util.List;

public class ClassDetailsListAdapter extends RecyclerView.Adapter<ClassDetailsListAdapter.ClassDetailViewHolder> {
    private List<UserProfile.ClassDetailsBean> classDetails;
    private Context context;
    /**
     * Queried for getClassDetailsAccess on every tap. It is the same object the adapter was
     * created with.
     */
    private UserProfileActivity activity;

    public ClassDetailsListAdapter(UserProfileActivity activity, Context context, List<UserProfile.ClassDetailsBean> classDetails) {
        this.context = context;
        this.classDetails = classDetails;
        this.activity = activity;
    }


    @Override
    public ClassDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.adpter_class_details, parent, false);
        return new ClassDetailViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ClassDetailViewHolder holder, int position) {
        UserProfile.ClassDetailsBean classDetailsBean = classDetails.get(position);
        holder.txtClassName.setText(classDetailsBean.getClass_name());
        // The roll number is joined to a fixed prefix by concatenation, so a null value shows as
        // the text null.
        holder.txtRollNo.setText("RollNo : " + classDetailsBean.getRoll_no());

        // Set on every bind, so a recycled card always opens the bean of its current position,
        // which this lambda captures.
        holder.cardViewContainer.setOnClickListener(view -> {

            if (activity.getClassDetailsAccess()==1){
                Intent intent = new Intent(context, UserSummeryDetailsActivity.class);
                // Values become strings by concatenation. listType is the string 1, and a null id
                // or department becomes the text null.
                intent.putExtra("id", "" + classDetailsBean.getClass_id());
                intent.putExtra("listType", "" + 1);
                intent.putExtra("departmentName", "" + classDetailsBean.getDepartment_name());
                intent.putExtra("isOpenFromUserDetailsScreen", true);

                context.startActivity(intent);
            }else {
                // Uses the stored context for both the strings and the alert.
                AppUtils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.accessDeniedCallDetails));
            }

        });
    }

    @Override
    public int getItemCount() {
        return classDetails.size();
    }

    public class ClassDetailViewHolder extends RecyclerView.ViewHolder {
        TextView txtClassName;
        TextView txtRollNo;
        CardView cardViewContainer;
        ImageView imgArrow;

        public ClassDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Must follow bind, since imgArrow is null until the binding class sets it.
            imgArrow.setVisibility(View.VISIBLE);

        }
    }
}

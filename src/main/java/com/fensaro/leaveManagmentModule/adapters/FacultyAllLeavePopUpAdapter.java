/*
 * Shows one row per leave balance entry in a popup list. Each row is inflated from
 * adapter_popup_view_all_leave and filled from the entry at its position. The list is held by
 * reference, and its size is the row count.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.FacultyLeaveBalanceModel;
import com.school365.csi.R;

import java.util.List;

public class FacultyAllLeavePopUpAdapter extends RecyclerView.Adapter<FacultyAllLeavePopUpAdapter.AllLeaveViewHolder> {

    private Context context;
    private List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> leaveBalances;

    public FacultyAllLeavePopUpAdapter(Context context, List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> leaveBalances) {
        this.context = context;
        this.leaveBalances = leaveBalances;
    }


    @Override
    public void onBindViewHolder(AllLeaveViewHolder holder, int position) {
        // txtTotalValue gets the available leaves and txtAssignedValue gets the total leave.
        // String.valueOf turns the value into text, so a number is shown as it is and is not taken
        // by setText as a string resource id.
        holder.txtTotalValue.setText(String.valueOf(leaveBalances.get(position).getAvailable_leaves()));
        holder.txtAssignedValue.setText(String.valueOf(leaveBalances.get(position).getTotal_leave()));
        // The label is the group followed by the type in brackets, e.g. group "Casual" with type
        // "Paid" shows "Casual (Paid)".
        holder.txtLeaveName.setText(leaveBalances.get(position).getLeave_group() + " (" + leaveBalances.get(position).getType() + ")");
    }

    @Override
    public AllLeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_popup_view_all_leave, parent, false);
        return new AllLeaveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return leaveBalances.size();
    }

    public class AllLeaveViewHolder extends RecyclerView.ViewHolder {
        View viewResult;
        TextView txtAssignedValue;
        TextView txtTotalValue;
        TextView txtLeaveName;


        public AllLeaveViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through
            // FacultyAllLeavePopUpAdapter$AllLeaveViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}

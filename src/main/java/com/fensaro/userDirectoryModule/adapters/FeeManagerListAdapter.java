/*
 * Shows one fee card per fee record with due, due date, paid and due amount values.
 * onCreateViewHolder inflates the card and binds its views through ButterKnife. onBindViewHolder
 * logs some values at debug level and writes all four as text. The list passed in is kept by
 * reference and drives both the count and each bind.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserProfile;
import com.school365.csi.R;

import java.util.List;

public class FeeManagerListAdapter extends RecyclerView.Adapter<FeeManagerListAdapter.FeeManagerViewHolder> {

    private List<UserProfile.FeeManagerBean> feeManagers;
    private Context context;

    public FeeManagerListAdapter(Context context, List<UserProfile.FeeManagerBean> feeManagers) {
        this.context = context;
        this.feeManagers = feeManagers;
    }


    @Override
    public FeeManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.card_fee_manager, parent, false);
        return new FeeManagerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(FeeManagerViewHolder holder, int position) {

        UserProfile.FeeManagerBean feeManagerBean = feeManagers.get(position);

        // Debug logging with an empty tag on every bind. It runs before the views are filled and
        // does not change them.
        Log.d("", "onBindViewHolder:============================= "+feeManagerBean.getDue());
        Log.d("", "onBindViewHolder:============================= "+feeManagerBean.getPaid());
        Log.d("", "onBindViewHolder:============================= "+feeManagerBean.getDue_amount());
        Log.d("", "onBindViewHolder:============================= "+feeManagerBean.getDue());


        // String.valueOf adds no formatting, so each value shows in its default string form, and
        // null shows as null.
        holder.txtDueValue.setText(String.valueOf(feeManagerBean.getDue()));
        holder.txtDueDateValue.setText(String.valueOf(feeManagerBean.getDue_date()));
        holder.txtPaidValue.setText(String.valueOf(feeManagerBean.getPaid()));
        holder.txtDueAmountValue.setText(String.valueOf(feeManagerBean.getDue_amount()));
    }

    @Override
    public int getItemCount() {
        // Follows the current list size, so changes to the list show only after the adapter is
        // notified.
        return feeManagers.size();
    }

    public class FeeManagerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the binding class in the same package can assign it.
         */
        TextView txtDueValue;
        TextView txtPaidValue;
        TextView txtDueDateValue;
        TextView txtDueAmountValue;

        public FeeManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

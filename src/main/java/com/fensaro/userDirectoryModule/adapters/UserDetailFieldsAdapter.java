/*
 * Shows a profile's user detail entries as plain name/value rows in a RecyclerView, inflating the
 * same row layout as OtherFieldListAdapter but with no link styling or click handling. The
 * caller's list is read by position and its size gives the row count, so it must be non-null and
 * the adapter must be notified after the list changes.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserProfile;
import com.school365.csi.R;

import java.util.List;

public class UserDetailFieldsAdapter extends RecyclerView.Adapter<UserDetailFieldsAdapter.FieldsViewHolder> {

    private Context context;
    private List<UserProfile.UserDetailBean> details;

    public UserDetailFieldsAdapter(Context context, List<UserProfile.UserDetailBean> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, int position) {

       UserProfile.UserDetailBean bean = details.get(position);
            holder.txtFieldName.setText(bean.getName());
            // Each value is shown as plain text whatever it contains, and every bind sets both
            // views, so a recycled row keeps nothing from an earlier entry.
            holder.txtFieldValue.setText(bean.getValue());
    }

    @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.adpterlayout_otherfields, viewGroup, false);
        return new FieldsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class FieldsViewHolder extends RecyclerView.ViewHolder {
        TextView txtFieldName;
        TextView txtFieldValue;

        public FieldsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

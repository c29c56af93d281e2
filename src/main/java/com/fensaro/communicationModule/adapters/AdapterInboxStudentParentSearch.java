/*
 * Shows inbox search results grouped by role, one row per UserGroup. Each row holds the role name
 * and a nested RecyclerView whose AdapterInboxSearchStudentParentUserItem lists that role's users
 * in header sections. The TimeSlotListener given here is passed on unchanged to every nested
 * adapter.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import app.core.inbox.model.UserGroup;
import app.core.ui.listener.TimeSlotListener;

import java.util.List;

public class AdapterInboxStudentParentSearch extends RecyclerView.Adapter<AdapterInboxStudentParentSearch.UserRoleViewHolder> {

    private Context context;
    private List<UserGroup> items;
    private TimeSlotListener listener;

    public AdapterInboxStudentParentSearch(Context context, List<UserGroup> items, TimeSlotListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UserRoleViewHolder holder, int position) {

        holder.txtRoleName.setText(items.get(position).getRoleName());

        // A new nested adapter is built on every bind from the current group's user list, so a
        // recycled row never shows another role's users. Every nested adapter gets the same
        // listener.
        AdapterInboxSearchStudentParentUserItem adapter = new AdapterInboxSearchStudentParentUserItem(context, items.get(position).getUserList(),listener);
        holder.rvRoleList.setAdapter(adapter);
    }

    @Override
    public UserRoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inbox_search_student_role, parent, false);
        return new UserRoleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so items must not be null.
        return items.size();
    }

    /**
     * The role name view and the nested list view are filled by ButterKnife.bind through the
     * binding class.
     */
    public class UserRoleViewHolder extends RecyclerView.ViewHolder {

        TextView txtRoleName;
        RecyclerView rvRoleList;

        public UserRoleViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}

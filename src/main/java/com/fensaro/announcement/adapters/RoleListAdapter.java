/*
 * Lists role names as coloured labels, with one row per string in roles and no click handling of
 * its own.
 */
package com.fensaro.announcement.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import java.util.List;

public class RoleListAdapter extends RecyclerView.Adapter<RoleListAdapter.RoleViewHolder> {

    private List<String> roles;
    private Context context;

    public class RoleViewHolder extends RecyclerView.ViewHolder {

        TextView roleText;

        public RoleViewHolder(View itemView) {
            super(itemView);

            roleText = (TextView)itemView.findViewById(R.id.txtRoles);
        }
    }

    public RoleListAdapter(Context context, List<String> roles) {

        this.context = context;
        this.roles = roles;
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View roleItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_annoucment_people_list, parent, false);

        return new RoleViewHolder(roleItemLayoutView);
    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, final int position) {

        holder.roleText.setText(roles.get(position));
        // The text and background take the same colour from AppUtils.getRoleColor, chosen by row
        // position rather than by role name, so a role that moves to another position gets another
        // colour.
        holder.roleText.setTextColor(AppUtils.getRoleColor(context, position, true));

        // Drawable.setTint exists only from API 21, so on older devices the background keeps its
        // own colour while the text is still coloured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.roleText.getBackground().setTint(AppUtils.getRoleColor(context, position, true));
        }
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }
}

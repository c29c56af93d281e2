/*
 * List adapter for choosing several roles, where each row shows a role name and a checkbox.
 * Tapping the name toggles that role's subrole id in a shared list, then redraws. getSelectedIds
 * hands out that same list, so callers see later taps.
 */
package com.fensaro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fensaro.model.RoleList;
import com.school365.csi.R;

import java.util.ArrayList;

public class RoleFilterAdapter extends BaseAdapter {
    private static final String TAG = "f";
    private LayoutInflater inflater;
    private ArrayList<RoleList.DataBean> roles;
    /**
     * Subrole ids are stored as text, and a role is ticked when its id is present, so roles
     * sharing a subrole id are ticked together.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public RoleFilterAdapter(Context context, ArrayList<RoleList.DataBean> roles) {
        this.roles = roles;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return roles.size();
    }

    @Override
    public Object getItem(int position) {
        return roles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused; only a null convertView inflates a new layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_select_class, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
        textView.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.VISIBLE);
        // Set on every call, so a reused row never keeps another role's check state.
        if (selectedIds.contains(String.valueOf(roles.get(position).getSubrole_id()))) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        textView.setText(roles.get(position).getName());
        // The listener is replaced on each call and captures the current position; for example,
        // tapping a role with subrole id 4 adds "4", and a second tap removes it.
        textView.setOnClickListener(v -> {
            if (selectedIds.contains(String.valueOf(roles.get(position).getSubrole_id())))
                selectedIds.remove(String.valueOf(roles.get(position).getSubrole_id()));
            else {
                selectedIds.add(String.valueOf(roles.get(position).getSubrole_id()));
            }
            notifyDataSetChanged();
            Log.i(TAG, "getView: arrayList Roles >> " + selectedIds);
        });
        return convertView;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }
}

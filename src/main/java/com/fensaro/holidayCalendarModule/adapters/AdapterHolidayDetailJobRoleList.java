/*
 * RecyclerView adapter that lists UserRoleBean entries as card_holiday_calender_type rows, each
 * showing the role's getRole_name in txtTypes. The holder gets its view through ButterKnife, and
 * every bind reads the role at the row's position from the list passed in.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.HolidayDataModel;
import com.school365.csi.R;

import java.util.List;

public class AdapterHolidayDetailJobRoleList extends RecyclerView.Adapter<AdapterHolidayDetailJobRoleList.ClassViewHolder> {

    /**
     * Held by reference, not copied, so edits to the caller's list need a notify call to appear
     * and must keep positions within size.
     */
    private List<HolidayDataModel.DataBean.UserRoleBean> roles;
    private Context context;

    public AdapterHolidayDetailJobRoleList(Context context, List<HolidayDataModel.DataBean.UserRoleBean> roles) {
        this.context = context;
        this.roles = roles;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        // Logs each role name as it is bound, with an empty tag.
        Log.d("", "onBindViewHolder: ==" + roles.get(position).getRole_name());
        holder.txtTypes.setText(roles.get(position).getRole_name());
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the card keeps its XML layout params and
        // the RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_holiday_calender_type, parent, false);
        return new ClassViewHolder(v);
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {

        TextView txtTypes;

        public ClassViewHolder(View view) {
            super(view);
            // Fills txtTypes through the matching _ViewBinding class, so the inflated layout must
            // contain that id.
            ButterKnife.bind(this, view);
        }
    }

}

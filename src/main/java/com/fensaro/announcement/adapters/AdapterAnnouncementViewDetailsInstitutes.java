/*
 * Lists the institutes an announcement was sent to, one row per institute with its name and a
 * bold-labelled, comma-separated list of its departments. onBindViewHolder rebuilds the department
 * text from the institute's department list on every bind, reusing one adapter-wide name list as
 * scratch space.
 */
package com.fensaro.announcement.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.AnnouncementListModel;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterAnnouncementViewDetailsInstitutes extends RecyclerView.Adapter<AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder> {
    private List<AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean> institutes;
    /**
     * Scratch list shared by all binds; it is cleared before each use, so it holds only the names
     * of the row being bound.
     */
    private List<String> departmentNames = new ArrayList<>();
    private Context context;

    public AdapterAnnouncementViewDetailsInstitutes(Context context, List<AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean> institutes) {
        this.context = context;
        this.institutes = institutes;
    }

    @Override
    public InstitutesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_announcement_view_details_institutes, viewGroup, false);
        return new InstitutesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InstitutesViewHolder viewHolder, final int i) {
        viewHolder.txtInstituteName.setText(institutes.get(i).getName());
        departmentNames.clear();
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.DepartmentListBean strDept : institutes.get(i).getDepartment_list()) {
            departmentNames.add(strDept.getName());
        }
        // List.toString gives text like [a, b]; removing the brackets leaves a, b, and an empty
        // list leaves an empty string so only the label shows. Brackets inside a department name
        // are removed too.
        String strDeptTemp = departmentNames.toString().toString().replace("[", "");
        strDeptTemp = strDeptTemp.replace("]", "");
        // Html.fromHtml turns the b tags into bold styling, so only the label is bold and the
        // names follow in normal weight.
        String strDeptNames = "<b>" + context.getResources().getString(R.string.departments) + "</b> " + strDeptTemp;
        viewHolder.txtDepartments.setText(Html.fromHtml(strDeptNames));
    }

    @Override
    public int getItemCount() {
        return institutes.size();
    }

    public class InstitutesViewHolder extends RecyclerView.ViewHolder {
        TextView txtInstituteName;
        TextView txtDepartments;
        CardView cardRoleContainer;

        public InstitutesViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

/*
 * Sectioned RecyclerView adapter, built on BaseSectionAdapter, that lists departments grouped
 * under institute headers. Section breaks come from isDepartmentBoundary. Each header shows the
 * institute name and a select-all checkbox whose state is counted from selectedDepartments. Item
 * rows leave all their binding to the OnRoleClickListener, and header checkbox changes go out
 * through OnInstituteCheckedListener. This adapter only reads selectedDepartments, so callers must
 * update that list and rebind before headers show new choices.
 */
package com.fensaro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.AnnouncementInstituteDataModel;
import com.school365.csi.R;
import widget.section.recycler.base.BaseSectionAdapter;
import widget.section.recycler.base.OnSectionToggleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstituteRoleAdapter extends BaseSectionAdapter<InstituteRoleAdapter.HeaderViewHolder, InstituteRoleAdapter.RoleViewHolder>  {
    private Context context; // to hold the Context of the Activity in which it was set up
    /**
     * Package-visible for DepartmentCheckChangeListener. isDepartmentBoundary sorts this list in
     * place by institute id, so positions refer to that order, and any other holder of the list
     * sees it reordered.
     */
    List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> departments;///giving data
    private List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> institutes;
    /**
     * Read only during header binding, where entries are matched by institute id rather than by
     * identity.
     */
    private List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartments;
    private OnSectionToggleListener callback;
    /**
     * Package-visible so DepartmentCheckChangeListener can report header checkbox changes through
     * it.
     */
    OnInstituteCheckedListener instituteCheckedListener;
    private OnRoleClickListener roleClickListener;

    public InstituteRoleAdapter(Context context, List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> departments, List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> institutes, ArrayList<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartments
            , OnSectionToggleListener callback , OnInstituteCheckedListener instituteCheckedListener , OnRoleClickListener roleclicklistener) {
        this.context = context;
        this.departments = departments;
        this.institutes = institutes;
        this.selectedDepartments = selectedDepartments;
        this.callback = callback;
        this.instituteCheckedListener = instituteCheckedListener;
        this.roleClickListener = roleclicklistener ;
    }

    @Override
    public int getItemSize() {// return the size of your itemsList (ie: number of all the data in that list)
        // Counts every department across all institutes.
        return departments.size();
    }

    // true when the item at position and the next one belong to different institutes
    @Override
    public boolean isDepartmentBoundary(int position) {

        // Sorts the shared list by institute id before reading it, which puts departments of one
        // institute next to each other.
        Collections.sort(departments, new DepartmentInstituteIdComparator(this));
        AnnouncementInstituteDataModel.DataBean.DepartmentBean department = departments.get(position);

        Collections.sort(departments, new DepartmentInstituteIdSortComparator(this));
        // position+1 must be a valid index, so only positions before the last can be checked. For
        // ids [3,3,5], position 0 compares 3 with 3 and returns false; position 1 compares 3 with
        // 5 and returns true.
        AnnouncementInstituteDataModel.DataBean.DepartmentBean nextDepartment = departments.get(position+1);
        if(nextDepartment.getInstitute_id()!=department.getInstitute_id()){
            return true;
        }

        return false;

    }

    @Override
    public void onBindItemViewHolder(RoleViewHolder holder, int position) {
        // Passes the department at this position in the sorted list.
        holder.bindDepartment(departments.get(position),position);
    }



    @Override
    public RoleViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // inflates the cell layout from xml when needed
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcment_select_role, parent, false);
        // Each holder gets the adapter's role listener, which later does its binding.
        RoleViewHolder viewHolder = new RoleViewHolder(view, roleClickListener);
        return viewHolder;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_announcement, parent, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        return viewHolder;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView arrow;
        LinearLayout container;
        CheckBox selectAllCheckBox;
        View headerView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headerView=itemView;
            title = (TextView) itemView.findViewById(R.id.subheaderText);
            arrow=(ImageView) itemView.findViewById(R.id.arrow);
            container=(LinearLayout)itemView.findViewById(R.id.subhederContainer);
            selectAllCheckBox =itemView.findViewById(R.id.cbSelectAll);
        }
    }

    /**
     * position indexes departments, and the department there decides which institute this header
     * shows.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder,int position) {
        //setting the header Views with data from the sections

        int checkedCount = 0;
        // Counts selected departments that belong to this header's institute. With 2 of 3 selected
        // the box is unchecked, and with 3 of 3 it is checked. total_count is at least 1, because
        // the department at position is itself counted, and duplicate selections can push
        // checkedCount past total_count.
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean dept: selectedDepartments) {
            if(dept.getInstitute_id()==departments.get(position).getInstitute_id()){
                checkedCount++;
            }
        }

        int total_count = 0;
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean dept: departments) {
            if(dept.getInstitute_id()==departments.get(position).getInstitute_id()){
                total_count++;
            }
        }

        // The old listener is cleared before setChecked, so binding does not fire a change the
        // user never made. A listener for this position is attached afterwards.
        headerViewHolder.selectAllCheckBox.setOnCheckedChangeListener(null);
        headerViewHolder.selectAllCheckBox.setChecked(checkedCount==total_count);
        headerViewHolder.selectAllCheckBox.setOnCheckedChangeListener( new DepartmentCheckChangeListener(this, position));

        headerViewHolder.arrow.setVisibility(View.GONE);
        headerViewHolder.selectAllCheckBox.setVisibility(View.VISIBLE);
        // The title comes from the institute with a matching id, and the last match wins. If none
        // matches, a recycled header keeps its previous title.
        for (int i=0;i<institutes.size();i++){
            if(departments.get(position).getInstitute_id()==institutes.get(i).getInstitute_id()){
                String instituteName = institutes.get(i).getName();
                headerViewHolder.title.setText(instituteName);
            }
        }

    }



    public class RoleViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public OnRoleClickListener roleClickListener;

        public RoleViewHolder(View itemView, OnRoleClickListener roleClickListener) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.cb_role);
            this.roleClickListener = roleClickListener;
        }


        /**
         * Passes this holder to the listener, which reaches checkBox through it and sets the row's
         * state.
         */
        public void bindDepartment(final AnnouncementInstituteDataModel.DataBean.DepartmentBean department, final int position) {

            roleClickListener.onRoleClick(this, department, position);
        }
    }

    /**
     * Performs all binding for a role row, given its holder, department and position.
     */
    public interface OnRoleClickListener {
        void onRoleClick(RoleViewHolder myViewHolder, AnnouncementInstituteDataModel.DataBean.DepartmentBean department, int position);
    }


    /**
     * Receives the header position, the checked state and the institute id when a header's
     * select-all box changes.
     */
    public interface OnInstituteCheckedListener {
        void onInstituteChecked(int position, boolean checked, int instituteId);
    }


}

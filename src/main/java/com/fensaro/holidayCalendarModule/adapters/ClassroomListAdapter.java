/*
 * Shows classrooms as a sectioned RecyclerView list grouped by department, built on
 * BaseSectionAdapter. Item rows are inflated here but filled entirely by the
 * OnClassroomSelectedListener. Each department header shows the department name, an arrow and a
 * select-all checkbox, and toggling that checkbox reports the department to
 * OnDepartmentCheckedListener. isDepartmentBoundary sorts the shared classrooms list in place, and
 * both bind methods index that same list. Taps on the header arrow and on the rest of the header
 * row go to two separate listener classes that are given this adapter.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.HolidayClassJobListModel;
import com.school365.csi.R;
import widget.section.recycler.base.BaseSectionAdapter;

import java.util.Collections;
import java.util.List;

public class ClassroomListAdapter extends BaseSectionAdapter<ClassroomListAdapter.HeaderViewHolder, ClassroomListAdapter.ClassroomViewHolder> {

    private Context context;
    /**
     * The list passed to the constructor, stored without a copy, so sorting it here also reorders
     * the caller's list.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> classrooms;
    /**
     * Only read in this class, to count how many classrooms of a department are selected for the
     * header checkbox.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClassrooms;
    OnHeaderChangeListener headerChangeListener;
    private OnClassroomSelectedListener classroomSelectListener;
    private OnDepartmentCheckedListener departmentCheckListener;

    public ClassroomListAdapter(Context context, List<HolidayClassJobListModel.DataBean.ClassroomsBean> classrooms,
                                List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClassrooms,
                                OnDepartmentCheckedListener departmentCheckListener, OnHeaderChangeListener headerChangeListener, OnClassroomSelectedListener classroomSelectListener) {
        this.context = context;
        this.classrooms = classrooms;
        this.selectedClassrooms = selectedClassrooms;
        this.departmentCheckListener = departmentCheckListener;
        this.headerChangeListener = headerChangeListener;
        this.classroomSelectListener = classroomSelectListener;
    }

    @Override
    public int getItemSize() {
        return classrooms.size();
    }

    // Sorts the classrooms by department and tells whether the next item starts a new department.
    @Override
    public boolean isDepartmentBoundary(int position) {
        // The sort runs before the lookups so that classrooms of one department sit next to each
        // other when their neighbours are compared.
        Collections.sort(classrooms, new DepartmentNameComparator(this));
        HolidayClassJobListModel.DataBean.ClassroomsBean current = classrooms.get(position);
        // Precondition: position must be below getItemSize() - 1, because the element after it is
        // read.
        HolidayClassJobListModel.DataBean.ClassroomsBean next = classrooms.get(position + 1);

        // The names are compared ignoring case. Example: with the names Arts, arts, Science, the
        // result is false at position 0 and true at position 1.
        if (current.getDepartment_name().equalsIgnoreCase(next.getDepartment_name())) {
            return false;
        }
        return true;
    }

    @Override
    public void onBindItemViewHolder(final ClassroomListAdapter.ClassroomViewHolder holder, final int position) {
        // The holder does not fill its own views; it hands the classroom and its position to
        // OnClassroomSelectedListener.
        holder.bind(classrooms.get(position), position);
    }

    @Override
    public ClassroomListAdapter.ClassroomViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcment_select_role, parent, false);
        // Each holder keeps the adapter's classroom listener so that bind can call it.
        return new ClassroomViewHolder(view, classroomSelectListener);
    }

    public class ClassroomViewHolder extends RecyclerView.ViewHolder {

        public CheckBox roleCheckBox;

        public OnClassroomSelectedListener classroomSelectListener;

        public ClassroomViewHolder(View itemView, OnClassroomSelectedListener classroomSelectListener) {
            super(itemView);
            roleCheckBox = (CheckBox) itemView.findViewById(R.id.cb_role);
            this.classroomSelectListener = classroomSelectListener;
        }

        public void bind(HolidayClassJobListModel.DataBean.ClassroomsBean element, int position) {
            // The listener receives the holder, so it can set roleCheckBox from the element.
            classroomSelectListener.onClassroomSelected(this, element, position);
        }

    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_holiday_classlist_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder holder, final int position) {
        holder.arrow.setVisibility(View.VISIBLE);
        holder.selectAllCheckBox.setVisibility(View.VISIBLE);
        // The header takes its department from the classroom at the header's own position in the
        // sorted list.
        holder.subheaderText.setText(classrooms.get(position).getDepartment_name());
        int selectedClassroomCount = 0;
        int classroomCount = 0;
        // Both counts match classrooms by department id. Example: if 2 of the 3 Science classrooms
        // are selected, the counts are 2 and 3, so the checkbox stays unchecked.
        for (HolidayClassJobListModel.DataBean.ClassroomsBean classroom : selectedClassrooms) {
            if (classroom.getDepartment_id() == classrooms.get(position).getDepartment_id()) {
                selectedClassroomCount++;
            }
        }
        for (HolidayClassJobListModel.DataBean.ClassroomsBean classroom : classrooms) {
            if (classroom.getDepartment_id() == classrooms.get(position).getDepartment_id()) {
                classroomCount++;
            }
        }
        final int finalClassroomCount = classroomCount;
        final int finalSelectedClassroomCount = selectedClassroomCount;
        // Arrow taps and taps elsewhere on the header row go to different listener classes, each
        // given this adapter and this holder.
        holder.arrow.setOnClickListener(new ClassroomHeaderArrowClickListener(this, holder));
        // The old listener is removed before setChecked, so setting the state during binding does
        // not fire onDepartmentChecked.
        holder.selectAllCheckBox.setOnCheckedChangeListener(null);
        // Checked when every classroom of this department is selected.
        holder.selectAllCheckBox.setChecked(finalSelectedClassroomCount == finalClassroomCount);
        // Passes the header position, the new checked state and the department id. Nothing in this
        // adapter changes selectedClassrooms itself.
        holder.selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            departmentCheckListener.onDepartmentChecked(position, isChecked, classrooms.get(position).getDepartment_id());
        });
        holder.itemView.setOnClickListener(new ClassroomHeaderClickListener(this, holder));
    }

    public interface OnHeaderChangeListener {
        void onHeaderChanged(int viewType);
    }

    public interface OnDepartmentCheckedListener {
        void onDepartmentChecked(int position, boolean isChecked, int depId);
    }


    public interface OnClassroomSelectedListener {
        void onClassroomSelected(ClassroomListAdapter.ClassroomViewHolder holder, HolidayClassJobListModel.DataBean.ClassroomsBean element, int position);
    }

    /**
     * Looks up the header's views once, when the header layout is inflated, so binding only sets
     * their values.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView subheaderText;
        ImageView arrow;
        LinearLayout subheaderContainer;
        CheckBox selectAllCheckBox;

        HeaderViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.subheaderText = (TextView) itemView.findViewById(R.id.subheaderText);
            this.arrow = (ImageView) itemView.findViewById(R.id.arrow);
            this.subheaderContainer = (LinearLayout) itemView.findViewById(R.id.subhederContainer);
            this.selectAllCheckBox = (CheckBox) itemView.findViewById(R.id.cbSelectAll);
        }
    }
}

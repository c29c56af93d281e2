/*
 * Recycler adapter for a single-choice class filter whose rows show class names with a checkbox.
 * Tapping a name, or its checkbox through FilterCheckboxClickListener, makes
 * ClassItemClickListener replace the selection and refresh every row. selectedClassId and
 * selectedIds hold one shared selection of at most one id, and clearSelection empties both.
 */
package com.fensaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.ExamResultAdmin;
import com.school365.csi.R;

import java.util.ArrayList;

public class ClassFilterAdapter extends RecyclerView.Adapter<ClassFilterAdapter.ClassFilterViewHolder> {
    ArrayList<ExamResultAdmin.DataBean.ClassDataBean> classes;
    /**
     * Empty text means no class is chosen; getSelectedClassId returns it as is.
     */
    String selectedClassId = "";
    /**
     * Holds ids as text so they can be compared with each row's id during binding.
     */
    ArrayList<String> selectedIds = new ArrayList<String>();
    private Context context;

    public ClassFilterAdapter(Context context, ArrayList<ExamResultAdmin.DataBean.ClassDataBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    public void clearSelection() {
        selectedClassId = "";
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public String getSelectedClassId() {
        return selectedClassId;
    }

    @Override
    public void onBindViewHolder(ClassFilterViewHolder holder, final int position) {
        holder.textView.setText(classes.get(position).getClass_name());

        // Checked state is set on every bind, in both branches, so a recycled row never keeps
        // another class's tick.
        if (selectedIds.contains(classes.get(position).getId() + "")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // New listeners are attached on each bind so the position they capture matches the row now
        // shown.
        holder.checkBox.setOnClickListener(new FilterCheckboxClickListener(this,holder));
        holder.textView.setOnClickListener(new ClassItemClickListener(this,position));
    }

    @Override
    public ClassFilterAdapter.ClassFilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_filter_element_items, viewGroup, false);
        ClassFilterAdapter.ClassFilterViewHolder datafetcherViewHolder = new ClassFilterAdapter.ClassFilterViewHolder(v);
        return datafetcherViewHolder;
    }


    @Override
    public int getItemCount() {
        return classes.size();
    }

    public static class ClassFilterViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView textView;
        public ClassFilterViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBoxFilterItem);
            textView = (TextView) itemView.findViewById(R.id.txtCheckboxData);
        }
    }

}

/*
 * Shows a list of class names as plain text rows, one inflated row per string. ExamCalendarAdapter
 * creates one of these for each exam card to fill that card's nested class list.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class ClassNameAdapter extends RecyclerView.Adapter<ClassNameAdapter.ClassNameViewHolder> {

    private Context context;
    private List<String> classNames;

    public ClassNameAdapter(Context context, List<String> classNames) {
        this.context = context;
        this.classNames = classNames;
    }
    @Override
    public void onBindViewHolder( ClassNameViewHolder holder,  int position) {
        // The row text is the string at this position, used as is.
        holder.classNameView.setText(classNames.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing, so a card whose exam has no class names
        // shows no rows and bind is never reached.
        return classNames == null ? 0 : classNames.size();
    }

    @Override
    public ClassNameViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_class_name_list, parent, false);
        return new ClassNameViewHolder(view);
    }
    public class ClassNameViewHolder extends RecyclerView.ViewHolder {

        TextView classNameView;

        public ClassNameViewHolder( View itemView) {
            super(itemView);
            classNameView = (TextView) itemView.findViewById(R.id.txtClassName);
        }
    }
}

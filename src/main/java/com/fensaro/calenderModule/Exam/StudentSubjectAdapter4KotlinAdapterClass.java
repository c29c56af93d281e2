package com.fensaro.calenderModule.Exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.school365.csi.R;

import java.util.List;

/**
 * The per-subject averages under the progress report's totals: one row per subject with its average. With
 * locked set the averages are masked ("XXX%"), as the totals are when the exam analysis is locked. The overall
 * totals are shown by the screen itself.
 */
public class StudentSubjectAdapter4KotlinAdapterClass extends BaseAdapter {
    private final Context context;
    private final List<StudentSubjectAverage> averages;
    private final boolean locked;

    public StudentSubjectAdapter4KotlinAdapterClass(Context context, List<StudentSubjectAverage> averages, boolean locked, int totalTaken, double totalAverage) {
        this.context = context;
        this.averages = averages;
        this.locked = locked;
    }

    @Override
    public int getCount() {
        return averages.size();
    }

    @Override
    public Object getItem(int position) {
        return averages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.element_subject_average, parent, false);
        }
        StudentSubjectAverage average = averages.get(position);
        ((TextView) view.findViewById(R.id.tvSubjectAverageName)).setText(average.getSubject());
        ((TextView) view.findViewById(R.id.tvSubjectAverageValue)).setText(locked ? "XXX%" : average.getAverage());
        return view;
    }
}

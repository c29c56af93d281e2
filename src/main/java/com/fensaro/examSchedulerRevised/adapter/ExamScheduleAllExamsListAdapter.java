/*
 * Shows exam entries in a collapsible list grouped into month sections, built on
 * SectionedListAdapter. getDataItemCount and isSectionEnd are the overrides that describe the
 * sections, and the create and bind overrides supply header and row views. Each exam date is read
 * as a day number, a space and a month text, e.g. "5 March". The part after the first space names
 * the section and labels the header, and the part before it becomes a two-digit day in the row.
 * Header taps go to SubheaderClickListener and row taps go to ExamDetailsClickListener, each given
 * this adapter.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExamScheduleListCalendarDataModel.DataBean;
import com.school365.csi.R;

import app.attendance.listener.exam.ExamItemClickListener;
import app.attendance.widget.section.SectionedListAdapter;

import java.util.List;

public class ExamScheduleAllExamsListAdapter extends SectionedListAdapter<ExamScheduleAllExamsListAdapter.SubheaderHolder, ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder> {
    Context context;
    /**
     * Kept by reference, not copied. Entries of one month must be adjacent, because isSectionEnd
     * compares only neighbours; a month that reappears later starts a second section.
     */
    private List<DataBean> dataItems;
    ExamItemClickListener listener;

    /**
     * Views are assigned by ButterKnife.bind through the generated binding. rowView keeps the
     * whole row so a click anywhere on it can be handled.
     */
    public class ExamDetailsViewHolder extends RecyclerView.ViewHolder {

        CardView examListCard;
        LinearLayout examListContainer;
        LinearLayout examListData;
        LinearLayout llExamDataContainer;
        RecyclerView rvClassNameList;
        TextView txtClassName;
        TextView txtExamDate;
        TextView txtExamMonth;
        TextView txtExamName;
        TextView txtExamStatus;
        TextView txtExamTime;
        TextView txtExamTotalMarks;
        TextView txtSubjectName;
        TextView txtTotalMarks;

        View rowView;

        public ExamDetailsViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
            this.rowView = rowView;
        }
    }

    public class SubheaderHolder extends RecyclerView.ViewHolder {
        ImageView arrow;
        LinearLayout dummyLine;
        TextView subheaderText;
        RelativeLayout subhederContainer;

        public SubheaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ExamScheduleAllExamsListAdapter(Context context, List<DataBean> dataItems, ExamItemClickListener listener) {
        this.context = context;
        this.dataItems = dataItems;
        this.listener = listener;
    }

    @Override
    public int getDataItemCount() {
        return this.dataItems.size();
    }

    // Exams are grouped by the month part of the date ("dd Month"); a new section starts where it changes.
    @Override
    public boolean isSectionEnd(int sectionIndex) {
        DataBean current = this.dataItems.get(sectionIndex);
        // Reads index sectionIndex + 1, so calling this for the last item throws
        // IndexOutOfBoundsException.
        DataBean next = this.dataItems.get(sectionIndex + 1);
        // The month text is compared ignoring case and outer spaces. For example, "3 March" and
        // "20 march" share a section, while "31 March" followed by "1 April" ends one. With no
        // space, indexOf is -1 and the whole string is compared.
        return !current.getExam_date().substring(current.getExam_date().indexOf(' ') + 1).trim().equalsIgnoreCase(next.getExam_date().substring(next.getExam_date().indexOf(' ') + 1).trim());
    }

    @Override
    public void onBindSubheader(SubheaderHolder viewHolder, int sectionIndex) {
        // The arrow shows the expanded state of the section this holder currently sits in, found
        // from its adapter position rather than from the sectionIndex argument.
        if (isSectionExpanded(getSectionIndex(viewHolder.getAdapterPosition()))) {
            viewHolder.arrow.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            viewHolder.arrow.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
        }
        // A new listener is attached on each bind so that it refers to the holder being bound now.
        viewHolder.subhederContainer.setOnClickListener(new SubheaderClickListener(this,viewHolder));
        // sectionIndex is used directly as an index into dataItems, and the header shows that
        // entry's month text.
        DataBean current = this.dataItems.get(sectionIndex);
        viewHolder.subheaderText.setText(current.getExam_date().substring(current.getExam_date().indexOf(' ') + 1).trim());
    }

    @Override
    public ExamDetailsViewHolder onCreateItem(ViewGroup parent, int viewType) {
        return new ExamDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_calendar, parent, false));
    }

    @Override
    public SubheaderHolder onCreateSubheader(ViewGroup parent, int viewType) {
        return new SubheaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_calender_item_header, parent, false));
    }

    @Override
    public void onBindItem(ExamDetailsViewHolder viewHolder, int position) {
        DataBean examDetails = this.dataItems.get(position);
        // A new ClassNameAdapter is built on every bind from this entry's class names.
        viewHolder.rvClassNameList.setAdapter(new ClassNameAdapter(this.context, this.dataItems.get(position).getClass_names()));
        viewHolder.txtSubjectName.setText(examDetails.getSubject_name());
        viewHolder.txtExamTotalMarks.setText(String.valueOf(examDetails.getTotal_marks()));
        viewHolder.txtExamName.setText(examDetails.getExam_name());
        viewHolder.txtExamStatus.setText(examDetails.getStatus());
        // The date must contain a space; otherwise indexOf returns -1 and substring(0, -1) throws.
        String onlyDate = examDetails.getExam_date().substring(0, examDetails.getExam_date().indexOf(' ')).trim();
        String onlyMonth = examDetails.getExam_date().substring(examDetails.getExam_date().indexOf(' ') + 1).trim();
        // The day is parsed and zero-padded; for example, "5 March" shows 05 and March. A
        // non-numeric day makes parseInt throw NumberFormatException.
        String monthString = String.format("%02d", new Object[]{Integer.valueOf(Integer.parseInt(onlyDate.trim()))});
        viewHolder.txtExamDate.setText(monthString);
        viewHolder.txtExamMonth.setText(onlyMonth);
        viewHolder.txtExamTime.setText(examDetails.getExam_time());

        // The row background is chosen from the item position.
        viewHolder.llExamDataContainer.setBackground(AppUtils.getRowBackground(this.context, position));
        // The listener receives the bean itself rather than the position, so a click reports the
        // entry that was shown when the row was bound.
        viewHolder.rowView.setOnClickListener(new ExamDetailsClickListener(this,examDetails));
    }
}

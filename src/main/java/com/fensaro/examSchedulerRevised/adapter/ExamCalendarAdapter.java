/*
 * Binds exam schedule entries into calendar-style cards showing subject, exam name, total marks,
 * status, time, and the date split into day and month. Each card holds a nested RecyclerView,
 * filled by a fresh ClassNameAdapter over that exam's class names. Row backgrounds come from
 * AppUtils.getRowBackground, keyed on position. Tapping a card hands its bean to
 * CalendarExamClickListener, which reads this adapter's package-visible context to open the
 * details screen.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExamScheduleListCalendarDataModel;
import com.school365.csi.R;

import java.util.List;

public class ExamCalendarAdapter extends RecyclerView.Adapter<ExamCalendarAdapter.ExamCalendarViewHolder> {

    /**
     * Package-visible so that CalendarExamClickListener can build and start intents with it.
     */
    Context context;
    private List<ExamScheduleListCalendarDataModel.DataBean> beans;


    public ExamCalendarAdapter(Context context, List<ExamScheduleListCalendarDataModel.DataBean> beans) {
        this.context = context;
        this.beans = beans;

    }

    @Override
    public void onBindViewHolder(ExamCalendarViewHolder holder, int position) {
        final ExamScheduleListCalendarDataModel.DataBean bean = beans.get(position);

        // A new nested adapter is made on every bind, so a recycled card shows the current exam's
        // classes and not those of the exam it held before.
        ClassNameAdapter adapter = new ClassNameAdapter(context, beans.get(position).getClass_names());
        holder.classListView.setAdapter(adapter);
        holder.subjectView.setText(bean.getSubject_name());
        // String.valueOf makes setText take text; a bare int would select the overload that treats
        // it as a string resource id.
        holder.examTotalMarksView.setText(String.valueOf(bean.getTotal_marks()));
        holder.examNameView.setText(bean.getExam_name());
        holder.statusView.setText(bean.getStatus());

        // Exam date comes as "<day> <month>"
        String date = bean.getExam_date().substring(0, bean.getExam_date().indexOf(' ')).trim();
        // The month is everything after the first space, trimmed, so "5 Mar" yields day "5" and
        // month "Mar". A date with no space makes indexOf return -1, and the day substring above
        // then throws.
        String month = bean.getExam_date().substring(bean.getExam_date().indexOf(' ') + 1).trim();
        // The day is parsed and zero-padded to two digits, so "5" becomes "05" and "12" stays
        // "12". A non-numeric day throws NumberFormatException.
        String updatedDate = String.format("%02d", Integer.valueOf(date));
        holder.dayView.setText(updatedDate);
        holder.monthView.setText(month);
        holder.timeView.setText(bean.getExam_time());
        // The background depends only on position, so the alternation follows list order, not the
        // exam.
        holder.dataContainer.setBackground(AppUtils.getRowBackground(context, position));
        // The listener captures this bean directly; rebinding the holder replaces the listener
        // with one for the new bean.
        holder.itemView.setOnClickListener(new CalendarExamClickListener(this, bean));
    }

    @Override
    public ExamCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_calendar, parent, false);
        return new ExamCalendarViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Unlike ClassNameAdapter there is no null check here, so the list given to the
        // constructor must not be null.
        return beans.size();
    }

    /**
     * All views are looked up once when the holder is created, so binding only sets values and
     * never searches the layout again.
     */
    public class ExamCalendarViewHolder extends RecyclerView.ViewHolder {

        RecyclerView classListView;
        TextView dayView;
        TextView monthView;
        TextView timeView;
        TextView classNameView;
        TextView subjectView;
        TextView examNameView;
        TextView totalMarksView;
        TextView examTotalMarksView;
        TextView statusView;
        LinearLayout examListData;
        LinearLayout examListContainer;
        LinearLayout dataContainer;
        CardView examCard;
        View itemView;

        public ExamCalendarViewHolder(View itemView) {
            super(itemView);
            classListView = (RecyclerView) itemView.findViewById(R.id.rvClassNameList);
            dayView = (TextView) itemView.findViewById(R.id.txtExamDate);
            monthView = (TextView) itemView.findViewById(R.id.txtExamMonth);
            timeView = (TextView) itemView.findViewById(R.id.txtExamTime);
            classNameView = (TextView) itemView.findViewById(R.id.txtClassName);
            subjectView = (TextView) itemView.findViewById(R.id.txtSubjectName);
            examNameView = (TextView) itemView.findViewById(R.id.txtExamName);
            examTotalMarksView = (TextView) itemView.findViewById(R.id.txtExamTotalMarks);
            totalMarksView = (TextView) itemView.findViewById(R.id.txtTotalMarks);
            statusView = (TextView) itemView.findViewById(R.id.txtExamStatus);
            examListData = (LinearLayout) itemView.findViewById(R.id.examListData);
            examListContainer = (LinearLayout) itemView.findViewById(R.id.examListContainer);
            dataContainer = (LinearLayout) itemView.findViewById(R.id.llExamDataContainer);
            examCard = (CardView) itemView.findViewById(R.id.examListCard);
            this.itemView = itemView;
        }
    }
}

/*
 * Shows one card per subject of an exam schedule, filling in the name, total and passing marks,
 * exam time and date from each subject bean. It also sets up a marks button whose label,
 * elevation, visibility and click listener depend on the subject's marks-filled and can-fill
 * flags, the exam's status and the user type in UserSession. The adapter only reads the list and
 * the exam bean given to its constructor, and getItemCount follows that list's size, so whoever
 * changes the list must notify the adapter. Click handling goes to listener objects built with
 * this adapter and, for the fill listeners, the row position.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.common.UserSession;
import com.fensaro.model.ExamSchedulerDataFromExamIdModel;
import com.school365.csi.R;

import java.util.List;

public class ExamScheduleDetailsSubjectListAdapter extends RecyclerView.Adapter<ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder> {
    /**
     * Used here only to resolve the button label strings.
     */
    Activity activity;
    List<ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean> subjects;
    /**
     * Exam-level bean whose status is read for every row, so one status value steers the button on
     * all rows.
     */
    ExamSchedulerDataFromExamIdModel.DataBean examData;

    public ExamScheduleDetailsSubjectListAdapter(Activity activity, List<ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean> subjects, ExamSchedulerDataFromExamIdModel.DataBean examData) {
        this.activity = activity;
        this.subjects = subjects;
        this.examData = examData;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_schedule_exam_details, parent, false);
        return new SubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SubjectViewHolder holder, final int position) {
        holder.txtSubjectName.setText(subjects.get(position).getName());
        // The filled branch runs when the subject's marks-filled flag is 1 or the exam status is
        // 1, so status 1 shows the filled label even for a subject whose marks are not filled.
        if (subjects.get(position).getIs_marks_filled() == 1 || examData.getStatus() == 1) {
            if (UserSession.instance.getUserType().equalsIgnoreCase("4")
                || UserSession.instance.getUserType().equalsIgnoreCase("3")) {
                //user types "4" and "3" don't get the fill marks button
                holder.txtFillMarks.setVisibility(View.GONE);
            } else {
                holder.txtFillMarks.setText(activity.getResources().getString(R.string.filled));
                // setElevation exists only from API 21, and a filled button is shown flat at
                // elevation 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtFillMarks.setElevation(0);
                }

                // Only when the can-fill flag is 1 is the button made visible and given
                // FillMarksClickListener with this row's position. Otherwise it keeps the filled
                // label but gets UnauthorizedClickListener.
                if (subjects.get(position).getCan_fill_marks() == 1) {
                    holder.txtFillMarks.setVisibility(View.VISIBLE);
                    holder.txtFillMarks.setOnClickListener(new FillMarksClickListener(this, position));
                } else {
                    holder.txtFillMarks.setOnClickListener(new UnauthorizedClickListener(this));
                }
            }
        } else {
            if (UserSession.instance.getUserType().equalsIgnoreCase("4")
                    || UserSession.instance.getUserType().equalsIgnoreCase("3")) {
                //user types "4" and "3" don't get the fill marks button
                holder.txtFillMarks.setVisibility(View.GONE);
            } else {
                // The not-filled label at elevation 4 is the default, and it is replaced just
                // below when filling is allowed.
                holder.txtFillMarks.setText(activity.getResources().getString(R.string.notfilled));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtFillMarks.setElevation(4);
                }
                // Example: status 2 with can-fill 1 gives the fill-marks label and
                // FillMarksItemClickListener, while status 0 or can-fill 0 keeps the not-filled
                // label.
                if ((subjects.get(position).getCan_fill_marks() == 1) && (examData.getStatus() != 0)) {
                    holder.txtFillMarks.setText(activity.getResources().getString(R.string.fill_marks));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtFillMarks.setElevation(4);
                    }
                    if (subjects.get(position).getCan_fill_marks() == 1) {
                        holder.txtFillMarks.setOnClickListener(new FillMarksItemClickListener(this, position));
                    }
                } else {
                    // With status 0, this branch clears any click listener left on the row.
                    if (examData.getStatus() != 0) {
                        // A nonzero status with can-fill not 1 gets
                        // UnauthorizedSubjectClickListener.
                        holder.txtFillMarks.setOnClickListener(new UnauthorizedSubjectClickListener(this));
                    } else {
                        holder.txtFillMarks.setOnClickListener(null);
                    }
                }
            }
        }

        // The numbers go through String.valueOf because setText with an int would be taken as a
        // string resource id.
        holder.txtTotalMarks.setText(String.valueOf(subjects.get(position).getTotal_marks()));
        holder.txtPassingMarks.setText(String.valueOf(subjects.get(position).getRequired_marks()));

        // Exam time is split on whitespace and needs at least two tokens. For example, "10:30 AM"
        // gives "10:30" and "AM"; with fewer tokens this throws ArrayIndexOutOfBoundsException,
        // and tokens after the second are ignored.
        String[] timeList = subjects.get(position).getExam_time().split("\\s+");
        String time = timeList[0];
        String mode = timeList[1];

        holder.txtTime.setText(time);
        holder.txtTimeMode.setText(mode);

        // Exam date needs at least three whitespace-separated tokens. The first goes to txtDate
        // and the next two, joined by one space, go to txtMonthYear; with fewer tokens this throws
        // ArrayIndexOutOfBoundsException.
        String[] dateList = subjects.get(position).getExam_date().split("\\s+");
        String date = dateList[0];
        String month = dateList[1];
        String year = dateList[2];

        holder.txtDate.setText(date);
        holder.txtMonthYear.setText(month + " " + year);

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /**
     * The fields are package-private because the binding class assigns them directly when
     * ButterKnife.bind runs in the constructor.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        TextView txtSubjectName;
        TextView txtFillMarks;
        TextView txtTotalMarks;
        TextView txtTotal;
        TextView txtPassingMarks;
        TextView txtPassing;
        LinearLayout dummyLine;
        TextView txtTime;
        TextView txtTimeMode;
        TextView txtDate;
        TextView txtMonthYear;
        CardView examListDataContaineCard;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

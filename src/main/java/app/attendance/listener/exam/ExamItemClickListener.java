package app.attendance.listener.exam;

/**
 * Taps on the month headers of the all-exams list (ExamScheduleAllExamsListAdapter).
 */
public interface ExamItemClickListener {
    void onSubheaderClick(int position);
}

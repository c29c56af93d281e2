package exam.schedule.list.callbacks;

import com.fensaro.model.ExamScheduleExamListModel;

/**
 * A tap on an exam card's status: the exam, the status's action code and the card's position.
 */
public interface ExamActionListener {
    void onStatusClick(ExamScheduleExamListModel.DataBean exam, int status, int position);
}

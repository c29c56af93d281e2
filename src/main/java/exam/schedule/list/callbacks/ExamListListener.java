package exam.schedule.list.callbacks;

import com.fensaro.model.ExamScheduleExamListModel;

/**
 * An option picked in an exam card's menu: the exam, the card's position and the list's mode.
 */
public interface ExamListListener {
    void onOptionSelected(ExamScheduleExamListModel.DataBean exam, int position, int mode);
}

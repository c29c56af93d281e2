package core.ui.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fensaro.model.ExamResultAdmin;
import com.school365.csi.R;

/**
 * One student's overall result in an exam (the all-subjects tab of the result screen): the exam's
 * name, the student's roll number, rank, marks, percentage and whether the student passed.
 */
public class StudentResultDialog extends Dialog {

    public StudentResultDialog(Context context, ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student,
                               ExamResultAdmin.DataBean.ExamDetailsBean examDetails) {
        super(context);
        setContentView(R.layout.dialog_student_result);
        setTitle(student.getName());
        ((TextView) findViewById(R.id.txtExamName)).setText(examDetails == null ? "" : examDetails.getName());
        ((TextView) findViewById(R.id.txtStudentName)).setText(student.getName());
        ((TextView) findViewById(R.id.txtRollNumber)).setText(context.getString(R.string.roll_no) + " : " + student.getRoll_no());
        ((TextView) findViewById(R.id.txtRankNumber)).setText("0".equals(student.getRank()) ? "-" : student.getRank());
        ((TextView) findViewById(R.id.txtMarks)).setText(student.getObtained_marks() + "/" + student.getTotal_marks());
        ((TextView) findViewById(R.id.txtPercentage)).setText(student.getPercentage() + "%");
        ((TextView) findViewById(R.id.txtResult)).setText(student.isPass() ? R.string.pass : R.string.fail);
        findViewById(R.id.txtClose).setOnClickListener(v -> dismiss());
    }
}

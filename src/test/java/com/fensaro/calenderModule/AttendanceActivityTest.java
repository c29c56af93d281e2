package com.fensaro.calenderModule;

import static com.fensaro.calenderModule.AttendanceScreens.click;
import static com.fensaro.calenderModule.AttendanceScreens.dialog;
import static com.fensaro.calenderModule.AttendanceScreens.row;
import static com.fensaro.calenderModule.AttendanceScreens.start;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attendance.model.AttendanceSubmitObj;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 23: a teacher takes a class's attendance (the dashboard's "take attendance"), sent through CalendarSyncTask. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    @Test
    public void teacherMarksAStudentAbsentAndTheParentIsTexted() {
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity activity = start(AttendanceActivity.class);
        assertEquals("Class 1 A", activity.classView.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvAttendance);
        TextView status = row(list, 0).findViewById(R.id.tvElementAttendanceListSelect);
        assertEquals("Rohan Mehta", ((TextView) row(list, 0).findViewById(R.id.etElementAttendanceListName)).getText().toString());
        assertEquals("P", status.getText().toString());
        click(row(list, 0));
        assertEquals("A", status.getText().toString());

        click(activity.findViewById(R.id.btAttendanceSubmit));
        Dialog submit = dialog();
        ((CheckBox) submit.findViewById(R.id.cbElementSendParent)).setChecked(true);
        click(submit.findViewById(R.id.btElementSubmit));

        Ui.waitFor(() -> "Attendance saved successfully".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertEquals("Rohan Mehta was absent on " + AttendanceScreens.today(), Outbox.lastText("9000000004"));
        assertEquals(0, Realm.getDefaultInstance().where(AttendanceSubmitObj.class).findAll().size());
    }
}

/*
 * Routes clicks from the calendar toolbar spinner and the floating action menu items to their
 * screens. Each menu branch closes the action menu with animation, and some branches log an
 * analytics event. Each branch then checks an integer preference flag that must equal 1 (missing
 * counts as 0). If the flag is set, the target activity starts; otherwise the user is logged out
 * through the activity. Two branches also read the stored role string to choose between a staff
 * screen and a student screen.
 */
package com.fensaro.calenderModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activityViews.ComingSoonActivity;
import com.fensaro.calenderModule.Event.AddEvent;
import com.fensaro.calenderModule.Exam.ExamAnalysis;
import com.fensaro.calenderModule.Exam.StudentExamAnalysis;
import com.fensaro.calenderModule.Exam.TakeExamMarks;
import com.fensaro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
class CalendarFabClickListener implements View.OnClickListener {
	final CalendarActivity activity;

	CalendarFabClickListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The toolbar spinner icon forwards its tap to the class spinner, which opens that
		// spinner's own dropdown.
		case R.id.ivToolbarSpinner:
			this.activity.classSpinner.performClick();
			break;
		case R.id.fabCalenderNewEvent:
			activity.actionMenu.close(true);
			CommonUtil.logEvent("Create event");
			// A missing or zero showEvent flag falls through to logoutUser, not to a disabled-item
			// message.
			if (PrefsHelper.get("showEvent", 0) == 1)
				this.activity.startActivity(new Intent(this.activity, AddEvent.class)
						.putExtra("checkCalender", true));
			else
				this.activity.logoutUser();
			break;
		case R.id.fabCalenderNewNote:
			activity.actionMenu.close(true);
			CommonUtil.logEvent("Create Note");
			if (PrefsHelper.get("showNote", 0) == 1)
				this.activity.startActivity(new Intent(this.activity, AddEvent.class)
						.putExtra("note", 1).putExtra("checkCalender", true));
			else
				this.activity.logoutUser();
			break;
		case R.id.fabCalenderAttendance:
			activity.actionMenu.close(true);
			if (PrefsHelper.get("showAttendence", 0) == 1)
				this.activity.startActivity(new Intent(this.activity, AttendanceActivity.class));
			else
				this.activity.logoutUser();
			break;
		case R.id.fabCalenderHomeWork:
			activity.actionMenu.close(true);
			if (PrefsHelper.get("showHomeWork", 0) == 1)
				this.activity.startActivity(new Intent(this.activity, AddEvent.class)
						.putExtra("note", 2).putExtra("checkCalender", true));
			else
				this.activity.logoutUser();
			break;
		case R.id.fabCalenderAdvertise:
			activity.actionMenu.close(true);
			// This item reads the showHomeWork flag and passes note value 5.
			if (PrefsHelper.get("showHomeWork", 0) == 1)
				this.activity.startActivity(new Intent(this.activity, AddEvent.class)
						.putExtra("note", 5).putExtra("checkCalender", true));
			else
				this.activity.logoutUser();
			break;
		case R.id.fabCalenderTarget:
			activity.actionMenu.close(true);
			if (PrefsHelper.get("showTarget", 0) == 1)
				this.activity.startActivity(new Intent(this.activity, AddEvent.class)
						.putExtra("note", 21).putExtra("checkCalender", true));
			else
				this.activity.logoutUser();
			break;
		case R.id.fabCalenderAttendanceAnalysis:
			this.activity.actionMenu.close(true);
			CommonUtil.logEvent("Attendance Analysis");
			if (PrefsHelper.get("showAttAna", 0) == 1) {
				// Roles "3" and "4" open AttendanceAnalysisActivity directly. Every other role,
				// including the default "0" when no role is stored, first picks a student in
				// StudentSelectActivity.
				if (!PrefsHelper.get("role", "0").equalsIgnoreCase("3") && !PrefsHelper.get("role", "0").equalsIgnoreCase("4")) {
					Intent intent = new Intent(this.activity, StudentSelectActivity.class);
					// The current institute's default class is looked up at click time and passed
					// so the student picker can start on that class.
					intent.putExtra("DefaultClass", new DatabaseUtils().getCurrentInstitute().getDefaultClass());
					this.activity.startActivity(intent);
				} else {
					this.activity.startActivity(new Intent(this.activity, AttendanceAnalysisActivity.class));
				}
			} else {
				this.activity.logoutUser();
			}
			break;
		case R.id.fabCalenderExam:
			this.activity.actionMenu.close(true);
			CommonUtil.logEvent("Take Exam Marks");
			if (PrefsHelper.get("showExamMark", 0) == 1)
				this.activity.startActivity(new Intent(this.activity, TakeExamMarks.class));
			else
				this.activity.logoutUser();
			break;
		case R.id.fabCalenderExamAnalysis:
			this.activity.actionMenu.close(true);
			if (PrefsHelper.get("showExamAna", 0) == 1) {
				// Uses the same role split as attendance analysis: roles "3" and "4" get
				// StudentExamAnalysis, and all other roles get ExamAnalysis.
				if (!PrefsHelper.get("role", "0").equalsIgnoreCase("3") && !PrefsHelper.get("role", "0").equalsIgnoreCase("4")) {
					this.activity.startActivity(new Intent(this.activity, ExamAnalysis.class));
				} else {
					this.activity.startActivity(new Intent(this.activity, StudentExamAnalysis.class));
				}
			} else {
				this.activity.logoutUser();
			}
			break;
		case R.id.fabCalenderProgressReport:
			this.activity.actionMenu.close(true);
			CommonUtil.logEvent("Result Analysis");
			if (PrefsHelper.get("showReport", 0) == 1) {
				// The progress-report item is gated by showReport but only opens
				// ComingSoonActivity.
				this.activity.startActivity(new Intent(this.activity, ComingSoonActivity.class));
			} else
				this.activity.logoutUser();
			break;
		}
	}
}

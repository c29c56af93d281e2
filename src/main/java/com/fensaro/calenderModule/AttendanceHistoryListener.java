/*
 * Handles a successful attendance history reply for a HistoryAttendance screen by adding one
 * AttendanceHistoryModel to the screen's attendanceList for each entry of the "info" array. A
 * status of 0 shows the list. It then refreshes the existing adapter or builds a new one, as
 * chosen by the refresh flag given at construction, and updates the summary when entries arrived.
 * A status of 1 hides the list and shows the server's "msg" text as a toast. The listener writes
 * several HistoryAttendance fields directly: isLoading, hasRecords, selectedDepartmentId and
 * totalCount.
 */
package com.fensaro.calenderModule;

import android.util.Log;
import android.view.View;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.AttendanceHistoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AttendanceHistoryListener implements com.android.volley.Response.Listener<JSONObject> {
	final HistoryAttendance attendance;
	final boolean refresh;

	AttendanceHistoryListener(HistoryAttendance attendance, boolean refresh) {
		this.attendance = attendance;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(JSONObject response) {
		// isLoading is cleared first, for every status, so the flag does not stay set once a reply
		// has arrived.
		this.attendance.isLoading = false;
		Log.e(this.attendance.logTag,"Attendance Class list:Response: " + response);
		CommonUtils.dismissProgressDialog();
		// selectedDepartmentId receives the raw status code, for example 0 on success, before the
		// branch below reads the status again.
		this.attendance.selectedDepartmentId = response.optInt("status");
		if (response.optInt("status") == 0) {
			this.attendance.parentLayout.setVisibility(View.VISIBLE);
			this.attendance.hasRecords = true;
			JSONArray infoArray = response.optJSONArray("info");
			// Required keys are read with getInt and getString, which throw JSONException when a
			// key is missing. The catch ends the loop at that entry and keeps the entries already
			// added, and the adapter is still set up below.
			try {
				AttendanceHistoryModel attendanceHistoryModel;
				JSONObject jsonObject;

				for (int i = 0; i < infoArray.length(); i++) {
					attendanceHistoryModel = new AttendanceHistoryModel();
					jsonObject = infoArray.getJSONObject(i);
					attendanceHistoryModel.setClass_id(jsonObject.getInt("class_id"));
					attendanceHistoryModel.setClass_name(jsonObject.getString("class_name"));
					attendanceHistoryModel.setTime(jsonObject.getString("time"));
					attendanceHistoryModel.setAttendance_taken(jsonObject.getInt("attendance_taken"));
					attendanceHistoryModel.setReal_time(jsonObject.getString("real_time"));
					attendanceHistoryModel.setTimestamp_key(jsonObject.getString("timestamp_key"));
					attendanceHistoryModel.setNo(jsonObject.getInt("no"));
					attendanceHistoryModel.setCreated_by(jsonObject.getString("created_by"));
					attendanceHistoryModel.setCreated_id(jsonObject.getString("created_id"));
					attendanceHistoryModel.setTotal_p(jsonObject.getInt("total_p"));
					attendanceHistoryModel.setTotal_a(jsonObject.getInt("total_a"));
					attendanceHistoryModel.setTotal_l(jsonObject.getInt("total_l"));
					attendanceHistoryModel.setPercentage_p(jsonObject.getString("percentage_p"));
					attendanceHistoryModel.setSubject_id(jsonObject.getString("subject_id"));

					// standard_id and standard_name are optional; when a key is absent, that
					// setter is not called and the model keeps its default.
					if(jsonObject.has("standard_id"))
						attendanceHistoryModel.setStandard_id(jsonObject.getString("standard_id"));
					if(jsonObject.has("standard_name"))
						attendanceHistoryModel.setStandard_name(jsonObject.getString("standard_name"));
					attendanceHistoryModel.setSubject_name(jsonObject.getString("subject_name"));
					attendanceHistoryModel.setAttendance_id(jsonObject.getString("attendance_id"));
					attendanceHistoryModel.setCaption(jsonObject.getString("caption"));
					attendanceHistoryModel.setDepartmentName(jsonObject.getString("department_name"));
					attendanceHistoryModel.setDepartment_id(jsonObject.getInt("department_id"));
					ArrayList<AttendanceHistoryModel.DocumentArrayBean> document_array = new ArrayList<>();
					// Each entry's documents are copied into DocumentArrayBean items; an empty
					// array gives the model an empty list.
					JSONArray jsonArray = jsonObject.getJSONArray("document_array");
					if(jsonArray!=null) {
						for (int j = 0; j <jsonArray.length(); j++) {
							JSONObject temp = jsonArray.getJSONObject(j);
							AttendanceHistoryModel.DocumentArrayBean documentArrayBean=new AttendanceHistoryModel.DocumentArrayBean();
							documentArrayBean.setDocument(temp.getString("document"));
							documentArrayBean.setDocument_path(temp.getString("document_path"));
							documentArrayBean.setType(temp.getString("type"));
							documentArrayBean.setId(temp.getString("id"));
							document_array.add(documentArrayBean);
						}
					}
					attendanceHistoryModel.setDocument_array(document_array);
					// Entries are appended to whatever attendanceList already holds; this listener
					// never clears it.
					this.attendance.attendanceList.add(attendanceHistoryModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (this.refresh) {
				this.attendance.refreshAdapter();
			} else {
				this.attendance.setupAdapter();
			}

			// With an empty info array the summary is left as it was, and hasRecords, set true
			// above, is reset to false.
			if (infoArray.length() > 0) {
				HistoryAttendance.updateSummary(this.attendance, response, true);
			}
			if (infoArray.length() == 0) {
				this.attendance.hasRecords = false;
			}
			this.attendance.totalCount = this.attendance.pageCount;
		} else if (response.optInt("status") == 1) {
			this.attendance.parentLayout.setVisibility(View.GONE);
			this.attendance.hasRecords = false;
			if (this.attendance.adapter != null) {
				this.attendance.adapter.getCount();

			}
			CommonUtils.showToast(this.attendance, response.optString("msg"));
		}
	}
}

/*
 * Lets a user choose a date range, a department, classes and subject sections, then posts the
 * range and department to an exam analysis endpoint and lists the returned report. Departments
 * come from local Realm records for the stored institute. Classes and their sections are read from
 * the chosen department, limited to rooms whose rights contain "3". Each date field's tag holds
 * the API-format date, the department field's tag holds its id, and selectedClassIds and
 * selectedSubjectIds hold id strings. Each picker dialog edits a copy inside SelectionAdapter and
 * its OK listener copies it back, so department comes before classes and classes before subjects.
 */
package com.fensaro.calenderModule.Exam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.SectionRecord;

import app.storage.prefs.PrefsHelper;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentExamAnalysis extends BaseActivity implements View.OnClickListener {

	String TAG = StudentExamAnalysis.class.getSimpleName();
	/**
	 * Date fields show display-format text but keep the API-format date in their tag.
	 * departmentField keeps the chosen department id as an Integer tag, and later code casts that
	 * tag to int.
	 */
	private EditText fromDateField, toDateField, departmentField, classField, subjectField;
	private Button submitButton;
	Calendar calendar;
	/**
	 * Records for the stored institute id. Their subject lists of Department2 are flattened into
	 * departments, which every dialog then reads.
	 */
	RealmResults<DeptRecord> instituteGroups = null;
	RealmList<Department2> departmentList = new RealmList<>();
	private List<Department2> departments;
	private NestedScrollView scrollView;
	LinearLayout examDetailLayout, labelsLayout;
	TextView totalTakenView, totalAvgView;
	ListView studentListView;
	RecyclerView examList;
	/**
	 * Stays null until the first response that has a Report array, so the search listeners skip
	 * filtering before then.
	 */
	ExamAnalysisAdapter resultAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_exam_analysis);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		departments = new ArrayList<>();
		fromDateField = (EditText) findViewById(R.id.etExamAnalysisFromDate);
		fromDateField.setOnClickListener(this);
		toDateField = (EditText) findViewById(R.id.etExamAnalysisToDate);
		toDateField.setOnClickListener(this);
		departmentField = (EditText) findViewById(R.id.etResultAnalysisDepartment);
		departmentField.setOnClickListener(this);
		classField = (EditText) findViewById(R.id.etResultAnalysisClass);
		classField.setOnClickListener(this);
		subjectField = (EditText) findViewById(R.id.etResultAnalysisSubject);
		subjectField.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btExamAnalysisSubmit);
		submitButton.setOnClickListener(this);
		scrollView = (NestedScrollView) findViewById(R.id.nsvExamAnalysis);
		scrollView.setNestedScrollingEnabled(false);
		examDetailLayout = (LinearLayout) findViewById(R.id.llExamDetail);
		labelsLayout = (LinearLayout) findViewById(R.id.llLabels);
		examDetailLayout.setVisibility(View.GONE);
		labelsLayout.setVisibility(View.GONE);

		calendar = Calendar.getInstance();
		// Defaults to the first day of the current month. Every date picker opens on this date,
		// because onDateSet works on its own local Calendar and never moves this one.
		calendar.set(Calendar.DAY_OF_MONTH, 1);

		examList = (RecyclerView) findViewById(R.id.rvExamAnalysisList);
		studentListView = (ListView) findViewById(R.id.lvExamAnalysisStudentWise);
		// The default range runs from the first of this month to now, with display text and API
		// tag filled from the same instant.
		fromDateField.setText(CommonUtil.displayFormat.format(calendar.getTime()));
		fromDateField.setTag(CommonUtil.apiDateFormat.format(calendar.getTime()));
		toDateField.setText(CommonUtil.displayFormat.format(System.currentTimeMillis()));
		toDateField.setTag(CommonUtil.apiDateFormat.format(System.currentTimeMillis()));

		// Requires institute_id to be stored as a decimal integer string, because Integer.valueOf
		// throws on the empty default.
		int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
		String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
		int deptId = PrefsHelper.getInt("selected_dept_id", 0);
		DatabaseUtils dbUtils = new DatabaseUtils();
		instituteGroups = dbUtils.getRecordsByItemId(instituteId);
		for (int i = 0; i < instituteGroups.size(); i++) {
			departments.addAll(instituteGroups.get(i).getSubjects());
		}
		// These lists are created before setDepartment and before any dialog reads them, so later
		// code can call size() on them without a null check.
		selectedClassIds = new ArrayList<>();
		selectedSubjectIds = new ArrayList<>();
		subjects = new ArrayList<>();
		// Preselects the department whose id equals selected_dept_id, and the last match wins.
		// With no match, departmentField keeps empty text and a null tag, and the class and
		// subject clicks then ask for a department first.
		if (departments != null && departments.size() > 0) {
			for (int i = 0; i < departments.size(); i++) {
				if (departments.get(i).getId() == deptId) {
					setDepartment(departments.get(i));
				}
			}
		}
		totalTakenView = (TextView) findViewById(R.id.tvTotalTaken);
		examList.setNestedScrollingEnabled(false);
		totalAvgView = (TextView) findViewById(R.id.tvTotalAvg);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.exam_analysis_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == R.id.action_exam_analysis) {
			// The query listener is attached only when this item is selected. Submit and each
			// keystroke both filter the report adapter, and returning false leaves SearchView's
			// default handling in place.
			SearchView searchView = (SearchView) item.getActionView();
			if (searchView != null) {
				searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
					@Override
					public boolean onQueryTextSubmit(String s) {
						if (resultAdapter != null) resultAdapter.getFilter().filter(s);
						return false;
					}

					@Override
					public boolean onQueryTextChange(String s) {
						if (resultAdapter != null) resultAdapter.getFilter().filter(s);
						return false;
					}
				});
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Mode 3 shows departments as plain rows with OK and Cancel hidden. A row tap sets the field
	 * and dismisses the shared dialog field, and any exception while building the dialog is
	 * printed and swallowed.
	 */
	private void showDepartmentDialog() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
			builder.setView(dialogView);
			dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
			dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
			((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
			ListView dialogClassList = (ListView) dialogView.findViewById(R.id.lvDialogClass);
			dialogClassList.setAdapter(new SelectionAdapter(this, 3, departments));
			CommonUtils.setListViewHeightBasedOnChildren(dialogClassList);
			builder.setCancelable(true);
			// The dialog must be stored in the field, because the department row listener in
			// getView dismisses it through that field.
			dialog = builder.create();
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds the adapter of the class or subject dialog shown most recently. The OK and Cancel
	 * listeners read the selection from it.
	 */
	SelectionAdapter adapter;
	List<SubjectItem> subjects;
	/**
	 * The one dialog currently on screen; each show replaces it.
	 */
	AlertDialog dialog;

	private void showSubjectDialog() {
		// subjects is filled only by loadSubjects, so nothing opens until a class selection has
		// produced at least one section.
		if (subjects != null && subjects.size() > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
			builder.setView(dialogView);
			dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
			// Cancel here clears the subject selection and hides the field, but leaves the dialog
			// open.
			dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new SubjectDialogResetListener());
			dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
			dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new SubjectSelectionListener());
			((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_subject));
			ListView dialogClassList = (ListView) dialogView.findViewById(R.id.lvDialogClass);
			// Mode 2 copies the current subject ids into the adapter, so checkbox changes are
			// dropped unless OK copies them back.
			adapter = new SelectionAdapter(this, 2, subjects);
			dialogClassList.setAdapter(adapter);
			CommonUtils.setListViewHeightBasedOnChildren(dialogClassList);
			builder.setCancelable(true);
			dialog = builder.create();
			dialog.show();
		}
	}

	/**
	 * Turns every section of the selected classes into a SubjectItem and preselects all of them,
	 * so the field reads "All subjects". It needs a non-null department tag and at least one
	 * selected class id, because the last id is read at size() - 1.
	 */
	final void loadSubjects() {
		if (departments != null && departments.size() > 0) {
			Department2 selectedDepartment = new Department2();
			for (int i = 0; i < departments.size(); i++) {
				// Unboxes the department tag. If several departments share the id, the last one
				// wins.
				if (departments.get(i).getId() == (int) departmentField.getTag()) {
					selectedDepartment = departments.get(i);
				}
			}
			if (selectedDepartment != null) {
				// Matches any of the selected classes: class_id == id1 OR class_id == id2 ...
				RealmQuery<ClassRoom> query = selectedDepartment.getClassRooms().where();
				// Worked trace: ids ["5","7","9"] give class_id==5 OR class_id==7 OR class_id==9.
				// The loop adds or() after all but the last id, and each id must parse as an
				// Integer.
				for (int i = 0; i < selectedClassIds.size() - 1; i++) {
					query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
					query.or();
				}
				query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
				// Running a second query on the found rooms makes the rights filter apply to the
				// whole OR group, not only to its last term.
				query = query.findAll().where();
				query.contains("rights", "3");
				RealmResults<ClassRoom> roomResults = query.findAll();
				if (roomResults != null) {
					subjects = new ArrayList<>();
					// Old subject ids are cleared before refilling, so the selection holds only
					// sections from the current classes.
					selectedSubjectIds.clear();
					for (int i = 0; i < roomResults.size(); i++) {
						RealmList<SectionRecord> sections = roomResults.get(i).getSections();
						if (sections != null && sections.size() > 0) {
							for (int k = 0; k < sections.size(); k++) {
								SubjectItem subject = new SubjectItem();
								subject.setSubjectName(sections.get(k).getSectionName());
								subject.setSubjectId("" + sections.get(k).getSectionId());
								subjects.add(subject);
								selectedSubjectIds.add("" + sections.get(k).getSectionId());
							}
						}
					}
					// If no section was found, the selection is emptied and the subject field is
					// hidden.
					if (subjects != null && subjects.size() > 0) {
						subjectField.setText(getString(R.string.all_subjects));
						subjectField.setVisibility(View.VISIBLE);
					} else {
						selectedSubjectIds.clear();
						subjectField.setText("");
						subjectField.setVisibility(View.GONE);
					}
				} else {
					selectedSubjectIds.clear();
					subjectField.setText("");
					subjectField.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Backs all three picker lists. Mode 0 is classes and mode 2 is subjects, both with an "All"
	 * checkbox row at position 0. Mode 3 is departments, picked with a single tap.
	 */
	public class SelectionAdapter extends BaseAdapter {

		private int mode = 0;
		/**
		 * These shadow the activity's lists of the same names and start as copies, so the
		 * activity's selection changes only when an OK listener takes them over.
		 */
		List<String> selectedClassIds, selectedSubjectIds;
		Activity activity;
		RealmResults<ClassRoom> classes;
		List<SubjectItem> subjects;
		List<Department2> departments;

		/**
		 * forWhat 3 treats items as departments. Any other value treats them as SubjectItem and
		 * copies the activity's subject selection.
		 */
		public SelectionAdapter(Activity activity, int forWhat, List<?> items) {
			if (forWhat == 3) {
				this.departments = (List<Department2>) items;
				this.activity = activity;
				this.mode = forWhat;
			} else {
				this.subjects = (List<SubjectItem>) items;
				this.selectedSubjectIds = new ArrayList<>();
				this.selectedSubjectIds.addAll(StudentExamAnalysis.this.selectedSubjectIds);
				this.activity = activity;
				this.mode = forWhat;
			}
		}

		/**
		 * Class constructor: copies the activity's class selection so the dialog edits a private
		 * list.
		 */
		public SelectionAdapter(int forWhat, RealmResults<ClassRoom> classes, Activity activity) {
			this.activity = activity;
			this.mode = forWhat;
			this.classes = classes;
			this.selectedClassIds = new ArrayList<>();
			selectedClassIds.addAll(StudentExamAnalysis.this.selectedClassIds);
		}

		@Override
		public int getCount() {

			// Modes 0 and 2 add one row for "All": 4 classes give 5 rows. Any other mode shows
			// nothing.
			if (mode == 3) {
				return departments.size();
			}
			if (mode == 0) {
				return classes.size() + 1;
			} else if (mode == 2) {
				return subjects.size() + 1;
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			if (mode == 3) {
				return departments.get(position);
			} else if (mode == 0) {
				return classes.get(position);
			} else if (mode == 2) {
				return subjects.get(position + 1);
			} else {
				return position;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Recycled rows reuse the cached holder. defaultColors is taken from the freshly
			// inflated text so a department highlight can be undone later.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.element_select_class, parent, false);
				holder = new ViewHolder();
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
				holder.nameView = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
				holder.defaultColors = holder.nameView.getTextColors();
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (mode == 0) {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.nameView.setVisibility(View.VISIBLE);
				if (position == 0) {
					holder.nameView.setText(getString(R.string.all_classes));
				} else {
					holder.nameView.setText(classes.get(position - 1).getClassName());
				}
				// The listener is set again on every bind, so it always uses this bind's position.
				holder.checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Row 0 toggles everything. Checking it adds each missing class id without
						// duplicates, unchecking it clears the list, and the refresh rebinds the
						// other rows' checkboxes.
						if (position == 0) {
							if (holder.checkBox.isChecked()) {
								for (int i = 0; i < classes.size(); i++) {
									if (!selectedClassIds.contains(classes.get(i).getClassId() + "")) {
										selectedClassIds.add(classes.get(i).getClassId() + "");
									}
								}
							} else {
								selectedClassIds.clear();
							}
							notifyDataSetChanged();
						} else {
							// Toggles one class id, kept as a string, in or out of the selection.
							if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
								selectedClassIds.remove(classes.get(position - 1).getClassId() + "");
							} else {
								selectedClassIds.add(classes.get(position - 1).getClassId() + "");
							}
							notifyDataSetChanged();
						}
					}
				});
				// Checked state is rebuilt from the selection on every bind, because a recycled
				// view keeps its old state. Row 0 is checked only when every class is selected: 3
				// of 4 leaves it unchecked.
				if (position == 0) {
					if (selectedClassIds.size() == classes.size()) {
						holder.checkBox.setChecked(true);
					} else {
						holder.checkBox.setChecked(false);
					}
				} else {
					if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
						holder.checkBox.setChecked(true);
					} else {
						holder.checkBox.setChecked(false);
					}
				}
			} else if (mode == 3) {
				Log.e(TAG, "getView:forWhat = " + mode);
				holder.checkBox.setVisibility(View.GONE);
				holder.nameView.setVisibility(View.VISIBLE);
				// Highlights the department whose id equals the field's tag. Other rows get the
				// default colours back, since recycled views may still carry the highlight.
				if (departmentField.getTag() != null && departments.get(position).getId() == (int) departmentField.getTag()) {
					holder.nameView.setTextColor(activity.getResources().getColor(R.color.primary));
				} else {
					holder.nameView.setTextColor(holder.defaultColors);
				}
				holder.nameView.setText(departments.get(position).getName());
				// Tapping a department writes its name and id into the field and closes the
				// dialog.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						departmentField.setText(departments.get(position).getName());
						departmentField.setTag(departments.get(position).getId());
						dialog.dismiss();
					}
				});
			} else {
				// Subject mode, which is also reached by any mode other than 0 and 3. It uses the
				// same "All" row pattern as classes, but on section ids.
				holder.nameView.setVisibility(View.VISIBLE);
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (position == 0) {
							if (holder.checkBox.isChecked()) {
								for (int i = 0; i < subjects.size(); i++) {
									if (!selectedSubjectIds.contains(subjects.get(i).getSubjectId() + ""))
										selectedSubjectIds.add(subjects.get(i).getSubjectId() + "");
								}
							} else {
								selectedSubjectIds.clear();
							}
							notifyDataSetChanged();
						} else {
							if (selectedSubjectIds.contains(subjects.get(position - 1).getSubjectId() + "")) {
								selectedSubjectIds.remove(subjects.get(position - 1).getSubjectId() + "");
							} else {
								selectedSubjectIds.add(subjects.get(position - 1).getSubjectId() + "");
							}
							notifyDataSetChanged();
						}
					}
				});
				// Row 0 shows checked only when the selection count equals the subject count.
				if (position == 0) {
					if (selectedSubjectIds.size() < subjects.size()) {
						holder.checkBox.setChecked(false);
					} else if (selectedSubjectIds.size() == subjects.size()) {
						holder.checkBox.setChecked(true);
					}
				} else if (position > 0) {
					if (selectedSubjectIds.contains(subjects.get(position - 1).getSubjectId() + "")) {
						holder.checkBox.setChecked(true);
					} else {
						holder.checkBox.setChecked(false);
					}
				}
				if (position == 0) {
					holder.nameView.setText(getString(R.string.all_subjects));
				} else {
					holder.nameView.setText(subjects.get(position - 1).getSubjectName());
				}
			}

			return convertView;
		}

		/**
		 * Returns the adapter's own list, not a copy, so a caller that stores it shares it with
		 * the adapter.
		 */
		public List<String> getSelectedClassIds() {
			return selectedClassIds;
		}


		public List<String> getSelectedSubjectIds() {
			return selectedSubjectIds;
		}

		class ViewHolder {
			CheckBox checkBox;
			private TextView nameView;
			private ColorStateList defaultColors;
		}
	}

	/**
	 * Finds the department by its tag, so callers must set a tag first; onClick checks that the
	 * field text is not empty. Only rooms whose rights contain "3" are offered, and a no-data
	 * toast replaces the dialog when there are none.
	 */
	private void showClassDialog() {
		Department2 department = new Department2();
		if (departments != null && departments.size() > 0) {
			for (int i = 0; i < departments.size(); i++) {
				if (departments.get(i).getId() == (int) departmentField.getTag()) {
					department = departments.get(i);
				}
			}
		}
		RealmQuery<ClassRoom> classQuery = department.getClassRooms().where();
		classQuery.contains("rights", "3");
		RealmResults<ClassRoom> classResults = classQuery.findAll();
		if (classResults != null && classResults.size() > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
			builder.setView(dialogView);
			dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
			dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
			dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ClassSelectionListener(classResults));
			dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new DismissDialogListener());
			((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_class));
			ListView dialogClassList = (ListView) dialogView.findViewById(R.id.lvDialogClass);
			// Mode 0 copies the current class selection into the adapter.
			adapter = new SelectionAdapter(0, classResults, this);
			dialogClassList.setAdapter(adapter);
			CommonUtils.setListViewHeightBasedOnChildren(dialogClassList);
			builder.setCancelable(true);
			dialog = builder.create();
			dialog.show();
		} else {
			NetworkUtil.showNoDataToast(StudentExamAnalysis.this);
		}
	}

	/**
	 * Clears both the activity's list and the adapter's list, because after an OK they may be the
	 * same object. The list is then redrawn unchecked.
	 */
	private class SubjectDialogResetListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			subjectField.setText("");
			subjectField.setVisibility(View.GONE);
			selectedSubjectIds.clear();
			adapter.getSelectedSubjectIds().clear();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * An empty selection clears and hides the field. A full one reads "All subjects". Otherwise
	 * names are joined in selection order, so ids ["12","10"] give the name of 12, then ", ", then
	 * the name of 10.
	 */
	private class SubjectSelectionListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (adapter.selectedSubjectIds != null && adapter.selectedSubjectIds.size() > 0) {
				// From here on the activity and the adapter share one list object.
				selectedSubjectIds = adapter.getSelectedSubjectIds();
				if (selectedSubjectIds.size() == subjects.size()) {
					subjectField.setText(getString(R.string.all_subjects));
				} else {
					for (int i = 0; i < selectedSubjectIds.size(); i++) {
						for (int j = 0; j < subjects.size(); j++) {
							if (subjects.get(j).getSubjectId().equalsIgnoreCase(selectedSubjectIds.get(i))) {
								if (i == 0) {
									subjectField.setText(subjects.get(j).getSubjectName());
								} else {
									subjectField.setText(subjectField.getText().toString() + ", " + subjects.get(j).getSubjectName());
								}
								break;
							}
						}
					}
				}
				subjectField.setVisibility(View.VISIBLE);
			} else {
				selectedSubjectIds.clear();
				subjectField.setText("");
				subjectField.setVisibility(View.GONE);
			}
			dismissDialog();
		}
	}

	private class DismissDialogListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			dismissDialog();
		}
	}

	/**
	 * Guards against both a null dialog and one that is already closed.
	 */
	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}

	private class ClassSelectionListener implements View.OnClickListener {
		/**
		 * The rooms the dialog was built from, so the "all" check and the name lookup compare
		 * against the same set.
		 */
		final RealmResults<ClassRoom> classResults;

		public ClassSelectionListener(RealmResults<ClassRoom> classResults) {
			this.classResults = classResults;
		}

		@Override
		public void onClick(View v) {
			// Class names are joined in selection order, as for subjects. Subjects are reloaded
			// only when at least one class remains selected.
			if (adapter.selectedClassIds != null) {
				selectedClassIds = adapter.getSelectedClassIds();
				if (selectedClassIds.size() == classResults.size()) {
					classField.setText(getString(R.string.all_classes));
				} else {
					if (selectedClassIds.size() > 0) {
						selectedClassIds = adapter.getSelectedClassIds();
						for (int i = 0; i < selectedClassIds.size(); i++) {
							for (int j = 0; j < classResults.size(); j++) {
								if (String.valueOf(classResults.get(j).getClassId()).equalsIgnoreCase(selectedClassIds.get(i))) {
									ClassRoom classRoom = classResults.get(j);
									if (i == 0) {
										classField.setText(classRoom.getClassName());
									} else {
										classField.setText(classField.getText().toString() + ", " + classRoom.getClassName());
									}
									break;
								}
							}
						}
					} else {
						classField.setText("");
					}
				}
				// Subjects are queried by the selected classes, so a selection is needed
				if (selectedClassIds.size() > 0) {
					loadSubjects();
				}
				dismissDialog();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Guard order: the to-date needs a from-date, classes need a department, and subjects need
		// both department and class text. Submit checks only the dates and the department.
		switch (v.getId()) {
			case R.id.etExamAnalysisFromDate:
				showDatePicker(true);
				break;
			case R.id.etExamAnalysisToDate:
				if (TextUtils.isEmpty(fromDateField.getText())) {
					Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
					return;
				}
				showDatePicker(false);
				break;
			case R.id.etResultAnalysisDepartment:
				if (departments != null) {
					showDepartmentDialog();
				}
				break;
			case R.id.etResultAnalysisClass:
				if (TextUtils.isEmpty(departmentField.getText())) {
					Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
					return;
				}
				showClassDialog();
				break;
			case R.id.etResultAnalysisSubject:
				if (TextUtils.isEmpty(departmentField.getText().toString())) {
					Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(classField.getText().toString())) {
					Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
				} else {
					showSubjectDialog();
				}
				break;
			case R.id.btExamAnalysisSubmit:
				if (TextUtils.isEmpty(fromDateField.getText())) {
					Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(toDateField.getText())) {
					Toast.makeText(this, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(departmentField.getText().toString())) {
					Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
				}
				else {
					initContexts();
				}
				break;
		}
	}

	/**
	 * Id strings for the chosen classes and sections. OK listeners replace them with the adapter's
	 * lists.
	 */
	List<String> selectedClassIds, selectedSubjectIds;

	/**
	 * Builds the POST form. The user id key depends on whether role is "4", and classroom_ids is
	 * always sent as "0". department_ids comes from the field's tag and the dates from the tags in
	 * API format.
	 */
	public void initContexts() {
		Map<String, String> params = new HashMap<>();
		if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
			params.put("user_id", PrefsHelper.getString("userId1", ""));
		} else {
			params.put("user_id", PrefsHelper.getString("user112", ""));
		}
		params.put("classroom_ids", "0");
		params.put("department_ids", "" + departmentField.getTag());
		params.put("institute_id", PrefsHelper.getString("institute_id", ""));
		int year_id = PrefsHelper.getInt("selected_year_id", 0);
		params.put("year_id", String.valueOf(year_id));
		params.put("start_date", (String) fromDateField.getTag());
		params.put("end_date", (String) toDateField.getTag());
		// The progress dialog is shown before the request is queued, and both listeners hide it.
		CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));
		Log.e(TAG, "viewExamList: URL:https://school-portal.example/api/examscheduler/exam_analysis" +
				" | PARAMS:" + params);
		Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST,
				"https://school-portal.example/api/examscheduler/exam_analysis",
				params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, "onResponse: " + response);
						CommonUtils.hideCancelableProgressDialog();
						try {
							// Re-parses the response text into a fresh JSONObject before reading
							// from it.
							JSONObject jsonObject = new JSONObject(response.toString());
							// Without a Report array the screen keeps its previous content and
							// only the progress dialog goes away.
							if (jsonObject.optJSONArray("Report") != null) {
								JSONArray reportList = jsonObject.optJSONArray("Report");
								String locker = PrefsHelper.getString(CommonUtils.KEY_EXAM_ANALYSIS_LOCKER);
								if (locker != null && locker.equalsIgnoreCase("1")) {
									// The tag records the locker state: "1" when the stored flag
									// is "1", otherwise "0".
									totalTakenView.setTag("1");
								} else {
									totalTakenView.setTag("0");
								}
								CommonUtils.printLog("reportList", "" + reportList);
								resultAdapter = new ExamAnalysisAdapter(reportList, StudentExamAnalysis.this);
								examList.setLayoutManager(new LinearLayoutManager(StudentExamAnalysis.this, LinearLayoutManager.VERTICAL, false));
								examList.setAdapter(resultAdapter);
								// Both totals stay 0 when the locker is on, and those zeros are
								// passed to the subject list adapter.
								Integer total_taken = 0;
								Double total_avg = 0.0;
								if (jsonObject.optJSONObject("total_summary") != null) {
									examDetailLayout.setVisibility(View.VISIBLE);
									labelsLayout.setVisibility(View.VISIBLE);
									locker = PrefsHelper.getString(CommonUtils.KEY_EXAM_ANALYSIS_LOCKER);
									// A locked summary shows "XXX" in place of the real counts.
									if (locker != null && locker.equalsIgnoreCase("1")) {
										totalTakenView.setText("XXX");
										totalAvgView.setText("XXX%");
										totalTakenView.setTag("1");
									} else {
										total_taken = jsonObject.optJSONObject("total_summary").optInt("total_student");
										total_avg = jsonObject.optJSONObject("total_summary").optDouble("total_average");
										totalTakenView.setText("" + jsonObject.optJSONObject("total_summary").optString("total_student"));
										totalAvgView.setText("" + CommonUtils.roundOneDecimalDigitPercent(jsonObject.optJSONObject("total_summary").optString("total_average")) + "%");
										totalTakenView.setTag("0");
									}
									// Drops subjects whose id matches no subject_id in the report.
									// i-- after remove keeps the element that shifted in: with
									// [A,B,C] and B missing, B is removed at 1 and C is checked
									// next at 1. This changes the activity's subjects list, which
									// the subject dialog shows later.
									for (int i = 0; i < subjects.size(); i++) {
										boolean isAvailable = false;
										for (int k = 0; k < resultAdapter.examList.length(); k++) {
											if (String.valueOf(subjects.get(i).getSubjectId()).equalsIgnoreCase(resultAdapter.examList.optJSONObject(k).optString("subject_id"))) {
												isAvailable = true;
												break;
											}
										}
										if (!isAvailable) {
											subjects.remove(i);
											i--;
										}
									}
									List<StudentSubjectAverage> studentlist = new ArrayList<>();
									if (jsonObject.optJSONObject("total_summary").optJSONArray("subject_average") != null) {
										JSONArray subjectsDetail = jsonObject.optJSONObject("total_summary").optJSONArray("subject_average");
										// Only averages for selected sections are kept,
										// and each takes its name from the matching subject. The
										// value is rounded to one decimal and suffixed with "%".
										for (int i = 0; i < subjectsDetail.length(); i++) {
											boolean isAvailable = false;
											for (int k = 0; k < selectedSubjectIds.size(); k++) {
												if (subjectsDetail.optJSONObject(i).optString("section_id").equalsIgnoreCase(selectedSubjectIds.get(k))) {
													isAvailable = true;
													break;
												}
											}
											if (isAvailable) {
												StudentSubjectAverage examAvg = new StudentSubjectAverage();
												examAvg.setAverage(CommonUtils.roundOneDecimalDigitPercent(subjectsDetail.optJSONObject(i).optString("subject_average")) + "%");
												// The id is re-read with optInt and turned back into
												// a string, so section_id 12 becomes "12" to compare
												// with SubjectItem ids. The subject name stays unset
												// if no pruned subject matches.
												examAvg.setStudentSubjectId("" + subjectsDetail.optJSONObject(i).optInt("section_id"));
												for (int k = 0; k < subjects.size(); k++) {
													if (examAvg.getStudentSubjectId().equalsIgnoreCase(subjects.get(k).getSubjectId())) {
														examAvg.setSubject(subjects.get(k).getSubjectName());
														break;
													}
												}
												studentlist.add(examAvg);
											}
										}
										// With no subject selected, no average is kept and the
										// list is hidden.
										if (studentlist != null && studentlist.size() > 0) {
											StudentSubjectAdapter4KotlinAdapterClass adapter = new StudentSubjectAdapter4KotlinAdapterClass(StudentExamAnalysis.this, studentlist, false, total_taken, total_avg);
											studentListView.setVisibility(View.VISIBLE);
											studentListView.setAdapter(adapter);
											CommonUtils.setListViewHeightBasedOnChildren(studentListView);
										} else {
											studentListView.setVisibility(View.GONE);
										}
									}
								} else {
									// Without total_summary the summary blocks are hidden, but the
									// per-subject list keeps whatever it showed before.
									examDetailLayout.setVisibility(View.GONE);
									labelsLayout.setVisibility(View.GONE);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						CommonUtils.hideCancelableProgressDialog();
						CommonUtils.printLog(TAG, "ERROR = " + error.toString());
						CommonUtils.showToastWrong(StudentExamAnalysis.this);
					}
				}
		);

		// 20000 ms timeout with 0 retries, so a timed-out POST is not sent again.
		request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		MyApplication.getInstance().addToRequestQueue(request, "Exam Analysis");
	}

	/**
	 * Holds one section. subjectId is the section id as a string and subjectName is the section
	 * name.
	 */
	class SubjectItem {
		private String subjectId;
		private String subjectName;

		public String getSubjectId() {
			return subjectId;
		}

		public void setSubjectId(String subjectId) {
			this.subjectId = subjectId;
		}

		public String getSubjectName() {
			return subjectName;
		}

		public void setSubjectName(String subjectName) {
			this.subjectName = subjectName;
		}
	}

	/**
	 * Name and id are set together because later code casts the tag whenever the text is
	 * non-empty. A null department hides the field.
	 */
	private void setDepartment(Department2 department) {
		if (department != null) {
			departmentField.setText(department.getName());
			departmentField.setTag(department.getId());
		} else {
			departmentField.setVisibility(View.GONE);
		}
	}

	/**
	 * Picking a from-date also writes from-plus-one-day into the to-field and then clears its
	 * text, leaving only that tag. For example, picking the 5th leaves an empty to-text with the
	 * 6th in the tag, so submit asks for a to-date again.
	 */
	public void showDatePicker(final boolean isFromDate) {
		DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// The new Calendar keeps the current time of day; only year, month and day are
				// replaced.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				// 86,400,000 ms, one day, which still fits in an int before widening.
				long day = 1000 * 60 * 60 * 24;
				if (isFromDate) {
					toDateField.setText(CommonUtil.displayFormat.format(calendar.getTimeInMillis() + day));
					toDateField.setTag(CommonUtil.apiDateFormat.format(calendar.getTimeInMillis() + day));
					toDateField.getText().clear();
					fromDateField.setText(CommonUtil.displayFormat.format(calendar.getTimeInMillis()));
					fromDateField.setTag(CommonUtil.apiDateFormat.format(calendar.getTimeInMillis()));
				} else {
					toDateField.setText(CommonUtil.displayFormat.format(calendar.getTimeInMillis()));
					toDateField.setTag(CommonUtil.apiDateFormat.format(calendar.getTimeInMillis()));
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		Calendar maxDate = Calendar.getInstance();
		// The from-date can go up to one day after now. Adding zero years and months leaves the
		// value as it is.
		if (isFromDate) {
			maxDate.add(Calendar.DAY_OF_MONTH, 1);
			maxDate.add(Calendar.YEAR, 0);
			maxDate.add(Calendar.MONTH, 0);
			datePicker.getDatePicker().setMaxDate(maxDate.getTime().getTime());
		} else {
			// The minimum is the from-date parsed from its tag. If parsing fails, the minimum
			// falls back to now.
			Calendar minDate = Calendar.getInstance();
			Date fromDate = minDate.getTime();
			try {
				fromDate = CommonUtil.apiDateFormat.parse((String) fromDateField.getTag());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			minDate.add(Calendar.DAY_OF_MONTH, 0);
			minDate.setTime(fromDate);
			datePicker.getDatePicker().setMinDate(fromDate.getTime());
			// Compares the from-date with one month before now. A from-date at or before that
			// point caps the to-date at now; a later one allows up to one day after now.
			Calendar selectedCal = Calendar.getInstance();
			selectedCal.add(Calendar.DAY_OF_MONTH, 0);
			selectedCal.add(Calendar.YEAR, 0);
			selectedCal.add(Calendar.MONTH, -1);
			if (minDate.getTime().getTime() <= selectedCal.getTime().getTime()) {
				Log.e(TAG, "datePicker: 1");
				minDate.add(Calendar.MONTH, 1);
				minDate.getTime();
				datePicker.getDatePicker().setMaxDate(new Date().getTime());
			} else {
				Log.e(TAG, "datePicker: 2");
				maxDate.add(Calendar.DAY_OF_MONTH, 1);
				maxDate.add(Calendar.YEAR, 0);
				maxDate.add(Calendar.MONTH, 0);
				datePicker.getDatePicker().setMaxDate(maxDate.getTime().getTime());
			}
		}
		datePicker.show();
	}
}

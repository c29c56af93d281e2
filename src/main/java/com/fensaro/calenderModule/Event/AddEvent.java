/*
 * One form serves every kind of item, with the fields shown or hidden by the kind number held in
 * note. The audience is built in steps: department, then standards, then classes, then subjects or
 * members, and each step clears the steps after it. Picks from other screens return through
 * onActivityResult by request code: 7 is the place, 8 and 9 the audience, 1 to 4 media, and 9001 a
 * template. Saving checks the form, copies each value into an EventModel, writes it to Realm and
 * starts CalendarSyncTask when online; the static attachment and audience lists are reset on each
 * creation.
 */
package com.fensaro.calenderModule.Event;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.Member;
import app.attendance.model.SectionRecord;
import app.attendance.model.StudentRecord;
import app.storage.prefs.PrefsHelper;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.CustomizeAudience;
import com.fensaro.calenderModule.CustomizeAudience1;
import com.fensaro.calenderModule.EventRecord;
import com.fensaro.calenderModule.GooglePlaces;
import com.fensaro.calenderModule.utill.CalendarSyncTask;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates or edits an event, a note/SMS, a homework note, an advert or a target. The "note" extra
 * picks the kind (absent an event, 1 a note, 2 homework, 5 an advert, 21 a target); an edit comes
 * from EventDetails with the event as "json" and the kind as "schedule_type". The audience is a
 * department's classes (and subjects) from the offline data, optionally narrowed in
 * CustomizeAudience (or CustomizeAudience1 for a target). The form is kept as an EventModel in
 * Realm and sent by CalendarSyncTask now, or when the network returns.
 */
public class AddEvent extends BaseActivity implements View.OnClickListener {
    /**
     * The form of the saved date held in dateField's tag, for example 2030-01-07.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The display forms are for the field texts only; the tags keep the saved forms, so 14:05
     * shows as 02:05 PM while its tag is 14:05:00.
     */
    final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    final SimpleDateFormat pickerDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    final SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

    /**
     * The members of the chosen classes; CustomizeAudience1 ticks them (allDay marks a picked
     * member, remark holds the member's id).
     */
    public static List<EventRecord> audienceList = new ArrayList<>();
    /**
     * Picked files: file_name, file_path and type (1 image, 2 video, 3 document, 4 audio), with
     * their types in attachmentTypes; uploadTypes keeps the ids of removed server files.
     */
    public static JSONArray attachments = new JSONArray();
    /**
     * Grows in step with attachments, one type number as text per file, in the same order.
     */
    public static List<String> attachmentTypes = new ArrayList<>();
    /**
     * On an edit these ids are joined with commas into the saved model's end time.
     */
    public static List<String> uploadTypes = new ArrayList<>();

    /**
     * Set once in onCreate; the title, the visible fields, the subject check and the saving branch
     * all depend on it.
     */
    int note;
    /**
     * Non-null only for an edit whose JSON parsed; it locks the audience fields, skips the subject
     * check, marks the model synced and adds the schedule id.
     */
    JSONObject editJson;
    /**
     * Holds the picked date and time; both pickers open on it and setTimeFromPicker writes into
     * it.
     */
    Calendar calendar = Calendar.getInstance();
    EditText titleField, descriptionField, webUrlField;
    TextView characterCountView, dateField, timeField, departmentField, standardField, classField, subjectField,
            facultyField, audienceField, placeField, balanceView;
    CheckBox smsBox, smsNonAppBox, publishLaterBox;
    ListView attachmentList;
    Dialog selectionDialog, facultyDialog;
    SelectionAdapter standardAdapter, classAdapter, subjectAdapter;
    /**
     * Null until a department is picked; the standard button refuses to open before then.
     */
    Department2 selectedDepartment;
    List<StandardItem> standardItems = new ArrayList<>();
    List<ClassRoom> classRooms = new ArrayList<>();
    List<ClassItem> classList = new ArrayList<>();
    List<SectionRecord> subjects = new ArrayList<>();
    /**
     * The three id lists hold strings: standards by the value given in selectDepartment, classes
     * by id, subjects by label id or the literal "Class Wise"; every lookup compares against "" +
     * id.
     */
    List selectedStandardIds = new ArrayList<>();
    List selectedClassIds = new ArrayList<>();
    List selectedSubjectIds = new ArrayList<>();
    /** The picked audience as CustomizeAudience returns it ("array"), sent as "data". */
    String customAudience = "";
    /** The students CustomizeAudience1 picked for a target, sent as "audience_id". */
    String targetAudience = "";
    /**
     * Filled by the place picker's "latlong" extra or by an edited event; a pick that returns only
     * a display location leaves them unchanged.
     */
    String latitude = "", longitude = "";
    Uri cameraUri;
    /**
     * In this declaration only smsCount gets an initial value, 1; the other two counters start at
     * 0.
     */
    int audienceCounter, smsPartCounter, smsCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The static lists are replaced on each creation, so files and members picked for an
        // earlier form are not carried over.
        attachments = new JSONArray();
        attachmentTypes = new ArrayList<>();
        uploadTypes = new ArrayList<>();
        audienceList = new ArrayList<>();
        // An edit takes the kind from schedule_type and ignores note; a new form without either
        // extra is kind 0.
        note = getIntent().hasExtra("json") ? getIntent().getIntExtra("schedule_type", 0) : getIntent().getIntExtra("note", 0);

        titleField = (EditText) findViewById(R.id.etAddEventTitle);
        descriptionField = (EditText) findViewById(R.id.etAddEventDescription);
        characterCountView = (TextView) findViewById(R.id.tvAddEventDescriptionCount);
        dateField = (TextView) findViewById(R.id.etAddEventDate);
        timeField = (TextView) findViewById(R.id.etAddEventTime);
        departmentField = (TextView) findViewById(R.id.etAddEventDepartment);
        standardField = (TextView) findViewById(R.id.etAddEventStandard);
        classField = (TextView) findViewById(R.id.etAddEventClass);
        subjectField = (TextView) findViewById(R.id.etAddEventSubject);
        facultyField = (TextView) findViewById(R.id.etAddEventFaculty);
        audienceField = (TextView) findViewById(R.id.etAddEventAudience);
        placeField = (TextView) findViewById(R.id.etAddEventLocation);
        webUrlField = (EditText) findViewById(R.id.etAddEventWebUrl);
        smsBox = (CheckBox) findViewById(R.id.cbAddEventSendSms);
        smsNonAppBox = (CheckBox) findViewById(R.id.cbAddEventSmsNonApp);
        publishLaterBox = (CheckBox) findViewById(R.id.cbAddEventPublishLater);
        balanceView = (TextView) findViewById(R.id.tvAddEventSmsBalance);
        attachmentList = (ListView) findViewById(R.id.lvAddEventList);

        titleField.addTextChangedListener(new PrimaryTextWatcher(this));
        descriptionField.addTextChangedListener(new SecondaryTextWatcher(this));
        for (View view : new View[]{dateField, timeField, departmentField, standardField, classField, subjectField,
                facultyField, audienceField, placeField, findViewById(R.id.btnAddEventAttachment), findViewById(R.id.btnAddEventSave)}) {
            view.setOnClickListener(this);
        }
        findViewById(R.id.btnAddEventTemplate).setOnClickListener(new TemplateOpenListener(this));
        // The balance shown is the value kept in preferences; nothing is fetched here.
        balanceView.setText(getString(R.string.balance_sms) + " " + PrefsHelper.get("remainingBalance", 0));

        // What each kind asks for: events a time and a place, homework and targets subjects, an
        // advert its web address, a target the faculty who follows it up.
        getSupportActionBar().setTitle(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getString(kindName()));
        timeField.setVisibility(note == 0 || note == 21 ? View.VISIBLE : View.GONE);
        placeField.setVisibility(note == 0 ? View.VISIBLE : View.GONE);
        subjectField.setVisibility(note == 2 || note == 21 ? View.VISIBLE : View.GONE);
        facultyField.setVisibility(note == 21 ? View.VISIBLE : View.GONE);
        webUrlField.setVisibility(note == 5 ? View.VISIBLE : View.GONE);
        // Targets hide the non-app SMS and publish-later boxes, so for a target the user cannot
        // tick them.
        smsNonAppBox.setVisibility(note == 21 ? View.GONE : View.VISIBLE);
        publishLaterBox.setVisibility(note == 21 ? View.GONE : View.VISIBLE);

        // A new form starts on today, for example tag 2030-01-07 and text 07 Jan 2030.
        dateField.setTag(dateFormat.format(calendar.getTime()));
        dateField.setText(displayDateFormat.format(calendar.getTime()));
        // Filled after the defaults, so an edit's date and time replace today's.
        if (getIntent().hasExtra("json")) {
            fillFromEvent(getIntent().getStringExtra("json"));
        }
    }

    /**
     * The kind's title is used only when no "title" extra is given; any unlisted number gets the
     * create-event title.
     */
    private int kindName() {
        switch (note) {
            case 1:
                return R.string.sms;
            case 2:
                return R.string.homework;
            case 5:
                return R.string.advertise;
            case 21:
                return R.string.target;
            default:
                return R.string.create_event;
        }
    }

    /** An edit: the form starts with the event's title, text, date, time, place and classes. */
    private void fillFromEvent(String json) {
        try {
            editJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            // A text that is not JSON leaves editJson null and the fields unlocked, so saving
            // treats the form as a new item.
            return;
        }
        titleField.setText(editJson.optString("title"));
        descriptionField.setText(editJson.optString("description"));
        webUrlField.setText(editJson.optString("web_url"));
        placeField.setText(editJson.optString("address"));
        latitude = editJson.optString("e_lat");
        longitude = editJson.optString("e_long");
        try {
            // The date is parsed before its tag is set, so an unparsable date keeps today's tag
            // and text and also skips the time.
            calendar.setTime(dateFormat.parse(editJson.optString("schedule_date")));
            dateField.setTag(editJson.optString("schedule_date"));
            dateField.setText(displayDateFormat.format(calendar.getTime()));
            if (!editJson.optString("start_time").isEmpty()) {
                timeField.setTag(editJson.optString("start_time"));
                // For example a start time of 14:30:00 keeps that tag and shows 02:30 PM.
                timeField.setText(displayTimeFormat.format(timeFormat.parse(editJson.optString("start_time"))));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuilder names = new StringBuilder();
        JSONArray classes = editJson.optJSONArray("class_list");
        for (int i = 0; classes != null && i < classes.length(); i++) {
            // Only class ids and names are restored; the department, standards and subjects stay
            // empty.
            selectedClassIds.add(classes.optJSONObject(i).optString("class_id"));
            names.append(i == 0 ? "" : ",").append(classes.optJSONObject(i).optString("class_name"));
        }
        classField.setText(names.toString());
        // The audience of an event is kept as it was sent.
        departmentField.setEnabled(false);
        standardField.setEnabled(false);
        classField.setEnabled(false);
        audienceField.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each field opens its own picker; each audience step refuses to open until the step
        // before it has filled its list.
        if (id == R.id.etAddEventDate) {
            // Calendar.MONTH is zero-based, the same as DatePickerDialog expects.
            new DatePickerDialog(this, new EventDateSetListener(this), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.etAddEventTime) {
            // false gives a 12-hour clock, matching the hh:mm aa text shown.
            new TimePickerDialog(this, new EventTimeSetListener(this), calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), false).show();
        } else if (id == R.id.etAddEventDepartment) {
            showDepartmentDialog();
        } else if (id == R.id.etAddEventStandard) {
            if (selectedDepartment == null) {
                Toast.makeText(this, getString(R.string.select_department), Toast.LENGTH_SHORT).show();
            } else {
                showStandardDialog();
            }
        } else if (id == R.id.etAddEventClass) {
            // classList is filled only by refreshStandards, so this also stays closed when the
            // chosen standards have no classes.
            if (classList.isEmpty()) {
                Toast.makeText(this, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
            } else {
                showClassDialog();
            }
        } else if (id == R.id.etAddEventSubject) {
            // subjects is filled by updateSubjectList from the ticked classes.
            if (subjects.isEmpty()) {
                Toast.makeText(this, "Please Select Class", Toast.LENGTH_SHORT).show();
            } else {
                showSubjectDialog();
            }
        } else if (id == R.id.etAddEventFaculty) {
            showFacultyDialog();
        } else if (id == R.id.etAddEventAudience) {
            openAudience();
        } else if (id == R.id.etAddEventLocation) {
            // Request 7 returns the place; without the permission it is asked for first, and on
            // grant the picker opens from onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, GooglePlaces.class), 7);
            } else {
                requestLocationPermission();
            }
        } else if (id == R.id.btnAddEventAttachment) {
            CharSequence[] options = {"Take Photo", getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
            new AlertDialog.Builder(this).setItems(options, new MediaPickerListener(this, options, true)).show();
        } else if (id == R.id.btnAddEventSave) {
            // This branch does not save by itself; with publish later ticked, saving is left to
            // the picker's callback, and otherwise the item is saved now with an empty timestamp.
            if (publishLaterBox.isChecked()) {
                showPublishPicker();
            } else {
                saveEvent(false, "", getIntent().getBooleanExtra("check", false));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Leaving a started form asks first. */
    @Override
    public void onBackPressed() {
        // Only the title and description count as a started form; a date, audience or files alone
        // leave without asking.
        if (titleField.getText().length() == 0 && descriptionField.getText().length() == 0) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this).setMessage("Discard this form?")
                .setPositiveButton(R.string.yes, new CancelEventListener(this))
                .setNegativeButton(R.string.no, new CancelDialogListener(this)).show();
    }

    /** Pages of an SMS of this many characters. */
    int getSmsPartCount(int length) {
        // Integer division puts up to 140 characters in one part: 140 gives 1, 141 gives 2, 281
        // gives 3; 0 also gives 1, since (0 - 1) / 140 is 0 in Java.
        return ((length - 1) / 140) + 1;
    }

    /**
     * Only the time of the shared calendar changes, so the picked date is kept; seconds are
     * zeroed, so 9:05 becomes the tag 09:05:00.
     */
    void setTimeFromPicker(int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        timeField.setTag(timeFormat.format(calendar.getTime()));
        timeField.setText(displayTimeFormat.format(calendar.getTime()));
    }

    // ---- audience: department, standards, classes, subjects

    private List<Department2> departments() {
        List<Department2> out = new ArrayList<>();
        // The institute id is read from preferences, "0" when absent; a non-numeric value would
        // throw NumberFormatException. The departments of every matching record are merged into
        // one list.
        RealmResults<DeptRecord> records = new DatabaseUtils().getRecordsByItemId(Integer.parseInt(PrefsHelper.get("institute_id", "0")));
        for (DeptRecord record : records) {
            out.addAll(record.getDepartments());
        }
        return out;
    }

    /**
     * Shows one list dialog and keeps it in selectionDialog; OK and Cancel appear only for the
     * multi-pick lists, Cancel is wired here and each caller wires OK.
     */
    private AlertDialog showSelectionDialog(String title, SelectionAdapter adapter, boolean withButtons) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null);
        ((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText(title);
        ListView listView = (ListView) dialogView.findViewById(R.id.lvDialogClass);
        listView.setAdapter(adapter);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(withButtons ? View.VISIBLE : View.GONE);
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(withButtons ? View.VISIBLE : View.GONE);
        dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new DialogCancelClickListener(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        selectionDialog = dialog;
        dialog.show();
        return dialog;
    }

    private void showDepartmentDialog() {
        List<Department2> departments = departments();
        // Departments come only from the offline store, so an empty list shows the no-internet
        // message.
        if (departments.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        showSelectionDialog(getString(R.string.select_department), new SelectionAdapter(SelectionAdapter.DEPARTMENTS, departments), false);
    }

    /** A department was picked: its standards are offered and the rest of the audience starts over. */
    void selectDepartment(Department2 department) {
        standardItems.clear();
        for (StudentRecord standard : department.getStandards()) {
            // Each standard is offered with its rank as value; refreshStandards later compares the
            // chosen values with each class room's standard id.
            standardItems.add(new StandardItem(standard.getName(), standard.getRank()));
        }
        // Every later pick depends on this one and is cleared; the department field and
        // selectedDepartment are not set in this method.
        selectedStandardIds.clear();
        selectedClassIds.clear();
        selectedSubjectIds.clear();
        classList.clear();
        standardField.setText("");
        classField.setText("");
        subjectField.setText("");
    }

    private void showStandardDialog() {
        // A fresh adapter starts from a copy of selectedStandardIds, so reopening shows the last
        // kept ticks.
        standardAdapter = new SelectionAdapter(SelectionAdapter.STANDARDS, standardItems);
        AlertDialog dialog = showSelectionDialog(getString(R.string.selectStandard), standardAdapter, true);
        dialog.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ClassSelectionConfirmListener(this, standardItems));
    }

    /** The classes of the chosen standards in the department. */
    static void refreshStandards(AddEvent addEvent, Department2 department) {
        // A null department leaves both lists empty, which keeps the class button closed.
        addEvent.classRooms.clear();
        addEvent.classList.clear();
        if (department == null) {
            return;
        }
        for (ClassRoom classRoom : department.getClassRooms()) {
            if (addEvent.selectedStandardIds.contains("" + classRoom.getStandardId())) {
                addEvent.classRooms.add(classRoom);
                addEvent.classList.add(new ClassItem("" + classRoom.getId(), classRoom.getName()));
            }
        }
        // Earlier class picks are dropped even when their standard is still chosen.
        addEvent.selectedClassIds.clear();
        addEvent.classField.setText("");
    }

    private void showClassDialog() {
        // The dialog lists classRooms while the button check uses classList; refreshStandards
        // fills both together.
        classAdapter = new SelectionAdapter(SelectionAdapter.CLASSES, classRooms);
        AlertDialog dialog = showSelectionDialog(getString(R.string.select_class), classAdapter, true);
        dialog.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ClassSelectionDoneListener(this));
    }

    /** The subjects taught in the chosen classes. */
    void updateSubjectList() {
        // Merges the subjects of every ticked class, one per label id in first-seen order; two
        // classes that both teach label 12 give one row.
        subjects.clear();
        List<Integer> seen = new ArrayList<>();
        for (ClassRoom classRoom : classRooms) {
            if (!selectedClassIds.contains("" + classRoom.getId()) || classRoom.getSubjects() == null) {
                continue;
            }
            for (SectionRecord subject : classRoom.getSubjects()) {
                if (!seen.contains(subject.getIdLabel())) {
                    seen.add(subject.getIdLabel());
                    subjects.add(subject);
                }
            }
        }
        // Subject picks are cleared whenever the class set changes.
        selectedSubjectIds.clear();
        subjectField.setText("");
    }

    /** Homework and targets go on to their subjects; the others take the classes' members. */
    void onClassesSelected() {
        // Audience picks made in CustomizeAudience or CustomizeAudience1 for the old classes are
        // dropped.
        customAudience = "";
        targetAudience = "";
        if (note == 2 || note == 21) {
            showSubjectDialog();
        } else {
            loadAudience();
        }
    }

    private void showSubjectDialog() {
        subjectAdapter = new SelectionAdapter(SelectionAdapter.SUBJECTS, subjects);
        AlertDialog dialog = showSelectionDialog(getString(R.string.select_subject), subjectAdapter, true);
        dialog.findViewById(R.id.tvDialogClassOK).setOnClickListener(new SubjectSelectionDoneListener(this, subjects));
    }

    /** The members of the chosen classes, all picked, for the audience pickers and the count. */
    void loadAudience() {
        // A new list replaces the static one, so it holds only members of the current classes.
        audienceList = new ArrayList<>();
        if (selectedDepartment != null && selectedDepartment.getMembers() != null) {
            for (Member member : selectedDepartment.getMembers()) {
                // Only members with role id 3 and at least one classroom are taken.
                if (member.getRoleId() != 3 || member.getClassrooms() == null) {
                    continue;
                }
                for (ClassRoom classRoom : member.getClassrooms()) {
                    if (selectedClassIds.contains("" + classRoom.getId())) {
                        EventRecord record = new EventRecord();
                        record.setDescription(member.getName());
                        record.setTime(classRoom.getName());
                        record.setEndDate(member.getProfileImage());
                        record.setRemark("" + member.getInstituteUserId());
                        record.setCreatedBy(member.getParent1Id());
                        record.setOwner(member.getParent2Id());
                        record.setAllDay(true);
                        audienceList.add(record);
                        // The break adds a member once even when several of their rooms are
                        // chosen, labelled with the first matching room.
                        break;
                    }
                }
            }
        }
        // The count covers every matched member, all starting picked.
        audienceField.setText(audienceList.size() + " " + getString(R.string.member_selected));
    }

    /** A target's students are picked from the loaded members; other kinds pick students and parents online. */
    private void openAudience() {
        if (selectedClassIds.isEmpty()) {
            Toast.makeText(this, "Please Select Class", Toast.LENGTH_SHORT).show();
        } else if (note == 21) {
            startActivityForResult(new Intent(this, CustomizeAudience1.class).putExtra("target", true), 9);
        } else {
            // Class ids go joined with ", " as className; an earlier pick is sent back as
            // jsonArrayAudience with checkJson.
            Intent intent = new Intent(this, CustomizeAudience.class).putExtra("className", join(selectedClassIds, ", "));
            if (!customAudience.isEmpty()) {
                intent.putExtra("checkJson", true).putExtra("jsonArrayAudience", customAudience);
            }
            startActivityForResult(intent, 8);
        }
    }

    private void showFacultyDialog() {
        List<DropdownItem> faculty = new ArrayList<>();
        // Faculty come from every department, not only the chosen one, and a member found in two
        // departments is listed twice.
        for (Department2 department : departments()) {
            if (department.getMembers() == null) {
                continue;
            }
            for (Member member : department.getMembers()) {
                if (member.getRoleId() == 2 || member.getRoleId() == 1) {
                    faculty.add(new DropdownItem(member.getName(), "" + member.getInstituteUserId()));
                }
            }
        }
        // With no one found, the signed-in user is the only choice.
        if (faculty.isEmpty()) {
            faculty.add(new DropdownItem(PrefsHelper.get("user_name", ""), PrefsHelper.get("institute_user_id", "")));
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null);
        ((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText(R.string.faculty);
        ((ListView) dialogView.findViewById(R.id.lvDialogClass)).setAdapter(new SelectionAdapter(SelectionAdapter.FACULTY, faculty));
        // A single tap picks, so OK and Cancel are hidden; this dialog is kept in facultyDialog,
        // not selectionDialog.
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        facultyDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        facultyDialog.show();
    }

    // ---- place, files, publish time

    void requestLocationPermission() {
        // After an earlier refusal a message explains first; otherwise the system prompt opens
        // with code 100.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            new AlertDialog.Builder(this).setMessage("You need to give location permissions.")
                    .setPositiveButton(R.string.ok, new LocationPermissionListener(this))
                    .setNegativeButton(R.string.cancel, new DismissListener(this)).show();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is this screen's location request.
        if (requestCode != 100) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, GooglePlaces.class), 7);
        } else {
            runOnUiThread(new PermissionRationaleDialog(this));
        }
    }

    void pickImages() {
        // Several images can come back at once, as clip data, under request 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_gallery)), 1);
    }

    private void addAttachment(Uri uri, int type) {
        // When CommonUtil finds no file path, the Uri's own path is used instead.
        String path = CommonUtil.getPath(this, uri);
        if (path == null) {
            path = uri.getPath();
        }
        JSONObject file = new JSONObject();
        try {
            // The name is the text after the last slash, so /a/b/img.jpg gives img.jpg, and a path
            // without a slash is its own name.
            file.put("file_name", path.substring(path.lastIndexOf('/') + 1));
            file.put("file_path", path);
            file.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attachments.put(file);
        // The type list grows together with attachments, which keeps both in the same order.
        attachmentTypes.add("" + type);
        // The list view is rebuilt from all attachments each time, in the order added.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < attachments.length(); i++) {
            names.add(attachments.optJSONObject(i).optString("file_name"));
        }
        attachmentList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showPublishPicker() {
        com.jzxiang.pickerview.TimePickerDialog.Builder builder = new com.jzxiang.pickerview.TimePickerDialog.Builder();
        builder.setCallBack(new DateSelectedListener(this));
        builder.setCancelStringId(getString(R.string.cancel));
        builder.setSureStringId(getString(R.string.ok));
        builder.setTitleStringId(getString(R.string.publish_later));
        // The earliest time offered is now, so a publish time in the past cannot be picked.
        builder.setMinMillseconds(System.currentTimeMillis());
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setType(com.jzxiang.pickerview.data.Type.ALL);
        builder.build().show(getSupportFragmentManager(), "all");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing on the form.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A template replaces whatever title and description were typed.
        if (requestCode == 9001 && data != null) {
            titleField.setText(data.getStringExtra("title"));
            descriptionField.setText(data.getStringExtra("description"));
        } else if (requestCode == 7 && data != null) {
            if (data.hasExtra("displayLocation")) {
                placeField.setText(data.getStringExtra("displayLocation"));
            } else {
                placeField.setText(data.getStringExtra("name"));
                // latlong is latitude_longitude, so "12.9_77.6" gives 12.9 and 77.6; a text
                // without "_" throws ArrayIndexOutOfBoundsException on the second index.
                String[] latLong = data.getStringExtra("latlong").split("_");
                latitude = latLong[0];
                longitude = latLong[1];
            }
        } else if (requestCode == 8 && data != null) {
            customAudience = data.getStringExtra("array");
            // The audience is kept as text and only counted here; an invalid array leaves the
            // count text as it was.
            try {
                audienceField.setText(new JSONArray(customAudience).length() + " " + getString(R.string.member_selected));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 9 && data != null) {
            // A target keeps the ids as returned and shows the screen's own Selection text.
            targetAudience = data.getStringExtra("selectedUserIds");
            audienceField.setText(data.getStringExtra("Selection"));
        } else if ((requestCode == 1 || requestCode == 3) && data != null) {
            // Several picks arrive as clip data and a single one as data; request 1 gives type 1
            // and request 3 type 2.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    addAttachment(data.getClipData().getItemAt(i).getUri(), requestCode == 1 ? 1 : 2);
                }
            } else if (data.getData() != null) {
                addAttachment(data.getData(), requestCode == 1 ? 1 : 2);
            }
        } else if (requestCode == 2 && cameraUri != null) {
            addAttachment(cameraUri, 1);
        } else if (requestCode == 4 && data != null && data.getData() != null) {
            addAttachment(data.getData(), 2);
        }
    }

    // ---- saving

    private static String join(List<?> values, String separator) {
        // Uses each element's toString, so raw lists work; [4, 7] with "," gives "4,7" and an
        // empty list gives "".
        StringBuilder out = new StringBuilder();
        for (Object value : values) {
            out.append(out.length() == 0 ? "" : separator).append(value);
        }
        return out.toString();
    }

    /**
     * Checks the form, keeps it in Realm and sends it (CalendarSyncTask), or leaves it for the next
     * sync when offline. A text message needs SMS balance.
     */
    void saveEvent(boolean publishLater, String publishTimestamp, boolean isEdit) {
        // Checks run in order and stop at the first failure: title, classes, subjects for a new
        // homework or target, then SMS balance.
        if (titleField.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_title), Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedClassIds.isEmpty()) {
            Toast.makeText(this, "Please Select Class", Toast.LENGTH_SHORT).show();
            return;
        }
        // Homework and targets need a subject only when new, since an edit restores none.
        if ((note == 2 || note == 21) && editJson == null && selectedSubjectIds.isEmpty()) {
            Toast.makeText(this, "Please select subject", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a positive balance is required; the message length is not compared with it.
        if (smsBox.isChecked() && PrefsHelper.get("remainingBalance", 0) <= 0) {
            Toast.makeText(this, getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
            return;
        }
        // "Class Wise" as the first pick means no subject filter: [Class Wise, 12] gives an empty
        // text, while [12, 15] gives 12,15.
        String subjectIds = selectedSubjectIds.isEmpty() || "Class Wise".equals(selectedSubjectIds.get(0)) ? "" : join(selectedSubjectIds, ",");
        EventModel event = new EventModel();
        event.setStandard("" + System.currentTimeMillis());
        // The user id kept in preferences, or the session's id when none is kept.
        event.setGroupId(PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        event.setColor(titleField.getText().toString());
        event.setDate(descriptionField.getText().toString());
        event.setStatus((String) dateField.getTag());
        // An item with no picked time is saved with an empty time.
        event.setRawData(timeField.getTag() == null ? "" : (String) timeField.getTag());
        event.setTeacherName("" + PrefsHelper.get("selected_year_id", 0));
        // Without a department tag the department selected in preferences is used.
        event.setRoom(departmentField.getTag() == null ? "" + PrefsHelper.get("selected_dept_id", 0) : "" + departmentField.getTag());
        event.setRemarks(join(selectedClassIds, ","));
        event.setOwner(subjectIds);
        // synced is true exactly when an event JSON was loaded for an edit.
        event.setSynced(editJson != null);
        event.setAllDay(note == 21);
        // Attachments are saved as their JSON text, or empty when there are none.
        event.setPriority(attachments.length() > 0 ? attachments.toString() : "");
        if (note == 21) {
            event.setSection(PrefsHelper.get("institute_id", ""));
            event.setStartTime(PrefsHelper.get("institute_user_id", ""));
            // targetId arrives as an int extra and is stored as text; without it the title is
            // empty.
            event.setTitle(getIntent().hasExtra("targetId") ? "" + getIntent().getIntExtra("targetId", 0) : "");
            event.setData(targetAudience);
            // The picked faculty's tag, or the signed-in user when none was picked.
            event.setSelectedLabel(facultyField.getTag() == null ? PrefsHelper.get("institute_user_id", "") : "" + facultyField.getTag());
            event.setUpdatedAt("");
            event.setImagePath(smsBox.isChecked() ? "1" : "0");
        } else {
            // The kind is saved as a type code: 0 becomes 1, 1 becomes 2, 2 becomes 4, and any
            // other non-target number becomes 5.
            event.setSubject(note == 0 ? "1" : note == 1 ? "2" : note == 2 ? "4" : "5");
            event.setSection(PrefsHelper.get("institute_id", ""));
            event.setImagePath(smsBox.isChecked() ? "1" : "0");
            event.setSource(smsNonAppBox.isChecked() ? "1" : "0");
            event.setReminder(latitude);
            event.setRepeatRule(longitude);
            event.setTimeZone(placeField.getText().toString());
            event.setDescription(webUrlField.getText().toString());
            event.setData(customAudience);
            event.setUpdatedAt("");
            // link is 0 for publish later and 1 for now.
            event.setLink(publishLater ? "0" : "1");
            event.setPublishTimestamp(publishTimestamp);
            // Only an edit carries the schedule id and the removed file ids.
            if (editJson != null) {
                event.setExamCode(editJson.optString("schedule_id"));
                event.setEndTime(join(uploadTypes, ","));
            }
        }
        Realm realm = Realm.getDefaultInstance();
        // DatabaseUtils leaves its transaction open on the same instance.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealm(event);
        realm.commitTransaction();
        realm.close();
        // Online the sync starts at once; offline the record waits in Realm, and the form still
        // closes with RESULT_OK.
        if (CommonUtils.checkNetworkConnectivity(this)) {
            new CalendarSyncTask(this, false).execute();
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    // ---- list items and the selection list

    /** A standard offered for the audience. */
    static class StandardItem {
        private final String title;
        private final int value;

        StandardItem(String title, int value) {
            this.title = title;
            this.value = value;
        }

        String getTitle() {
            return title;
        }

        int getValue() {
            return value;
        }

        /**
         * Same value as getValue; the selection list compares it, as text, with the chosen
         * standard ids.
         */
        int getIdLabel() {
            return value;
        }
    }

    /** A class of the chosen standards: its id and its name. */
    static class ClassItem {
        private final String id;
        private final String name;

        ClassItem(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the class id; getEntries returns the name.
         */
        String getTitleLabel() {
            return id;
        }

        String getEntries() {
            return name;
        }
    }

    /** A faculty member a target can be given to. */
    static class DropdownItem {
        private final String title;
        private final String value;

        DropdownItem(String title, String value) {
            this.title = title;
            this.value = value;
        }

        String getTitle() {
            return title;
        }

        /**
         * The member's institute user id as text.
         */
        String getValue() {
            return value;
        }
    }

    /**
     * The rows of the selection dialogs: departments and faculty are picked with one tap; standards
     * and classes are ticked, with "select all" in the first row; subjects are ticked, with "Class
     * Wise" in the first row.
     */
    class SelectionAdapter extends BaseAdapter {
        /**
         * The mode picks which of the lists below is read; the others stay empty.
         */
        static final int DEPARTMENTS = 1, STANDARDS = 2, CLASSES = 3, SUBJECTS = 4, FACULTY = 5;
        final int mode;
        final AddEvent addEvent = AddEvent.this;
        List<Department2> departments = new ArrayList<>();
        List<StandardItem> items = new ArrayList<>();
        List<ClassRoom> standards = new ArrayList<>();
        List<SectionRecord> sections = new ArrayList<>();
        List<DropdownItem> facultyItems = new ArrayList<>();
        /**
         * Ticked ids for standards and classes; subjects use selectedFilters instead.
         */
        List<String> selectedIds = new ArrayList<>();
        List<String> selectedFilters = new ArrayList<>();

        @SuppressWarnings("unchecked")
        SelectionAdapter(int mode, List<?> list) {
            this.mode = mode;
            if (mode == DEPARTMENTS) {
                departments = (List<Department2>) list;
            } else if (mode == STANDARDS) {
                items = (List<StandardItem>) list;
                // Starts from the activity's current picks, so they show ticked when the dialog
                // reopens.
                selectedIds.addAll(selectedStandardIds);
            } else if (mode == CLASSES) {
                standards = (List<ClassRoom>) list;
                selectedIds.addAll(selectedClassIds);
            } else if (mode == SUBJECTS) {
                sections = (List<SectionRecord>) list;
                selectedFilters.addAll(selectedSubjectIds);
            } else {
                facultyItems = (List<DropdownItem>) list;
            }
        }

        List<String> getSelectedStandardIds() {
            return selectedIds;
        }

        /**
         * Returns a copy of the standard or class ticks; getSelectedSubjectIds copies the subject
         * ticks.
         */
        List<String> getSelectedSubjects() {
            return new ArrayList<>(selectedIds);
        }

        List<String> getSelectedSubjectIds() {
            return new ArrayList<>(selectedFilters);
        }

        @Override
        public int getCount() {
            switch (mode) {
                case DEPARTMENTS:
                    return departments.size();
                case STANDARDS:
                    // The three multi-pick modes add a leading select-all or Class Wise row, so an
                    // item sits at position - 1; 4 standards give 5 rows.
                    return items.size() + 1;
                case CLASSES:
                    return standards.size() + 1;
                case SUBJECTS:
                    return sections.size() + 1;
                default:
                    return facultyItems.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // No item object is returned; rows are read from the lists by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(AddEvent.this).inflate(R.layout.element_select_class, parent, false);
            }
            // A new holder on each call, as none is stored on the view; it only wraps the check
            // box.
            ItemHolder holder = new ItemHolder(view);
            TextView name = (TextView) view.findViewById(R.id.tvElementFacultyName);
            holder.checkBox.setVisibility(mode == DEPARTMENTS || mode == FACULTY ? View.GONE : View.VISIBLE);
            if (mode == DEPARTMENTS) {
                name.setText(departments.get(position).getName());
                view.setOnClickListener(new ClassItemSelectListener(this, position));
            } else if (mode == FACULTY) {
                name.setText(facultyItems.get(position).getTitle());
                view.setOnClickListener(new EventDropdownItemListener(this, position));
            } else if (mode == STANDARDS) {
                name.setText(position == 0 ? getString(R.string.allStandard) : items.get(position - 1).getTitle());
                // Row 0 is ticked when the tick count equals the item count, for example 3 of 3
                // standards.
                holder.checkBox.setChecked(position == 0 ? selectedIds.size() == items.size() : selectedIds.contains("" + items.get(position - 1).getIdLabel()));
                holder.checkBox.setOnClickListener(new ItemCheckClickListener(this, position, holder));
                view.setOnClickListener(new PerformClickListener(this, holder));
            } else if (mode == CLASSES) {
                name.setText(position == 0 ? "All Class" : standards.get(position - 1).getName());
                holder.checkBox.setChecked(position == 0 ? selectedIds.size() == standards.size() : selectedIds.contains("" + standards.get(position - 1).getId()));
                // The classes' row 0 gets its own select-all listener, while the standards' row 0
                // shares the listener given the position.
                holder.checkBox.setOnClickListener(position == 0 ? new EventSelectAllListener(this, position, holder) : new EventSelectItemListener(this, position, holder));
                view.setOnClickListener(new PerformClickListener(this, holder));
            } else {
                name.setText(position == 0 ? "Class Wise" : sections.get(position - 1).getTitle());
                // Row 0 stores the literal "Class Wise" among the subject ids, which saveEvent
                // reads as no subject filter.
                holder.checkBox.setChecked(selectedFilters.contains(position == 0 ? "Class Wise" : "" + sections.get(position - 1).getIdLabel()));
                holder.checkBox.setOnClickListener(new EventClassToggleListener(this, position));
                view.setOnClickListener(new EventClassFilterListener(this, position));
            }
            return view;
        }

        class ItemHolder {
            final CheckBox checkBox;

            ItemHolder(View view) {
                checkBox = (CheckBox) view.findViewById(R.id.cbElementClassName);
            }
        }
    }
}

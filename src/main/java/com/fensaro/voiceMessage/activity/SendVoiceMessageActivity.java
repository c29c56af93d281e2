/*
 * Collects the recipients, voice template and optional schedule for a voice message and posts them
 * through ApiHelper. Departments come from the local Realm store. Standards, classes, subjects and
 * members are queried from the chosen department, and each choice is kept in shared id lists that
 * the selection dialogs copy in. Changing the department runs a fixed chain (setDepartment,
 * updateStandard, loadClasses, updateSubjectList, updateAudienceText), which clears class and
 * subject picks before the audience is recounted. The chosen template is downloaded or played
 * through VoicePlayer, whose callbacks set the play button's tag state.
 */
package com.fensaro.voiceMessage.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.adapter.RoleFilterAdapter;
import com.fensaro.calenderModule.EventRecord;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.ClassObjects;
import com.fensaro.model.RoleList;
import com.fensaro.model.StandardObject;
import com.fensaro.model.SubjectData;
import com.fensaro.model.VoiceMessageListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.socket.fileUtils.FileDownloader;
import com.fensaro.voiceMessage.player.VoicePlayer;
import com.fensaro.voiceMessage.player.listener.PlaybackListener;
import com.fensaro.voiceMessage.uiview.FillSeekBar;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.DeptRecord;
import app.attendance.model.Department2;
import app.attendance.model.Member;
import app.attendance.model.SectionRecord;
import app.attendance.model.StudentRecord;

import app.chat.socket.storage.FileStorageHelper;

import app.storage.prefs.PrefsHelper;

import com.google.gson.Gson;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handles its own view clicks through onClick and receives player events as the PlaybackListener
 * given to each VoicePlayer it creates.
 */
public class SendVoiceMessageActivity extends BaseActivity implements View.OnClickListener, PlaybackListener {

    private static final String TAG = SendVoiceMessageActivity.class.getSimpleName();
    RadioButton rbPublishLaterYes;
    RadioButton rbPublishLaterNo;
    CheckBox checkBoxStudent;
    CheckBox checkBoxParent1;
    CheckBox checkBoxParent2;
    LinearLayout llPublishRadioGroup;
    LinearLayout llPublishLater;
    EditText edtSmsPublishDate;
    EditText edtSmsPublishTime;
    TextView txtChooseVoiceMessage;
    CardView cvChooseVoice;
    TextView txtAudienceData;
    LinearLayout linearCheckBoxContainer;
    TextView txtDropDownClass;
    TextView txtDropDownSubject;
    Button btnSendVoiceNote;
    TextView txtDropDownDepartment;
    TextView txtDropDownStandard;
    CardView cardSendVoiceNote;
    RadioGroup radioGroup;
    RelativeLayout selectedVoice;
    AppCompatEditText etVoiceMessageTitle;
    AppCompatEditText etVoiceMessageDescription;
    EditText etSelectRole;
    CardView cardView2;
    ImageView ivVoicePlay;
    TextView tvVoiceTitle;
    FillSeekBar seekbarVoice;
    TextView tvCurrentDuration;
    TextView tvSeprater;
    TextView tvTotalDuration;

    /**
     * Holds whichever selection dialog was shown last, because every show*Dialog method overwrites
     * it. The adapter's department row and the role dialog buttons close their dialog through this
     * field.
     */
    public AlertDialog alertDialog;
    /**
     * Each adapter is rebuilt whenever its dialog opens, so picks from an earlier dialog carry
     * over only through the activity id lists it is seeded from.
     */
    SelectionAdapter standardAdapter;
    SelectionAdapter classAdapter = null;
    SelectionAdapter subjectAdapter;
    VoicePlayer player;
    RoleFilterAdapter roleAdapter;
    Department2 selectedDepartment;
    /**
     * An empty value means no template is chosen, and the send button refuses to submit while it
     * is empty; showVoice sets it from the template's id.
     */
    String selectedVoiceId = "";
    /**
     * Selected class ids are stored as strings and parsed back with Integer.valueOf when Realm
     * queries are built, so each entry must be numeric.
     */
    List<String> selectedClassIds = new ArrayList<>();
    private ArrayList<String> selectedRoleIds = new ArrayList<>();
    /**
     * Holds either specific subject ids or the class-wise string; the subject dialog keeps these
     * two kinds apart in its own list.
     */
    List<String> selectedSubjectIds = new ArrayList<>();
    /**
     * Standard keys are built from each standard's rank label, not its name; loadClasses and
     * showClassDialog parse them as the standard_id in queries.
     */
    ArrayList<String> selectedStandardIds = new ArrayList<>();
    Calendar calendar;
    List<Department2> departmentList = new ArrayList<>();
    List<ClassRoom> classList = new ArrayList<>();
    List<SubjectData> subjectList = new ArrayList<>();
    ArrayList<RoleList.DataBean> roleList = new ArrayList<>();
    /**
     * Filled only by buildAudienceList from the current checkbox and class choices, and sent
     * unchanged with the message.
     */
    private Integer[] selectedAudienceIds;
    private List<EventRecord> audienceList = new ArrayList<>();//updated on select / deselect checkbox
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private int audienceMode = 2;
    private String selectedDateText = "", selectedTimeText = "";
    /**
     * Set to the current clock each time the time picker opens, and used as the picker's starting
     * hour and minute.
     */
    private int hour, minute, second;
    private DatePickerDialog datePickerDialog;
    String publishDate = "";
    private String publishTime = "";
    private int totalMemberCount = 0;
    /**
     * Set to 1 while the publish-later Yes button is checked and 0 otherwise; it is sent as the
     * string "1" or "0".
     */
    private int publishLater = 0;
    VoiceMessageListModel.DataBean selectedVoiceData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_voice_message);
        ButterKnife.bind(this);
        initComponents();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each dropdown enforces the order department, standard, class, subject before it opens
        // its dialog. The standard and class checks apply only while those rows are visible, so a
        // department without standards goes straight to classes.
        switch (v.getId()) {
            case R.id.txtDropDownDepartment:
                showDepartmentDialog();
                break;

            case R.id.txtDropDownStandard:
                // Only the department text is checked here. setDepartment and the department row
                // tap set selectedDepartment together with this text, so a non-empty text means
                // showStandardDialog has a department to read.
                if (txtDropDownDepartment.getText().length() == 0) {
                    Toast.makeText(context, "Please select Department first", Toast.LENGTH_SHORT).show();
                } else {
                    showStandardDialog();
                }
                break;
            case R.id.txtDropDownClass:
                // The session is validated before any check, whether or not the dialog ends up
                // opening.
                AppUtils.validateSession(activity);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select department", Toast.LENGTH_SHORT).show();
                } else {
                    if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(context, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    } else {
                        showClassDialog();
                    }
                }
                break;
            case R.id.txtDropDownSubject:
                AppUtils.validateSession(activity);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select department", Toast.LENGTH_SHORT).show();
                } else {
                    if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(context, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(context, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                    } else {
                        showSubjectDialog();
                    }
                }
                break;
            case R.id.cvChooseVoice:
                // Request code 999 ties the result to onActivityResult, which reads the picked
                // template from the returned intent.
                Intent intent = new Intent(activity, VoiceMessageListActivity.class);
                startActivityForResult(intent, 999);
                break;
            case R.id.btnSendVoiceNote:
                // The checks run in order and stop at the first failure, each with its own toast.
                // Example: with a title, a description and a department but a visible, empty
                // standard row, only the standard toast shows. Subject, role and audience choices
                // are not checked here.
                if (etVoiceMessageTitle.getText().toString().length() == 0) {
                    Toast.makeText(context, "Please add title", Toast.LENGTH_SHORT).show();
                } else if (etVoiceMessageDescription.getText().toString().length() == 0) {
                    Toast.makeText(context, "Please add description", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, getString(R.string.selectDepartment), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else if (selectedVoiceId.length() == 0) {
                    Toast.makeText(context, "Please select voice template", Toast.LENGTH_SHORT).show();
                } else {
                    sendVoiceMessage2();
                }
                break;
            case R.id.etSelectRole:
                showRoleDialog();
                break;
        }
    }

    private void sendVoiceMessage2() {
        // Without connectivity the method returns before the progress indicator appears, so there
        // is nothing to hide.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        showProgress();
        // Only the one selected department is sent, wrapped in a one-element array.
        Integer[] idList = new Integer[1];
        idList[0] = selectedDepartment.getId();
        Log.i(TAG, "callWebServiceSendVoiceMessage: departmentId >> " + idList);
        Log.i(TAG, "callWebServiceSendVoiceMessage: selectedStandardId >> " + selectedClassIds.toString());
        Log.i(TAG, "callWebServiceSendVoiceMessage: selectedAudienceIdList >> " + selectedAudienceIds.toString());

        List<String> audioLIst = new ArrayList<>();
        // Example: ["12", "15"] is passed through as is, while a list whose first entry contains
        // the class-wise string becomes [].
        if (!selectedSubjectIds.isEmpty() && !selectedSubjectIds.get(0).contains(getResources().getString(R.string.class_wise)))//class wise sends no subject list
            audioLIst = selectedSubjectIds;
        else audioLIst = new ArrayList<>();

        Log.i(TAG, "callWebServiceSendVoiceMessage: selectedSubjectList >> " + audioLIst.toString());
        // enqueue runs the call asynchronously, so this method returns at once with the progress
        // indicator still showing, and SendVoiceCallback receives the outcome. publishDate and
        // publishTime stay empty strings unless a schedule was picked.
        ApiHelper.getApiService().sendVoiceMessage(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(),
                AppUtils.UserSession.getInstituteUserId(), idList, selectedStandardIds, selectedClassIds,
                audioLIst, selectedVoiceId, selectedAudienceIds, publishLater + "",
                publishDate, publishTime, etVoiceMessageTitle.getText().toString(), etVoiceMessageDescription.getText().toString())
                .enqueue(new SendVoiceCallback(this));
    }

    /**
     * Sets up the toolbar, loads departments, preselects the session's department, starts the role
     * request and wires the listeners.
     */
    private void initComponents() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sendVoiceNote));
        // The audience checkboxes stay hidden until buildAudienceList has counted members for at
        // least one class.
        linearCheckBoxContainer.setVisibility(View.GONE);

        DatabaseUtils d = new DatabaseUtils();
        // parseInt throws NumberFormatException when the session institute id or department id is not
        // numeric, which stops this screen from starting.
        RealmResults<DeptRecord> listDeptData = d.getRecordsByItemId(Integer.parseInt(AppUtils.UserSession.getInstituteId()));
        // Every stored record for the institute adds its departments, so departmentList holds all
        // of them in record order.
        for (int i = 0; i < listDeptData.size(); i++) {
            departmentList.addAll(listDeptData.get(i).getSubjects());
        }

        // Preselects the department whose id matches the session's department id. setDepartment
        // runs for each match and cascades into standards, classes and subjects. When nothing
        // matches, selectedDepartment stays null and the user has to pick a department.
        if (departmentList != null && departmentList.size() > 0) {
            for (int i = 0; i < departmentList.size(); i++) {
                if (departmentList.get(i).getId() == Integer.parseInt(AppUtils.UserSession.getDepartmentId())) {
                    selectedDepartment = departmentList.get(i);
                    setDepartment(selectedDepartment);
                }
            }
        }

        //For roles
        fetchRoles();
        setPublishListeners();
        setCheckBoxListeners();
        // All of these views route into onClick, which switches on the view id.
        etSelectRole.setOnClickListener(this);
        cvChooseVoice.setOnClickListener(this);
        btnSendVoiceNote.setOnClickListener(this);
        txtDropDownDepartment.setOnClickListener(this);
        txtDropDownStandard.setOnClickListener(this);
        txtDropDownClass.setOnClickListener(this);
        txtDropDownSubject.setOnClickListener(this);
    }

    /**
     * One adapter backs all four selection dialogs: mode 1 lists departments and commits on a
     * single tap, while modes 2, 3 and 4 give multi-select standards, classes and subjects. Modes
     * 2 to 4 add a header row at position 0, so their data rows are read at position - 1. As an
     * inner class it reads and writes activity fields such as selectedDepartment and alertDialog.
     */
    public class SelectionAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;
        private int mode;
        private List<Department2> departments = new ArrayList<>();
        private List<StudentRecord> standards = new ArrayList<>();
        private List<SectionRecord> subjects = new ArrayList<>();
        private List<ClassRoom> classes = new ArrayList<>();
        /**
         * These are working copies of the activity's id lists. Toggling a row changes only these
         * copies, not selectedClassIds, selectedSubjectIds or selectedStandardIds; the getters
         * expose them.
         */
        private List<String> selectedClasses = new ArrayList<>();
        private List<String> selectedSubjects = new ArrayList<>();
        private List<String> selectedStandards = new ArrayList<>();

        public List<String> getSelectedStandards() {
            return selectedStandards;
        }

        public List<String> getSelectedClasses() {
            return selectedClasses;
        }

        public List<String> getSelectedSubjects() {
            return selectedSubjects;
        }

        @SuppressWarnings("unchecked")
        public SelectionAdapter(int mode, List<?> list) {
            this.mode = mode;
            if (mode == 1) {
                departments = (List<Department2>) list;
            } else if (mode == 2) {
                standards = (List<StudentRecord>) list;
                selectedStandards = new ArrayList<>();
                selectedStandards.addAll(selectedStandardIds);
            } else if (mode == 3) {
                classes = (List<ClassRoom>) list;
                selectedClasses.addAll(selectedClassIds);
            } else if (mode == 4) {
                subjects = (List<SectionRecord>) list;
                selectedSubjects.addAll(selectedSubjectIds);
            }
            inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            if (mode == 1) {
                return departments.size();
            } else if (mode == 2) {
                // One extra row is counted for the header. Example: 3 standards give 4 rows, with
                // position 0 being "Select All".
                return standards.size() + 1;
            } else if (mode == 3) {
                return classes.size() + 1;
            } else if (mode == 4) {
                return subjects.size() + 1;
            }
            return 0;
        }

        public Object getItem(int position) {
            if (mode == 1) {
                return departments.get(position);
            } else if (mode == 2) {
                return standards.get(position);
            } else if (mode == 3) {
                return classes.get(position);
            } else if (mode == 4) {
                return subjects.get(position);
            }
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through convertView, so label and checkbox visibility are reset
            // here before each mode applies its own state.
            View vi = convertView;
            if (vi == null) {
                vi = inflater.inflate(R.layout.element_select_class, parent, false);
            }
            final TextView listText = vi.findViewById(R.id.tvElementFacultyName);
            listText.setVisibility(View.VISIBLE);
            final CheckBox checkBox = vi.findViewById(R.id.cbElementClassName);
            checkBox.setVisibility(View.GONE);
            if (mode == 1) {
                // The department dropdown's tag holds the current department id, set by
                // setDepartment or an earlier pick, or null before any department is set.
                if (txtDropDownDepartment.getTag() != null && departments.get(position).getId() == (int) txtDropDownDepartment.getTag()) {
                    listText.setTextColor(activity.getResources().getColor(R.color.primary));
                }
                listText.setText(departments.get(position).getName());
                // A department tap commits at once. It updates the dropdown text, tag and
                // selectedDepartment, then updateStandard resets the standard row and clears the
                // class and subject ids for the new department before the dialog closes.
                vi.setOnClickListener(v -> {
                    txtDropDownDepartment.setText(departments.get(position).getName());
                    txtDropDownDepartment.setTag(departments.get(position).getId());
                    SendVoiceMessageActivity.this.selectedDepartment = departments.get(position);
                    updateStandard(SendVoiceMessageActivity.this.selectedDepartment);
                    alertDialog.dismiss();
                });
            } else if (mode == 2) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    listText.setText("Select All");
                } else {
                    listText.setText(standards.get(position - 1).getNameLabel());
                }
                // A checkbox click is routed through the label so both share one toggle path. Row 0
                // selects everything unless everything is already selected, and clears otherwise.
                checkBox.setOnClickListener(view -> listText.performClick());

                listText.setOnClickListener(view -> {
                    if (position == 0) {
                        // A header tap toggles all rows. Example: 3 standards with 2 ticked gives
                        // 2 != 3, so all 3 rank keys are added; with all 3 ticked the list is
                        // emptied. notifyDataSetChanged then redraws every checkbox from the list.
                        boolean selectAll = selectedStandards.size() != standards.size();
                        selectedStandards.clear();
                        if (selectAll) {
                            for (int i = 0; i < standards.size(); i++) {
                                // Keys take the form "" + rank label, the same form that contains
                                // and remove use below and that selectedStandardIds holds, so the
                                // formats must stay identical.
                                selectedStandards.add("" + standards.get(i).getRankLabel());
                            }
                        }
                        SelectionAdapter.this.notifyDataSetChanged();
                    } else {
                        // A single row toggles its own key: it is removed when present and added
                        // otherwise.
                        if (selectedStandards.contains("" + standards.get(position - 1).getRankLabel()))
                            selectedStandards.remove("" + standards.get(position - 1).getRankLabel());
                        else
                            selectedStandards.add("" + standards.get(position - 1).getRankLabel());
                        SelectionAdapter.this.notifyDataSetChanged();
                    }
                });

                // The header shows as ticked only when every standard is ticked. With an empty
                // standards list both sizes are 0, so the header shows as ticked.
                if (position == 0) {
                    if (selectedStandards.size() == standards.size())
                        checkBox.setChecked(true);
                    else if (selectedStandards.size() < standards.size())
                        checkBox.setChecked(false);
                } else {
                    if (selectedStandards.contains("" + standards.get(position - 1).getRankLabel()))
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                }
            } else if (mode == 3) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    listText.setText("Select All");
                } else {
                    listText.setText(classes.get(position - 1).getClassName());
                    // Classes that showClassDialog flagged as unselectable get a disabled checkbox
                    // and label, so single-row taps cannot toggle them.
                    if (!classes.get(position - 1).isSelectable()) {
                        checkBox.setEnabled(false);
                        listText.setEnabled(false);
                    }
                }

                checkBox.setOnClickListener(view -> listText.performClick());

                listText.setOnClickListener(view -> {
                    if (position == 0) {
                        // This is the same all-or-nothing toggle as for standards, keyed by "" +
                        // class id. Example: 4 classes with none ticked means all 4 ids are added.
                        boolean selectAll = selectedClasses.size() != classes.size();
                        selectedClasses.clear();
                        if (selectAll) {
                            for (int i = 0; i < classes.size(); i++) {
                                selectedClasses.add("" + classes.get(i).getClassId());
                            }
                        }
                        SelectionAdapter.this.notifyDataSetChanged();
                    } else {
                        if (selectedClasses.contains("" + classes.get(position - 1).getClassId()))
                            selectedClasses.remove("" + classes.get(position - 1).getClassId());
                        else
                            selectedClasses.add("" + classes.get(position - 1).getClassId());
                        SelectionAdapter.this.notifyDataSetChanged();
                    }
                });

                if (position == 0) {
                    if (selectedClasses.size() == classes.size()) {
                        checkBox.setChecked(true);
                    } else if (selectedClasses.size() < classes.size()) {
                        checkBox.setChecked(false);
                    }
                } else {
                    if (selectedClasses.contains("" + classes.get(position - 1).getClassId()))
                        checkBox.setChecked(true);
                    else
                        checkBox.setChecked(false);
                }
            } else if (mode == 4) {
                checkBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    // Row 0 is the class-wise option, read from resources so it matches the string
                    // stored in selectedSubjects.
                    listText.setText(getResources().getString(R.string.class_wise));
                } else {
                    listText.setText(subjects.get(position - 1).getTitleLabel());
                }

                checkBox.setOnClickListener(view -> listText.performClick());

                // The class-wise entry and specific subjects exclude each other. Example: with
                // ["12"] ticked, tapping the header leaves only the class-wise string. Tapping
                // subject 15 next removes class-wise and leaves ["15"]. Tapping the header while
                // class-wise is ticked empties the list.
                listText.setOnClickListener(view -> {
                    if (position == 0) {
                        if (selectedSubjects.contains(getResources().getString(R.string.class_wise)))
                            selectedSubjects.clear();
                        else {
                            selectedSubjects.clear();
                            selectedSubjects.add(getResources().getString(R.string.class_wise));
                        }
                        notifyDataSetChanged();
                    } else {
                        // Picking a specific subject first drops the class-wise entry, so the list
                        // never mixes it with subject ids.
                        if (selectedSubjects.contains(getResources().getString(R.string.class_wise)))
                            selectedSubjects.clear();
                        if (selectedSubjects.contains("" + subjects.get(position - 1).getIdLabel()))
                            selectedSubjects.remove("" + subjects.get(position - 1).getIdLabel());
                        else
                            selectedSubjects.add("" + subjects.get(position - 1).getIdLabel());
                        notifyDataSetChanged();
                    }
                });

                if (position == 0) {
                    // The header's tick reflects only the class-wise entry, not whether all
                    // subjects are ticked.
                    if (selectedSubjects.contains(getResources().getString(R.string.class_wise)))
                        checkBox.setChecked(true);
                    else checkBox.setChecked(false);
                } else {
                    if (selectedSubjects.contains("" + subjects.get(position - 1).getIdLabel()))
                        checkBox.setChecked(true);
                    else checkBox.setChecked(false);
                }
            }
            return vi;
        }
    }

    /**
     * Collects the sections of the selected classes as a distinct subject list and opens a mode 4
     * multi-select dialog; nothing happens when no department is set.
     */
    private void showSubjectDialog() {
        AppUtils.validateSession(activity);
        if (selectedDepartment != null) {
            RealmQuery<ClassRoom> mQuery = selectedDepartment.getClassRooms().where();
            // Builds an or-chain over class_id. The loop leaves a trailing or(), which the repeat
            // of the first id closes. Example: ids [3, 7] give 3 OR 7 OR 3. With no class
            // selected, the query matches every classroom of the department.
            if (selectedClassIds.size() > 0) {
                for (int i = 0; i < selectedClassIds.size(); i++) {
                    mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(0)));
            }
            RealmResults<ClassRoom> mResults = mQuery.findAll();
            List<SectionRecord> mSubject = new ArrayList<>();
            if (mResults != null) {
                for (ClassRoom c : mResults) {
                    mSubject.addAll(c.getSections());
                }
            }
            // Duplicates collapse only as far as SubjectData's equals and hashCode treat entries
            // with the same id and name as equal.
            Set<SubjectData> mSubject2Set = new HashSet<>();
            for (int i = 0; i < mSubject.size(); i++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(mSubject.get(i).getIdLabel());
                subjectData.setSubjectName(mSubject.get(i).getTitleLabel());
                mSubject2Set.add(subjectData);
            }
            // mSubject is reused and refilled with new SectionRecord objects rebuilt from the set,
            // so row order follows HashSet iteration, not class order.
            mSubject.clear();

            List<SubjectData> gotSubjectLit = new ArrayList<>(mSubject2Set);
            for (int i = 0; i < gotSubjectLit.size(); i++) {
                Log.i(TAG, "openSubjectSelectionDialog: id >> " + gotSubjectLit.get(i).getId());
                Log.i(TAG, "openSubjectSelectionDialog: name >> " + gotSubjectLit.get(i).getSubjectName());
                SectionRecord subject = new SectionRecord();
                subject.setIdLabel(gotSubjectLit.get(i).getId());
                subject.setTitleLabel(gotSubjectLit.get(i).getSubjectName());
                mSubject.add(subject);
            }

            // When no subjects are found, a toast shows and no dialog or adapter is created, so
            // subjectAdapter keeps its earlier value.
            if (mSubject.size() == 0) {
                Toast.makeText(context, "No subjects found", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(view);
            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new DismissClickListener(this));
            ((TextView) view.findViewById(R.id.tvDialogClass)).setHint(getString(R.string.select_subject));
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            // The OK listener is constructed with the same deduplicated list that the adapter
            // shows.
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new SubjectSelectListener(this, mSubject));

            ListView listView = view.findViewById(R.id.lvDialogClass);
            ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Subject");
            // Mode 4 seeds the adapter's ticks from selectedSubjectIds.
            subjectAdapter = new SelectionAdapter(4, mSubject);
            listView.setAdapter(subjectAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(listView);
            builder.setCancelable(true);
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Clears the subject picks and sets the subject row for the current classes: it is hidden when
     * they have no sections, and otherwise shown empty with a hint. The audience is then
     * recounted. When the class query returns nothing, the row and the audience text are left
     * unchanged.
     */
    void updateSubjectList() {
        selectedSubjectIds.clear();
        Log.e(TAG, "updateSubjectList currentSelectedDepartment: " + selectedDepartment.toString());
        if (selectedDepartment != null) {
            RealmQuery<ClassRoom> mQuery = selectedDepartment.getClassRooms().where();
            Log.e(TAG, "updateSubjectList mQuery: " + mQuery.toString());

            // Unlike showSubjectDialog, this chain puts or() only between ids. Example: [3, 7]
            // gives 3 OR 7, and a single id [3] gives just 3.
            if (selectedClassIds.size() > 0) {
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
            }
            Log.e(TAG, "updateSubjectList: " + mQuery.toString());
            RealmResults<ClassRoom> mResults = mQuery.findAll();

            List<SectionRecord> mSubject = new ArrayList<>();
            if (mResults != null && mResults.size() > 0) {
                for (ClassRoom c : mResults) {
                    mSubject.addAll(c.getSections());
                }
                if (mSubject.size() > 0 && selectedSubjectIds.size() == mSubject.size()) {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("All Subjects");
                } else if (mSubject.size() == 0)
                    txtDropDownSubject.setVisibility(View.GONE);
                else {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("");
                    txtDropDownSubject.setHint(getString(R.string.select_subject));
                }
                updateAudienceText();
            }
        } else txtDropDownSubject.setVisibility(View.GONE);
    }

    private void setCheckBoxListeners() {
        // Any change to the three audience checkboxes recounts the audience. Without a selected
        // class, updateAudienceText only clears the text.
        checkBoxStudent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateAudienceText();
        });
        checkBoxParent1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateAudienceText();
        });
        checkBoxParent2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateAudienceText();
        });
    }

    /**
     * Finds the department's members in the selected classes, optionally narrowed by subject, and
     * passes them sorted by role_id to buildAudienceList. Without a department nothing changes.
     * Without a class the audience text is cleared, while selectedAudienceIds keeps its previous
     * value.
     */
    final void updateAudienceText() {
        if (selectedDepartment != null) {
            RealmQuery<Member> mMemberQuery = selectedDepartment.getMembers().where();
            if (selectedClassIds.size() > 0) {
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    mMemberQuery.equalTo("classrooms.class_id", Integer.valueOf(selectedClassIds.get(i)));
                    mMemberQuery.or();
                }
                mMemberQuery.equalTo("classrooms.class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));

                if (selectedSubjectIds.size() > 0) {
                    // A first entry equal to "Class Wise" skips subject filtering, which leaves
                    // every member of the selected classes.
                    if (!selectedSubjectIds.get(0).equals("Class Wise")) {
                        // findAll().where() starts a new query over the class matches, so the
                        // subject or-chain is ANDed with the class condition instead of joining
                        // the same chain. Example: classes 3 OR 7, then subjects 12 OR 15, keeps
                        // members of class 3 or 7 who also have subject 12 or 15.
                        mMemberQuery = mMemberQuery.findAll().where();
                        for (int i = 0; i < selectedSubjectIds.size() - 1; i++) {
                            // The subject field path depends on the standard row: subjects2 when
                            // the department has standards, subjects otherwise. countMembers
                            // always uses subjects2.
                            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                                mMemberQuery.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectIds.get(i)));
                                mMemberQuery.or();
                            } else {
                                mMemberQuery.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectIds.get(i)));
                                mMemberQuery.or();
                            }
                        }
                        if (txtDropDownStandard.getVisibility() == View.VISIBLE)
                            mMemberQuery.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(selectedSubjectIds.get(selectedSubjectIds.size() - 1)));
                        else
                            mMemberQuery.equalTo("classrooms.subjects.subject_id", Integer.valueOf(selectedSubjectIds.get(selectedSubjectIds.size() - 1)));
                    }
                }
                buildAudienceList(mMemberQuery.findAllSorted("role_id"));
            } else {
                txtAudienceData.setText("");
            }
        }
    }

    public void setAudienceList(List<EventRecord> list) {
        SendVoiceMessageActivity.this.audienceList = list;
    }

    /**
     * Turns the member results into recipient ids and display records, then writes the summary
     * text. Each member except the logged-in user yields one EventRecord, and the checked boxes
     * decide which ids are sent and counted.
     */
    private void buildAudienceList(RealmResults<Member> gotData) {
        audienceList.clear();
        List<Integer> audienceIds = new ArrayList<>();
        int studentCount = 0, p1Count = 0, p2Count = 0;
        for (Member x : gotData) {
            // skip the logged-in user
            if (PrefsHelper.getString("user_name", "0").equals(x.getUserName()))
                continue;
            // Ids are appended in order, so they follow the checked boxes. Example: with the
            // student box off and both parents present, the parent1 id comes before the
            // parent2 id.
            if (checkBoxStudent.isChecked() && x.getRemark() != null && !x.getRemark().equalsIgnoreCase(""))
                audienceIds.add(x.getStudentId());
            // Parent ids are parsed with Integer.parseInt, so a member with a parent name but a
            // non-numeric parent id throws NumberFormatException and stops the count.
            if (checkBoxParent1.isChecked() && x.getParent1Name() != null && !x.getParent1Name().equalsIgnoreCase(""))
                audienceIds.add(Integer.parseInt(x.getParent1Id()));
            if (checkBoxParent2.isChecked() && x.getParent2Name() != null && !x.getParent2Name().equalsIgnoreCase(""))
                audienceIds.add(Integer.parseInt(x.getParent2Id()));

            // Every remaining member gets a record even when none of its ids were added; the
            // selected flags mark which parts are counted.
            EventRecord mRecord = new EventRecord();
            mRecord.setUserName(x.getUserName());
            mRecord.setRemark(x.getRemark());
            mRecord.setNote(x.getNote());
            mRecord.setCount(x.getCount());
            mRecord.setTime(x.getTime());
            mRecord.setStudentId(x.getStudentId() + "");
            mRecord.setParent1Id(x.getParent1Id() + "");
            mRecord.setParent2Id(x.getParent2Id() + "");
            mRecord.setEndDate(x.getEndDate());
            if (checkBoxStudent.isChecked()) {
                // A student counts only when its remark is non-blank, and here the remark is
                // checked after trimming.
                if (x.getRemark() != null && !x.getRemark().trim().equalsIgnoreCase("")) {
                    mRecord.setStudentSelected(true);
                    studentCount++;
                } else
                    mRecord.setStudentSelected(false);
            }
            if (checkBoxParent1.isChecked()) {
                mRecord.setParent1Name(x.getParent1Name());
                if (x.getParent1Name() != null && !x.getParent1Name().trim().equalsIgnoreCase("")) {
                    mRecord.setParent1Selected(true);
                    p1Count++;
                } else
                    mRecord.setParent1Selected(false);
            }
            if (checkBoxParent2.isChecked()) {
                mRecord.setParent2Name(x.getParent2Name());
                if (x.getParent2Name() != null && !x.getParent2Name().trim().equalsIgnoreCase("")) {
                    mRecord.setParent2Selected(true);
                    p2Count++;
                } else
                    mRecord.setParent2Selected(false);
            }
            audienceList.add(mRecord);
            // This passes the same list back on each pass, so audienceList stays the list that was
            // cleared at the top.
            setAudienceList(audienceList);
        }

        // The array is replaced on each recount with the ids collected in this pass.
        selectedAudienceIds = audienceIds.toArray(new Integer[0]);

        // Example: two members with remarks, the first also with a parent1 name, with the student
        // and parent1 boxes ticked. The ids are student1, the parent1 of member 1, then student2;
        // studentCount is 2, p1Count is 1 and the total is 3.
        int totalParentCount = p1Count + p2Count;
        totalMemberCount = totalParentCount + studentCount;
        Log.i(TAG, "setAudienceList: totalMemberCount >> " + totalMemberCount);

        // With that example the text reads "2 Member Selected  & 1 Parent Selected". The parent1
        // and parent2 counts are summed into one figure.
        StringBuilder aud = new StringBuilder();
        if (checkBoxStudent.isChecked()) {
            aud.append(studentCount + " Member Selected ");
        }
        if (checkBoxStudent.isChecked() && (checkBoxParent1.isChecked() || checkBoxParent2.isChecked())) {
            aud.append(" & ");
        }
        if (checkBoxParent1.isChecked() || checkBoxParent2.isChecked())
            aud.append(totalParentCount + " Parent Selected");
        txtAudienceData.setText(aud.toString());
        txtAudienceData.setEnabled(true);
        // The checkboxes are shown once a first count has been made.
        linearCheckBoxContainer.setVisibility(View.VISIBLE);
    }

    private void setPublishListeners() {
        // Turning the Yes button off clears the date, the time and their strings and hides the
        // row, so no leftover schedule goes out with publishLater 0.
        rbPublishLaterYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llPublishLater.setVisibility(View.VISIBLE);
                publishLater = 1;
            } else {
                publishLater = 0;
                edtSmsPublishDate.setText("");
                edtSmsPublishTime.setText("");
                publishTime = "";
                publishDate = "";
                llPublishLater.setVisibility(View.GONE);
            }
        });

        // TYPE_NULL keeps the soft keyboard from editing the field, so it is changed through the
        // focus and click listeners attached below.
        edtSmsPublishDate.setInputType(InputType.TYPE_NULL);
        edtSmsPublishDate.clearFocus();

        edtSmsPublishDate.setOnFocusChangeListener(new DateFocusListener(this));

        edtSmsPublishDate.setOnClickListener(new ClearDateClickListener(this));

        edtSmsPublishTime.setInputType(InputType.TYPE_NULL);
        edtSmsPublishTime.clearFocus();

        edtSmsPublishTime.setOnFocusChangeListener(new PublishTimeFocusListener(this));

        edtSmsPublishTime.setOnClickListener(new PublishTimeClickListener(this));
    }

    /**
     * Opens the date picker at the date already in the field, or at today when the field is empty.
     */
    final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        if (!edtSmsPublishDate.getText().toString().isEmpty()) {
            String date = edtSmsPublishDate.getText().toString();
            String[] separateTime = date.split(" ");
            int selectedMonth = 0;
            try {
                // "MM" parses the month into a Calendar whose MONTH is zero-based, so "03" gives
                // 2, the value DatePickerDialog expects. If parsing fails, the month falls back to
                // 0.
                Date inFormat = new SimpleDateFormat("MM").parse(separateTime[1]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(inFormat);
                selectedMonth = cal.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the field shows "dd MM yyyy"
            calendar.set(Integer.parseInt(separateTime[2]), selectedMonth, Integer.parseInt(separateTime[0]));
        }
        // PublishDateSetListener receives the picked date.
        datePickerDialog = new DatePickerDialog(this, new PublishDateSetListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days before now are disabled, so this picker cannot set a schedule in the past.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Opens a 12-hour time picker at the current time.
     */
    final void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        new TimePickerDialog(SendVoiceMessageActivity.this,
                (timePicker, selectedHour, selectedMinute) -> {
                    try {
                        // publishTime is built without zero padding, while the field shows a
                        // padded form. Example: 9 and 5 give publishTime "9:5". That string parses
                        // with HH:mm and formats as "09:05:00", where the last pair is the
                        // milliseconds field SS, which is 0.
                        String time = selectedHour + ":" + selectedMinute;
                        SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat f12Hours = new SimpleDateFormat("HH:mm:SS");

                        Date date = f24Hours.parse(time);
                        publishTime = selectedHour + ":" + selectedMinute;
                        edtSmsPublishTime.setText("" + f12Hours.format(date));
                        System.out.println(f12Hours.format(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, hour, minute, false).show();
    }

    /**
     * The department's id is stored as the dropdown's tag, which the department dialog reads to
     * highlight the current row. A null department hides the dropdown.
     */
    private void setDepartment(Department2 dept) {
        if (dept != null) {
            txtDropDownDepartment.setText(dept.getName());
            txtDropDownDepartment.setTag(dept.getId());
            updateStandard(dept);
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the standard row: it is shown when the department has standards and hidden otherwise,
     * with empty text and tag 0 in both cases. That visibility then drives validation in onClick
     * and the subject path in updateAudienceText. loadClasses runs either way.
     */
    private void updateStandard(Department2 dept) {
        if (dept != null) {
            RealmList<StudentRecord> standards = dept.getStandards();

            // A null standards list is treated like an empty one.
            if (standards == null || standards.size() == 0) {
                Log.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                txtDropDownStandard.setVisibility(View.GONE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            } else {
                txtDropDownClass.setHint(getString(R.string.select_class));
                txtDropDownStandard.setVisibility(View.VISIBLE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            }
            loadClasses(dept);
        }
    }

    /**
     * Clears the class picks for the new department and refreshes the subject row through
     * updateSubjectList, which in turn clears the subject picks and recounts the audience.
     */
    void loadClasses(Department2 dept) {
        if (departmentList != null) {
            selectedClassIds.clear();
            RealmList<ClassRoom> classRooms = new RealmList<>();
            RealmList<ClassRoom> tempList = new RealmList<>();

            List<ClassRoom> gotClass = new ArrayList<>();
            for (int i = 0; i < selectedStandardIds.size(); i++) {
                RealmQuery<ClassRoom> mQuery = dept.getClassRooms().where();
                // Standard keys are parsed with Integer.parseInt, so each one must be a numeric
                // rank label.
                mQuery.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
                RealmQuery<ClassRoom> mQuery2 = mQuery.findAll().where();
                mQuery2.equalTo("class_id", 0);
                classRooms.addAll(mQuery2.findAll());
            }

            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < classRooms.size(); i++) {
                    if (selectedStandardIds.contains("" + classRooms.get(i).getStandardId()))
                        tempList.add(classRooms.get(i));
                }
                classRooms.clear();
                classRooms.addAll(tempList);
            }

            if (selectedClassIds.size() > 0)
                txtDropDownClass.setText(getString(R.string.all_classes));
            else txtDropDownClass.setText("");
            updateSubjectList();
        }
    }

    /**
     * Gathers the classes of every selected standard, or every class of the department when the
     * standard row is hidden. With no standard selected the list stays empty and only the no-data
     * toast appears.
     */
    private void showClassDialog() {
        AppUtils.validateSession(activity);
        final Department2 dept = selectedDepartment;
        classList.clear();
        if (txtDropDownStandard.getVisibility() != View.VISIBLE) {
            classList.addAll(dept.getClassRooms());
        }
        for (int i = 0; i < selectedStandardIds.size(); i++) {
            List<ClassRoom> classRooms = new ArrayList<>();
            RealmQuery<ClassRoom> mQuery = dept.getClassRooms().where();
            mQuery.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
            RealmResults<ClassRoom> results = mQuery.findAll();
            if (results != null) {
                classList.addAll(results);
            }
        }

        // remove duplicate classes
        Set<ClassObjects> mClassSet = new HashSet<>();
        // Collapsing relies on ClassObjects equality. Each entry carries its class's sections so
        // they survive the rebuild below.
        for (int i = 0; i < classList.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(classList.get(i).getClassId());
            classObjects.setClassName(classList.get(i).getClassName());
            classObjects.setSubjects2(classList.get(i).getSections());
            mClassSet.add(classObjects);
        }

        // The list is rebuilt from new ClassRoom objects that hold the id, name and sections, in
        // HashSet order.
        classList.clear();
        List<ClassObjects> gotClassList = new ArrayList<>(mClassSet);
        for (int i = 0; i < gotClassList.size(); i++) {
            Log.i(TAG, "openSubjectSelectionDialog: id >> " + gotClassList.get(i).getClassId());
            Log.i(TAG, "openSubjectSelectionDialog: name >> " + gotClassList.get(i).getClassName());
            ClassRoom classModel = new ClassRoom();
            classModel.setClassId(gotClassList.get(i).getClassId());
            classModel.setClassName(gotClassList.get(i).getClassName());
            classModel.setSections(gotClassList.get(i).getSubjects2());
            classList.add(classModel);
        }

        // A class with a subject that has no members can't be selected.
        for (int i = 0; i < classList.size(); i++) {
            // Example: class 5 has sections 10 and 11. If no member has class 5 together with
            // subject 11, hasEmptyClass returns true and the row is shown disabled.
            if (hasEmptyClass(classList.get(i))) {
                classList.get(i).setSelectable(false);
            } else {
                classList.get(i).setSelectable(true);
            }
        }

        // An empty list shows the no-data toast instead of a dialog.
        if (classList != null && classList.size() > 0) {

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
            mBuilder.setView(view);

            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new CancelClickListener(this));
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ClassSelectClickListener(this));

            ((TextView) view
                    .findViewById(R.id.tvDialogClass)).setText("Select Class");
            ListView classListAdapter = view
                    .findViewById(R.id.lvDialogClass);
            // Mode 3 seeds the ticks from selectedClassIds, and ClassSelectClickListener is
            // attached to OK.
            classAdapter = new SelectionAdapter(3, classList);
            classListAdapter.setAdapter(classAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(classListAdapter);
            mBuilder.setCancelable(true);
            alertDialog = mBuilder.create();
            alertDialog.show();

        } else {
            NetworkUtil.showNoDataToast(activity);
        }
    }

    /**
     * This dialog has no OK or cancel button: a row tap commits the department and closes the
     * dialog through the adapter. Unlike the other dialogs, the adapter is not stored.
     */
    private void showDepartmentDialog() {
        AppUtils.validateSession(activity);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
        mBuilder.setView(view);
        mBuilder.setCancelable(true);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        ListView listView = view.findViewById(R.id.lvDialogClass);
        listView.setAdapter(new SelectionAdapter(1, departmentList));
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        alertDialog = mBuilder.create();
        alertDialog.show();
    }

    /**
     * Lists the department's standards in mode 2. StandardSelectListener receives a parallel list
     * of StandardObject entries whose ids use the same "" + rank label keys as the adapter.
     */
    private void showStandardDialog() {
        AppUtils.validateSession(activity);
        List<StandardObject> standardList = new ArrayList<StandardObject>();
        // selectedDepartment is set here because onClick opens this dialog only after the
        // department text is set.
        RealmList<StudentRecord> studentRecords = selectedDepartment.getStandards();
        if (studentRecords != null && studentRecords.size() > 0) {
            for (int i = 0; i < studentRecords.size(); i++) {
                StandardObject mStandard = new StandardObject();
                mStandard.setStandardId("" + studentRecords.get(i).getRankLabel());
                mStandard.setStandardName(studentRecords.get(i).getNameLabel());
                standardList.add(mStandard);
            }
        }

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
        mBuilder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new CancelClickListener(this));
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new StandardSelectListener(this, standardList));
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(R.string.selectStandard);

        ListView classList = view.findViewById(R.id.lvDialogClass);

        standardAdapter = new SelectionAdapter(2, studentRecords);
        classList.setAdapter(standardAdapter);
        CommonUtils.setListViewHeightBasedOnChildren(classList);
        mBuilder.setCancelable(true);
        alertDialog = mBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 999 that carries a voiceData extra is used. The
        // extra is a JSON template decoded with Gson, and showVoice then sets selectedVoiceId,
        // which lets the send button pass its last check.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("voiceData")) {
                String res = data.getStringExtra("voiceData");
                selectedVoiceData =
                        new Gson().fromJson(res, VoiceMessageListModel.DataBean.class);
                Log.i(TAG, "<<<VoiceData>>> selected : " + selectedVoiceData.toString());
                selectedVoice.setVisibility(View.VISIBLE);
                showVoice(selectedVoiceData);
            }
        }
    }

    @Override
    protected void onStop() {
        // Stops playback and resets the progress display, then calls showVoice again, which
        // creates a fresh VoicePlayer and reloads the file. Any exception is printed and otherwise
        // ignored.
        super.onStop();
        try {
            if (player != null)
                player.stop();
            if (seekbarVoice != null)
                seekbarVoice.setProgress(0L);
            if (tvCurrentDuration != null)
                tvCurrentDuration.setText("00:00");
            if (selectedVoiceData != null)
                showVoice(selectedVoiceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetPlayback() {
        if (seekbarVoice != null)
            seekbarVoice.setProgress(0L);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText("00:00");
        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("0");
    }

    /**
     * Counts the department's members in class clsId who also have subject subId under subjects2;
     * Realm ANDs the two equalTo conditions by default. Returns 0 when no department is set.
     */
    private int countMembers(int clsId, int subId) {
        int clsCount = 0;
        if (selectedDepartment != null) {
            RealmQuery<Member> mQuery = selectedDepartment.getMembers().where();
            mQuery.equalTo("classrooms.class_id", clsId);
            mQuery.equalTo("classrooms.subjects2.subject_id", subId);
            clsCount = mQuery.findAll().size();
        }
        return clsCount;
    }

    /**
     * Returns true at the first section with no members, so a class without sections is never
     * flagged.
     */
    private boolean hasEmptyClass(ClassRoom c) {
        RealmList<SectionRecord> sections = c.getSections();
        for (int i = 0; i < sections.size(); i++) {
            if (countMembers(c.getClassId(), sections.get(i).getIdLabel()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests the role list for the session, and VoiceTemplateCallbackFetch handles the reply.
     * Without connectivity no request is made and roleList keeps whatever it held, so the role
     * dialog can open empty.
     */
    private void fetchRoles() {
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        ApiHelper.getApiService().getRoleList(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getRoleId(), AppUtils.UserSession.getInstituteUserId()).enqueue(new VoiceTemplateCallbackFetch(this));
    }

    private void showRoleDialog() {
        AppUtils.validateSession(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(v -> alertDialog.cancel());
        ((TextView) view
                .findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok).toUpperCase());
        // OK copies the adapter's picks. Example: roles A (id 1), B (id 2) and C (id 3) with "1"
        // and "3" picked give "A, C, ", in roleList order with a trailing separator. All three
        // picked give "All Roles". An empty roleList with no pick makes both sizes 0, which also
        // gives "All Roles".
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(v -> {
            selectedRoleIds.clear();
            selectedRoleIds.addAll(roleAdapter.getSelectedIds());
            if (selectedRoleIds.size() == roleList.size())
                etSelectRole.setText("All Roles");
            else {
                StringBuilder role = new StringBuilder();
                for (int i = 0; i < roleList.size(); i++) {
                    if (selectedRoleIds.contains(String.valueOf(roleList.get(i).getSubrole_id()))) {
                        role.append(roleList.get(i).getName()).append(", ");
                    }
                }
                etSelectRole.setText(role.toString());
            }
            alertDialog.cancel();
        });
        ((TextView) view
                .findViewById(R.id.tvDialogClass)).setText(R.string.select_role);
        ListView modeList = view.findViewById(R.id.lvDialogClass);
        // A new RoleFilterAdapter is created from roleList each time the dialog opens.
        roleAdapter = new RoleFilterAdapter(context, roleList);
        modeList.setAdapter(roleAdapter);
        CommonUtils.setListViewHeightBasedOnChildren(modeList);
        builder.setCancelable(true);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the chosen template and prepares the play button, whose tag tracks its state: "0"
     * means the file is not downloaded, "1" ready, "2" playing. Each call makes a new VoicePlayer
     * with this activity as its listener.
     */
    public void showVoice(VoiceMessageListModel.DataBean items) {
        player = new VoicePlayer(activity);
        player.setListener(this);
        tvVoiceTitle.setText(items.getAnnouncement_name());
        selectedVoiceId = String.valueOf(items.getId());
        // The local file name is the path after its last '/'. Example: a path ending
        // "/audio/note.mp3" gives "note.mp3", and a path without '/' is used whole.
        String subStr = items.getAnnouncement_path().substring(items.getAnnouncement_path().lastIndexOf('/') + 1);
        if (FileStorageHelper.getInstance().isFileMissing(FileStorageHelper.getInstance().getDownloadDir(context), subStr)) {
            ivVoicePlay.setTag("0");
            ivVoicePlay.setImageResource(R.drawable.ic_download);
        } else {
            ivVoicePlay.setTag("1");
            ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
            // The download directory and the file name are joined without adding a separator, so
            // the directory string must already end with one.
            items.setFolderPath(FileStorageHelper.getInstance().getDownloadDir(context) + subStr);
            player.load(items.getFolderPath(), 0);
            try {
                // The duration, in milliseconds, sets the seek bar's maximum and the total label
                // through formatDuration; a failure leaves both unchanged.
                int duration = player.getDuration();
                Log.i(TAG, "<<<Duration>>> : " + duration);
                tvTotalDuration.setText("" + formatDuration(duration));
                seekbarVoice.setMaxVal(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ivVoicePlay.setOnClickListener(view -> {
            // Tag "1" stops any earlier playback, reloads the file and plays it from the start.
            // Tags other than "1" and "2" start a download into the same directory and file name,
            // with VoiceUploadCallback receiving the result.
            if (ivVoicePlay.getTag().toString().equalsIgnoreCase("2")) {//playing: stop
                if (seekbarVoice != null)
                    seekbarVoice.setProgress(0L);
                if (tvCurrentDuration != null)
                    tvCurrentDuration.setText("00:00");
                player.stop();
                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                ivVoicePlay.setTag("1");
            } else if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {//play
                try {
                    if (seekbarVoice != null)
                        seekbarVoice.setProgress(0L);
                    if (tvCurrentDuration != null)
                        tvCurrentDuration.setText("00:00");
                    player.stop();
                    player.load(items.getFolderPath(), 0);
                    player.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//0 = download
                FileDownloader.downloadFile(4588, items.getAnnouncement_path(), FileStorageHelper.getInstance().getDownloadDir(context), subStr, new VoiceUploadCallback(this, items));
            }
        });
    }

    @Override
    public void onPlaybackStarted(String path, int duration) {
        if (seekbarVoice != null)
            seekbarVoice.setProgress(0L);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText("00:00");
        ivVoicePlay.setImageResource(R.drawable.ic_voice_pause);
        ivVoicePlay.setTag("2");
    }

    @Override
    public void onPlaybackProgress(int position, int duration) {
        if (seekbarVoice != null)
            seekbarVoice.setProgress(position);
        if (tvCurrentDuration != null)
            tvCurrentDuration.setText(formatDuration(position));
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss when at least an hour. Example: 95000 gives
     * "01:35", and 3725000 is 1 h 2 min 5 s, giving "01:02:05". Hours wrap at 24, so 90000000 (25
     * h) shows as "01:00:00".
     */
    public static String formatDuration(long milliseconds) {
        long second = (milliseconds / 1000) % 60;
        long minute = (milliseconds / (1000 * 60)) % 60;
        long hour = (milliseconds / (1000 * 60 * 60)) % 24;
        if (hour > 0)
            return String.format("%02d:%02d:%02d", hour, minute, second);
        return String.format("%02d:%02d", minute, second);
    }
}

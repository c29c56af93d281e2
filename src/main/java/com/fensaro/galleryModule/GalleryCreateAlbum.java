/*
 * Builds the form for a new album or for editing one, and sends it as a create or update request.
 * The departments, standards and classes come from the offline data. Each picker dialog works on
 * an AlbumAdapter that copies the screen's current ids, and its OK button copies the ticks back
 * through the adapter kept in selection. Standards are offered only from the picked departments
 * and classes only from the picked standards, with an empty pick meaning all. When editing, the
 * standard and class ids arrive as JSON extras and the departments are worked out from the
 * standards.
 */
package com.fensaro.galleryModule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.StudentRecord;
import app.storage.prefs.PrefsHelper;

/**
 * Creates an album ("update" false, from the album list's add button) or edits one ("update" true,
 * from the album's edit menu, with its albumId, name, desc and the standardNameId and classNameId
 * lists): a name, a description and the departments, standards and classes it is for, picked from
 * the offline data. No class picked means the whole school.
 */
public class GalleryCreateAlbum extends BaseActivity {
    /**
     * Tag under which the save request is queued.
     */
    String logTag = "GalleryCreateAlbum";
    EditText nameText;
    EditText descriptionText;
    TextView departmentView;
    TextView standardView;
    TextView classView;
    Dialog dialog;
    // the adapter of the dialog shown, whose ticks its OK button copies
    AlbumAdapter selection;
    /**
     * Every department of the institute, loaded once in onCreate; the pickers read it directly or
     * through pickedDepartments.
     */
    List<Department2> departments = new ArrayList<>();
    /**
     * Ids are kept as text: department ids as "" + getId(), standard ids as ranks, and class ids
     * as class ids.
     */
    List<String> selectedDepartmentIds = new ArrayList<>();
    List<String> selectedStandardIds = new ArrayList<>();
    List<String> selectedClassIds = new ArrayList<>();
    /**
     * Department id to name, filled in onCreate only when editing, to label the department field.
     */
    Map<Integer, String> departmentMap = new HashMap<>();
    /**
     * Set from the "update" extra; it picks the title, the button text and which request saveAlbum
     * sends.
     */
    boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_create_album);
        this.isUpdate = getIntent().getBooleanExtra("update", false);
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        getSupportActionBar().setTitle(this.isUpdate ? R.string.edit_album : R.string.create_album);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.nameText = (EditText) findViewById(R.id.etAlbumName);
        this.descriptionText = (EditText) findViewById(R.id.etAlbumDescription);
        this.departmentView = (TextView) findViewById(R.id.tvAlbumDepartment);
        this.standardView = (TextView) findViewById(R.id.tvAlbumStandard);
        this.classView = (TextView) findViewById(R.id.tvAlbumClass);
        Button saveButton = (Button) findViewById(R.id.btnSaveAlbum);
        saveButton.setText(this.isUpdate ? R.string.update : R.string.create_album);
        saveButton.setOnClickListener(v -> saveAlbum());
        this.departmentView.setOnClickListener(v -> showDepartmentDialog());
        this.standardView.setOnClickListener(v -> showStandardDialog());
        this.classView.setOnClickListener(v -> showClassDialog());

        // Loaded before the edit branch below, which searches these departments for the album's
        // standards.
        for (DeptRecord record : new DatabaseUtils().getRecordsByItemId(Integer.valueOf(PrefsHelper.get("institute_id", "0")))) {
            this.departments.addAll(record.getSubjects());
        }
        if (this.isUpdate) {
            this.nameText.setText(getIntent().getStringExtra("name"));
            this.descriptionText.setText(getIntent().getStringExtra("desc"));
            // readSelection fills the selected id lists in place and returns the names shown in
            // the fields.
            this.standardView.setText(readSelection(getIntent().getStringExtra("standardNameId"), this.selectedStandardIds));
            this.classView.setText(readSelection(getIntent().getStringExtra("classNameId"), this.selectedClassIds));
            // the departments of the album's standards
            for (Department2 department : this.departments) {
                for (StandardEntry standard : standardsOf(department)) {
                    // Example: if standardNameId holds id "3" and department 7 has a standard of
                    // rank 3, "7" is added once and its name mapped; a second matching standard in
                    // that department is skipped by the contains check.
                    if (this.selectedStandardIds.contains(standard.getId()) && !this.selectedDepartmentIds.contains("" + department.getId())) {
                        this.selectedDepartmentIds.add("" + department.getId());
                        this.departmentMap.put(department.getId(), department.getName());
                    }
                }
            }
            // A HashMap keeps no order, so the department names may appear in any order.
            this.departmentView.setText(TextUtils.join(", ", this.departmentMap.values()));
        }
    }

    /** Puts the ids of a JSON list of {id, name} into ids; gives the names, comma separated. */
    private String readSelection(String json, List<String> ids) {
        // Example: [{"id":"5","name":"A"},{"id":"6","name":"B"}] adds "5" and "6" to ids and
        // returns "A, B". A null json is read as an empty array, and a string that is not a JSON
        // array adds nothing and returns "".
        List<String> names = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json == null ? "[]" : json);
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optJSONObject(i).optString("id"));
                names.add(array.optJSONObject(i).optString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return TextUtils.join(", ", names);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void saveAlbum() {
        // A name of only spaces counts as empty: the toast is shown and nothing is sent.
        if (this.nameText.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.please_enter_album_name, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.get("user112", ""));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        params.put("name", this.nameText.getText().toString().trim());
        params.put("desc", this.descriptionText.getText().toString().trim());
        // Each list is joined with commas, so ["2","5"] goes as "2,5" and an empty list as an
        // empty string.
        params.put("department_id", TextUtils.join(",", this.selectedDepartmentIds));
        params.put("standard_id", TextUtils.join(",", this.selectedStandardIds));
        params.put("class_id", TextUtils.join(",", this.selectedClassIds));
        // Shown before the request is built and queued.
        CommonUtils.showProgressDialog(this, getString(R.string.loading));
        Request<JSONObject> request;
        if (this.isUpdate) {
            // Only an edit sends albumId, taken from the extra that opened the screen.
            params.put("albumId", getIntent().getStringExtra("albumId"));
            request = new DebugJsonRequest(1, "https://portal.example/api/update_album", params, new AlbumUpdateResponseListener(this), new AlbumUpdateErrorListener(this));
        } else {
            request = new DebugJsonRequest(1, "https://portal.example/api/create_album", params, new CreateAlbumResponseListener(this), new CreateAlbumErrorListener(this));
        }
        // A 20-second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, this.logTag);
    }

    /** The album was changed: screens that show it reload (they listen for action "4"). */
    public void reloadData() {
        sendBroadcast(new Intent("4"));
    }

    /** New departments were picked: standards and classes are picked again within them. */
    public void refreshDepartments() {
        // Class ids are cleared as well, since the classes offered depend on the standards picked.
        this.selectedStandardIds.clear();
        this.selectedClassIds.clear();
        this.standardView.setText("");
        this.classView.setText("");
    }

    /**
     * Gives an empty list for a department with no standards. Each entry's id is the standard's
     * rank as text, the same form as the ids read from standardNameId and compared with a class
     * room's standard id.
     */
    private List<StandardEntry> standardsOf(Department2 department) {
        List<StandardEntry> standards = new ArrayList<>();
        if (department.getStandards() != null) {
            for (StudentRecord standard : department.getStandards()) {
                standards.add(new StandardEntry("" + standard.getRank(), standard.getName()));
            }
        }
        return standards;
    }

    /** The departments picked, or all when none is. */
    private List<Department2> pickedDepartments() {
        // Example: with ids ["7"] only department 7 is returned; with no ids every department is
        // returned, in the order of departments.
        List<Department2> picked = new ArrayList<>();
        for (Department2 department : this.departments) {
            if (this.selectedDepartmentIds.isEmpty() || this.selectedDepartmentIds.contains("" + department.getId())) {
                picked.add(department);
            }
        }
        return picked;
    }

    void showDepartmentDialog() {
        // The dialog lists every department, not only the picked ones, and its adapter starts with
        // the current department picks ticked.
        showDialog(R.string.select_department, new AlbumAdapter(1, this.departments), new DepartmentSelectConfirmClickListener(this), new CreateAlbumDialogCancelClickListener(this));
    }

    void showStandardDialog() {
        // Standards of the picked departments, in department order; the same list object goes to
        // both the adapter and the confirm listener.
        List<StandardEntry> standards = new ArrayList<>();
        for (Department2 department : pickedDepartments()) {
            standards.addAll(standardsOf(department));
        }
        showDialog(R.string.selectStandard, new AlbumAdapter(2, standards), new StandardSelectConfirmClickListener(this, standards), new CreateAlbumDialogCloseClickListener(this));
    }

    /** The classes of the standards picked (of all the departments' standards when none is). */
    void showClassDialog() {
        List<AlbumItem> classes = new ArrayList<>();
        for (Department2 department : pickedDepartments()) {
            if (department.getClassRooms() == null) continue;
            for (ClassRoom classRoom : department.getClassRooms()) {
                // A class is kept when no standard is picked, or when its standard id written as
                // text is among the picked ids; departments without class rooms are skipped above.
                if (this.selectedStandardIds.isEmpty() || this.selectedStandardIds.contains("" + classRoom.getStandardId())) {
                    classes.add(new AlbumItem("" + classRoom.getClassId(), classRoom.getName()));
                }
            }
        }
        showDialog(R.string.select_class, new AlbumAdapter(3, classes), new ClassSelectConfirmClickListener(this, classes), new CreateAlbumDialogDismissClickListener(this));
    }

    private void showDialog(int title, AlbumAdapter adapter, View.OnClickListener confirm, View.OnClickListener cancel) {
        // Set before the dialog is shown, so the OK button's copy reads this dialog's adapter.
        this.selection = adapter;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(title);
        // The layout's own "all" row is hidden because the adapter supplies a select-all row at
        // position 0.
        view.findViewById(R.id.tvDialogSelectClassAll).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(R.string.ok);
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(confirm);
        ((TextView) view.findViewById(R.id.tvDialogClassCancel)).setText(R.string.cancel);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(cancel);
        ((ListView) view.findViewById(R.id.lvDialogClass)).setAdapter(adapter);
        this.dialog = new AlertDialog.Builder(this).setView(view).create();
        this.dialog.show();
    }

    /**
     * The ticks of a picker dialog: departments (mode 1), standards (2) or classes (3), each with
     * a "select all" row first. It starts from the screen's current picks.
     */
    public class AlbumAdapter extends BaseAdapter {
        final int mode;
        List<Department2> departments = new ArrayList<>();
        List<StandardEntry> standards = new ArrayList<>();
        List<AlbumItem> albumItems = new ArrayList<>();
        List<String> selectedDepartmentIds = new ArrayList<>();
        List<String> selectedStandardIds = new ArrayList<>();
        List<String> selectedItems = new ArrayList<>();

        @SuppressWarnings("unchecked")
        AlbumAdapter(int mode, List items) {
            this.mode = mode;
            if (mode == 1) {
                this.departments = items;
                // The picks are copied, so ticking changes only the adapter's lists until the OK
                // button copies them back.
                this.selectedDepartmentIds.addAll(GalleryCreateAlbum.this.selectedDepartmentIds);
            } else if (mode == 2) {
                this.standards = items;
                this.selectedStandardIds.addAll(GalleryCreateAlbum.this.selectedStandardIds);
            } else {
                this.albumItems = items;
                this.selectedItems.addAll(GalleryCreateAlbum.this.selectedClassIds);
            }
        }

        /**
         * The getters return the adapter's own lists, not copies.
         */
        public List<String> getSelectedDepartmentIds() {
            return selectedDepartmentIds;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardIds;
        }

        public List<String> getSelectedClassIds() {
            return selectedItems;
        }

        /**
         * Number of real items for the mode, not counting the select-all row.
         */
        private int size() {
            return mode == 1 ? departments.size() : mode == 2 ? standards.size() : albumItems.size();
        }

        @Override
        public int getCount() {
            // One more than the items, for the select-all row at position 0; item rows are
            // shifted, so position p shows item p - 1.
            return size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row gets a
            // fresh checkbox and listener.
            View view = LayoutInflater.from(GalleryCreateAlbum.this).inflate(R.layout.element_select_class, parent, false);
            AlbumViewHolder holder = new AlbumViewHolder(view);
            // The name is shown as the checkbox text, so the separate name view is hidden.
            view.findViewById(R.id.tvElementFacultyName).setVisibility(View.GONE);
            List<String> selected = mode == 1 ? selectedDepartmentIds : mode == 2 ? selectedStandardIds : selectedItems;
            if (position == 0) {
                holder.checkBox.setText(R.string.select_all);
                // Select all shows as ticked when the list is not empty and at least as many ids
                // are picked as there are items. For example, 3 standards with 3 ids picked show
                // it ticked, while an empty list never does.
                holder.checkBox.setChecked(size() > 0 && selected.size() >= size());
            } else if (mode == 1) {
                holder.checkBox.setText(departments.get(position - 1).getName());
                holder.checkBox.setChecked(selected.contains("" + departments.get(position - 1).getId()));
            } else if (mode == 2) {
                holder.checkBox.setText(standards.get(position - 1).getName());
                holder.checkBox.setChecked(selected.contains(standards.get(position - 1).getId()));
            } else {
                holder.checkBox.setText(albumItems.get(position - 1).getName());
                holder.checkBox.setChecked(selected.contains(albumItems.get(position - 1).getId()));
            }
            if (mode == 1) {
                // Each mode's listener gets this adapter, the row position (0 for select all) and
                // the row's holder.
                holder.checkBox.setOnClickListener(new ClassCheckBoxClickListener(this, position, holder));
            } else if (mode == 2) {
                holder.checkBox.setOnClickListener(new StandardCheckBoxClickListener(this, position, holder));
            } else {
                holder.checkBox.setOnClickListener(new AlbumSelectionListener(this, position, holder));
            }
            return view;
        }

        public class AlbumViewHolder {
            /**
             * The row's only visible control, carrying both the name and the tick.
             */
            CheckBox checkBox;

            AlbumViewHolder(View view) {
                this.checkBox = (CheckBox) view.findViewById(R.id.cbElementClassName);
            }
        }
    }

    /** A standard the album can be for. */
    public static class StandardEntry {
        /**
         * The standard's rank as text, as set by standardsOf.
         */
        private final String id;
        private final String name;

        StandardEntry(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** A class the album can be for. */
    public static class AlbumItem {
        /**
         * The class id as text, as set by showClassDialog.
         */
        private final String id;
        private final String name;

        AlbumItem(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Shows the institute's albums in a grid and lets the user narrow them by department, standard and
 * class. onCreate loads the offline departments, derives the standard and class choices from them,
 * and then calls initContexts. initContexts asks the server for the albums of standardId and
 * classId or, when offline, feeds the cached list to the same response listener. The department
 * choice is kept as the filter view's tag, while the standard and class choices live in the
 * standardId and classId fields. A broadcast with action "4" and a return from the album screens
 * both lead to a reload.
 */
package com.fensaro.galleryModule;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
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
 * The institute's albums in a grid, from the dashboard card, the drawer or an album notification.
 * The list comes from the server for the standard and class filters (picked from the offline data's
 * departments), or from the copy cached under "galleryList" when offline. Tapping an album opens
 * its photos; the add button (shown when the server answers isCreate 1) opens the album editor.
 */
public class GalleryAlbumListActivity extends BaseActivity {
    /**
     * Tag under which the album request is queued.
     */
    String requestTag = "GalleryAlbumList";
    JSONObject jsonObject;
    View addAlbumButton;
    GalleryListAdapter adapter;
    GridView galleryGrid;
    // request code of the album editor; 120 is the album's photo list
    int requestCode = 121;
    TextView departmentFilter;
    TextView standardFilter;
    TextView classFilter;
    /**
     * Every department of the institute from the offline data, filled once by loadDepartments; the
     * standard and class choices are derived from it.
     */
    List<Department2> departments = new ArrayList<>();
    /**
     * Replaced with a new list by loadStandards, and selectedClasses by fillSelectedClasses, so an
     * adapter built earlier keeps the list it was given.
     */
    List<StandardItem> standards;
    List<ClassItem> selectedClasses;
    // "0" means no filter
    String standardId = "0";
    String classId = "0";
    /**
     * The filter dialog last opened by showSelectionDialog.
     */
    Dialog dialog;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver albumListReceiver = new AlbumListReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_album_list);
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        getSupportActionBar().setTitle(R.string.gallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.galleryGrid = (GridView) findViewById(R.id.gvGalleryAlbums);
        this.addAlbumButton = findViewById(R.id.btnGalleryAddAlbum);
        this.departmentFilter = (TextView) findViewById(R.id.tvGalleryDepartmentFilter);
        this.standardFilter = (TextView) findViewById(R.id.tvGalleryStandardFilter);
        this.classFilter = (TextView) findViewById(R.id.tvGalleryClassFilter);
        // The tag must be set before loadStandards and fillSelectedClasses, which read it through
        // isFilteredDepartment; "0" there means every department.
        this.departmentFilter.setTag("0");
        this.departmentFilter.setText(R.string.all_departments);
        this.standardFilter.setText(R.string.allStandard);
        this.classFilter.setText(R.string.all_classes);
        this.departmentFilter.setOnClickListener(v -> showSelectionDialog(1));
        this.standardFilter.setOnClickListener(v -> showSelectionDialog(2));
        // The class filter and the add button use listener classes that take this activity, while
        // the department and standard filters open their dialogs directly.
        this.classFilter.setOnClickListener(new AlbumListRefreshClickListener(this));
        this.addAlbumButton.setOnClickListener(new CreateAlbumClickListener(this));
        this.galleryGrid.setOnItemClickListener(new AlbumItemClickListener(this));
        // Photos uploaded in the background change the albums' counts and covers
        registerReceiver(this.albumListReceiver, new IntentFilter("4"));

        // Order matters: departments must be loaded before standards and classes are derived from
        // them, and the album request sends the standardId and classId chosen so far ("0" on a
        // fresh start).
        loadDepartments();
        loadStandards();
        fillSelectedClasses();
        initContexts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the album editor, or from an album that was edited or deleted (RESULT_OK)
        if (requestCode == this.requestCode || resultCode == RESULT_OK) {
            // The refresh is posted to the grid's message queue rather than run inside this
            // callback.
            this.galleryGrid.post(new AlbumListRefreshRunnable(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from stopping super.onDestroy.
        try {
            unregisterReceiver(this.albumListReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /** Loads the albums for the filters; offline, shows the list cached by the last answer. */
    public void initContexts() {
        // When offline with nothing cached under "galleryList", the grid is left as it is and no
        // request is sent.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            try {
                if (PrefsHelper.contains("galleryList")) {
                    // Builds an object with the fields of a server answer: status 0, the cached
                    // albums, and the isCreate flag saved as "galleryUploadImages". The offline
                    // list thus goes through the same listener as a live one; a cached string that
                    // is not a JSON array ends in the JSONException and shows nothing.
                    JSONObject cached = new JSONObject();
                    cached.put("status", 0);
                    cached.put("albums", new JSONArray(PrefsHelper.get("galleryList", "")));
                    cached.put("isCreate", PrefsHelper.getInt("galleryUploadImages", 0));
                    new AlbumListResponseListener(this).onResponse(cached);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // The progress dialog is shown only on the network path.
        CommonUtils.showProgressDialog(this, getString(R.string.loading));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.get("user112", ""));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        // With the defaults both are "0", so a fresh screen asks without a standard or class
        // filter.
        params.put("standard_id", this.standardId);
        params.put("class_id", this.classId);
        Request<JSONObject> request = new DebugJsonRequest(1, "https://portal.example/api/list_albums", params, new AlbumListResponseListener(this), new AlbumListErrorListener(this));
        // Volley policy: a 20-second timeout, no retries and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, this.requestTag);
    }

    /** The standards of the department chosen in the filter ("0": of every department). */
    public void loadStandards() {
        // A standard's id here is its rank written as text.
        this.standards = new ArrayList<>();
        for (Department2 department : this.departments) {
            // A department with no standards list is skipped rather than iterated.
            if (isFilteredDepartment(department) && department.getStandards() != null) {
                for (StudentRecord standard : department.getStandards()) {
                    this.standards.add(new StandardItem("" + standard.getRank(), standard.getName()));
                }
            }
        }
    }

    /** The classes of the standard chosen in the filter ("0": of every standard of the department). */
    public void fillSelectedClasses() {
        this.selectedClasses = new ArrayList<>();
        for (Department2 department : this.departments) {
            if (isFilteredDepartment(department) && department.getClassRooms() != null) {
                for (ClassRoom classRoom : department.getClassRooms()) {
                    // Example: with standardId "3", a class whose standard id is 3 is kept
                    // ("3".equals("" + 3)) and one of standard 4 is dropped; with "0", every class
                    // of the filtered departments is kept.
                    if ("0".equals(this.standardId) || this.standardId.equals("" + classRoom.getStandardId())) {
                        this.selectedClasses.add(new ClassItem("" + classRoom.getClassId(), classRoom.getName()));
                    }
                }
            }
        }
    }

    private boolean isFilteredDepartment(Department2 department) {
        // The tag is compared as a string with the department id written as text, so a department
        // with id 12 matches only the tag "12".
        return "0".equals(this.departmentFilter.getTag()) || this.departmentFilter.getTag().equals("" + department.getId());
    }

    public void showClassDialog() {
        showSelectionDialog(3);
    }

    /** The department (1), standard (2) or class (3) filter: a list to pick from and a row to clear it. */
    void showSelectionDialog(int mode) {
        // The mode picks the title, the text of the clear row and its listener; any value other
        // than 1 or 2 is treated as the class filter.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        TextView title = (TextView) view.findViewById(R.id.tvDialogClass);
        TextView all = (TextView) view.findViewById(R.id.tvDialogSelectClassAll);
        // OK and Cancel are hidden, leaving the list rows and the clear row as the only controls.
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        if (mode == 1) {
            title.setText(R.string.select_department);
            all.setText(R.string.all_departments);
            all.setOnClickListener(new ResetDepartmentFilterClickListener(this));
        } else if (mode == 2) {
            title.setText(R.string.selectStandard);
            all.setText(R.string.allStandard);
            all.setOnClickListener(new ResetAllFilterClickListener(this));
        } else {
            title.setText(R.string.select_class);
            all.setText(R.string.all_classes);
            all.setOnClickListener(new ResetClassFilterClickListener(this));
        }
        ((ListView) view.findViewById(R.id.lvDialogClass)).setAdapter(new SelectionAdapter(mode));
        this.dialog = new AlertDialog.Builder(this).setView(view).create();
        this.dialog.show();
    }

    /** The offline data's departments of the user's institute. */
    private void loadDepartments() {
        // institute_id must be numeric text, or Integer.valueOf throws NumberFormatException.
        // getSubjects yields each record's Department2 entries, appended in order.
        for (DeptRecord record : new DatabaseUtils().getRecordsByItemId(Integer.valueOf(PrefsHelper.get("institute_id", "0")))) {
            this.departments.addAll(record.getSubjects());
        }
    }

    /** Rows of a filter dialog: departments (mode 1), standards (2) or classes (3). */
    public class SelectionAdapter extends BaseAdapter {
        /**
         * The enclosing screen, whose lists the constructor takes references to.
         */
        final GalleryAlbumListActivity activity = GalleryAlbumListActivity.this;
        final int mode;
        List<Department2> departments;
        List<StandardItem> standards;
        List<ClassItem> classes;

        /**
         * Holds references to the screen's three lists, not copies; only the one for the mode is
         * read.
         */
        SelectionAdapter(int mode) {
            this.mode = mode;
            this.departments = activity.departments;
            this.standards = activity.standards;
            this.classes = activity.selectedClasses;
        }

        @Override
        public int getCount() {
            // Mode 1 counts departments, mode 2 standards, and any other mode classes, matching
            // getView.
            return mode == 1 ? departments.size() : mode == 2 ? standards.size() : classes.size();
        }

        @Override
        public Object getItem(int position) {
            return mode == 1 ? departments.get(position) : mode == 2 ? standards.get(position) : classes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; its name listener is replaced below for the new position.
            View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.element_select_class, parent, false);
            // The checkbox is hidden because each filter takes one item, picked by tapping its
            // name.
            view.findViewById(R.id.cbElementClassName).setVisibility(View.GONE);
            TextView name = (TextView) view.findViewById(R.id.tvElementFacultyName);
            if (mode == 1) {
                name.setText(departments.get(position).getName());
                // Each row listener gets this adapter and the row's position, which indexes the
                // same list shown in the row.
                name.setOnClickListener(new DepartmentFilterItemClickListener(this, position));
            } else if (mode == 2) {
                name.setText(standards.get(position).getName());
                name.setOnClickListener(new StandardFilterItemClickListener(this, position));
            } else {
                name.setText(classes.get(position).getName());
                name.setOnClickListener(new ClassFilterItemClickListener(this, position));
            }
            return view;
        }
    }

    /** A standard to filter by. */
    public static class StandardItem {
        /**
         * The standard's rank as text, as set by loadStandards.
         */
        private final String id;
        private final String name;

        StandardItem(String id, String name) {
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

    /** A class to filter by. */
    public static class ClassItem {
        /**
         * The class id as text, as set by fillSelectedClasses.
         */
        private final String id;
        private final String name;

        ClassItem(String id, String name) {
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

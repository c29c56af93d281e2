/*
 * Screen for creating a material store for one or more classes, or for renaming an existing store
 * when opened with an Edit extra. On create it wires the upload-permission radios, the expandable
 * class list and its adapter. It then requests the class list from the server, using department
 * IDs read from the local Realm database. Pressing the create button checks the name, and in
 * create mode also a class selection and a permission choice, before it sends a create or update
 * request. The fields selectedClasses, storeName, storeId and uploadPermission carry state between
 * these steps, and replies go to callback classes that are given this activity.
 */
package com.fensaro.materialStoreModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.AllMaterialStoreListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.storage.prefs.PrefsHelper;
public class AddMaterialStoreActivity extends BaseActivity {
    TextView txtStoreName;
    AppCompatEditText edtStoreName;
    CardView cardStoreName;
    TextView txtClassName;
    TextView txtClassList;
    ImageView btToggleClassList;
    CheckBox cbSelectAllClass;
    RecyclerView rvSelectClassMaterialList;
    LinearLayout lytExpandClassList;
    CardView cardViewClassList;
    NestedScrollView nsvClassList;
    TextView txtOtherCanUploadMaterial;
    AppCompatRadioButton radioBtnNoUpload;
    AppCompatRadioButton radioBtnYesUpload;
    LinearLayout llStoreUpload;
    RadioGroup radioGroupStoreUpload;
    Button btnCreate;

    /**
     * Read from the name field and trimmed on each create click, before validation.
     */
    String storeName = "";
    int pendingFlag = 0;
    /**
     * Passed as the material type argument of the class list request.
     */
    String materialType = "0";
    SelectRoleAdapter classAdapter;
    /**
     * Encoded, comma-separated IDs of selectedClasses, recomputed on each create click.
     */
    private String selectedClassIds = "";
    /**
     * Backs classAdapter; selectedClasses holds the chosen subset and is emptied when the adapter
     * is set up.
     */
    List<AllMaterialStoreListModel.ClassDataBean> classList = new ArrayList<>();
    List<AllMaterialStoreListModel.ClassDataBean> selectedClasses = new ArrayList<>();
    String storeId = "";
    int unusedOption = 0;
    /**
     * 1 when the Yes upload radio was last checked, 2 for No, and 0 until either radio is checked.
     */
    int uploadPermission;
    String searchKeyword = "";


    /**
     * Collects the IDs of selectedClasses into a set, so a class chosen twice is sent once, then
     * strips the brackets from the set's text. For example, IDs 4 and 9 give "[4, 9]" and then "4,
     * 9" before encoding. A HashSet fixes no order, so the IDs may come out in either order.
     */
    final String getSelectedClassIds() {
        HashSet<String> ids = new HashSet<>();

        for (AllMaterialStoreListModel.ClassDataBean classDataBean : selectedClasses) {
            String id = String.valueOf(classDataBean.getId());
            ids.add(id);
        }
        return AppUtils.encode(ids.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same steps as getSelectedClassIds, applied to class names; equal names collapse into one
     * entry.
     */
    final String getSelectedClassNames() {
        HashSet<String> names = new HashSet<>();

        for (AllMaterialStoreListModel.ClassDataBean classDataBean : selectedClasses) {
            String name = String.valueOf(classDataBean.getName());
            names.add(name);
        }
        return AppUtils.encode(names.toString().replace("[", "").replace("]", ""));
    }

    private void loadClassList() {
        // The institute ID from preferences selects which Realm department records are read.
        int instId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        DatabaseUtils dbUtils = new DatabaseUtils();
        RealmResults<DeptRecord> results = dbUtils.getRecordsByItemId(instId);

        ArrayList<Department2> arrDepartment = new ArrayList<Department2>();
        // Flattens the departments of every matching record into one list.
        for (int i = 0; i < results.size(); i++) {
            arrDepartment.addAll(results.get(i).getDepartments());
        }

        ArrayList<Integer> arrSub = new ArrayList<>();
        for (Department2 sub : arrDepartment) {
            arrSub.add(sub.getId());

        }

        // The ID list's text has its brackets replaced with spaces, so [3, 7] becomes " 3, 7 "
        // before encoding. Trim runs before the replacement and therefore leaves those spaces in
        // place.
        String subId = AppUtils.encode(arrSub.toString().trim().replace("[", " ").replace("]", " "));

        // The local query above runs even when offline; only the network request is skipped, with
        // no message to the user.
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }
        // Progress is shown before the asynchronous request, and nothing in this method hides it.
        showProgress();
        ApiHelper.getApiService().getAllMaterialList(AppUtils.Session.getInstituteId(), AppUtils.UserSession.getSrid(),
                materialType, AppUtils.Session.getAcademicYearId(), subId, AppUtils.UserSession.getInstituteUserId(),
                AppUtils.Session.getRoleId(), searchKeyword, 0, 0)
                .enqueue(new StoreListCallback(this));
    }

    /**
     * Sends storeName, the encoded selectedClassIds and uploadPermission, so callers must fill
     * these fields first, as onViewClicked does.
     */
    private void createStore() {

        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }

        ApiHelper.getApiService().getCreateMultipleStore(AppUtils.Session.getInstituteId(),
                AppUtils.Session.getAcademicYearId(), selectedClassIds, AppUtils.Session.getDepartmentId(),
                AppUtils.Session.getUserId(), storeName, uploadPermission)
                .enqueue(new StoreCreateCallback(this));
    }

    private void updateStore() {
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }

        // The update request sends only the name, store ID and upload permission; no class IDs are
        // part of it.
        ApiHelper.getApiService().getUpdateMaterialStoreName(AppUtils.Session.getUserId(), storeName, storeId, uploadPermission)
                .enqueue(new StoreCreateRetryCallback(this));
    }

    private void setupUploadPermissionRadios() {

        // The two buttons are kept exclusive by hand: checking one unchecks the other and sets
        // uploadPermission. Unchecking runs no code, so the value follows the last button checked.
        radioBtnYesUpload.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                radioBtnNoUpload.setChecked(false);

                uploadPermission = 1;
            }
        });


        radioBtnNoUpload.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                radioBtnYesUpload.setChecked(false);
                uploadPermission = 2;

            }
        });


    }

    private void setupClassListToggle() {
        // The list container is made visible here; toggleClassList then animates it open or shut.
        lytExpandClassList.setVisibility(View.VISIBLE);


        btToggleClassList.setOnClickListener((View v) -> {
            toggleClassList(v);
        });
        txtClassList.setOnClickListener((View v) -> {
            // Tapping the label rotates the arrow button rather than the label, so the arrow's
            // rotation stays the single record of the open or closed state.
            toggleClassList(btToggleClassList);
        });

    }

    private void setupToolbar() {
        getSupportActionBar().setTitle(R.string.create_new_store);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    private void init() {
        ButterKnife.bind(AddMaterialStoreActivity.this);
        setupToolbar();
        setupUploadPermissionRadios();
        setupClassListToggle();
        setupClassAdapter();

        loadClassList();

    }

    private void setupClassAdapter() {
        // The adapter is given classList itself, not a copy made here.
        classAdapter = new SelectRoleAdapter<>(context, classList, new ClassListBinder(this));
        rvSelectClassMaterialList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassMaterialList.setAdapter(classAdapter);
        rvSelectClassMaterialList.setItemAnimator(new DefaultItemAnimator());
        // Setup starts with no class chosen.
        selectedClasses.clear();
        // Nested scrolling is turned off so the list scrolls with the enclosing NestedScrollView
        // instead of on its own.
        rvSelectClassMaterialList.setNestedScrollingEnabled(false);
        cbSelectAllClass.setOnClickListener(new SelectAllClassClickListener(this));

    }



    @Override
    public void onBackPressed() {

        // Back asks for confirmation first: Yes finishes the activity and Cancel only closes the
        // dialog.
        final AlertDialog.Builder quitDialog = new AlertDialog.Builder(this);
        quitDialog.setTitle(getString(R.string.quit_title));
        quitDialog.setMessage(getString(R.string.quit_msg));

        quitDialog.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            finish();
        });

        quitDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });


        quitDialog.create();
        quitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material_store);
        ButterKnife.bind(this);
        init();

        // Edit mode fills the form from intent extras. storeId becomes "0" if Store_id is missing,
        // and any upload value other than 1 selects the No radio.
        if (getIntent().hasExtra("Edit")) {

            edtStoreName.setText(getIntent().getStringExtra("Store_Name"));
            txtClassList.setText(getIntent().getStringExtra("Class_Name"));
            storeId = String.valueOf(getIntent().getIntExtra("Store_id", 0));
            uploadPermission = getIntent().getIntExtra("other_can_upload_or_not", 2345);
            if (uploadPermission == 1) {
                radioBtnYesUpload.setChecked(true);
                radioBtnNoUpload.setChecked(false);

            } else {
                radioBtnYesUpload.setChecked(false);
                radioBtnNoUpload.setChecked(true);

            }

            // Class list taps are disabled and the class section is hidden, matching an update
            // request that carries no class IDs.
            btToggleClassList.setClickable(false);
            txtClassList.setClickable(false);
            btnCreate.setText(R.string.update);
            getSupportActionBar().setTitle(R.string.update_new_store);
            txtClassName.setVisibility(View.GONE);
            nsvClassList.setVisibility(View.GONE);


        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // Toolbar Up closes the screen directly, without the confirmation that Back shows.
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Only btnCreate is handled. Validation checks the name first, then in create mode the class
     * selection and the upload choice. Each failure shows a toast and sends nothing, and edit mode
     * skips the class and radio checks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCreate:
                storeName = edtStoreName.getText().toString().trim();
                // Computed even in edit mode, where updateStore does not use it.
                selectedClassIds = getSelectedClassIds();

                if (storeName == null || storeName.length() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
                } else {

                    if (getIntent().hasExtra("Edit")) {
                        storeId = String.valueOf(getIntent().getIntExtra("Store_id", 0));
                        updateStore();

                    } else {
                        // Tests the encoded string returned above.
                        if (selectedClassIds.isEmpty()) {
                            Toast.makeText(this, getResources().getString(R.string.select_class), Toast.LENGTH_SHORT).show();
                        } else {

                            if (!radioBtnNoUpload.isChecked() && !radioBtnYesUpload.isChecked()) {
                                Toast.makeText(context, getResources().getString(R.string.please_select_upload_material), Toast.LENGTH_SHORT).show();
                            } else {
                                createStore();
                            }

                        }

                    }

                }

                break;

        }
    }

    /**
     * toggleArrow chooses the direction from the arrow's current rotation, so the arrow and the
     * list change state together.
     */
    void toggleClassList(View v) {

        boolean isExpanded = toggleArrow(v);
        if (isExpanded) {
            AnimationUtils2.expand(lytExpandClassList, new ExpandFinishListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandClassList);
        }

    }

    /**
     * Posted to the view's queue so getTop is read after any pending layout; a null view scrolls
     * to the top, y = 0.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int lenghtOflistView = 0;
                if (view != null) {
                    lenghtOflistView = view.getTop();
                }
                scrollView.scrollTo(0, lenghtOflistView);
            }
        });
    }

    // Rotates the arrow; returns true when the list is being opened.
    public boolean toggleArrow(View v) {
        // Rotation 0 means closed, so the arrow animates to 180 over 200 ms. Any other rotation,
        // including one caught mid-animation, turns it back to 0.
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }
}

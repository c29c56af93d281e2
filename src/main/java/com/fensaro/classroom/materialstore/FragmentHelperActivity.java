/*
 * Hosts the material screens by choosing one fragment from the intent's "from" extra and placing
 * it in the frameContainerMaterial container. Value 1 shows DiscussListFragment built from two
 * serialized extras, value 2 shows MaterialListFragment from the "MaterialStoreList" extra with
 * the toolbar spinner visible, and any other value shows MaterialAddFragment given the intent's
 * extras. Before that, onCreate compares the "I_id" extra with the stored institute id and, if
 * they differ, shows a non-cancelable dialog whose buttons are wired to ProceedClickListener and
 * DismissAndFinishListener. onDestroy closes that dialog if it is still showing.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.school365.csi.R;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.model.MaterialItem;
import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.classroom.materiallist.MaterialListFragment;

import app.storage.prefs.PrefsHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelperActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    public TextView titleView;
    public LinearLayout spinnerContainer;
    public Toolbar toolbar;
    public String logTag = "FragmentHelperActivity";
    private TextView messageView;

    private Button changeButton;
    private Button cancelButton;

    /**
     * Created only when the institute differs; otherwise it stays null, which onDestroy checks
     * for.
     */
    Dialog instituteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_helper_material);
        String I_id = getIntent().getStringExtra("I_id");
        // The dialog does not block: onCreate carries on and still builds and commits the chosen
        // fragment behind it.
        checkInstituteChange(I_id);
        toolbar = findViewById(R.id.tool_bar_custom);
        titleView = findViewById(R.id.textview_custom);
        titleView.setTextSize(18);
        spinnerContainer = findViewById(R.id.llSpinnerToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        }

        // Defaults used when the intent carries no extras.
        boolean isEdit = false;
        String storeId = "";
        String classId = "";

        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            // Bundle.getString returns null for a missing key, so storeId and classId can be null
            // even when a bundle exists.
            storeId = intentBundle.getString("store_id");
            classId = intentBundle.getString("class_id");
            isEdit = intentBundle.getBoolean("is_edit");
        }

        Fragment targetFragment;
        // A missing extra reads as 0, which falls through to the add-material branch.
        int fragmentTarget = getIntent().getIntExtra("from", 0);

        if (fragmentTarget == 1) {
            Log.e(logTag, "onCreate: From:1");
            targetFragment = DiscussListFragment.newInstance(
                    (MaterialStore) getIntent().getSerializableExtra("objMaterialStore"),
                    (MaterialItem) getIntent().getSerializableExtra("objMaterial"));
            spinnerContainer.setVisibility(View.GONE);
        } else if (fragmentTarget == 2) {
            Log.e(logTag, "onCreate: From:2");
            targetFragment = MaterialListFragment.newInstance((MaterialStore)
                    getIntent().getSerializableExtra("MaterialStoreList"));
            spinnerContainer.setVisibility(View.VISIBLE);
        } else {
            targetFragment = new MaterialAddFragment();
            Bundle args = new Bundle();
            args.putString("store_id", storeId);
            args.putString("class_id", classId);
            args.putBoolean("is_edit", isEdit);
            spinnerContainer.setVisibility(View.GONE);
            // The fragment receives the intent's own extras (null if there are none), so it sees
            // the same store_id, class_id and is_edit keys read above.
            targetFragment.setArguments(intentBundle);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is already in the container; the tag is the fragment's
        // simple class name, for later lookup by tag.
        transaction.replace(R.id.frameContainerMaterial, targetFragment, targetFragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Fills the already inflated instituteDialog, so it must run after the dialog's
     * setContentView, because the buttons and message view are looked up inside it. Both institute
     * names come from DatabaseUtils.getInstituteName: the current one from the stored
     * institute_id, the new one from newInstituteId.
     */
    private void showInstituteChangeDialog(String newInstituteId) {
        DatabaseUtils dbManager = new DatabaseUtils();
        String newInstituteNameLocal = dbManager.getInstituteName(newInstituteId);

        cancelButton = instituteDialog.findViewById(R.id.btnCancel);
        changeButton = instituteDialog.findViewById(R.id.btnInstituteChange);
        messageView = instituteDialog.findViewById(R.id.txtMsg);

        // Example: with current name A and new name B the text is the first string, a space, A,
        // the second string, a space, B and "?"; no space is inserted between A and the second
        // string.
        String dialogTitle = getString(R.string.you_are_currently_logged_into)
                + " " + new DatabaseUtils().getInstituteName(PrefsHelper.getString("institute_id", ""))
                + getString(R.string.you_want_change_to) + " " + newInstituteNameLocal + "?";
        messageView.setText(dialogTitle);

        // The proceed listener receives both the new institute's name and its id.
        changeButton.setOnClickListener(new ProceedClickListener(this, newInstituteNameLocal, newInstituteId));
        cancelButton.setOnClickListener(new DismissAndFinishListener(this));
    }

    /**
     * Compares case-insensitively with the stored institute id, or with an empty string if none is
     * stored; a null id skips the check, so no dialog appears.
     */
    public void checkInstituteChange(String newInstituteId) {
        if (newInstituteId != null && !newInstituteId.equalsIgnoreCase(PrefsHelper.getString("institute_id", ""))) {
            Log.e("CommonUtils", "Institute Is Not Same");
            instituteDialog = new Dialog(this);
            // Android requires window features to be requested before setContentView.
            instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteDialog.setContentView(R.layout.dialog_intitute_change);
            // Non-cancelable, so back presses and outside taps leave it open.
            instituteDialog.setCancelable(false);
            // Full screen width, with the height wrapping the content.
            instituteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            showInstituteChangeDialog(newInstituteId);
            instituteDialog.show();
        } else {
            Log.e("CommonUtils", "Institute Is Same");
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (instituteDialog != null && instituteDialog.isShowing()) {
            instituteDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_store, menu);
        // Returning true makes the inflated menu_store items appear.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true reports every text change as handled, though no filtering happens here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

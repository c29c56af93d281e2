/*
 * Shows the shared AddEvent.audienceList of EventRecord entries in a filterable list, where
 * members can be ticked and, unless in target mode, their parent options too, then reports counts
 * and names back to the caller. onCreate reads the launch flags, hides the parent header rows in
 * target mode and binds CustomizeAudienceAdapter to that list. Typing filters the adapter, and the
 * sort action opens a small dialog. Done writes the adapter's unfiltered items back to
 * AddEvent.audienceList before building the result. Back, Up and a successful Done all return
 * IsSortNameWise so the caller can reopen with the same order.
 */
package com.fensaro.calenderModule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.Event.AddEvent;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import java.util.List;

import org.json.JSONObject;

public class CustomizeAudience1 extends BaseActivity implements TextWatcher, com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener {
    CheckBox childCheckBox, parentCheckBox, parent2CheckBox;
    CustomizeAudienceAdapter adapter;
    private EditText searchBox;
    private ListView audienceList;
    private LinearLayout parent1Layout, parent2Layout;
    private View parent2Divider;
    /**
     * isTarget hides all parent selection and keeps parent flags out of the counts; checkFlagValue
     * disables the all-parents header box.
     */
    private boolean isTarget, checkFlagValue;
    /**
     * True when sorted by name, false when sorted by role; carried in and out through the
     * IsSortNameWise extra.
     */
    boolean sortNameWise;
    private TextView nameView, roleNameView;
    Dialog sortDialog;
    private View parent1Divider;

    /**
     * Opens a title-less, cancelable dialog that wraps its content near the top-right corner. The
     * current sort option is coloured popup_yellowGreen, and each option gets a listener holding
     * this activity.
     */
    private void showSortDialog() {
        sortDialog = new Dialog(CustomizeAudience1.this);
        sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sortDialog.setContentView(R.layout.dialog_sorting);
        sortDialog.setCancelable(true);

        Window window = sortDialog.getWindow();

        WindowManager.LayoutParams wlp = sortDialog.getWindow().getAttributes();

        // With gravity TOP|RIGHT, x and y are pixel offsets from that corner.
        wlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wlp.x = 1;   //x position
        wlp.y = 20;   //y position
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sortDialog.show();
        roleNameView = (TextView) sortDialog.findViewById(R.id.txtRoleName);
        nameView = (TextView) sortDialog.findViewById(R.id.txtName);

        if (!sortNameWise) {
            roleNameView.setTextColor(getResources().getColor(R.color.popup_yellowGreen));
        }else if (sortNameWise) {
            nameView.setTextColor(getResources().getColor(R.color.popup_yellowGreen));
        } else {
            nameView.setTextColor(getResources().getColor(R.color.textColor));
            roleNameView.setTextColor(getResources().getColor(R.color.textColor));
        }
        roleNameView.setOnClickListener(new SortByRoleListener(this));
        nameView.setOnClickListener(new SortByNameListener(this));
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("IsSortNameWise", sortNameWise);
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sortNameWise = getIntent().getBooleanExtra("IsSortNameWise", false);
        checkFlagValue = getIntent().getBooleanExtra("checkFlag", false);

        searchBox = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        audienceList = (ListView) findViewById(R.id.lvCustomizeAudience);
        childCheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceChild);
        parentCheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent);
        parent1Layout = (LinearLayout) findViewById(R.id.llSelectParent1);
        parent2Layout = (LinearLayout) findViewById(R.id.llSelectParent2);
        parent2Divider = findViewById(R.id.viewParent2);
        parent1Divider = findViewById(R.id.viewParent1);
        parent2CheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent2);

        // This activity is the TextWatcher, so each edit reaches onTextChanged.
        searchBox.addTextChangedListener(this);
        checkFlagValue = getIntent().getBooleanExtra("checkFlag", false);
        isTarget = getIntent().getBooleanExtra("target", false);

        childCheckBox.setOnClickListener(new AudienceCheckAllListener(this));
        // Target mode hides both parent header rows and their dividers. Otherwise they are shown
        // and wired, with the all-parents box disabled when checkFlag was passed.
        if (isTarget) {
            parent1Layout.setVisibility(View.GONE);
            parent2Layout.setVisibility(View.GONE);
            parent2Divider.setVisibility(View.GONE);
            parent1Divider.setVisibility(View.GONE);
        } else {
            parent1Layout.setVisibility(View.VISIBLE);
            parent2Layout.setVisibility(View.VISIBLE);
            parent2Divider.setVisibility(View.VISIBLE);
            parent1Divider.setVisibility(View.VISIBLE);
            if (checkFlagValue) {
                parentCheckBox.setEnabled(false);
            }
            parentCheckBox.setOnClickListener(new AllParentsCheckListener(this));
            parent2CheckBox.setOnClickListener(new AllSecondParentsCheckListener(this));
        }

        // The adapter is built over the static AddEvent.audienceList, so it shows whatever that
        // list holds when the screen opens; isTarget is passed on to it.
        adapter = new CustomizeAudienceAdapter(this, AddEvent.audienceList, isTarget);
        audienceList.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.customize_audience1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                AppUtils.reset();
                Intent intent = new Intent();
                intent.putExtra("IsSortNameWise", sortNameWise);
                setResult(RESULT_CANCELED,intent);
                finish();
                break;
            case R.id.action_sort:
                showSortDialog();
                break;
            case R.id.action_done:
                AppUtils.reset();
                // The unfiltered items replace AddEvent.audienceList, so ticks made while a search
                // was active are kept; then the flags of each item are counted.
                StringBuilder nameString = new StringBuilder();
                List<EventRecord> alist = null;
                if (adapter != null) {
                    alist = adapter.getOriginalItems();
                    AddEvent.audienceList = alist;
                }
                int selectedMemberCount = 0;
                int selectedParentCount = 0;
                int selectedStudentCount = 0;
                // isAllDay counts toward members and appends getRemark. Outside target mode,
                // isNotify adds to selectedStudentCount and appends getCreatedBy, and isRepeat
                // adds to selectedParentCount and appends getOwner. Every appended value is
                // followed by ", ", so the string ends with a trailing separator.
                for (int j = 0; j < alist.size(); j++) {
                    if (alist.get(j).isAllDay()) {
                        selectedMemberCount++;
                        nameString.append(alist.get(j).getRemark() + ", ");
                    }

                    if (!isTarget) {
                        if (alist.get(j).isNotify()) {
                            selectedStudentCount++;
                            nameString.append(alist.get(j).getCreatedBy() + ", ");
                        }
                        if (alist.get(j).isRepeat()) {
                            selectedParentCount++;
                            nameString.append(alist.get(j).getOwner() + ", ");
                        }

                    }

                }
                // If nothing is ticked, a toast appears and the screen stays open. Otherwise, for
                // example, 3 members, 2 isNotify and 1 isRepeat outside target mode give
                // totalCount 3, a selectedMemberCount extra of 6 and Selection text "3
                // <member_selected> 3, Parent Selected"; in target mode only the member count
                // appears.
                int membersCountSelected = selectedMemberCount + selectedStudentCount + selectedParentCount;
                if (membersCountSelected == 0)
                    Toast.makeText(CustomizeAudience1.this, R.string.please_select_member, Toast.LENGTH_SHORT).show();
                else {
                    int totalCount = selectedParentCount + selectedStudentCount;
                    int memberCount = selectedMemberCount + totalCount;
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Selection", selectedMemberCount + " " + getString(R.string.member_selected) + " " + (!isTarget ? totalCount + ", Parent Selected" : ""));
                    resultIntent.putExtra("selectedUserIds", nameString.toString());
                    resultIntent.putExtra("selectedMemberCount", memberCount);
                    resultIntent.putExtra("IsSortNameWise", sortNameWise);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit filters the adapter with the full current text.
        if (adapter != null) {
            adapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(CustomizeAudience1.this);
    }

    @Override
    public void onResponse(JSONObject json) {
        CommonUtils.dismissProgressDialog();
        if (json.optInt("status") == 0) {
            json.optJSONArray("info");

        } else {
            CommonUtils.showNoDataToast(CustomizeAudience1.this);
        }
    }


}

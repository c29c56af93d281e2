/*
 * onCreate reads the class id and name from the extras and sets up the toolbar. It compares the
 * I_id extra with the stored institute_id, and when they differ it shows a dialog whose buttons go
 * to ClassDetailOpenClickListener or ClassDetailCloseClickListener. The class fragment is added
 * with the same extras either way. requestData is a separate form post of the stored user id and
 * this class id to a given url.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.NetworkUtil;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;

/**
 * One classroom: its name in the toolbar (a tap opens the member list) over ClassRoomDetailFragment
 * with the class's tabs. Started from a class card with the class's extras; started from a
 * notification of another institute of the user, it first asks to switch to that institute.
 */
public class ClassRoomDetaiilActivity extends BaseActivity {

    Dialog instituteDialog;
    String classId;
    String className;
    Context context12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_detaiil);
        context12 = this;
        // Kept in a field because requestData's parameters read it when the post is sent.
        classId = getIntent().getStringExtra("class_id");
        className = getIntent().getStringExtra("class_name");

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.tvActionBarTitle)).setText(className);
        findViewById(R.id.llClassTitle).setOnClickListener(new MemberListClickListener(this));

        String newInstituteId = getIntent().getStringExtra("I_id");
        // The comparison ignores case. With no I_id extra, or with the same institute, no dialog
        // appears.
        if (newInstituteId != null && !newInstituteId.equalsIgnoreCase(PrefsHelper.get("institute_id", ""))) {
            showInstituteDialog(newInstituteId);
        }

        // This runs only on a first start, because after a restore the fragment manager brings the
        // fragment back. Adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new ClassRoomDetailFragment();
            // The fragment receives the activity's extras as its arguments, so it sees the same
            // class id and name.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameClassDetail, fragment, ClassRoomDetailFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts this member and class to the url and shows the server's message; when the server
     * can't be reached a dialog offers to try again (ReloadClickListener).
     */
    public void requestData(final String url) {
        showProgress();
        // Method 1 is POST in Volley. Only a non-empty reply is parsed; its msg field is toasted,
        // and a malformed reply is only logged.
        StringRequest request = new StringRequest(1, url, response -> {
            dismissProgress();
            if (NetworkUtil.isNotEmpty(response)) {
                try {
                    Toast.makeText(this, new JSONObject(response).optString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            // Any failure, a timeout included, is shown as the no-internet message with a retry
            // button.
            dismissProgress();
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.no_internet))
                    .setPositiveButton(getString(R.string.retry), new ReloadClickListener(this))
                    .show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The user id comes from the stored user112 key, not from the extras.
                params.put("user_id", PrefsHelper.get("user112", ""));
                params.put("class_id", classId);
                return params;
            }
        };
        // A 20-second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "class_request");
    }

    private void showInstituteDialog(String newInstituteId) {
        DatabaseUtils databaseUtils = new DatabaseUtils();
        // The target institute's name is looked up here, and the current one is looked up inside
        // the message.
        String newInstituteName = databaseUtils.getInstituteName(newInstituteId);
        instituteDialog = new Dialog(this);
        instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instituteDialog.setContentView(R.layout.dialog_intitute_change);
        // The dialog can't be cancelled, so it stays until one of its two buttons is used.
        instituteDialog.setCancelable(false);
        instituteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) instituteDialog.findViewById(R.id.txtMsg)).setText(getString(R.string.you_are_currently_logged_into)
                + " " + databaseUtils.getInstituteName(PrefsHelper.get("institute_id", ""))
                + getString(R.string.you_want_change_to) + " " + newInstituteName + "?");
        ((Button) instituteDialog.findViewById(R.id.btnInstituteChange))
                .setOnClickListener(new ClassDetailOpenClickListener(this, newInstituteName, newInstituteId));
        ((Button) instituteDialog.findViewById(R.id.btnCancel)).setOnClickListener(new ClassDetailCloseClickListener(this));
        instituteDialog.show();
    }

}

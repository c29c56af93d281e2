/*
 * Lets the user join an institute by entering its code and picking a role from a three-entry
 * spinner. The redeem button checks only that the code is non-empty, then initContexts queues a
 * POST. That POST is built by InstituteCodeRequest, which receives this activity, and its replies
 * go to the response and error listeners, which also receive it. The tip icon opens a dialog
 * explaining code-based joining.
 */
package com.fensaro.activityViews;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.fensaro.activity.BaseActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.WebServiceConstants;
import com.school365.csi.R;

public class InstituteCodeRedeemActivity extends BaseActivity implements View.OnClickListener {
    Spinner instituteSpinner;
    EditText instituteCodeInput;
    private Button redeemButton;
    private ArrayAdapter roleAdapter;
    private ImageView tipImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_code);
        instituteCodeInput = (EditText) findViewById(R.id.et_institute_code);
        instituteSpinner = (Spinner) findViewById(R.id.spinner_institute_code);
        redeemButton = (Button) findViewById(R.id.btn_institute_code);
        redeemButton.setOnClickListener(this);
        tipImage = (ImageView) findViewById(R.id.tootTipimageView1);
        tipImage.setOnClickListener(this);

        // Spinner positions are fixed: 0 is faculty, 1 is student and 2 is parent.
        String[] roles = {getString(R.string.role_faculty), getString(R.string.role_student), getString(R.string.role_parent)};
        roleAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                roles);
        instituteSpinner.setAdapter(roleAdapter);

        ActionBar ab = getSupportActionBar();
        if (ab!=null){
            ab.setHomeButtonEnabled(true);
            ab.setDefaultDisplayHomeAsUpEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == redeemButton) {
            // Only emptiness is checked, so a code made only of spaces passes and is sent.
            if (!TextUtils.isEmpty(instituteCodeInput.getText().toString())) {
                initContexts();
            } else {
                Toast.makeText(this, R.string.please_enter_institute_code, Toast.LENGTH_SHORT).show();
            }
        }
        if (v == tipImage) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(InstituteCodeRedeemActivity.this);
            dialogBuilder.setMessage(R.string.join_new_institute_by_code);
            // The OK button's listener receives this activity and is the only button on the tip
            // dialog.
            dialogBuilder.setNeutralButton(getString(R.string.ok), new DismissDialogListener2(this));
            dialogBuilder.create();
            dialogBuilder.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, but the event still falls through to super, and that
        // result is what gets returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    protected void initContexts() {
        // Parsing and rebuilding adds nothing, so the result is the REDEEM_URL string itself.
        String url = Uri.parse(WebServiceConstants.REDEEM_URL).buildUpon().build().toString();
        // The request object, not this method, holds the form data; it receives this activity, as
        // do both listeners.
        Request<String> jsonObjectRequest = new InstituteCodeRequest(this, Request.Method.POST, url, new InstituteCodeResponseListener(this), new InstituteCodeErrorListener(this));
        // Timeout in milliseconds; with zero retries, a reply slower than 2 seconds counts as a
        // failure and goes to InstituteCodeErrorListener.
        int socketTimeout = 2000;//2 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        // Queued under the tag redeem_request; each tap of a valid code queues another request,
        // since nothing blocks repeats here.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "redeem_request");
    }

}

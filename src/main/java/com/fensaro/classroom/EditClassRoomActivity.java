/*
 * Edit screen for an existing class, reusing the create-class layout. onCreate fills the form from
 * the intent's extras, parses the keyword extra as a JSON array into tokens, and queries keyword
 * suggestions as the user types. Both buttons call readForm first, which turns the current tokens
 * and radio choice into keywordsCsv and privacyType. The save button then posts through
 * updateClassRoom with deactivate false, while the delete button asks for confirmation in a
 * dialog. Every request is queued once with a 20 second timeout and no retries.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.widget.ContactsCompletionView;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.storage.prefs.PrefsHelper;

/**
 * The class form filled with a class's details (the extras of MemberDetailActivity): saves the
 * changed name, keywords, description and privacy, or deletes the class after a confirmation.
 */
public class EditClassRoomActivity extends BaseActivity {

    /** Where the changes of a class are posted. */
    String sessionToken = "https://school-portal.example/api/edit_class_room";
    String userId;
    String classId;
    String countryId;
    String cityId;
    /**
     * Filled by readForm just before a save or delete; stays empty until then.
     */
    String keywordsCsv = "";
    /**
     * 0 for public, 1 for private, set by readForm from publicRadio.
     */
    int privacyType;
    EditText nameEdit;
    EditText descriptionEdit;
    ContactsCompletionView keywordView;
    ProgressBar progressBar;
    /**
     * Backing list of personAdapter, the keyword suggestions offered in keywordView.
     */
    List<ContactToken> keywordTokens = new ArrayList<ContactToken>();
    MemberAdapter personAdapter;
    private RadioButton publicRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class_room);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarClassForm);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.edit_class_room));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userId = PrefsHelper.get("user112", "");
        classId = getIntent().getStringExtra("class_id");
        // Country and city ids become empty strings when the extras are absent, so neither field
        // is left null.
        countryId = getIntent().hasExtra("class_countryid") ? getIntent().getStringExtra("class_countryid") : "";
        cityId = getIntent().hasExtra("class_cityid") ? getIntent().getStringExtra("class_cityid") : "";

        nameEdit = (EditText) findViewById(R.id.etClassName);
        descriptionEdit = (EditText) findViewById(R.id.etClassDescription);
        keywordView = (ContactsCompletionView) findViewById(R.id.etClassKeywords);
        publicRadio = (RadioButton) findViewById(R.id.rbPublic);
        progressBar = (ProgressBar) findViewById(R.id.pbClassForm);

        nameEdit.setText(getIntent().getStringExtra("class_name"));
        descriptionEdit.setText(getIntent().getStringExtra("class_desc"));
        // Only the value "1" checks the private button; any other value or a missing extra leaves
        // the radio group as the layout sets it.
        if ("1".equals(getIntent().getStringExtra("class_type"))) {
            ((RadioButton) findViewById(R.id.rbPrivate)).setChecked(true);
        }

        personAdapter = new MemberAdapter(this, this, R.layout.person_layout, keywordTokens);
        keywordView.setAdapter(personAdapter);
        keywordView.setThreshold(1);
        // The keywords extra is JSON array text such as ["math","physics"], each entry becoming
        // one token; on malformed text the trace is printed and no tokens are added.
        String keywords = getIntent().getStringExtra("class_keywords");
        if (!TextUtils.isEmpty(keywords)) {
            try {
                JSONArray array = new JSONArray(keywords);
                for (int i = 0; i < array.length(); i++) {
                    keywordView.addToken(new ContactToken(array.optString(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        keywordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the part after the last comma is searched: for "math, phy" the text becomes
                // " phy", trimmed to "phy"; a blank remainder, as right after typing a comma,
                // sends no request.
                String text = s.toString();
                if (text.contains(",")) {
                    text = text.substring(text.lastIndexOf(",") + 1);
                }
                if (text.trim().length() > 0) {
                    loadKeywords(text.trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.ivPublicInfo).setOnClickListener(new InstituteInfoClickListener(this));
        Button saveButton = (Button) findViewById(R.id.btnSaveClass);
        // The shared layout's save button is relabelled to update here.
        saveButton.setText(getString(R.string.update));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readForm runs first so keywordsCsv and privacyType match the form at the moment
                // of the tap.
                readForm();
                // Only the name is required; an empty name shows a toast and nothing is sent,
                // while empty keywords or description are posted as they are.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast.makeText(EditClassRoomActivity.this, R.string.enter_remaining_field, Toast.LENGTH_SHORT).show();
                } else {
                    updateClassRoom(sessionToken, nameEdit.getText().toString(), keywordsCsv,
                            descriptionEdit.getText().toString(), privacyType, false);
                }
            }
        });
        Button deleteButton = (Button) findViewById(R.id.btnDeleteClass);
        // Made visible here because this screen uses the same layout as creating a class.
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readForm fills keywordsCsv and privacyType before the confirmation opens, so the
                // dialog's listeners see current values.
                readForm();
                new AlertDialog.Builder(EditClassRoomActivity.this)
                        .setTitle(getString(R.string.delete_class_room))
                        .setMessage(getString(R.string.delete_class_room_message))
                        .setPositiveButton(getString(R.string.delete), new SaveClassClickListener2(EditClassRoomActivity.this))
                        .setNegativeButton(getString(R.string.cancel), new CancelDialogListener(EditClassRoomActivity.this))
                        .show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The keywords as one comma separated text, and public (0) or private (1). */
    private void readForm() {
        // Tokens are joined with commas and no spaces: "math" and "physics" give "math,physics";
        // with no tokens the result is empty.
        StringBuilder keywords = new StringBuilder();
        for (Object keyword : keywordView.getObjects()) {
            if (keywords.length() > 0) {
                keywords.append(",");
            }
            keywords.append(keyword.toString());
        }
        keywordsCsv = keywords.toString();
        privacyType = publicRadio.isChecked() ? 0 : 1;
    }

    /** Keyword suggestions for the text typed; KeywordLoadListener adds the new ones. */
    private void loadKeywords(String text) {
        // Each text change with a non-blank last keyword queues one such request under the tag
        // "keywords", with a 20 second timeout and no retries.
        EditClassRoomRequest request = new EditClassRoomRequest(this, 1, ServiceUris.getSearchUri(text).toString(),
                new KeywordLoadListener(this), new IgnoreErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "keywords");
    }

    /** Posts the class's details; deactivate true also takes the class down (is_active 0). */
    void updateClassRoom(String url, String name, String keywords, String description, int classType, Boolean deactivate) {
        // This method never hides the progress bar; that is left to the listeners passed below.
        progressBar.setVisibility(View.VISIBLE);
        // SaveClassResponseListener also gets classType, the privacy value just posted.
        EditClassRequest request = new EditClassRequest(this, 1, url,
                new SaveClassResponseListener(this, classType), new EditClassRoomErrorListener(this),
                name, keywords, description, classType, deactivate);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "edit_class");
    }
}

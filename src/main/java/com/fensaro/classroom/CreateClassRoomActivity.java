/*
 * Form screen for creating a classroom. onCreate reads the user id and city id and sets up the
 * keyword field as a token view whose suggestions come from an adapter over keywordTokens. It
 * passes the name field to the save button's listener, which reads the other fields through this
 * activity. createClassRoom and fetchSuggestions each queue one Volley request with a 20 second
 * timeout and no retries, and leave the replies to the listeners they create.
 */
package com.fensaro.classroom;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.token.BaseTokenCompletionView;
import com.fensaro.common.widget.ContactsCompletionView;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

import app.storage.prefs.PrefsHelper;

/**
 * The form of a new classroom: its name, keywords (suggested by the server as they are typed),
 * description and whether it is public or private.
 */
public class CreateClassRoomActivity extends BaseActivity {

    /**
     * Read from preferences in onCreate; empty when no user is stored.
     */
    String userId;
    String cityId;
    ContactsCompletionView keywordView;
    EditText descriptionEdit;
    RadioButton publicRadio;
    /**
     * Backing list of personAdapter: the suggestions the keyword field offers are the entries of
     * this list.
     */
    List<ContactToken> keywordTokens = new ArrayList<ContactToken>();
    PersonListAdapter3 personAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class_room);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarClassForm);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.create_class_room));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userId = PrefsHelper.get("user112", "");
        // ClassroomHelper returns 0 when no city id is stored, which becomes the text "0".
        cityId = String.valueOf(ClassroomHelper.getInt(this, "cityid", 0));

        EditText nameEdit = (EditText) findViewById(R.id.etClassName);
        keywordView = (ContactsCompletionView) findViewById(R.id.etClassKeywords);
        descriptionEdit = (EditText) findViewById(R.id.etClassDescription);
        publicRadio = (RadioButton) findViewById(R.id.rbPublic);

        personAdapter = new PersonListAdapter3(this, this, R.layout.person_layout, keywordTokens);
        keywordView.setAdapter(personAdapter);
        // A threshold of 1 lets suggestions appear after the first typed character.
        keywordView.setThreshold(1);
        keywordView.setTokenClickStyle(BaseTokenCompletionView.TokenClickStyle.Select);
        keywordView.setTokenListener(new CreateClassRoomCallback(this));
        keywordView.addTextChangedListener(new TeacherSearchTextWatcher(this));

        findViewById(R.id.ivPublicInfo).setOnClickListener(new PublicInfoClickListener(this));
        ((Button) findViewById(R.id.btnSaveClass)).setOnClickListener(new CreateClassSubmitClickListener(this, nameEdit));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back key; returning true marks the item as
            // handled.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Posts the new class; CreateClassResponseListener shows the server's answer. */
    void createClassRoom(String url, String name, String keywords, String cityId, int countryId, String description, int classType) {
        CreateClassRoomRequest request = new CreateClassRoomRequest(this, 1, url,
                new CreateClassResponseListener(this), new CreateClassErrorListener(this),
                name, keywords, description, classType);
        // DefaultRetryPolicy(20000, 0, 1.0F) means a 20 second timeout and no retries, so a slow
        // server yields one error callback instead of a second post of the same class.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "create_class");
    }

    /** Asks the server for keywords that start with the text typed. */
    void fetchSuggestions(String query) {
        CreateClassRoomRequest2 request = new CreateClassRoomRequest2(this, 1,
                ServiceUris.getSearchUri(query).toString(),
                new KeywordsResponseListener(this), new CreateClassRoomErrorListener(this));
        // One attempt with a 20 second timeout, as for creating a class.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "keywords");
    }

    /** The keywords picked so far, one a line, for the log. */
    void logTokens() {
        StringBuilder tokens = new StringBuilder("Current tokens:\n");
        // getObjects gives the tokens picked in the keyword field, each written with its toString,
        // so with none picked only the header line is logged.
        for (Object token : keywordView.getObjects()) {
            tokens.append(token.toString()).append("\n");
        }
        android.util.Log.d("CreateClassRoom", tokens.toString());
    }
}

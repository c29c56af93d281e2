/*
 * Lets the user save or clear the institute's website URL through a POST to the update_institute
 * endpoint. Save validates the input and sends it; Delete asks for confirmation through
 * UrlDialogDeleteListener, which sends an empty URL. Both paths share the isSaving flag and
 * urlText field, which onResponse reads to choose between closing the dialog and just clearing the
 * field, and on status 0 the sent value is stored in preferences under "website_url".
 * UrlTextWatcher keeps finalUrlView in step with the input.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;

import app.storage.prefs.PrefsHelper;
import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.KeyboardUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebsiteUrlDialog extends AppCompatDialog implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * True for save, false for delete; set before each request and read again in onResponse, so it
     * must not change while a request is pending.
     */
    boolean isSaving = false;
    /**
     * Last value read from the input; sendUpdateRequest blanks it for deletes, so after a request
     * it holds what the server was sent.
     */
    private String urlText;
    private Button saveButton;
    private Button deleteButton;
    private TextView instituteNameView;
    private EditText urlInput;
    /**
     * Package-private so UrlTextWatcher can update and colour it.
     */
    TextView finalUrlView;
    private static final String TAG = "g";
    Context context;

    public WebsiteUrlDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                KeyboardUtils.hideKeyboard(context);
                if (CommonUtils.checkNetworkConnectivity(context)) {
                    // validateUrl runs first because it refreshes urlText from the input; the &&
                    // makes isValidUrl see that fresh value.
                    if (validateUrl() && AppUtils.isValidUrl(urlText.toString())) {
                        isSaving = true;
                        sendUpdateRequest(isSaving);
                    }
                } else
                    Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnDelete:
                KeyboardUtils.hideKeyboard(context);
                // Only a non-empty field opens the confirmation; an empty one does nothing.
                urlText = urlInput.getEditableText().toString();
                if (urlText.length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.delete_url_));
                    builder.setMessage(context.getString(R.string.are_sure_delete_url));
                    // The positive button goes through UrlDialogDeleteListener, which sends the
                    // delete request.
                    builder.setPositiveButton(context.getString(R.string.delete_upper), new UrlDialogDeleteListener(this));
                    builder.setNegativeButton(context.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new UrlDialogCancelListener(this));
                    builder.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_website_url);
        initViews();
    }

    private boolean validateUrl() {
        // Stores the input into urlText as a side effect, which the save path relies on.
        urlText = urlInput.getEditableText().toString();
        if (urlText.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.enter_valid_website_url), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void initViews() {
        saveButton = (Button) findViewById(R.id.btnSave);
        deleteButton = (Button) findViewById(R.id.btnDelete);
        instituteNameView = (TextView) findViewById(R.id.txtInstituteName);
        finalUrlView = (TextView) findViewById(R.id.txtFinalURL);
        // Adds underlining while keeping the existing paint flags.
        finalUrlView.setPaintFlags(finalUrlView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        urlInput = (EditText) findViewById(R.id.etWebsiteURL);
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        try {
            // The institute record is a JSON string stored under a key made of "institute_name1"
            // followed by the stored institute id; a missing or malformed value throws
            // JSONException, which is only printed, and the name stays unset.
            JSONObject objectInstitute = new JSONObject(PrefsHelper.getString("institute_name1" + PrefsHelper.getString("institute_id", ""), ""));
            instituteNameView.setText(objectInstitute.optString("institute_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The watcher is attached before the saved URL is set, so that setText already fills and
        // colours the preview.
        urlInput.addTextChangedListener(new UrlTextWatcher(this));
        urlInput.setText(PrefsHelper.getString("website_url", ""));
    }

    /**
     * The parameter mirrors the isSaving field; false replaces urlText with an empty string, which
     * the server takes as removal.
     */
    void sendUpdateRequest(boolean isSaving) {
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("userId", PrefsHelper.getString("user_id", ""));
        // an empty url removes the website
        if (!isSaving) urlText = "";
        params.put("url", urlText);
        // The cast requires the dialog's context to be an Activity, otherwise it throws
        // ClassCastException.
        CommonUtils.showCancelableProgressDialog((Activity) context, context.getString(R.string.loading));
        Log.e(TAG, "editInstitute 1: URL:https://edu-portal.example/api/update_institute | params: " + params);
        DebugJsonRequest debugJsonRequest = new DebugJsonRequest(Request.Method.POST, "https://edu-portal.example/api/update_institute", params, this, this);
        // 20 second timeout, zero retries and backoff multiplier 1.0, so a slow server yields one
        // error callback rather than repeated posts.
        debugJsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        // The "EditProfile" tag lets the Volley queue cancel this request by tag.
        MyApplication.getInstance().addToRequestQueue(debugJsonRequest, "EditProfile");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure, server errors included, is reported with the no-internet message.
        CommonUtils.dismissProgressDialog();
        error.printStackTrace();
        Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.i(TAG, "onResponse: " + response.toString());
        // Success is a non-empty response whose "status" is 0; optInt returns 0 when the key is
        // missing, so a non-empty reply without "status" also counts.
        if (response != null && response.length() > 0 && response.optInt("status") == 0) {
            // After a delete urlText is empty, so the saved URL is cleared as well.
            PrefsHelper.putString("website_url", urlText);
            PrefsHelper.apply();
            // Save closes the dialog and shows the server's "msg"; delete keeps it open and
            // empties the field, which the watcher reflects in the preview.
            if (isSaving) {
                dismiss();
                Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                urlInput.setText("");
                Toast.makeText(context, context.getString(R.string.website_url_removed), Toast.LENGTH_SHORT).show();
            }

        }
    }
}

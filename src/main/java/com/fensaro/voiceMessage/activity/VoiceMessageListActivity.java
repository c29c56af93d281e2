/*
 * Fetches the template list once on creation and again after a successful add or delete, and
 * routes row taps through the adapter's filtered list so positions match what the user sees. One
 * VoicePlayer is handed to the adapter for playback in the rows and is stopped in onStop, together
 * with the adapter's playback state. Each network call is skipped when checkNetworkConnectivity
 * reports no network, and is wrapped in showProgress and dismissProgress.
 */
package com.fensaro.voiceMessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.SendVoiceMessage;
import com.fensaro.model.VoiceMessageListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.voiceMessage.adapter.CustomVoiceMessageListAdapter;
import com.fensaro.voiceMessage.adapter.listener.VoiceItemClickListener;
import com.fensaro.voiceMessage.player.VoicePlayer;
import com.google.gson.Gson;
import com.school365.csi.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The institute's active voice-call templates, searchable by name, each playable in its row. A tap
 * hands the template back to SendVoiceMessageActivity ("voiceData", as JSON); a long press offers
 * to delete it; the add button records a new one in AddVoiceMessgaeActivity.
 */
public class VoiceMessageListActivity extends BaseActivity implements VoiceItemClickListener {

    /**
     * Request code for the add screen; only RESULT_OK under this code triggers a reload in
     * onActivityResult.
     */
    static final int REQUEST_ADD_VOICE = 1001;

    EditText etSearchVoice;
    RecyclerView rvVoiceMessage;
    TextView txtNoDataFound;
    Button btnAddVoiceMessage;
    CustomVoiceMessageListAdapter adapter;
    VoicePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_message_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.voiceMessage));

        etSearchVoice = findViewById(R.id.etSearchVoice);
        rvVoiceMessage = findViewById(R.id.rvVoiceMessage);
        txtNoDataFound = findViewById(R.id.txtNoDataFound);
        btnAddVoiceMessage = findViewById(R.id.btnAddVoiceMessage);

        // A single player instance is shared by all rows through the adapter.
        player = new VoicePlayer(this);
        // The adapter starts empty; loadVoiceMessages fills it once the server answers.
        adapter = new CustomVoiceMessageListAdapter(this, new ArrayList<>());
        adapter.setPlayer(player);
        adapter.setListener(this);
        rvVoiceMessage.setLayoutManager(new LinearLayoutManager(this));
        rvVoiceMessage.setAdapter(adapter);

        etSearchVoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters; the adapter's filtered list, not the full one, is what
                // positions in onItemClick and onItemLongClick index.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnAddVoiceMessage.setOnClickListener(v ->
                startActivityForResult(new Intent(activity, AddVoiceMessgaeActivity.class), REQUEST_ADD_VOICE));

        loadVoiceMessages();
    }

    void loadVoiceMessages() {
        // Without a network nothing is requested and the list keeps whatever it showed before.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        showProgress();
        ApiHelper.getApiService().getVoiceMessageList(AppUtils.UserSession.getInstituteId()).enqueue(new Callback<VoiceMessageListModel>() {
            @Override
            public void onResponse(Call<VoiceMessageListModel> call, Response<VoiceMessageListModel> response) {
                dismissProgress();
                VoiceMessageListModel body = response.body();
                // A missing body or data list reaches setItems as an empty list, so old rows are
                // replaced and the no-data text is shown.
                ArrayList<VoiceMessageListModel.DataBean> items = new ArrayList<>();
                if (body != null && body.getData() != null)
                    items.addAll(body.getData());
                adapter.setItems(items);
                txtNoDataFound.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<VoiceMessageListModel> call, Throwable t) {
                // On failure the adapter is left unchanged; only the error handler runs.
                dismissProgress();
                AppUtils.handleError(t);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes the filtered list, so with a search active it still picks the row the
        // user tapped.
        VoiceMessageListModel.DataBean item = adapter.getFilteredItems().get(position);
        Intent data = new Intent();
        // The whole item is serialised with Gson under "voiceData" for the caller to parse back
        // into a DataBean.
        data.putExtra("voiceData", new Gson().toJson(item));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemLongClick(int position) {
        VoiceMessageListModel.DataBean item = adapter.getFilteredItems().get(position);
        new AlertDialog.Builder(context)
                .setMessage("Delete " + item.getAnnouncement_name() + "?")
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> deleteVoiceMessage(item))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Deletes on the server by institute id and item id, then refreshes the list from the server
     * instead of removing the row in place.
     */
    void deleteVoiceMessage(VoiceMessageListModel.DataBean item) {
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        showProgress();
        ApiHelper.getApiService().deleteVoiceMessage(AppUtils.UserSession.getInstituteId(), item.getId()).enqueue(new Callback<SendVoiceMessage>() {
            @Override
            public void onResponse(Call<SendVoiceMessage> call, Response<SendVoiceMessage> response) {
                dismissProgress();
                SendVoiceMessage body = response.body();
                // A missing body ends here with no message shown.
                if (body == null)
                    return;
                // The server's message is shown whatever the status; only status 1 counts as
                // deleted and triggers the reload.
                Toast.makeText(context, body.getMsg(), Toast.LENGTH_SHORT).show();
                if (body.getStatus() == 1)
                    loadVoiceMessages();
            }

            @Override
            public void onFailure(Call<SendVoiceMessage> call, Throwable t) {
                dismissProgress();
                AppUtils.handleError(t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_VOICE && resultCode == RESULT_OK)
            loadVoiceMessages();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player releases its clip when the screen leaves view, and resetPlayback is called so
        // the adapter's row state matches a stopped player.
        player.stop();
        adapter.resetPlayback();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back, closing the list without setting a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Retrofit callback for the chat configuration request. A failure is only logged. A response with
 * a body, a status of 0 and non-null data stores the database id and app identifier id in
 * preferences, then starts the shared socket client listening and connecting. Any other response
 * ends without a change.
 */
package com.fensaro.socket.service;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ChatConfiguration;

import app.storage.prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChatConfigCallback implements Callback<ChatConfiguration> {
    final SocketIOService service;

    ChatConfigCallback(SocketIOService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<ChatConfiguration> call, Throwable t) {
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ChatConfiguration> call, Response<ChatConfiguration> response) {
        ChatConfiguration chatConfiguration = response.body();
        if (chatConfiguration == null) return;
        if (chatConfiguration.getStatus() == 0) {
            if (chatConfiguration.getData() == null)
                return;
            PrefsHelper.saveString("database_id", String.valueOf(chatConfiguration.getData().getDb_id()));
            PrefsHelper.saveString("device_config_id", String.valueOf(chatConfiguration.getData().getApp_identifier_id()));

            // Relies on SocketIOService.socketManager having already been built by
            // SocketUrlCallback. Listening is started before the connection is established.
            SocketIOService.socketManager.startListening();
            SocketIOService.socketManager.establishConnection();
        }
    }
}

package com.fensaro.socket.service;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.model.SocketConfiguration;
import com.fensaro.model.SocketURL;

import app.chat.socket.SocketClient;
import app.chat.socket.cipher.MessageCipher;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SocketUrlCallback implements Callback<SocketURL> {
    final SocketIOService service;

    SocketUrlCallback(SocketIOService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<SocketURL> call, Throwable t) {
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<SocketURL> call, Response<SocketURL> response) {
        // An error response carries no body
        if (response.body() == null)
            return;
        Log.i(SocketIOService.TAG, "onResponse: >> " + response.body().getData());
        String encDataAsString = response.body().getData();

        // ---------------- Decrypt the data and get JSON string ---------------
        String decryptDataKey = MessageCipher.decrypt(encDataAsString);
        // ---------------- Convert JSON string to the Model class ---------------
        Gson gson = new Gson();
        // Parsing happens outside the try block below, so a parse error is not caught by it and no
        // client is built.
        SocketConfiguration socketConfiguration = gson.fromJson(decryptDataKey, SocketConfiguration.class);
        String socketURL = socketConfiguration.getProto() + "://" + socketConfiguration.getHost() + ":" + socketConfiguration.getPort() + "/".trim();

        Log.i(SocketIOService.TAG, "onResponse: socketURL >> " + socketURL);

        // Any exception while building is only printed. The assignment to socketManager is the
        // last step, so on failure it keeps its previous value.
        try {
            SocketClient.Builder builder = SocketClient.getBuilder();

            builder.setUrl(socketURL);

            builder.setOnConnect(args -> {
                Log.i(SocketIOService.TAG, "call: Connection successful");
                // With an empty database id in the session, the chat configuration is fetched
                // first, and ChatConfigCallback then starts the socket. Otherwise the stored
                // client starts listening and connects here.
                if (UserSession.getDatabaseId().isEmpty())
                    service.fetchChatConfiguration();
                else {
                    Log.i(SocketIOService.TAG, "onStartCommand: DatabaseId >> " + UserSession.getDatabaseId());
                    SocketIOService.socketManager.startListening();
                    SocketIOService.socketManager.establishConnection();
                }
            });

            // The error, disconnect, timeout and reconnect handlers only log, and none of them
            // rebuilds or restarts the client.
            builder.setOnConnectError(args -> {
                Log.i(SocketIOService.TAG, "call: Connection error");
                Log.i(SocketIOService.TAG, "call: setOnConnectionError >> " + args[0]);
            });

            builder.setOnDisconnect(args -> {
                Log.i(SocketIOService.TAG, "call: Connection disconnected");
                Log.i(SocketIOService.TAG, "call: setOnDisconnect >> " + args[0]);
            });

            builder.setOnConnectTimeout(args -> {
                Log.i(SocketIOService.TAG, "call: Connection Timeout");
                Log.i(SocketIOService.TAG, "call: setOnConnectionTimeOut >> " + args[0]);
            });

            builder.setOnReconnect(args -> {
                Log.i(SocketIOService.TAG, "call: OnReconnect >> ");
                Log.i(SocketIOService.TAG, "call: OnReconnect >> " + args);
            });
            SocketIOService.socketManager = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(SocketIOService.TAG, "onResponse: decrypted Data >> " + decryptDataKey);
    }
}

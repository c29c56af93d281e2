package app.chat.socket;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.SocketConfiguration;
import com.fensaro.model.SocketURL;

import app.chat.socket.cipher.MessageCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SocketUrlCallback implements Callback<SocketURL> {

    final ChatSocket owner;
    SocketUrlCallback(ChatSocket owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SocketURL> call, Throwable t) {
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<SocketURL> call, Response<SocketURL> response) {
        // A response without a body is ignored, so no connection is attempted.
        if (response.body() == null) {
            return;
        }
        Log.i(ChatSocket.logTag, "onResponse: >> "+response.body().getData());
        // The body data must decrypt to JSON for SocketConfiguration before the address can be
        // built.
        String decryptedData = MessageCipher.decrypt(response.body().getData());
        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
        SocketConfiguration socketConfiguration = jsonParser.fromJson(decryptedData, SocketConfiguration.class);
        String socketURL = socketConfiguration.getProto() + "://" +socketConfiguration.getHost() +":" + socketConfiguration.getPort()+"/".trim();
        Log.i(ChatSocket.logTag, "onResponse: socketURL >> "+socketURL);
        owner.connectToServer(socketURL);
        Log.i(ChatSocket.logTag, "onResponse: decrypted Data >> "+decryptedData);
    }
}

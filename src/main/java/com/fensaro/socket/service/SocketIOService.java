/*
 * Android service that starts the socket setup chain. Each start command requests the socket URL.
 * SocketUrlCallback then builds a SocketClient and stores it in the static socketManager. Its
 * connect handler either fetches the chat configuration through ChatConfigCallback or starts
 * listening right away. socketManager is static state shared by both callbacks and stays null
 * until a URL response is handled. START_STICKY asks the system to recreate the service after it
 * is killed.
 */
package com.fensaro.socket.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.ChatConfiguration;
import com.fensaro.model.SocketURL;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;

import app.chat.socket.SocketClient;

import retrofit2.Call;

public class SocketIOService extends Service {

    static final String TAG = "SocketIOService";
    private final LocalBinder binder = new LocalBinder();
    public static SocketClient socketManager;


    public class LocalBinder extends Binder {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "############### onStartCommand: Socket IO service starts ###################");
        fetchSocketUrl();
        new Thread().start();
        return START_STICKY;
    }

    private void fetchSocketUrl() {
        // With no network the chain stops here, and nothing retries until the next start command.
        if (!CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext()))
            return;
        Call<SocketURL> call = ApiHelper.getApiInterface().getSocketURL();
        call.enqueue(new SocketUrlCallback(this));
    }

    /**
     * Package-private so that the connect handler in SocketUrlCallback can call it. Sends the
     * session's access token, and the response goes to ChatConfigCallback.
     */
    final void fetchChatConfiguration() {
        if (!CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext()))
            return;

        String accessToken = UserSession.getAccessToken();
        final Call<ChatConfiguration> call = ApiHelper.getApiInterface().getChatConfiguration(accessToken);
        call.enqueue(new ChatConfigCallback(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "############### onDestroy: Socket IO service stops ###################");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Hands out a binder that declares no methods of its own.
        return binder;
    }

}

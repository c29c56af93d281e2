/*
 * Handles the reply to a chat configuration request. When the status is 0 and data is present, it
 * stores the database and device config identifiers in preferences, then has the owning ChatSocket
 * start listening and send a user update. A null body, null data or any other status returns
 * without action, and network failures are only logged.
 */
package app.chat.socket;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ChatConfiguration;

import app.storage.prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChatConfigCallback implements Callback<ChatConfiguration> {

    final ChatSocket owner;

    ChatConfigCallback(ChatSocket owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ChatConfiguration> call, Throwable t) {
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ChatConfiguration> call, Response<ChatConfiguration> response) {
        ChatConfiguration config = response.body();

        if (config == null) {
            return;
        }

        // Only status 0 has a case, so any other status falls through the switch and does nothing.
        switch (config.getStatus()) {
            case 0:
                if (config.getData() == null) {
                    return;
                }

                PrefsHelper.save("database_id", String.valueOf(config.getData().getDb_id()));
                PrefsHelper.save("device_config_id", String.valueOf(config.getData().getApp_identifier_id()));
                // Both identifiers are saved as strings and committed before the owner is told
                // first to start listening and then to send the user update.
                PrefsHelper.commit();
                owner.startListening();
                owner.sendUserUpdate();

                break;
        }
    }

}

// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Play services base; Play
// services can't run here): keeps the context and the APIs it was built with; connect() marks it
// connected, with no service behind it.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleApiClient {

    private final Context context;
    private final List<Api<?>> apis;
    private boolean connected;

    private GoogleApiClient(Context context, List<Api<?>> apis) {
        this.context = context;
        this.apis = apis;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {

        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, Collections.unmodifiableList(apis));
        }
    }
}

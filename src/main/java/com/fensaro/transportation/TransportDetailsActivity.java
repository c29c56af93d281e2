/*
 * Screen opened from a route row. It only sets its layout, and initViews is empty.
 */
package com.fensaro.transportation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class TransportDetailsActivity extends BaseActivity {
    /**
     * Launches with a plain Intent that carries no extras, so this screen gets no route data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TransportDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_details);
        initViews();
    }

    private void initViews() {
    }
}

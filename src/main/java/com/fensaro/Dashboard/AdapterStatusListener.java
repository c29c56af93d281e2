/*
 * Hides a dashboard section's card when that section's grid filter reports no matching items and
 * shows it otherwise, logging the section title and status each time. DashboardAdapter creates one
 * per bind, tied to that row's holder.
 */
package com.fensaro.Dashboard;

import android.util.Log;
import android.view.View;

class AdapterStatusListener implements DashboardGridAdapter.StatusListener{

    final DashboardAdapter adapter;
    final DashboardAdapter.SectionViewHolder holder;

    AdapterStatusListener(DashboardAdapter adapter, DashboardAdapter.SectionViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStatusChanged(int status, boolean itemsAdded) {
        // Any status other than STATUS_EMPTY, including STATUS_NORMAL, makes the card visible
        // again.
        if(status == DashboardGridAdapter.STATUS_EMPTY){
            holder.cardContainer.setVisibility(View.GONE);
        }
        else{
            holder.cardContainer.setVisibility(View.VISIBLE);
        }
        Log.i(DashboardAdapter.class.getSimpleName(), holder.titleView.getText() + " : Status : " + status);
    }
}

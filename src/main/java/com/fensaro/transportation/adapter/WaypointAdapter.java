/*
 * Binds each WaypointsListBean in the caller's list to a row of element_waypoint_item, putting the
 * name in the text view and checking the radio button when the notify flag is "1". The adapter
 * changes no data on a tap. The check moves only after the caller updates the list and calls
 * notifyDataSetChanged.
 */
package com.fensaro.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.VehicleRouteInfo;
import com.school365.csi.R;

import java.util.ArrayList;

/**
 * The waypoints of a route; the one the user is notified about is checked. Tapping a row hands its
 * id and name to the listener.
 */
public class WaypointAdapter extends RecyclerView.Adapter<WaypointAdapter.WaypointViewHolder> {

    public interface OnWaypointClickListener {
        /**
         * Gets the id and name as they were read when the row was bound.
         */
        void onWaypointClick(String waypoint_id, String waypoint_name);
    }

    private final LayoutInflater inflater;
    private final ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypoints;
    private final OnWaypointClickListener listener;

    /**
     * Keeps the caller's list itself, so a change the caller makes shows after notifyDataSetChanged.
     */
    public WaypointAdapter(Context context, ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypoints,
                           OnWaypointClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        // The list must not be null, since getItemCount reads its size directly.
        this.waypoints = waypoints;
        this.listener = listener;
    }

    @Override
    public WaypointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaypointViewHolder(inflater.inflate(R.layout.element_waypoint_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WaypointViewHolder holder, int position) {
        VehicleRouteInfo.DataBean.WaypointsListBean waypoint = waypoints.get(position);
        holder.waypointName.setText(waypoint.getWaypoint_name());
        // Compares with the string "1", so any other value, null included, leaves the button
        // unchecked. Setting it on every bind also clears a check left over from a recycled row.
        holder.notifyWaypoint.setChecked("1".equals(waypoint.getIs_notify_waypoint_id()));
        // A fresh listener on every bind means a recycled row always reports the waypoint it now
        // shows; the captured waypoint is the bound one, not read again from the list on tap.
        holder.itemView.setOnClickListener(v -> listener.onWaypointClick(waypoint.getWaypoint_id(), waypoint.getWaypoint_name()));
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so items the caller adds count once it notifies.
        return waypoints.size();
    }

    public static class WaypointViewHolder extends RecyclerView.ViewHolder {

        final TextView waypointName;
        final RadioButton notifyWaypoint;

        WaypointViewHolder(View itemView) {
            // Looks up the views once per holder; rebinding reuses them.
            super(itemView);
            waypointName = itemView.findViewById(R.id.txtWaypointName);
            notifyWaypoint = itemView.findViewById(R.id.rbNotifyWaypoint);
        }
    }
}

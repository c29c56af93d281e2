/*
 * Displays vehicle route entries as list rows, each showing the vehicle number and name, the
 * route, the origin and the destination. A tap on a row opens TransportDetailsActivity. The two
 * buttons get listeners built with the adapter and the row position, so those listeners can look
 * up the entry in items.
 */
package com.fensaro.transportation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.VehicleRouteListing;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class RoutePlaybackAdapter extends RecyclerView.Adapter<RoutePlaybackAdapter.RouteViewHolder> {

    private String TAG = "RoutePlaybackAdapter";
    private LayoutInflater inflater;
    Context context;
    /**
     * The adapter's own copy of the constructor's list. Later changes to the caller's list are not
     * seen here, and getItemCount reports this copy's size.
     */
    List<VehicleRouteListing.DataBean> items = new ArrayList<VehicleRouteListing.DataBean>();

    public RoutePlaybackAdapter(List<VehicleRouteListing.DataBean> items, Context context) {
        this.items.clear();
        this.items.addAll(items);
        this.context = context;
        // The inflater is created once from the given context and reused by every
        // onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int pos) {
        // Wraps the number in parentheses with a trailing space, so vehicle number AB12 becomes "(
        // AB12 ) ".
        holder.busNumber.setText("( " + items.get(pos).getVehicle_no() + " ) ");
        holder.origin.setText(items.get(pos).getOrigin_name());
        holder.destination.setText(items.get(pos).getDestination_name());
        holder.routeName.setText(items.get(pos).getRoute_name());
        holder.vehicleName.setText(items.get(pos).getVehicle_name());
        holder.routeLayout.setOnClickListener(view -> TransportDetailsActivity.start(context));
        // New listeners are built on every bind and keep the position of that bind, so a recycled
        // view carries the position of its latest entry.
        holder.backTrackingButton.setOnClickListener(new RouteListingPlayClickListener(this,pos));
        holder.liveTrackingButton.setOnClickListener(new RouteListingTrackClickListener(this,pos));
    }
    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.element_route_play_back_item, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {

        private TextView busNumber, origin, destination, timeSlot, routeName, vehicleName;
        private Button liveTrackingButton, backTrackingButton;
        private LinearLayout routeLayout;

        public RouteViewHolder(View itemView) {
            super(itemView);
            routeLayout = (LinearLayout) itemView.findViewById(R.id.element_route_main);
            vehicleName = (TextView) itemView.findViewById(R.id.txtVehicleNameData);
            busNumber = (TextView) itemView.findViewById(R.id.txtgetBusNumber);
            origin = (TextView) itemView.findViewById(R.id.txtorigin);
            destination = (TextView) itemView.findViewById(R.id.txtdestination);
            timeSlot = (TextView) itemView.findViewById(R.id.txtgetTimeSlot);
            routeName = (TextView) itemView.findViewById(R.id.txtRouteNameData);
            liveTrackingButton = (Button) itemView.findViewById(R.id.btnLivetracking);
            backTrackingButton = (Button) itemView.findViewById(R.id.btnbacktracking);
        }

    }
}

/*
 * Shows a list of call logs in a RecyclerView, one row per CallLogs entry. onCreateViewHolder
 * inflates the row layout and CallLogViewHolder caches its views. onBindViewHolder fills those
 * views from the entry and attaches a CallLogClickListener. That listener later reads this
 * adapter's callLogs and listener fields to report the chosen entry through
 * OnCallLogSelectedListener.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.CallLogs;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;

public class CallLogsAdapter extends RecyclerView.Adapter<CallLogsAdapter.CallLogViewHolder> {

    /**
     * The caller's list is kept by reference, not copied. Changes the caller makes to it show up
     * after the next notify call.
     */
    ArrayList<CallLogs> callLogs;
    /**
     * Receives the entry of a tapped row through CallLogClickListener. It must be non-null before
     * any row is clicked.
     */
    OnCallLogSelectedListener listener;

    public CallLogsAdapter(ArrayList<CallLogs> callLogsList, OnCallLogSelectedListener listener) {
        this.callLogs = callLogsList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final CallLogViewHolder rowViewHolder,
                                 final int position) {
        rowViewHolder.callerNameView.setText(callLogs.get(position).getCallerName());
        rowViewHolder.callDateTimeView.setText(callLogs.get(position).getCallDate());
        rowViewHolder.callerNumberView.setText(callLogs.get(position).getPhoneNumber());
        // The raw duration is turned into display text by AppUtils.formatDuration.
        rowViewHolder.callDurationView.setText(AppUtils.formatDuration( callLogs.get(position).getCallDuration()));
        // The type is matched case-insensitively, so "incoming" or "INCOMING" both show
        // "Incoming". A null value, or any value other than the three listed, sets no text on
        // callTypeView.
        if(callLogs.get(position).getCallType() != null) {
            if (callLogs.get(position).getCallType().equalsIgnoreCase("INCOMING")) {
                rowViewHolder.callTypeView.setText("Incoming");
            } else if (callLogs.get(position).getCallType().equalsIgnoreCase("OUTGOING")) {
                rowViewHolder.callTypeView.setText("Outgoing");
            } else if (callLogs.get(position).getCallType().equalsIgnoreCase("MISSED")) {
                rowViewHolder.callTypeView.setText("Missed Call");
            }
        }
        // A new listener is made on each bind so that it holds the position of this bind.
        rowViewHolder.itemView.setOnClickListener(new CallLogClickListener(this,position));
    }

    @Override
    public CallLogViewHolder onCreateViewHolder(ViewGroup viewGroup, int deviceType) {
        // Inflates from the context that MyApplication.getAppContext returns, not from the
        // parent's context. Passing false keeps RecyclerView in charge of attaching the row.
        View itemView = LayoutInflater.from(MyApplication.getAppContext()).inflate(
                R.layout.single_call_logs_item_row, viewGroup, false);
        return new CallLogViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return callLogs.size();
    }

    /**
     * Looks up the row's views once per inflated row so that binds do not search the view tree
     * again. inquiryIcon is looked up but nothing in this adapter reads it.
     */
    public class CallLogViewHolder extends RecyclerView.ViewHolder {
        TextView callerNameView;
        TextView callerNumberView;
        TextView callDateTimeView;
        TextView callDurationView;
        TextView callTypeView;
        ImageView inquiryIcon;

        public CallLogViewHolder(View view) {
            super(view);
            callerNameView = view.findViewById(R.id.txtCallerName);
            callerNumberView = view.findViewById(R.id.txtCallerNumber);
            callDateTimeView = view.findViewById(R.id.txtCallerDateAndTime);
            callDurationView = view.findViewById(R.id.txtCallDuration);
            inquiryIcon = view.findViewById(R.id.imgCreateInquiry);
            callTypeView = view.findViewById(R.id.txtCallType);
        }
    }
    /**
     * Implemented by the screen that owns the list. It receives the CallLogs object of the clicked
     * row.
     */
    public interface OnCallLogSelectedListener{
        void onCallLogSelected(CallLogs callLogs);
    }
}

/*
 * Shows a user's leave history as RecyclerView cards, one per leave entry in the list handed to
 * the constructor. onCreateViewHolder inflates a card, and the holder binds its views through
 * ButterKnife. onBindViewHolder then fills the dates, applied-on time, reason, remark and day
 * count, and picks a status look from is_approve. Rows still pending get an options button whose
 * listener receives this adapter, the position and the holder. showPopupMenu opens an edit/delete
 * dropdown under that button. The single popupWindow field is shared by all rows, so only one
 * popup is tracked at a time.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.ExpandableTextView;
import com.fensaro.model.LeaveHistoryModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.common.leave.callbacks.LeaveItemListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveHistoryListAdapter extends RecyclerView.Adapter<LeaveHistoryListAdapter.LeaveHistoryHolder> {

    private Context context;
    /**
     * Kept as the caller's list object, so getItemCount and binding follow whatever that list
     * holds.
     */
    List<LeaveHistoryModel.DataBean.AllLeaveBean> items;
    private int selectedPosition = -1;
    /**
     * Last popup created by showPopupMenu, kept so the next call can tell whether it is still on
     * screen and close it.
     */
    PopupWindow popupWindow;
    LeaveItemListener listener;


    public LeaveHistoryListAdapter(Context context, List<LeaveHistoryModel.DataBean.AllLeaveBean> items, LeaveItemListener clickListener) {
        this.context = context;
        this.items = items;
        this.listener = clickListener;

    }

    @Override
    public void onBindViewHolder(LeaveHistoryHolder holder, final int position) {
        // Serial numbers are 1-based: position 0 shows 1.
        holder.txtSRNO.setText(String.valueOf(position + 1));
        holder.txtClassValue.setText(items.get(position).getClassroom_name());

        // Start and end dates arrive as year-month-day text and are shown as day, abbreviated
        // month name and year. The month name follows the device's default locale.
        final DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final DateFormat targetDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Date mDateOne = null;
        Date mDateTwo = null;
        String d1 = items.get(position).getStart_date();
        String d2 = items.get(position).getEnd_date();

        // Both dates are parsed in one try block. If the start date fails, the end date is never
        // parsed, so both fall back to their raw strings. If only the end date fails, the start is
        // still formatted.
        try {
            mDateOne = sourceDateFormat.parse(d1);
            mDateTwo = sourceDateFormat.parse(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String mDateOneString = mDateOne != null ? targetDateFormat.format(mDateOne) : d1;
        String mDateTwoString = mDateTwo != null ? targetDateFormat.format(mDateTwo) : d2;
        holder.txtDateValue.setText(mDateOneString + " - " + mDateTwoString);

        // created_at must be at least 19 characters, with the time of day in characters 11 to 18
        // after a 10-character date. A shorter string throws StringIndexOutOfBoundsException.
        String datetime = items.get(position).getCreated_at().substring(11, 19);
        holder.txtAppliedOnValue.setText(formatDate(items.get(position).getCreated_at().substring(0, 10)) + " " + datetime);

        holder.txtReasonValue.setText(items.get(position).getLeave_reason());
        // Any is_approve other than 0 shows the remark card here, but the pending branch below
        // hides it again. In effect, the remark appears only for approved (1) and rejected (2)
        // rows.
        if (items.get(position).getIs_approve()==0) {
            holder.remarkCard.setVisibility(View.GONE);
        } else {
            holder.remarkCard.setVisibility(View.VISIBLE);
            holder.txtRemarkValue.setText(items.get(position).getComment());
        }

        // Each branch sets every styled view, including visibilities, because holders are reused
        // across positions. Otherwise a reused holder would keep the previous row's colors, icon
        // or options button.
        if (items.get(position).getIs_approve()==1) {
            holder.txtStatus.setText(context.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.approved));
        } else if (items.get(position).getIs_approve()==2) {
            holder.txtStatus.setText(context.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.rejecteD));
        } else {

            holder.txtStatus.setText(context.getResources().getString(R.string.pending));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
            holder.remarkCard.setVisibility(View.GONE);
            // Only pending rows show the options button, so the edit/delete popup can be opened only
            // for them.
            holder.textViewOptions.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.pending));
        }

        // A new listener is attached on every bind, even when the button is hidden, and it
        // captures the position as it was at bind time.
        holder.textViewOptions.setOnClickListener(new LeaveHistoryOptionsClickListener(this, position, holder));


        holder.txtLeaveCount.setText(String.valueOf(items.get(position).getDays()));
        // Zero and one both use the singular: 0 shows 0 Day, 1 shows 1 Day, 3 shows 3 Days.
        if (items.get(position).getDays()<=1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

    }

    @Override
    public LeaveHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the card the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_history_card, parent, false);
        return new LeaveHistoryHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner holder whose fields are filled by
     * LeaveHistoryListAdapter$LeaveHistoryHolder_ViewBinding when ButterKnife.bind runs.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView txtSRNO;
        TextView txtDateValue;
        TextView txtAppliedOnValue;
        TextView txtClassValue;
        ExpandableTextView txtReasonValue;
        ExpandableTextView txtRemarkValue;
        LinearLayout remarkCard;
        TextView txtStatus;
        ImageView imgStatus;
        TextView textViewOptions;
        TextView txtLeaveCount;
        TextView txtDay;
        LinearLayout viewResult;
        TextView txtLeaveStatus;

        public LeaveHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This itemView field hides the inherited ViewHolder.itemView; both point at the same
            // row view.
            this.itemView = itemView;
        }
    }

    /**
     * Called with a row's item, its position and the options button as anchor. A fresh layout is
     * inflated on every call, even when the call only closes the open popup. The listeners below
     * are then attached to that new, unshown layout, so only an opening call yields clickable
     * entries.
     */
    public void showPopupMenu(LeaveHistoryModel.DataBean.AllLeaveBean leaveList, int position, TextView anchor) {

        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.element_discussion_list_edit, null, false);

        // a second tap on the options button closes the open popup
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(
                    layout,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false);

            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // With focus, outside touch and a background set, the popup closes on a tap outside it
            // or on the back key. After that, isShowing is false and the next call opens a new
            // popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(anchor);
        }

        TextView tvElementDiscussionListEdit = (TextView) layout.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = (TextView) layout.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionListWatchList = (TextView) layout.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = (LinearLayout) layout.findViewById(R.id.viewLine);
        // The shared menu layout also has a watch-list entry and a divider, hidden here so only
        // edit and delete remain.
        tvElementDiscussionListWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // The "Edit" entry edits the leave and the "Delete" entry deletes it, each for this row's
        // item and position.
        tvElementDiscussionListEdit.setOnClickListener(new LeaveHistoryApproveListener(this, leaveList, position));
        tvElementDiscussionListDelete.setOnClickListener(new LeaveHistoryRejectListener(this, leaveList, position));

    }

    //date format convert
    public String formatDate(String date) {
        // Returns null when the text does not parse as year-month-day. Otherwise it returns the
        // same day, abbreviated month and year form used for the leave range.
        String expectedPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(expectedPattern);
        String formatted = null;
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        try {
            Date parsed = inputFormat.parse(date);
            formatted = outputFormat.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
}

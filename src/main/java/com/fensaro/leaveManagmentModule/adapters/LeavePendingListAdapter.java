/*
 * Lists pending student leave requests as RecyclerView cards with approve and reject buttons. Each
 * bind fills one card from its item and attaches listeners for the student name, approve and
 * reject, each built with this adapter and the row position. showDialog opens CustomDialogClass
 * for an item and position. It passes the dialog both action listeners received by the
 * constructor, along with a dialog type. The item list is the caller's object, so the row count
 * tracks it directly.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.ExpandableTextView;
import com.fensaro.leaveManagmentModule.activity.CustomDialogClass;
import com.fensaro.model.StudentLeaveManagementModel;
import com.school365.csi.R;

import app.shared.leave.listeners.LeaveActionListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeavePendingListAdapter extends RecyclerView.Adapter<LeavePendingListAdapter.LeavePendingViewHolder> {

    Activity activity;
    List<StudentLeaveManagementModel.DataBean> items;
    private LeaveActionListener approveListener;
    private LeaveActionListener rejectListener;
    private int selectedPosition = -1;
    int pageNumber = 1;


    public LeavePendingListAdapter(Activity activity, List<StudentLeaveManagementModel.DataBean> items, LeaveActionListener approveListener, LeaveActionListener rejectListener) {
        this.activity = activity;
        this.items = items;
        this.approveListener = approveListener;
        this.rejectListener = rejectListener;
    }

    @Override
    public void onBindViewHolder(LeavePendingViewHolder holder, final int position) {

        holder.txtSRNO.setText(String.valueOf(position+1));


        final DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final DateFormat targetDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Date mDateOne = null;
        Date mDateTwo = null;
        // getDate() holds the start date at 0-10 and the end date at 14-24
        String d1 = items.get(position).getDate().substring(0, 10);
        // The date text must be at least 24 characters, with four characters between the two
        // dates. Shorter text throws StringIndexOutOfBoundsException before any parsing.
        String d2 = items.get(position).getDate().substring(14, 24);

        // As in the history list, a failed start date leaves both dates raw, while a failed end
        // date leaves only the end date raw.
        try {
            mDateOne = sourceDateFormat.parse(d1);
            mDateTwo = sourceDateFormat.parse(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String mDateOneString = mDateOne != null ? targetDateFormat.format(mDateOne) : d1;
        String mDateTwoString = mDateTwo != null ? targetDateFormat.format(mDateTwo) : d2;
        Log.d("", "onBindViewHolder: ============= " + mDateOneString);
        holder.txtDateValue.setText(mDateOneString + " - " + mDateTwoString);

        // The applied-on date takes the first 10 characters of created_at and the time takes
        // characters 11 to 18, so created_at needs at least 19 characters.
        String date = items.get(position).getCreated_at().substring(0, 10);
        Date mdate = null;
        try {
            mdate = sourceDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String mDate = targetDateFormat.format(mdate);

        String datetime = items.get(position).getCreated_at().substring(11, 19);
        holder.txtAppliedOnValue.setText(mDate + " " + datetime);

        holder.txtNameValue.setText(items.get(position).getName());
        holder.txtNameValue.setTextColor(Color.BLUE);
        // OR-ing the underline flag keeps the view's other paint flags, and repeating it on a
        // reused holder changes nothing.
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        holder.txtNameValue.setOnClickListener(new LeavePendingUserClickListener(this, position));

        // The strip is yellow for every row, whatever the item holds.
        holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.yellow));
        holder.txtGrNumberValue.setText(items.get(position).getGr_no());
        holder.txtClassValue.setText(items.get(position).getClassroom());
        holder.txtReasonValue.setText(items.get(position).getReason());
        // Approve and reject each get a new listener per bind, carrying this adapter and the
        // position captured now.
        holder.btnApprove.setOnClickListener(new LeavePendingApproveListener(this, position));

        holder.btnReject.setOnClickListener(new PendingItemClickListener(this, position));


        holder.txtLeaveCount.setText(String.valueOf(items.get(position).getDays()));
        // Same wording rule as the history list: 0 or 1 day is singular.
        if (items.get(position).getDays()<=1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }
    }

    @Override
    public LeavePendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_pending_card, parent, false);
        return new LeavePendingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView txtSRNO;
        TextView txtDateValue;
        TextView txtAppliedOnValue;
        TextView txtNameValue;
        TextView txtGrNumberValue;
        TextView txtClassValue;
        ExpandableTextView txtReasonValue;
        Button btnApprove;
        Button btnReject;
        TextView txtLeaveCount;
        TextView txtDay;
        LinearLayout viewResult;


        public LeavePendingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * The dialog takes the reject listener before the approve one, the reverse of this adapter's
     * constructor order, so keep that order when changing this call. The soft input mode asks for
     * the keyboard to be shown when the dialog window gets focus.
     */
    void showDialog(StudentLeaveManagementModel.DataBean leaveBean, int userLeavePosition, int dialogType) {
        Dialog dialog = new CustomDialogClass(activity, leaveBean, rejectListener, approveListener, userLeavePosition, dialogType);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }
}

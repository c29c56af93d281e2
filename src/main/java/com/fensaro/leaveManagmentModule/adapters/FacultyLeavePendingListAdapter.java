/*
 * Shows a list of pending faculty leave requests in a RecyclerView, one card per DataBean.
 * onCreateViewHolder inflates a row, and LeavePendingViewHolder binds its views. onBindViewHolder
 * then formats dates, attachment, reason and day count from the list entry and wires click
 * handlers that receive this adapter and the row position. Those handlers can call back into
 * showOptionsPopup and showRemarkDialog, which open a popup or remark dialog using the three
 * listeners passed in at construction. The leave list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.ExpandableTextView;
import com.fensaro.leaveManagmentModule.activity.FacultyRemarkDilogClass;
import com.fensaro.model.FacultyLeaveManagementModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.core.leave.listeners.ApproveLeaveListener;
import app.core.leave.listeners.CancelLeaveListener;
import app.core.leave.listeners.RejectLeaveListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Row positions given to the click handlers are the bind-time position, so they stay correct only
 * until the list changes without a rebind.
 */
public class FacultyLeavePendingListAdapter extends RecyclerView.Adapter<FacultyLeavePendingListAdapter.LeavePendingViewHolder> {
    Activity activity;
    List<FacultyLeaveManagementModel.DataBean> leaveList;
    PopupWindow popupWindow;
    RejectLeaveListener approveListener;
    ApproveLeaveListener rejectListener;
    CancelLeaveListener remarkListener;
    int defaultValue = 1;

    private int selectedPosition = -1;

    /**
     * Each listener argument is stored in the field with the other name: rejectListener goes into
     * approveListener and approveListener into rejectListener. showRemarkDialog then passes the
     * fields in the order rejectListener, approveListener, remarkListener.
     */
    public FacultyLeavePendingListAdapter(Activity activity, List<FacultyLeaveManagementModel.DataBean> leaveList,
                                          RejectLeaveListener rejectListener, ApproveLeaveListener approveListener, CancelLeaveListener remarkListener) {
        this.activity = activity;
        this.leaveList = leaveList;
        this.approveListener = rejectListener;
        this.rejectListener = approveListener;
        this.remarkListener = remarkListener;

    }

    @Override
    public FacultyLeavePendingListAdapter.LeavePendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faculty_leave_pending, parent, false);
        FacultyLeavePendingListAdapter.LeavePendingViewHolder holder = new FacultyLeavePendingListAdapter.LeavePendingViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(FacultyLeavePendingListAdapter.LeavePendingViewHolder holder, int position) {
        // Serial number is 1-based: position 0 shows "1".
        holder.txtSRNO.setText(String.valueOf(position + 1));

        // Both formats use the device's default locale and time zone. They are built fresh on each
        // bind, so no instance is shared between threads.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        // getDate() holds the from and to dates at fixed offsets
        String fromDate = leaveList.get(position).getDate().substring(0, 10);

        // The to-date is the ten characters at offsets 14 to 23, so getDate() must be at least 24
        // characters long or substring throws.
        String toDate = leaveList.get(position).getDate().substring(14, 24);

        Date date = null;
        Date parsedToDate = null;
        // If either parse fails, the exception is only printed and the Date stays null, so the
        // format calls just below throw.
        try {
            date = originalFormat.parse(fromDate);

            parsedToDate = originalFormat.parse(toDate);


        } catch (ParseException e) {
            e.printStackTrace();

        }
        String finalDate = targetFormat.format(date);
        String finalToDate = targetFormat.format(parsedToDate);

        // Rows are recycled, so the empty case must restore the colour saved in the holder and
        // remove any click listener left by an earlier row with an attachment.
        if (leaveList.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            holder.txtAttachment.setTextColor(holder.defaultAttachmentColors);
            holder.txtAttachment.setOnClickListener(null);
            holder.txtAttachment.setClickable(false);
        } else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));
            AppUtils.styleClickableText(holder.txtAttachment);
            // The lambda captures the bind-time position and looks up the entry when clicked.
            holder.txtAttachment.setOnClickListener(v -> {
                AppUtils.openAttachment(activity, leaveList.get(position).getAttachment());
            });
        }
        // Only the value 1 shows the sandwich-leave instruction; any other value hides it.
        if (leaveList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);
        }

        // An empty selected reason shows " - " instead of a blank.
        if (leaveList.get(position).getLeave_reason_selected().isEmpty()) {
            holder.txtLeaveReasonData.setText(" - ");
        } else {
            holder.txtLeaveReasonData.setText(leaveList.get(position).getLeave_reason_selected());
        }

        Log.d("", "onBindViewHolder: ============= " + finalDate);


        holder.txtDateValue.setText(finalDate + " - " + finalToDate);

        // created_at must hold a date in its first 10 characters and at least 19 characters in
        // total. Characters 11 to 18, eight in all, are shown as the time beside the reformatted
        // date.
        String fromCreatedAtDate = leaveList.get(position).getCreated_at().substring(0, 10);
        Date parsedCreatedAt = null;
        try {
            parsedCreatedAt = originalFormat.parse(fromCreatedAtDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String finalCreatedAtDate = targetFormat.format(parsedCreatedAt);
        String finalCreatedAtTime = leaveList.get(position).getCreated_at().substring(11, 19);

        holder.txtAppliedOnValue.setText(finalCreatedAtDate + " " + finalCreatedAtTime);

        holder.txtNameValue.setText(leaveList.get(position).getName());
        holder.txtNameValue.setTextColor(Color.BLUE);
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Name is drawn blue and underlined to look like a link; clicks go to a handler given this
        // adapter and the row position.
        holder.txtNameValue.setOnClickListener(new FacultyLeavePendingUserClickListener(this, position));

        holder.txtMobileNumberValue.setText(leaveList.get(position).getMobile());
        holder.txtLeaveGroupValue.setText(leaveList.get(position).getLeave_group() + " " + "(" + leaveList.get(position).getType() + ")");
        holder.txtPartialLeaveValue.setText(leaveList.get(position).getPartial_leave());
        holder.txtReasonValue.setText(leaveList.get(position).getReason());
        holder.btnApprove.setOnClickListener(new FacultyLeavePendingApproveListener(this, position));
        holder.btnReject.setOnClickListener(new FacultyLeavePendingRejectListener(this, position));
        // The options handler also receives the holder so it can anchor the popup to this row's
        // options view.
        holder.textViewOptions.setOnClickListener(new FacultyLeavePendingOptionsClickListener(this, position, holder));

        // Every row in this list uses the pending icon and yellow result background, whatever the
        // entry's status.
        holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
        holder.txtLeaveCount.setText(String.valueOf(leaveList.get(position).getDays()));
        holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));

        // Singular "Day" is used for 1 and also for 0; only 2 or more gets "Days".
        if (leaveList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Re-parses the to-date, which yields midnight at the start of that day in the default
            // time zone. If parsing fails, date keeps its earlier value.
            date = sdf.parse(toDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Compares now against that midnight, so a leave ending today already counts as past from
        // 00:00.
        if (System.currentTimeMillis() > date.getTime()) {
            holder.textViewOptions.setVisibility(View.GONE);
        } else {
            holder.textViewOptions.setVisibility(View.VISIBLE);
        }
        // Whatever the date check chose, the options view ends up hidden for every row.
        holder.textViewOptions.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count reflects changes the caller makes to it.
        return leaveList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.imgStatus)
        ImageView imgStatus;
        @BindView(R.id.textViewOptions)
        TextView textViewOptions;
        @BindView(R.id.txtSRNO)
        TextView txtSRNO;
        @BindView(R.id.txtDateValue)
        TextView txtDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtNameValue)
        TextView txtNameValue;
        @BindView(R.id.txtMobileNumberValue)
        TextView txtMobileNumberValue;
        @BindView(R.id.otherDataCard)
        LinearLayout otherDataCard;
        @BindView(R.id.txtLeaveGroupValue)
        TextView txtLeaveGroupValue;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;
        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;
        @BindView(R.id.valueContainer1)
        LinearLayout valueContainer1;
        @BindView(R.id.btnApprove)
        Button btnApprove;
        @BindView(R.id.btnReject)
        Button btnReject;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;
        @BindView(R.id.txtAttachment)
        TextView txtAttachment;
        /**
         * The attachment text colours as inflated, captured before any bind changes them, so the
         * empty-attachment case can restore them.
         */
        ColorStateList defaultAttachmentColors;

        public LeavePendingViewHolder(View v) {
            super(v);
            // Binding must come before reading txtAttachment below, which is null until then.
            ButterKnife.bind(this, v);
            defaultAttachmentColors = txtAttachment.getTextColors();
            rootView = v;
        }
    }

    void showRemarkDialog(FacultyLeaveManagementModel.DataBean data, int actionType, int actualPosition) {
        // actualPosition indexes leaveList, here and in the dialog. actionType is passed through
        // unchanged.
        Dialog remarkDialog = new FacultyRemarkDilogClass(activity, data,
                leaveList.get(actualPosition).getSms_availableD(), rejectListener, approveListener,
                remarkListener, actionType, actualPosition);
        // Asks for the soft keyboard to be shown when the dialog opens, so the remark field can be
        // typed into at once.
        remarkDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        remarkDialog.show();

    }

    /**
     * Works as a toggle: a call while the popup is showing only dismisses it. Otherwise it builds
     * and shows a new popup below textViewOptions. The item setup after the if/else runs in both
     * cases, on the view inflated by this call.
     */
    public void showOptionsPopup(FacultyLeaveManagementModel.DataBean data, int actionType,
                                 TextView textViewOptions, int actualPosition) {
        // Inflates with the application context rather than the activity, with no parent, so
        // layout params come only from the PopupWindow size below.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext()
                    .getResources(), ""));
            // Focusable plus outside-touchable lets the popup take touches and close when the user
            // taps elsewhere.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(textViewOptions);
        }
        TextView tvElementDiscussionListEdit = popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionWatchList = popupView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = popupView.findViewById(R.id.viewLine);
        LinearLayout viewLine1 = popupView.findViewById(R.id.viewLine1);
        // The delete item is relabelled but then hidden, as are the watch-list item and both
        // divider lines, so only the edit item can appear.
        tvElementDiscussionListDelete.setText(activity.getResources().getString(R.string.cancel));
        tvElementDiscussionWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        tvElementDiscussionListDelete.setVisibility(View.GONE);
        viewLine1.setVisibility(View.GONE);
        tvElementDiscussionListEdit.setText(activity.getResources().getString(R.string.cancle));
        // The edit item, labelled with the cancel string, is shown only when is_approve is 0.
        if (data.getIs_approve() == 0)
            tvElementDiscussionListEdit.setVisibility(View.VISIBLE);
        else
            tvElementDiscussionListEdit.setVisibility(View.GONE);

        // The click handler receives the entry, the list position and actionType, and can route to
        // showRemarkDialog.
        tvElementDiscussionListEdit.setOnClickListener(new FacultyLeavePendingRemarkListener(this, data, actualPosition, actionType));
    }
}

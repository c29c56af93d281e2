/*
 * Shows faculty leave requests that have already been processed, one card per
 * FacultyLeaveManagementModel.DataBean, and offers a popup to change a request's status.
 * onCreateViewHolder inflates the card, and the holder's constructor binds its views through
 * ButterKnife. onBindViewHolder then reformats the item's date strings, fills each text field, and
 * picks colours, icons and the visibility of the options button from the item's is_approve code.
 * Taps on the name and on the options button pass the position to separate listener classes. The
 * options path leads to showStatusPopup, which labels and wires the popup's choices. The adapter
 * keeps the caller's list object itself, not a copy.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.leave.listener.LeaveActionListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.ExpandableTextView;
import com.fensaro.model.FacultyLeaveManagementModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyLeaveProcessedAdapter extends RecyclerView.Adapter<FacultyLeaveProcessedAdapter.ProcessedViewHolder> {

    /**
     * Source of resources, colours and drawables, and the context used to open attachments.
     */
    private Activity activity;
    List<FacultyLeaveManagementModel.DataBean> items;
    LeaveActionListener listener;

    private int selectedPosition = -1;
    /**
     * One popup is shared by all rows. While it is showing, a tap on any card's options button
     * only dismisses it.
     */
    PopupWindow popupWindow;
    int popupPosition;

    public FacultyLeaveProcessedAdapter(Activity activity, List<FacultyLeaveManagementModel.DataBean> items, LeaveActionListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ProcessedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_history_card, parent, false);
        return new ProcessedViewHolder(view);                                                                                           //pass view as arguement
    }

    @Override
    public void onBindViewHolder(ProcessedViewHolder holder, int position) {

        // Serial numbers are one-based: position 0 shows 1.
        holder.txtSRNO.setText(String.valueOf(position + 1));

        // Input dates are read as yyyy-MM-dd and shown as day, month abbreviation and year, with
        // the month name taken from the default locale.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");

        // The date string holds both ends of the range at fixed offsets. The first ten characters
        // are the start date and characters 14 to 23 are the end date, with four characters
        // between them. The string must therefore be at least 24 characters long.
        String Fromdate = (items.get(position).getDate()).substring(0, 10);
        String Todate = (items.get(position).getDate()).substring(14, 24);

        Date simpleTodate = null;
        Date simpleFromdate = null;

        try {
            simpleFromdate = originalFormat.parse(Fromdate);
            simpleTodate = originalFormat.parse(Todate);

        } catch (ParseException e) {
            e.printStackTrace();

        }

        String formattedFromDate = targetFormat.format(simpleFromdate);
        String formattedTodate = targetFormat.format(simpleTodate);

        // An empty attachment shows N/A, restores the text colour captured when the holder was
        // built, and removes the click handler. This is needed because a reused holder may still
        // carry the blue colour and handler from a row that had a file.
        if (items.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            holder.txtAttachment.setTextColor(holder.defaultAttachmentColors);
            holder.txtAttachment.setOnClickListener(null);
            holder.txtAttachment.setClickable(false);
        } else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));
            AppUtils.underlineText(holder.txtAttachment);
            // The lambda looks up the attachment in items at click time, using the position
            // captured at bind time.
            holder.txtAttachment.setOnClickListener(v -> AppUtils.openAttachment((Context) activity, items.get(position).getAttachment()));
        }

        // INVISIBLE, unlike GONE, keeps the instruction's space, so cards keep the same height
        // whether or not a sandwich leave applies.
        if (items.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.INVISIBLE);
        }

         // An empty selected leave reason shows " - " so the row is never blank.
         if (items.get(position).getLeave_reason_selected().isEmpty()) {
            holder.txtLeaveReasonData.setText(" - ");
        }else{
            holder.txtLeaveReasonData.setText(items.get(position).getLeave_reason_selected());
        }

        holder.txtDateValue.setText(formattedFromDate + " - " + formattedTodate);

        //applied
        String CreatedAtShort = (items.get(position).getCreated_at()).substring(0, 10);

        Date simpleCreatedAtDate = null;
        try {
            simpleCreatedAtDate = originalFormat.parse(CreatedAtShort);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String createdDateFormat = targetFormat.format(simpleCreatedAtDate);
        // Applied-on joins the reformatted first ten characters of created_at with characters 11
        // to 18 copied unchanged. The string is therefore expected to carry an eight-character
        // time after a one-character separator.
        String createdTimeFormat = (items.get(position).getCreated_at()).substring(11, 19);

        // Approver and approval date are shown exactly as received; only the range and applied-on
        // dates are reformatted.
        holder.txtApprovedByData.setText(items.get(position).getUpdated_by() + " on " + items.get(position).getApproved_date());

        holder.txtAppliedOnValue.setText(createdDateFormat + " " + createdTimeFormat);
        holder.txtReasonValue.setText(items.get(position).getReason());
        holder.txtMobileNumberValue.setText(items.get(position).getMobile());
        // The type follows the leave group in parentheses with no space between them.
        holder.txtLeaveGroupValue.setText(items.get(position).getLeave_group() + "(" + items.get(position).getType() + ")");
        holder.txtPartialLeaveValue.setText(items.get(position).getPartial_leave());
        holder.txtRemarkValue.setText(items.get(position).getRemark());
        holder.txtNameValue.setText(items.get(position).getName());

        //---- textUnderline ------
        holder.txtNameValue.setTextColor(Color.BLUE);
        // OR-ing the underline flag into the current paint flags keeps any flags the text already
        // has. The blue, underlined name then acts as a link, handled by
        // FacultyLeaveProcessedUserClickListener with this adapter and position.
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.txtNameValue.setOnClickListener(new FacultyLeaveProcessedUserClickListener(this, position));
        // Both panels are shown again on every bind because the pending branch below hides the
        // remark panel, and a holder reused from a pending row would otherwise keep it hidden.
        holder.otherDataCard.setVisibility(View.VISIBLE);
        holder.remarkCard.setVisibility(View.VISIBLE);


        // The options button starts visible, and each status branch below decides whether it
        // stays.
        holder.textViewOptions.setVisibility(View.VISIBLE);

        holder.textViewOptions.setOnClickListener(new FacultyLeaveProcessedOptionsClickListener(this, position, holder));

        // Judging by the strings and icons each branch sets, the codes are 1 approved, 2 rejected,
        // 3 cancelled and 0 pending. Any other value only hides the options button and sets no
        // status colours or texts.
        if (items.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.approved));


            // Today is formatted to yyyy-MM-dd and parsed back, which drops the time of day, so
            // the comparison with the start date counts whole days. If the leave starts tomorrow,
            // compareTo is negative and options show. On the start day it is 0, so they still
            // show. From the next day it is positive, so they are hidden.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();
            String todayText = sdf.format(now);

            Date today = null;
            Date startDate = null;
            try {
                today = sdf.parse(todayText);
                startDate = sdf.parse(Fromdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (today.compareTo(startDate) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (today.compareTo(startDate) < 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (today.compareTo(startDate) == 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            }
        } else if (items.get(position).getIs_approve() == 2) {

            holder.txtStatus.setText(activity.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.rejecteD));

            // Rejected requests follow the same start-day rule as approved ones: options stay
            // available until the leave's first day has passed.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();
            String todayText = sdf.format(now);

            Date today = null;
            Date startDate = null;
            try {
                today = sdf.parse(todayText);
                startDate = sdf.parse(Fromdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (today.compareTo(startDate) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (today.compareTo(startDate) < 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (today.compareTo(startDate) == 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            }
        } else if (items.get(position).getIs_approve() == 3) {
            // Cancelled requests never offer options. The strip is blue while the status label is
            // light gray, unlike the other branches, where the two match.
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtStatus.setText(activity.getResources().getString(R.string.cancelleD));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.blue));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.light_gray));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_cancelled);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.cancelleD));


        } else if (items.get(position).getIs_approve() == 0) {
            holder.txtStatus.setText(activity.getResources().getString(R.string.pending));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            // Pending requests hide both the remark panel and the options button.
            holder.remarkCard.setVisibility(View.GONE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.pending));

        } else {
            holder.textViewOptions.setVisibility(View.GONE);

        }

        holder.txtLeaveCount.setText(String.valueOf(items.get(position).getDays()));

        // Zero or one day reads Day and anything more reads Days, so 0 shows "0 Day" and 2 shows
        // "2 Days".
        if (items.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Opens or closes the status-change popup under textViewOptions. The popup layout is inflated
     * from the application context on every call. If the shared popup is already showing, the call
     * only dismisses it. Otherwise it builds a new window and drops it below the button. The
     * option labels follow the item's current is_approve, and both options are then given
     * listeners that receive this adapter, the item, its position and both option views.
     */
    public void showStatusPopup(FacultyLeaveManagementModel.DataBean dataBean, int position, TextView textViewOptions) {

        LayoutInflater inflater = (LayoutInflater)
                MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_faculty_change_status, null, false);
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        else {

            // The window is built non-focusable and made focusable before it is shown. Setting a
            // background together with outside-touchable lets a tap outside the popup close it.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(textViewOptions);
        }

        TextView txtOption1 = popupView.findViewById(R.id.txtOption1);
        TextView txtOption2 = popupView.findViewById(R.id.txtOption2);

        LinearLayout viewLine = popupView.findViewById(R.id.viewLine);
        // Approved items offer reject and cancel. Rejected and cancelled items offer only approve,
        // with the second option and its divider hidden. For cancelled items the options button on
        // the card is hidden too. Other codes keep the labels from the popup layout.
        if (items.get(position).getIs_approve() == 1) {
            txtOption1.setText(activity.getResources().getString(R.string.reject_small));
            txtOption2.setText(activity.getResources().getString(R.string.cancle));
        } else if (items.get(position).getIs_approve() == 2) {
            txtOption1.setText(activity.getResources().getString(R.string.approve_small));
            txtOption2.setText("");
            txtOption2.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else if (items.get(position).getIs_approve() == 3) {
            textViewOptions.setVisibility(View.GONE);
            txtOption1.setText(activity.getResources().getString(R.string.approve_small));
            txtOption2.setText("");
            txtOption2.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // The first option gets FacultyLeaveProcessedApproveListener and the second gets
        // FacultyLeaveProcessedRejectListener, whatever the labels say, so each listener must
        // interpret its option from the current status.
        txtOption1.setOnClickListener(new FacultyLeaveProcessedApproveListener(this, dataBean, position, txtOption1, txtOption2));
        txtOption2.setOnClickListener(new FacultyLeaveProcessedRejectListener(this, dataBean, position, txtOption1, txtOption2));
    }



    public class ProcessedViewHolder extends RecyclerView.ViewHolder {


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

        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;
        @BindView(R.id.txtAttachment)
        TextView txtAttachment;
        @BindView(R.id.txtApprovedByData)
        TextView txtApprovedByData;
        View rootView;
        /**
         * The attachment view's text colours as set by the layout. They are captured right after
         * binding so onBindViewHolder can restore them on rows that have no file.
         */
        ColorStateList defaultAttachmentColors;

        public ProcessedViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // FacultyLeaveProcessedAdapter$ProcessedViewHolder_ViewBinding. It must run before
            // txtAttachment is read on the next line, which would otherwise still be null.
            ButterKnife.bind(this, view);
            defaultAttachmentColors = txtAttachment.getTextColors();
            rootView = view;
        }
    }
}

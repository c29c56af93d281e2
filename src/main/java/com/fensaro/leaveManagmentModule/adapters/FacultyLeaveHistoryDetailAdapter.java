/*
 * Shows a faculty member's leave applications as cards. onCreateViewHolder inflates
 * faculty_leave_history_card, and onBindViewHolder fills each card from the entry at its position:
 * it reformats dates, picks colours and labels from the approval code, and decides whether the
 * options control is shown. The options control gets a FacultyLeaveHistoryOptionsClickListener
 * built with this adapter, the position and the holder. showOptionsPopup opens a small menu whose
 * edit and cancel entries hand the entry and position to FacultyLeaveHistoryApproveListener and
 * FacultyLeaveHistoryRejectListener. One PopupWindow field is shared by all rows, so a call made
 * while a popup is showing closes it instead of opening another.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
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

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.ExpandableTextView;
import com.fensaro.model.FacultyMyLeaveModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.leave.adapter.callback.LeaveActionListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyLeaveHistoryDetailAdapter extends RecyclerView.Adapter<FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder> {

    private Context context;
    /**
     * Held by reference. Rows and the attachment click handler read it by position, so its order
     * must match what the RecyclerView was last told.
     */
    List<FacultyMyLeaveModel.DataBean.AllLeaveBean> leaves;
    LeaveActionListener listener;
    /**
     * Shared by every row. It is null until the first popup is built, then holds the most recently
     * created one.
     */
    PopupWindow popupWindow;
    private int selectedPosition = -1;

    public FacultyLeaveHistoryDetailAdapter(Context context, List<FacultyMyLeaveModel.DataBean.AllLeaveBean> leaves, LeaveActionListener listener) {
        this.context = context;
        this.leaves = leaves;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(LeaveHistoryHolder holder, int position) {
        // The serial number counts from 1, e.g. position 0 shows "1".
        holder.txtSRNO.setText(String.valueOf(position + 1));

        // Both patterns use the default locale. Start and end dates are expected as yyyy-MM-dd and
        // are shown as dd MMM yyyy.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        String inputText1 = leaves.get(position).getStart_date();
        String inputText2 = leaves.get(position).getEnd_date();
        Date date1 = null;
        Date date2 = null;
        // A value that does not match the pattern only prints the stack trace here and leaves its
        // Date null. A bad start date also skips parsing the end date.
        try {
            date1 = inputFormat.parse(inputText1);
            date2 = inputFormat.parse(inputText2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // sandwitch_applied equal to 1 shows the instruction. INVISIBLE rather than GONE keeps the
        // view's space in the layout.
        if (leaves.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.INVISIBLE);
        }
        String outputText1 = outputFormat.format(date1);
        String outputText2 = outputFormat.format(date2);
        holder.txtDateValue.setText("" + outputText1 + " - " + outputText2);

        // created_at is cut by position: characters 11 to 18 give the time and 0 to 9 give the
        // date, which fits a timestamp shaped yyyy-MM-dd HH:mm:ss. A shorter string throws
        // StringIndexOutOfBoundsException.
        String ap_time = leaves.get(position).getCreated_at().substring(11, 19);
        String date = leaves.get(position).getCreated_at().substring(0, 10);
        // formatDate turns the date part into dd MMM yyyy, so the card shows the date followed by
        // the time.
        holder.txtAppliedOnValue.setText(formatDate(date) + " " + ap_time);

        String leaveGroup = leaves.get(position).getLeave_group() + " (" + leaves.get(position).getType() + ")";
        holder.txtLeaveGroupValue.setText(leaveGroup);
        holder.txtPartialLeaveValue.setText(leaves.get(position).getPartial_leave());
        // Both branches set the text, colour and click handler, because a recycled holder may
        // still carry the colour and handler of the row it showed before.
        if (leaves.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            // attachmentColors was read from the layout when the holder was built, so this
            // restores the layout's own text colours.
            holder.txtAttachment.setTextColor(holder.attachmentColors);
            holder.txtAttachment.setOnClickListener(null);
        } else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            AppUtils.styleAsLink(holder.txtAttachment);
            // When tapped, the handler reads the attachment again from the list at the captured
            // position.
            holder.txtAttachment.setOnClickListener(view -> {
                AppUtils.openAttachment(context, leaves.get(position).getAttachment());
            });
        }
        holder.txtReasonValue.setText(leaves.get(position).getLeave_reason());
        // Codes 0 and 3 hide the remark here. The pending branch below hides it again for any
        // other code except 1 and 2, so only approved and rejected leaves show a remark.
        if (leaves.get(position).getIs_approve() != 0 && leaves.get(position).getIs_approve() != 3) {
            holder.remarkCard.setVisibility(View.VISIBLE);
            holder.txtRemarkValue.setText(leaves.get(position).getComment());
        } else {
            holder.remarkCard.setVisibility(View.GONE);

        }
        // An empty selected reason shows " - " instead of a blank.
        if (leaves.get(position).getLeave_reason_selected().isEmpty()) {
            holder.txtLeaveReasonData.setText(" - ");
        } else {
            holder.txtLeaveReasonData.setText(leaves.get(position).getLeave_reason_selected());
        }

        // Status codes are 1 approved, 2 rejected, 3 cancelled, and anything else pending. Each
        // branch sets the status text, the strip and label colours, the options control and the
        // approved-by line.
        if (leaves.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(context.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.approved));

            // Today is formatted and parsed again with the same pattern so it falls at midnight
            // and compares with the start date by day. On the start day itself both dates are
            // equal and compareTo returns 0.
            SimpleDateFormat simpleDateFormatP = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();
            String todayText = new SimpleDateFormat("yyyy-MM-dd").format(now);
            Date today = null;
            Date startDate = null;
            try {
                today = simpleDateFormatP.parse(todayText);
                startDate = simpleDateFormatP.parse(inputText1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Options show only while today is on or before the start date. compareTo below or
            // equal to 0 gives VISIBLE, and above 0, once the leave has started, gives GONE.
            if (today.compareTo(startDate) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (today.compareTo(startDate) < 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (today.compareTo(startDate) == 0) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            }
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else if (leaves.get(position).getIs_approve() == 2) {
            holder.txtStatus.setText(context.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_red));
            // Rejected leaves never show options but still show who acted and when.
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.rejecteD));
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else if (leaves.get(position).getIs_approve() == 3) {
            holder.txtStatus.setText(context.getResources().getString(R.string.cancelleD));
            // Cancelled uses blue for the strip but light gray for the status background.
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.blue));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.cancelleD));
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else {
            holder.txtStatus.setText(context.getResources().getString(R.string.pending));
            holder.viewResult.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.attendance_yellow));
            // Pending hides the remark and approved-by parts. Options start visible, and the day
            // check below may hide them.
            holder.remarkCard.setVisibility(View.GONE);
            holder.textViewOptions.setVisibility(View.VISIBLE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(context.getResources().getString(R.string.pending));
            holder.linearApprovedByDataContainer.setVisibility(View.GONE);
            SimpleDateFormat simpleDateFormatP = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();
            String todayText = new SimpleDateFormat("yyyy-MM-dd").format(now);
            Date today = null;
            Date startDate = null;
            try {
                today = simpleDateFormatP.parse(todayText);
                startDate = simpleDateFormatP.parse(inputText1);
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
        }


        // Set for every status but seen only while the container is visible. It reads as
        // updated_by, then " on ", then approved_date.
        holder.txtApprovedByData.setText(leaves.get(position).getUpdated_by() + " on " + leaves.get(position).getApproved_date());

        // A new listener is attached on each bind so that it carries this row's current position
        // and holder.
        holder.textViewOptions.setOnClickListener(new FacultyLeaveHistoryOptionsClickListener(this, position, holder));

        holder.txtLeaveCount.setText(String.valueOf(leaves.get(position).getDays()));
        // A count of 0 or 1 takes "Day", and 2 or more takes "Days", e.g. 3 shows "3" beside
        // "Days".
        if (leaves.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

    }

    @Override
    public LeaveHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_history_card, parent, false);
        return new FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder(view);
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        ImageView imgStatus;
        TextView textViewOptions;
        TextView txtSRNO;
        TextView txtDateValue;
        TextView txtAppliedOnValue;
        TextView txtNameValue;
        TextView txtMobileNumberValue;
        LinearLayout otherDataCard;
        TextView txtLeaveGroupValue;
        TextView txtPartialLeaveValue;
        ExpandableTextView txtReasonValue;
        ExpandableTextView txtRemarkValue;
        LinearLayout remarkCard;
        TextView txtStatus;
        CardView constraintCard1;
        TextView txtLeaveCount;
        TextView txtDay;
        TextView txtLeaveStatus;
        LinearLayout viewResult;
        TextView txtSandwichLeaveInstruction;
        TextView txtLeaveReasonData;
        TextView txtAttachment;
        LinearLayout linearApprovedByDataContainer;
        TextView txtApprovedByData;
        /**
         * Captured once from the inflated layout, before any bind changes the colour, so the
         * no-attachment branch can put the original colours back.
         */
        ColorStateList attachmentColors;

        /**
         * The card's root view, the same object as itemView.
         */
        View rootView;

        public LeaveHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            attachmentColors = txtAttachment.getTextColors();
            rootView = itemView;

        }
    }


    /**
     * Toggles the shared popup. If it is showing, it is dismissed. Otherwise a new popup is built
     * around the menu inflated in this call, made focusable and outside-touchable so a tap outside
     * closes it, and shown below textViewOptions.
     */
    public void showOptionsPopup(FacultyMyLeaveModel.DataBean.AllLeaveBean notice, int pos, TextView textViewOptions) {
        // The menu is inflated through the application context's inflater with no parent, and the
        // popup sizes it with WRAP_CONTENT.
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();

        } else {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(textViewOptions);

        }

        TextView tvEdit = popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvDelete = popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvWatch = popupView.findViewById(R.id.tvElementDiscussionWatchList);

        LinearLayout viewLine = popupView.findViewById(R.id.viewLine);
        LinearLayout viewLine1 = popupView.findViewById(R.id.viewLine1);

        // The menu layout is reused: the delete entry is relabelled with the cancel string, and
        // the watch entry and its divider are hidden.
        tvDelete.setText(context.getResources().getString(R.string.cancel));
        tvWatch.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // Edit and its divider are offered only for pending leaves (code 0). Cancel is offered for
        // any status that reaches this menu.
        if (notice.getIs_approve() == 0) {
            viewLine1.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            viewLine1.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }


        // Both handlers receive this adapter, the entry and its position.
        tvEdit.setOnClickListener(new FacultyLeaveHistoryApproveListener(this, notice, pos));
        tvDelete.setOnClickListener(new FacultyLeaveHistoryRejectListener(this, notice, pos));
    }


    /**
     * Converts yyyy-MM-dd to dd MMM yyyy in the default locale. Text that does not parse prints a
     * stack trace and returns null.
     */
    public String formatDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date parsed = null;
        String formatted = null;

        try {
            parsed = inputFormat.parse(date);
            formatted = outputFormat.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
}

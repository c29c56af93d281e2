/*
 * Shows processed student leave records in a RecyclerView, one card per item, and opens a small
 * status popup from each card's options view. onBindViewHolder reformats the item's date strings
 * and fills the card. It also picks colors, icons and labels from the item's status. Clicks go to
 * listener objects built with this adapter and the row position. Only one popup is kept at a time,
 * toggled by showStatusPopup.
 */
package com.fensaro.leaveManagmentModule.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.Utils.ExpandableTextView;
import com.fensaro.model.StudentLeaveManagementModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.leave.common.listeners.LeaveActionListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveProcessedAdapter extends RecyclerView.Adapter<LeaveProcessedAdapter.ProcessedViewHolder> {

    /**
     * Used for strings, colors and drawables while binding, so it must be set before any row
     * binds.
     */
    Activity activity;
    /**
     * Held by reference; getItemCount and every bind read it directly, so changes show only after
     * a matching notify call.
     */
    List<StudentLeaveManagementModel.DataBean> items;
    /**
     * Stored for the listener objects; the adapter itself never calls it.
     */
    LeaveActionListener listener;
    private int selectedPosition = -1;
    /**
     * The one status popup; null until showStatusPopup first creates it, and replaced by a new
     * window on each later opening.
     */
    PopupWindow popupWindow;

    public LeaveProcessedAdapter(Activity activity, List<StudentLeaveManagementModel.DataBean> items, LeaveActionListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProcessedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leave_history_card, parent, false);
        return new ProcessedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProcessedViewHolder holder, final int position) {
        // The serial number is one-based: position 0 shows 1.
        holder.txtSRNO.setText(String.valueOf(position + 1));
        holder.txtClassValue.setText(items.get(position).getClassroom());

        // A fresh pair is built on every bind; the output pattern turns yyyy-MM-dd into day, short
        // month name and four-digit year, with the month name in the device's default locale.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        // getDate() holds the start date at 0..10 and the end date at 14..24
        String inputDateStr = items.get(position).getDate().substring(0, 10);
        // getDate() must be at least 24 characters or substring throws; characters 10 to 13
        // between the two dates are skipped.
        String inputEndDateStr = items.get(position).getDate().substring(14, 24);
        Date date = null;
        Date endDate = null;
        // Both dates share one try, so if the start date fails to parse, the end date is not
        // parsed either and both stay null.
        try {
            date = inputFormat.parse(inputDateStr);
            endDate = inputFormat.parse(inputEndDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outputDateStr = outputFormat.format(date);
        String outputDateEndStr = outputFormat.format(endDate);
        holder.txtDateValue.setText(outputDateStr + " - " + outputDateEndStr);

        // Only the first 10 characters of created_at are parsed as yyyy-MM-dd.
        String inputCreatedDateStr = items.get(position).getCreated_at().substring(0, 10);
        Date createdDate = null;
        try {
            createdDate = inputFormat.parse(inputCreatedDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outputAppliedDate = outputFormat.format(createdDate);
        // The 8 characters at indexes 11 to 18 are shown unchanged after the reformatted date, so
        // created_at must be at least 19 characters long.
        String inputAppliedOnTimeStr = items.get(position).getCreated_at().substring(11, 19);
        holder.txtAppliedOnValue.setText(outputAppliedDate + " " + inputAppliedOnTimeStr);

        holder.txtGrNumberValue.setText(items.get(position).getGr_no());
        holder.txtRemarkValue.setText(items.get(position).getRemark());
        holder.txtNameValue.setText(items.get(position).getName());
        holder.txtNameValue.setTextColor(Color.BLUE);
        // OR-ing the underline flag into the current flags keeps any paint flags already set.
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A new listener is made on every bind and holds the position passed to this bind.
        holder.txtNameValue.setOnClickListener(new ProcessedStudentProfileClickListener(this, position));
        holder.txtReasonValue.setText(items.get(position).getReason());
        // Both cards are made visible on every bind because holders are recycled; the pending
        // branch below hides remarkCard again.
        holder.otherDataCard.setVisibility(View.VISIBLE);
        holder.remarkCard.setVisibility(View.VISIBLE);
        holder.textViewOptions.setOnClickListener(new ProcessedOptionsClickListener(this, position, holder));
        // Status 1 uses the approved string, color and icon, and 2 uses the rejecteD ones; any
        // other value falls to the pending branch.
        if (items.get(position).getStatus() == 1) {
            holder.txtStatus.setText(activity.getString(R.string.approved));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.approved));

        } else if (items.get(position).getStatus() == 2) {
            holder.txtStatus.setText(activity.getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.rejecteD));
        } else {
            holder.txtStatus.setText(activity.getString(R.string.pending));
            holder.viewResult.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            holder.txtStatus.setBackgroundColor(activity.getResources().getColor(R.color.attendance_yellow));
            holder.remarkCard.setVisibility(View.GONE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(activity.getResources().getString(R.string.pending));
        }
        holder.txtLeaveCount.setText(String.valueOf(items.get(position).getDays()));
        // Values up to 1.0 take the singular label, so 1 gives Day and 2 gives Days.
        if (items.get(position).getDays() <= 1.0) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProcessedViewHolder extends RecyclerView.ViewHolder {
        View itemView;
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
        @BindView(R.id.txtGrNumberValue)
        TextView txtGrNumberValue;
        @BindView(R.id.txtClassValue)
        TextView txtClassValue;
        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.imgStatus)
        ImageView imgStatus;
        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;
        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.otherDataCard)
        LinearLayout otherDataCard;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;

        public ProcessedViewHolder(View itemView) {
            super(itemView);
            // Binding must run before any field is used; a card layout missing one of these ids
            // fails here.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Inflates a fresh popup view, then either closes the open popup or shows a new one below the
     * options view. Last, it wires the two options to listeners built with the model and position.
     */
    public void showStatusPopup(final StudentLeaveManagementModel.DataBean model, final int position, final TextView textViewOptions) {
        // The inflater comes from the application context, so the popup view is styled with the
        // application's theme rather than the activity's.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.layout_popup_change_leave_status, null, false);
        TextView txtChnageLeaveStatus = (TextView) convertView.findViewById(R.id.txtChangeLeaveStatus);
        TextView txtDelete = (TextView) convertView.findViewById(R.id.txtDelete);
        // A tap while the popup is showing only dismisses it, so successive taps alternate between
        // open and closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(convertView,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            // A background drawable together with setOutsideTouchable(true) lets a touch outside
            // the window dismiss it; setFocusable(true) overrides the false passed to the
            // constructor.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(textViewOptions);
        }
        // These listeners are attached on the dismiss path too, where the new view is never shown,
        // so they take effect only when a popup was just created.
        txtChnageLeaveStatus.setOnClickListener(new ProcessedApproveClickListener(this, model, position));
        txtDelete.setOnClickListener(new ProcessedRejectClickListener(this, model, position));
    }
}

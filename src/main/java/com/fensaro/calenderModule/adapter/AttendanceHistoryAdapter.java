/*
 * Feeds a ListView with one row per attendance record. A row shows the class, faculty, subject,
 * time and present/absent/late totals, or a take-attendance prompt when nothing is recorded yet.
 * The constructor keeps the caller's list as attendanceList, which holds the rows on screen, and
 * copies it into allItems, the full set that filterByText rebuilds the shown rows from. getView
 * hands each row's button, attachment icon and more icon to small listener classes that receive
 * this adapter and the row data. showItemMenu opens a popup whose delete entry is wired to a
 * DeleteClickListener for one item.
 */
package com.fensaro.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensaro.model.AttendanceHistoryModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AttendanceHistoryAdapter extends BaseAdapter {

    /**
     * The rows on screen; this is the same list object the caller passed in, so clearAll and
     * filterByText change the caller's list too.
     */
    List<AttendanceHistoryModel> attendanceList;
    Activity activity;
    private LayoutInflater inflater = null;
    private String logTag = "AdapterAdminView";
    /**
     * Snapshot of all records taken at construction; filtering reads from it, so rows removed by
     * one query come back when the query is cleared.
     */
    private ArrayList<AttendanceHistoryModel> allItems;
    ItemActionListener listener;
    /**
     * Kept between calls so a second tap can close the popup opened by the first.
     */
    PopupWindow popupWindow;

    private int maxVisible = 10;
    boolean editable;

    public interface ItemActionListener {
        void onItemAction(AttendanceHistoryModel item);
    }

    /**
     * The list is held by reference and also copied once into allItems, so records the caller adds
     * to its list later are not in allItems and a filter will not find them.
     */
    public AttendanceHistoryAdapter(Activity activity, List<AttendanceHistoryModel> attendanceList, String logtag, boolean isStudent, ItemActionListener listener, boolean editable) {
        this.attendanceList = attendanceList;
        allItems = new ArrayList<>();
        allItems.addAll(attendanceList);
        this.activity = activity;
        this.listener = listener;
        this.editable = editable;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return attendanceList.size();
    }

    @Override
    public Object getItem(int position) {
        return attendanceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses convertView when the list offers one. Because of that, every branch below must
        // set each field's text and visibility, or a recycled row would keep the previous record's
        // values.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.element_admin_view, parent, false);
        }

        TextView className = (TextView) view.findViewById(R.id.tvElementAdminViewClass);
        Button takeAttendance = (Button) view.findViewById(R.id.btElementAdminViewTake);
        TextView present = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLike);
        TextView absent = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLike1);
        TextView date = (TextView) view.findViewById(R.id.tvElementAdminViewDate);
        TextView late = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLike2);
        TextView faculty = (TextView) view.findViewById(R.id.tvElementFaculty);
        TextView subject = (TextView) view.findViewById(R.id.tvElementSubject);


        // The class id rides along as className's tag, and className is passed to the button's
        // click listener below.
        className.setText(attendanceList.get(position).getClass_name());
        className.setTag(attendanceList.get(position).getClass_id());

        //set attendance if taken and vice versa
        if (attendanceList.get(position).getAttendance_taken() == 0) {
            //Attendance is not taken
            faculty.setVisibility(View.GONE);
            subject.setVisibility(View.GONE);
            date.setText("");
            absent.setText("");
            present.setText("");
            late.setText("");
            takeAttendance.setText(activity.getString(R.string.attendanceHistoryTake));
            takeAttendance.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_red));
        } else {
            //Attendance is taken
            if(attendanceList.get(position).getCreated_by() != null && !attendanceList.get(position).getCreated_by().equalsIgnoreCase("")) {
                faculty.setVisibility(View.VISIBLE);
                faculty.setText(activity.getString(R.string.attendanceHistoryFaculty) + attendanceList.get(position).getCreated_by());
            }else{
                faculty.setVisibility(View.GONE);
            }
            // Unlike created_by, subject_name is trimmed before the emptiness test, so a name made
            // only of spaces hides the subject line.
            if(!attendanceList.get(position).getSubject_name().trim().equalsIgnoreCase("")) {
                subject.setVisibility(View.VISIBLE);
                subject.setText(activity.getString(R.string.attendanceHistorySubject)+attendanceList.get(position).getSubject_name());
            } else
                subject.setVisibility(View.GONE);
            // The all-zero timestamp is treated as no time and shown as an empty date; any other
            // value is shown exactly as stored.
            date.setText(attendanceList.get(position).getTime().equalsIgnoreCase("0000-00-00 00:00:00") ? ""
                            : attendanceList.get(position).getTime());
            absent.setText(attendanceList.get(position).getTotal_a() + "");
            present.setText(attendanceList.get(position).getTotal_p() + "");
            late.setText(attendanceList.get(position).getTotal_l() + "");

            takeAttendance.setText(activity.getString(R.string.attendanceHistoryTaken));
            takeAttendance.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_dark));
        }

        // A new listener is set on each bind, so a recycled button points at this row's position
        // and not at the one it was first built for.
        takeAttendance.setOnClickListener(new HistoryRowClickListener(this, position, className));

        ImageView imgAttachment = (ImageView) view.findViewById(R.id.imgAttachment);
        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without attachments
        // keep the same layout.
        if(attendanceList.get(position).getDocument_array() != null && attendanceList.get(position).getDocument_array().size() > 0)
            imgAttachment.setVisibility(View.VISIBLE);
        else
            imgAttachment.setVisibility(View.INVISIBLE);
        imgAttachment.setOnClickListener(new NoOpClickListener(this));

        final ImageView more = (ImageView) view.findViewById(R.id.imgMore);
        // The more icon itself is handed to its listener; showItemMenu takes such an icon as the
        // anchor the popup drops down from.
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(new ImageClickListener(this, position, more));


        return view;
    }

    /**
     * Empties both the shown list and the snapshot, so a later filterByText has nothing to
     * restore; the caller's list is emptied too, since it is the same object.
     */
    public void clearAll() {
        attendanceList.clear();
        allItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the shown rows from allItems. An empty query restores every record. Otherwise a
     * record stays if its class name, or its non-null creator, contains the query, ignoring case
     * under the default locale. For example, the query "Mat" becomes "mat" and keeps a record
     * whose class is "Maths 7A".
     */
    public void filterByText(String query) {
        query = query.toLowerCase(Locale.getDefault());
        attendanceList.clear();
        if (query.length() == 0) {
            attendanceList.addAll(allItems);
        } else {
            for (AttendanceHistoryModel item : allItems) {
                if (item.getClass_name().toLowerCase(Locale.getDefault()).contains(query)
                        || (item.getCreated_by() != null && item.getCreated_by().toLowerCase(Locale.getDefault()).contains(query))) {
                    attendanceList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    // Popup menu with the delete option for a row
    public void showItemMenu(final AttendanceHistoryModel item, ImageView more) {

        // A new popup view is inflated on every call, even when the call only closes the popup
        // that is open.
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);

        // Works as a toggle: if the previous popup is still showing it is closed and nothing new
        // is shown; otherwise a new one drops down below more.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
            // close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(more);
        }

        TextView editText = (TextView) popupView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView deleteText = (TextView) popupView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView watchList = (TextView) popupView.findViewById(R.id.tvElementDiscussionWatchList);

        // Only delete is offered here; the watch list and edit entries of the shared layout are
        // hidden.
        watchList.setVisibility(View.GONE);

        editText.setVisibility(View.GONE);

        deleteText.setVisibility(View.VISIBLE);

        // The delete entry gets a listener bound to the item this menu was opened for.
        deleteText.setOnClickListener(new DeleteClickListener(this, item));
    }

}

/*
 * Binds attendance records to list rows. Each row shows a present, absent or late badge read from
 * a status map keyed by the record's start minute as a string. Binding fills any missing key with
 * a default status, may let a record's label override the stored one, and wires call and tap
 * listeners. A full copy of the records backs filter, which refills the shown list and then sorts
 * it by title or schedule. setDefaultStatus and updateItems switch the label override off and on,
 * so the order of those calls decides whether labels still win on the next bind.
 */
package com.fensaro.calenderModule.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.AttendanceRecord;
import com.school365.csi.R;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.AttendanceViewHolder> {

    Context context;
    List<AttendanceRecord> items;
    /**
     * Status per record, keyed by start minute as a string: "2" renders as absent, "3" as late,
     * and anything else as present. This is the caller's map object, not a copy, so statuses
     * written here are visible to the caller.
     */
    Map<String, String> statusMap;
    /**
     * Full copy of the records, made at construction and in updateItems; filter rebuilds the shown
     * list from it.
     */
    private ArrayList<AttendanceRecord> allItems;
    /**
     * Checked once at construction; when false, the phone number views get no click listeners.
     */
    private boolean hasTelephony;
    private String tag = "AttendanceListAdapter";
    private int mode;
    /**
     * Status written for any record whose key is missing from statusMap. It starts at 1, which
     * renders as P.
     */
    private int defaultStatus;
    /**
     * While true, a record's label overrides its stored status on every bind until the row is
     * tapped. setDefaultStatus turns this off and updateItems turns it back on.
     */
    private boolean defaultStatusEnabled = true;


    /**
     * i is stored as mode. The items list itself is kept, and only allItems is a separate copy.
     */
    public AttendanceListAdapter(List<AttendanceRecord> items, Context context, Map<String, String> selectedStatus, int i) {
        this.items = items;
        allItems = new ArrayList<AttendanceRecord>();
        allItems.addAll(items);
        this.context = context;
        this.hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        this.statusMap = selectedStatus;
        defaultStatus = 1;
        mode = i;
        defaultStatusEnabled = true;
    }

    /**
     * A null list reads as empty because getItemCount returns 0 for null.
     */
    public void clearItems() {
        items = null;
        notifyDataSetChanged();
    }


    /**
     * Returns the live map that binding fills. Only records bound at least once have an entry.
     */
    public Map<String, String> getStatusMap() {
        return statusMap;
    }

    /**
     * Rebuilds every part of a row on each bind, because recycled holders keep views and colours
     * from earlier records. The status comes from statusMap, which gains the default for an unseen
     * key; the label override may then replace it. Example: with defaultStatus 1 and no entry for
     * start minute 540, key "540" gets "1" and the row shows a green P.
     */
    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getTitle());
        holder.subtitleView.setText(items.get(position).getSchedule() + "");

        if (statusMap.get(items.get(position).getStartMinute() + "") == null) {
            statusMap.put(items.get(position).getStartMinute() + "", defaultStatus + "");
        }

        final View finalItemView = holder.getItemView();

        // Any value other than "2" or "3", including "1", falls through to the green P branch.
        if (statusMap.get(items.get(position).getStartMinute() + "").equalsIgnoreCase("2")) {
            holder.statusView.setText("A");
            holder.statusView.setBackgroundResource(R.drawable.round_bg_red_x);
            finalItemView.setBackgroundResource(R.drawable.border_red);
        } else if (statusMap.get(items.get(position).getStartMinute() + "").equalsIgnoreCase("3")) {
            holder.statusView.setText("L");
            finalItemView.setBackgroundResource(R.drawable.border_yello);
            holder.statusView.setBackgroundResource(R.drawable.round_bg_yellow);
        } else {
            holder.statusView.setText("P");
            finalItemView.setBackgroundResource(R.drawable.border_green);
            holder.statusView.setBackgroundResource(R.drawable.round_green_dark);
        }

        // A non-empty getSubjectId value is used as the image address. Picasso resizes it to 50 by
        // 50, decodes it as RGB_565 and skips its memory cache for both reading and writing.
        if (!items.get(position).getSubjectId().equalsIgnoreCase("")) {
            RequestCreator requestCreator = com.squareup.picasso.Picasso.with(context).load(items.get(position).getSubjectId());
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.config(Bitmap.Config.RGB_565);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            requestCreator.resize(50, 50);
            requestCreator.centerCrop();
            requestCreator.into(holder.avatarView);

        } else {
            // Cancelling any pending load for this image view stops a late image for a previous
            // record from landing on the recycled row.
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.avatarView);
            holder.avatarView.setImageResource(R.drawable.ic_user_class);
        }


        // The number row is hidden only for a non-null blank value; a null value keeps the row
        // visible.
        if (items.get(position).getSubjectName() != null && items.get(position).getSubjectName().trim().equalsIgnoreCase("")) {
            holder.studentMobileLayout.setVisibility(View.GONE);
        } else {
            holder.studentMobileLayout.setVisibility(View.VISIBLE);
            holder.studentMobileText.setText(items.get(position).getSubjectName());
            holder.studentMobileText.setTag(items.get(position).getSubjectName());
        }

        if (items.get(position).getTeacherName() != null && items.get(position).getTeacherName().trim().equalsIgnoreCase("")) {
            holder.parentMobileLayout.setVisibility(View.GONE);
        } else {
            holder.parentMobileLayout.setVisibility(View.VISIBLE);
            holder.parentMobileText.setText(items.get(position).getTeacherName());
            holder.parentMobileText.setTag(items.get(position).getTeacherName());
        }
        // The five previous-attendance views always get the same fixed letters, with the second
        // and fifth coloured red.
        holder.previousOneView.setText("P");
        holder.previousTwoView.setText("A");
        holder.previousTwoView.setTextColor(context.getResources().getColor(R.color.attendance_red));
        holder.previousThreeView.setText("P");
        holder.previousFourView.setText("P");

        holder.previousFiveView.setText("A");
        holder.previousFiveView.setTextColor(context.getResources().getColor(R.color.attendance_red));

        // Without telephony no dial listener is set, so tapping a number here has no effect.
        if (hasTelephony) {

            holder.studentMobileText.setOnClickListener(new DialPrimaryListener(this, holder));
            holder.parentMobileText.setOnClickListener(new DialSecondaryListener(this, holder));
        }

        // A capacity of 1 disables the row. A disabled view does not act on taps, so the toggle
        // listener set below does not fire for it.
        if (items.get(position).getCapacity() == 1) {

            holder.itemView.setEnabled(false);
        } else {

            holder.itemView.setEnabled(true);
        }

        // Case-insensitive label override: "l" stores "3", "a" stores "2", and any other non-empty
        // label stores "1". It overwrites whatever status the map held for that record, unless a tap
        // has set the record's own status (its period).
        if (defaultStatusEnabled && items.get(position).getPeriod() == 0 && items.get(position).getLabel() != null && items.get(position).getLabel().length() > 0) {
            if (items.get(position).getLabel().equalsIgnoreCase("l")) {
                holder.statusView.setText("L");
                finalItemView.setBackgroundResource(R.drawable.border_yello);
                holder.statusView.setBackgroundResource(R.drawable.round_bg_yellow);
                statusMap.put(items.get(position).getStartMinute() + "", "3");
            } else if (items.get(position).getLabel().equalsIgnoreCase("a")) {
                holder.statusView.setText("A");
                holder.statusView.setBackgroundResource(R.drawable.round_bg_red_x);
                finalItemView.setBackgroundResource(R.drawable.border_red);
                statusMap.put(items.get(position).getStartMinute() + "", "2");
            } else {
                statusMap.put(items.get(position).getStartMinute() + "", "1");
            }
        }

        // Old history views are removed first; otherwise a recycled row would keep the entries of
        // its previous record.
        holder.historyLayout.removeAllViews();
        if (items.get(position).getTags() != null) {
            if (items.get(position).getTags().size() > 0) {
                holder.historyContainer.setVisibility(View.VISIBLE);
            } else {
                holder.historyContainer.setVisibility(View.GONE);
            }
            // Each tag gets its own inflated view, sized 70 by 70 pixels with a 10-pixel bottom
            // margin.
            for (int i = 0; i < items.get(position).getTags().size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.view_text, null, false);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(70, 70);
                layoutParams.setMargins(0, 0, 0, 10);
                view.setLayoutParams(layoutParams);
                TextView txtView = (TextView) view.findViewById(R.id.txtAttendanceData);

                txtView.setText(items.get(position).getTags().get(i).toUpperCase());
                if (items.get(position).getTags().get(i).equalsIgnoreCase("p")) {
                    txtView.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                } else if (items.get(position).getTags().get(i).equalsIgnoreCase("l")) {
                    txtView.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                } else if (items.get(position).getTags().get(i).equalsIgnoreCase("a")) {
                    txtView.setTextColor(ContextCompat.getColor(context, R.color.darkred));
                } else {
                    // Tags other than p, l or a are still added to the layout, but hidden.
                    txtView.setVisibility(View.GONE);
                }
                holder.historyLayout.addView(view);
            }
        }

        if (finalItemView != null) {
            // The listener keeps this bind's position and holder.
            finalItemView.setOnClickListener(new AttendanceToggleListener(this, holder, position));
        }
    }

    /**
     * Clearing the map makes every record take the new default on its next bind. Turning off the
     * label override stops labels from replacing that default. Example: setDefaultStatus(2)
     * followed by the refresh shows every row as A.
     */
    public void setDefaultStatus(int status) {
        statusMap.clear();
        this.defaultStatus = status;
        defaultStatusEnabled = false;
        notifyDataSetChanged();
    }

    /**
     * 0 sorts by title and 1 by schedule, both ignoring case. 2 sorts by period descending and 3
     * ascending. Any other value leaves the order unchanged and sends no refresh. Each sort logs
     * the resulting order.
     */
    public void sortBy(int sortType) {
        if (sortType == 0) {
            Collections.sort(items, new SortByNameComparator());
            for (int i = 0; i < items.size(); i++) {
                Log.e(tag, "sort: " + i + " " + items.get(i).getTitle());
            }
            notifyDataSetChanged();
        } else if (sortType == 1) {
            Collections.sort(items, new SortBySecondaryComparator());
            for (int i = 0; i < items.size(); i++) {
                Log.e(tag, "sort: " + i + " " + items.get(i).getSchedule());
            }
            notifyDataSetChanged();
        } else if (sortType == 2) {
            Collections.sort(items, new SortByNumberDescComparator());
            for (int i = 0; i < items.size(); i++) {
                Log.e(tag, "sort: " + i + " " + items.get(i).getPeriod());
            }
            notifyDataSetChanged();
        } else if (sortType == 3) {
            Collections.sort(items, new SortByNumberComparator());
            for (int i = 0; i < items.size(); i++) {
                Log.e(tag, "sort: " + i + " " + items.get(i).getPeriod());
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.element_attendance_list, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Only the shown list is replaced. allItems keeps the list from the constructor or the last
     * updateItems, and filter draws from that.
     */
    public void setItems(List<AttendanceRecord> items, int i) {

        this.items = null;
        this.items = items;
        notifyDataSetChanged();
        mode = i;
    }

    /**
     * Empties and refills the items list object in place, so the list most recently handed to the
     * adapter changes too. A record matches when its title or schedule, lower-cased with the
     * default locale, contains the lower-cased text; empty text restores every record. Example:
     * "math" matches a schedule "Math 9:00". An orderType of "Name", ignoring case, sorts by
     * title; any other value sorts by schedule.
     */
    public void filter(String text, String orderType) {
        text = text.toLowerCase(Locale.getDefault());
        items.clear();
        if (text.length() == 0) {
            items.addAll(allItems);
            if (orderType.equalsIgnoreCase("Name")) {
                sortBy(0);
            } else {
                sortBy(1);
            }

        } else {
            for (AttendanceRecord wp : allItems) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(text) || wp.getSchedule().toLowerCase(Locale.getDefault()).contains(text)) {
                    items.add(wp);
                }
            }
            if (orderType.equalsIgnoreCase("Name")) {
                sortBy(0);
            } else {
                sortBy(1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists and turns the label override back on, so labels set statuses again on
     * the next bind. statusMap is kept, so existing keys stay until a label overwrites them.
     */
    public void updateItems(List<AttendanceRecord> items) {
        defaultStatusEnabled = true;
        this.items = null;
        allItems.clear();
        this.items = items;
        allItems.addAll(items);
        notifyDataSetChanged();
    }

    class SortByNameComparator implements Comparator<AttendanceRecord> {

        @Override
        public int compare(AttendanceRecord o1, AttendanceRecord o2) {
            return o1.getTitle().compareToIgnoreCase(o2.getTitle());
        }
    }

    // Descending order, with period 3 ranked as 0
    class SortByNumberDescComparator implements Comparator<AttendanceRecord> {

        @Override
        public int compare(AttendanceRecord o1, AttendanceRecord o2) {
            // Example: periods 1, 2 and 3 give keys 1, 2 and 0, so the order becomes 2, 1, 3.
            return (o2.getPeriod() == 3 ? 0 : o2.getPeriod()) - (o1.getPeriod() == 3 ? 0 : o1.getPeriod());
        }
    }

    class SortByNumberComparator implements Comparator<AttendanceRecord> {

        @Override
        public int compare(AttendanceRecord o1, AttendanceRecord o2) {
            return o1.getPeriod() - o2.getPeriod();
        }
    }

    class SortBySecondaryComparator implements Comparator<AttendanceRecord> {

        @Override
        public int compare(AttendanceRecord o1, AttendanceRecord o2) {
            return o1.getSchedule().compareToIgnoreCase(o2.getSchedule());
        }
    }

    /**
     * Looks up each row view once, when the holder is created, so binding does not search the row
     * again.
     */
    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, subtitleView, previousOneView, previousTwoView, previousThreeView, previousFourView, previousFiveView;
        private ImageView avatarView;
        private LinearLayout studentMobileLayout, parentMobileLayout, historyLayout, historyContainer;
        /**
         * Same view as the base class's itemView. getItemView returns it for styling and for the
         * tap listener.
         */
        private View itemView;
        TextView statusView, studentMobileText, parentMobileText;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.etElementAttendanceListName);
            avatarView = (ImageView) itemView.findViewById(R.id.cvElementAttendanceList);
            subtitleView = (TextView) itemView.findViewById(R.id.tvElementAttendanceList);
            statusView = (TextView) itemView.findViewById(R.id.tvElementAttendanceListSelect);
            parentMobileLayout = (LinearLayout) itemView.findViewById(R.id.llAttendanceParentMobile);
            studentMobileLayout = (LinearLayout) itemView.findViewById(R.id.llAttendanceStudentMobile);
            parentMobileText = (TextView) itemView.findViewById(R.id.tvAttendanceParentMobile);
            studentMobileText = (TextView) itemView.findViewById(R.id.tvAttendanceStudentMobile);
            previousOneView = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceOne);
            previousTwoView = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceTwo);
            previousThreeView = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceThree);
            previousFourView = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceFour);
            previousFiveView = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceFive);
            historyLayout = (LinearLayout) itemView.findViewById(R.id.linearAttendanceHistory);
            historyContainer = (LinearLayout) itemView.findViewById(R.id.linearAttendanceHistoryContainer);
        }

        public View getItemView() {
            return itemView;
        }
    }
}

/*
 * Shows classroom records as RecyclerView rows with the class name, the student count and an
 * optional class-teacher line. A tap on a row is reported to the ItemClickListener as that
 * classroom's id. The adapter keeps the caller's ArrayList by reference; clearList and addList
 * change that list in place and then redraw every row. When the hosting activity is a
 * UserSummeryFilterActivity, its selected role status decides whether each card is restyled during
 * binding.
 */
package com.fensaro.userSummery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ClassroomListing;
import com.fensaro.userSummery.activity.UserSummeryFilterActivity;
import com.school365.csi.R;

import java.util.ArrayList;

public class ClassroomListingAdapter extends RecyclerView.Adapter<ClassroomListingAdapter.ClassroomViewHolder> {
    private Context context;
    private ArrayList<ClassroomListing.DataBean> classrooms;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    /**
     * This is set only when the activity given to the constructor is a UserSummeryFilterActivity,
     * and stays null otherwise.
     */
    private UserSummeryFilterActivity filterActivity;

    public ClassroomListingAdapter(Context context, Activity activity, ArrayList<ClassroomListing.DataBean> classrooms, ItemClickListener listener) {
        this.context = context;

        this.classrooms = classrooms;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        if (activity instanceof UserSummeryFilterActivity) {
            filterActivity = (UserSummeryFilterActivity) activity;
        }
    }

    @Override
    public void onBindViewHolder(ClassroomViewHolder holder, final int position) {
        // Any exception thrown during binding is printed and swallowed, so the row keeps whatever
        // was bound before the failure.
        try {
            holder.className.setText(classrooms.get(position).getName());
            holder.totalStudents.setText(String.valueOf(classrooms.get(position).getTotal()));

            // A null or empty teacher hides both the name and the divider, and any other value
            // shows both with the label prefix.
            if (classrooms.get(position).getClass_teacher() != null) {
                if (classrooms.get(position).getClass_teacher().isEmpty()) {
                    holder.classTeacherName.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.classTeacherName.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    // The label comes from the classTeacher string resource followed by ": " and
                    // the name, for example "<label>: X" for a teacher named X.
                    holder.classTeacherName.setText(context.getResources().getString(R.string.classTeacher) + ": " + classrooms.get(position).getClass_teacher());
                }

            } else {
                holder.classTeacherName.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }


            // The id is looked up in the list at click time, using the position captured at bind
            // time.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(classrooms.get(position).getId()));

            // AppUtils picks the background of the count area from the row position.
            holder.countContainer.setBackground(AppUtils.getListItemBackground(context, position));

            // Status 2 gives the card full width, content padding and elevation. Other statuses
            // leave the card as it was inflated or last styled.
            if (filterActivity.getSelectedRoleStatus() == 2) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.cardView.setLayoutParams(layoutParams);
                holder.cardView.setContentPadding(4, 5, 2, 10);
                holder.cardView.setMaxCardElevation(5);
                holder.cardView.setCardElevation(9);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ClassroomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the parent's layout params while leaving
        // attachment to RecyclerView.
        View v = inflater.inflate(R.layout.single_classroom_listing_row_item, parent, false);
        return new ClassroomViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return classrooms.size();
    }

    /**
     * This empties the list shared with the caller, not a copy.
     */
    public void clearList() {
        classrooms.clear();
        notifyDataSetChanged();
    }

    /**
     * Rows are appended after the existing ones; duplicates are kept.
     */
    public void addList(ArrayList<ClassroomListing.DataBean> list) {
        classrooms.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Receives the id of the classroom whose row was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int classId);
    }

    /**
     * Caches the row's views so binding does not search for them on every scroll.
     */
    static class ClassroomViewHolder extends RecyclerView.ViewHolder {
        TextView totalStudents;
        TextView className;
        TextView classTeacherName;
        LinearLayout timeTableContainer;
        LinearLayout countContainer;
        View divider;
        CardView cardView;
        ImageView detailsArrow;

        ClassroomViewHolder(View view) {
            super(view);
            totalStudents = view.findViewById(R.id.txtTotalStudentInClass);
            className = view.findViewById(R.id.txtClassRoomName);
            classTeacherName = view.findViewById(R.id.txtClassroomTeacherName);
            timeTableContainer = view.findViewById(R.id.linearTimeTableParent);
            countContainer = view.findViewById(R.id.countContainer);
            cardView = view.findViewById(R.id.cardViewClassListContainer);
            detailsArrow = view.findViewById(R.id.img_DetailsArrow);
            // The divider hidden together with the teacher name uses the id "view".
            divider = view.findViewById(R.id.view);
        }

    }
}

/*
 * Binds students into RecyclerView rows showing name, phones, roll number, photo and a tappable
 * status badge, and filters them by name. Rows come from displayedStudents, which StudentFilter
 * rebuilds from allStudents and replaces in place. Tapping a row cycles its status, writes the new
 * value into the student model and rebinds the row; tapping the call icon reports the row
 * position. Three callback interfaces report call taps, filter result counts and the current
 * displayed list to the host.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.HomeWorkStudentModel;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkStudentAdapter extends RecyclerView.Adapter<HomeWorkStudentAdapter.StudentViewHolder> implements Filterable {
    /**
     * The rows actually bound; the constructor keeps the caller's list object, and publishResults
     * clears and refills this same object, so the caller sees the filtered rows and status edits.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> displayedStudents;
    /**
     * Source for every filter pass; nothing in this adapter adds to or removes from it.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> allStudents;
    private OnStudentCallListener itemActionListener;
    private OnFilterCountListener filterCountListener;
    /**
     * Created on first getFilter call and reused afterwards.
     */
    private StudentFilter filter;
    private Context context;
    private OnStudentsUpdatedListener listUpdateListener;

    public HomeWorkStudentAdapter(Context context,
                                  ArrayList<HomeWorkStudentModel.DataBean> displayedStudents, // Students shown in the RecyclerView
                                  ArrayList<HomeWorkStudentModel.DataBean> allStudents,       // All students for filtering
                                  OnStudentCallListener itemActionListener,
                                  OnFilterCountListener filterCountListener,
                                  OnStudentsUpdatedListener listUpdateListener) {

        this.context = context;
        this.displayedStudents = displayedStudents;
        this.itemActionListener = itemActionListener;
        this.allStudents = allStudents;

        this.filterCountListener = filterCountListener;
        this.listUpdateListener = listUpdateListener;
    }

    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnStudentCallListener {
        void onCallClicked(int position);
    }

    /**
     * Receives the live displayedStudents object, including status values changed by row taps.
     */
    public interface OnStudentsUpdatedListener {
        void onStudentsUpdated(ArrayList<HomeWorkStudentModel.DataBean> updatedStudents);
    }

    /**
     * Receives the number of students left after a filter pass.
     */
    public interface OnFilterCountListener {
        void onFilterCountChanged(int resultCount);
    }


    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row correct layout params.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_homework_report, viewGroup, false);
        return new StudentViewHolder(layout);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(StudentViewHolder viewHolder, int position) {
        // Called on every bind, so the host gets the current list once for each row drawn, not
        // just once per data change.
        listUpdateListener.onStudentsUpdated(displayedStudents);
        viewHolder.nameView.setText(displayedStudents.get(position).getName());
        viewHolder.phoneView.setText(displayedStudents.get(position).getPhone_no());
        viewHolder.parentPhoneView.setText(displayedStudents.get(position).getParent_phone());
        // An empty roll number shows "Roll No. - NA" instead of a bare prefix.
        if (displayedStudents.get(position).getRoll_no().isEmpty()) {
            viewHolder.rollNumberView.setText("Roll No. - NA");
        } else {
            viewHolder.rollNumberView.setText("Roll No. - " + displayedStudents.get(position).getRoll_no());
        }

        // A null or empty picture string falls back to the bundled user drawable; otherwise
        // Picasso loads the string as the image source.
        if (displayedStudents.get(position).getProfile_pic() == null || displayedStudents.get(position).getProfile_pic().isEmpty()) {
            Picasso.with(context).load(R.drawable.user).into(viewHolder.profileImageView);
        } else {
            Picasso.with(context).load(displayedStudents.get(position).getProfile_pic()).into(viewHolder.profileImageView);
        }

        // partial completed at the start
        if (displayedStudents.get(position).getStatus() == 1) {
            // Each branch sets the text and both backgrounds, because a recycled holder would
            // otherwise keep the previous row's badge and border.
            viewHolder.statusView.setText("PC");
            viewHolder.statusView.setBackgroundResource(R.drawable.background_circle_yellow);
            viewHolder.rootView.setBackgroundResource(R.drawable.border_yello);
        }
        // not completed at the start
        else if (displayedStudents.get(position).getStatus() == 2) {
            viewHolder.statusView.setText("N");
            viewHolder.rootView.setBackgroundResource(R.drawable.border_red);
            viewHolder.statusView.setBackgroundResource(R.drawable.round_bg_red_x);
        }
        //already completed
        else if (displayedStudents.get(position).getStatus() == 0) {
            viewHolder.statusView.setText("C");
            viewHolder.rootView.setBackgroundResource(R.drawable.border_green);
            viewHolder.statusView.setBackgroundResource(R.drawable.round_green_dark);
        } else {
            // Status 3, and any value other than 0, 1 or 2, lands here and shows P in orange.
            viewHolder.statusView.setText("P");
            viewHolder.rootView.setBackgroundResource(R.drawable.border_orange);
            viewHolder.statusView.setBackgroundResource(R.drawable.background_circle_orange);
        }

        // The tap handler decides from the badge text, not the model: C(0) goes to PC(1), PC to
        // N(2), N to P(3), anything else to C(0). For example, a row showing "N" stores 3 and
        // shows "P" after one tap.
        viewHolder.rootView.setOnClickListener(view -> {
            // Short fade from half opacity as tap feedback, lasting 1200 ms.
            Animation animation = new AlphaAnimation(0.5f, 1.2f);
            animation.setDuration(1200);
            view.startAnimation(animation);
            if (viewHolder.statusView.getText().toString().trim().equals("C")) {
                viewHolder.statusView.setText("PC");
                displayedStudents.get(position).setStatus(1);
                // notifyItemChanged schedules a rebind that redraws this row from the new status
                // through the branches above; the direct background calls just below set the look
                // shown until that rebind runs.
                notifyItemChanged(position);
                viewHolder.statusView.setBackgroundResource(R.drawable.round_bg_yellow);
                view.setBackgroundResource(R.drawable.border_yello);
            } else if (viewHolder.statusView.getText().toString().trim().equals("PC")) {
                viewHolder.statusView.setText("N");
                displayedStudents.get(position).setStatus(2);
                notifyItemChanged(position);
                viewHolder.statusView.setBackgroundResource(R.drawable.round_red_border);
                view.setBackgroundResource(R.drawable.border_red);
            } else if (viewHolder.statusView.getText().toString().trim().equals("N")) {
                viewHolder.statusView.setText("P");
                displayedStudents.get(position).setStatus(3);
                notifyItemChanged(position);
                viewHolder.statusView.setBackgroundResource(R.drawable.background_circle_orange);
                view.setBackgroundResource(R.drawable.border_orange);
            } else {
                viewHolder.statusView.setText("C");
                displayedStudents.get(position).setStatus(0);
                notifyItemChanged(position);
                viewHolder.statusView.setBackgroundResource(R.drawable.round_green_dark);
                view.setBackgroundResource(R.drawable.border_green);
            }

        });

        // position here is the one captured at bind time; the host is then handed the whole
        // displayed list.
        viewHolder.callButton.setOnClickListener(view -> {
            itemActionListener.onCallClicked(position);
            listUpdateListener.onStudentsUpdated(displayedStudents);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows rather than failing.
        if (displayedStudents != null) {
            return displayedStudents.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new StudentFilter(this);
        }
        return filter;
    }

    /**
     * performFiltering runs off the main thread and only builds a fresh list; publishResults, on
     * the main thread, is the only place displayedStudents is changed.
     */
    public class StudentFilter extends Filter {
        HomeWorkStudentAdapter adapter;

        StudentFilter(HomeWorkStudentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<HomeWorkStudentModel.DataBean> filteredList = new ArrayList<>();
            // A null or empty query restores every student; otherwise the query is lowercased and
            // trimmed and matched as a substring of the lowercased name, e.g. "an" keeps "Anita"
            // and "Rohan" but drops "Priya".
            if (constraint != null && constraint.length() != 0) {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (HomeWorkStudentModel.DataBean student : adapter.allStudents) {
                    if (student.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(student);
                    }
                }
            } else {
                filteredList.addAll(adapter.allStudents);
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            // count equals the list size and is what the filter count listener receives.
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object the host passed in, instead of
            // swapping in a new one.
            HomeWorkStudentAdapter.this.displayedStudents.clear();
            HomeWorkStudentAdapter.this.displayedStudents.addAll((List) results.values);
            HomeWorkStudentAdapter.this.filterCountListener.onFilterCountChanged(results.count);
            // Every row is rebound, since the filtered set can differ at any position.
            HomeWorkStudentAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Looks up each row's views once when the row is inflated so binds only set values.
     */
    public class StudentViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView phoneView;
        private TextView parentPhoneView;
        private TextView statusView;
        private CircleImageView profileImageView;
        private View rootView;
        private ImageView callButton;
        private TextView rollNumberView;

        public StudentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.txt_student_name);
            phoneView = itemView.findViewById(R.id.txt_student_mobile);
            parentPhoneView = itemView.findViewById(R.id.txt_parent_mobile);
            statusView = itemView.findViewById(R.id.tvElementAttendanceListSelect);
            profileImageView = itemView.findViewById(R.id.cvStudentPic);
            rollNumberView = itemView.findViewById(R.id.tvRollNumber);
            callButton = itemView.findViewById(R.id.txtCall);
        }
    }
}

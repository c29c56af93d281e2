/*
 * Shows a RealmResults list of members as cards with a picture, name and note, and opens an
 * attendance analysis screen when a card is tapped. Each bind reads the member straight from the
 * results by position. setStudents swaps in new results and redraws every row.
 */
package com.fensaro.calenderModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;

import com.squareup.picasso.RequestCreator;

import app.attendance.model.Member;

import io.realm.RealmResults;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.StudentViewHolder> {

    androidx.appcompat.app.AppCompatActivity context;
    /**
     * Bound and counted directly; getItemCount returns its size, so a null value here makes
     * getItemCount throw.
     */
    RealmResults<Member> students;

    public StudentListAdapter(androidx.appcompat.app.AppCompatActivity context, RealmResults<Member> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, final int position) {

        // The picture and name strings must be non-null, since trim is called on both. A blank
        // picture shows the default user image.
        String picture = students.get(position).getProfileImage();
        if (!picture.trim().equalsIgnoreCase("")) {
            // Picasso loads the picture into the circular view and falls back to the user image if
            // loading fails.
            RequestCreator requestCreator = com.squareup.picasso.Picasso.with(context).load(picture);
            requestCreator.error(R.drawable.user);
            requestCreator.into(holder.picView);

        } else {
            holder.picView.setImageResource(R.drawable.user);
        }
        String name = students.get(position).getName();
        // A name of only whitespace shows "N.A." instead.
        if (name.trim().equalsIgnoreCase("")) {
            holder.nameView.setText("N.A.");
        } else {
            holder.nameView.setText(name);
        }

        holder.cityView.setText(students.get(position).getNote());
        // A new listener on each bind captures this row's position.
        holder.cardView.setOnClickListener(new StudentClickListener(this, position));
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.element_student_select, parent, false);

        return new StudentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public void setStudents(RealmResults<Member> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, cityView;
        private CircleImageView1 picView;
        private CardView cardView;

        public StudentViewHolder(View itemView) {
            super(itemView);
            cityView = (TextView) itemView.findViewById(R.id.tvStudentCity);
            nameView = (TextView) itemView.findViewById(R.id.tvStudentName);
            picView = (CircleImageView1) itemView.findViewById(R.id.cvStudentPic);
            cardView = (CardView) itemView.findViewById(R.id.studentCard);

        }
    }

}

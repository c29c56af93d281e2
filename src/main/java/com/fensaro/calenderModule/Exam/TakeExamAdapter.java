/*
 * RecyclerView adapter for entering exam marks per student. Each row shows a record's title,
 * schedule value, class id and photo, plus an EditText whose text is kept in marksMap under the
 * record's end-minute string. students is the list on screen and allStudents a copy used to
 * rebuild it, so filtering and sorting rearrange students while allStudents keeps every record.
 * Each row's EditText carries its key in the tag, and one MarksWatcher per view holder copies
 * every edit into marksMap, which callers read back through getMarksMap.
 */
package com.fensaro.calenderModule.Exam;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.AttendanceRecord;
import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TakeExamAdapter extends RecyclerView.Adapter<TakeExamAdapter.TakeExamViewHolder> {
    /**
     * Holds the very list object the caller passed in, so clearing, refilling or sorting it here
     * also changes the caller's list.
     */
    private List<AttendanceRecord> students;
    /**
     * Own copy of the full record set; filterStudents draws from it, so records hidden by a search
     * come back when the query is emptied.
     */
    private ArrayList<AttendanceRecord> allStudents;
    /**
     * Key is getEndMinute() as a string; value is the marks text typed for that record.
     */
    private Map<String, String> marksMap;
    private String TAG = "ExamAdapter";
    private Context context;

    public void clearStudents() {
        // A null list makes getItemCount report 0, so the RecyclerView shows no rows until
        // updateStudents supplies a list.
        this.students = null;
        notifyDataSetChanged();
    }

    public TakeExamAdapter(List<AttendanceRecord> students, Context context, HashMap map) {
        this.students = students;
        allStudents = new ArrayList<>();
        allStudents.addAll(students);
        this.marksMap = map;
        this.context = context;
    }

    public Map<String, String> getMarksMap() {
        return marksMap;
    }

    @Override
    public void onBindViewHolder(TakeExamViewHolder holder, final int position) {

        Log.e(TAG, "onBindViewHolder:Roll No: " + students.get(position).getSchedule());
        // Every student gets an entry in the marks map
        if (marksMap.get(students.get(position).getEndMinute() + "") == null) {
            marksMap.put(students.get(position).getEndMinute() + "", "");
        } else {
            // Writes back the value already present, so an existing entry keeps its marks.
            marksMap.put(students.get(position).getEndMinute() + "", marksMap.get(students.get(position).getEndMinute() + ""));
        }
        holder.nameText.setText(students.get(position).getTitle());
        holder.rollNoText.setText(students.get(position).getSchedule() + "");
        holder.cityText.setText(students.get(position).getClassId());
        // getSubjectId is the source handed to Picasso; a non-empty one loads uncached into a 50
        // by 50 centre-cropped RGB_565 bitmap, with ic_user_class shown while loading or on error.
        if ((students.get(position).getSubjectId() != null) && (!students.get(position).getSubjectId().equalsIgnoreCase(""))) {
            try {
                com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.with(context).load(students.get(position).getSubjectId());
                creator.error(R.drawable.ic_user_class);
                creator.config(Bitmap.Config.RGB_565);
                creator.placeholder(R.drawable.ic_user_class);
                creator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE);
                creator.resize(50, 50);
                creator.centerCrop();
                creator.into(holder.photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A recycled holder may still have a load pending for an earlier row, so that load is
            // cancelled before the default icon is set.
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.photoView);
            holder.photoView.setImageResource(R.drawable.ic_user_class);
        }
        // The tag must be set before setText: setText fires MarksWatcher, which stores the text
        // under the tag, so a recycled row's old tag would otherwise receive this student's marks.
        // The text written is the map's own value, so that write leaves the map unchanged.
        holder.marksInput.setTag(students.get(position).getEndMinute() + "");
        holder.marksInput.setText(marksMap.get(students.get(position).getEndMinute() + ""));
    }

    @Override
    public TakeExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_take_exam_list, parent, false);
        TakeExamViewHolder takeExamViewHolder = new TakeExamViewHolder(view);
        // One watcher per holder, made once; it reads the tag at each edit, so it follows
        // whichever record the holder is currently bound to.
        takeExamViewHolder.marksInput.addTextChangedListener(new MarksWatcher(takeExamViewHolder.marksInput));
        return takeExamViewHolder;
    }

    // 0 sorts by name, anything else by roll number
    public void sortStudents(int type) {
        if (type == 0) {
            Collections.sort(students, new TakeExamAdapter.NameComparator());
            for (int i = 0; i < students.size(); i++) {
                Log.e(TAG, "sort: " + i + " " + students.get(i).getTitle());
            }
            notifyDataSetChanged();
        } else {
            // Schedule values compare as text ignoring case, so "10" sorts before "9".
            Collections.sort(this.students, new TakeExamAdapter.RollNoComparator());
            for (int i = 0; i < students.size(); i++) {
                Log.e(TAG, "sort: " + i + " " + students.get(i).getSchedule());
            }
            notifyDataSetChanged();
        }
    }

    public class NameComparator implements java.util.Comparator<AttendanceRecord> {
        @Override
        public int compare(AttendanceRecord p1, AttendanceRecord p2) {
            // Titles compare ignoring case, so "amit" and "Amit" sort as equal.
            return p1.getTitle().compareToIgnoreCase(p2.getTitle());
        }
    }

    public class RollNoComparator implements java.util.Comparator<AttendanceRecord> {
        @Override
        public int compare(AttendanceRecord p1, AttendanceRecord p2) {
            return p1.getSchedule().compareToIgnoreCase(p2.getSchedule());
        }
    }

    public void filterStudents(String searchString, String sort) {
        // Lower-cased with the default locale, matching how each record's title and schedule are
        // lowered below.
        searchString = searchString.toLowerCase(Locale.getDefault());
        // students is emptied and refilled in place, which also changes the caller's list held in
        // it.
        students.clear();
        // An empty query restores every record and re-sorts: a sort text equal to Name, ignoring
        // case, sorts by title, and any other text, even an empty one, sorts by schedule.
        if (searchString.length() == 0) {
            students.addAll(allStudents);
            if (sort.equalsIgnoreCase("Name")) {
                sortStudents(0);
            } else sortStudents(1);
        } else {
            // Matches are added in allStudents order and are not re-sorted; e.g. the query "ra"
            // keeps any record whose title or schedule contains "ra" in any case.
            for (AttendanceRecord student : allStudents) {
                if ((student.getTitle().toLowerCase(Locale.getDefault()).contains(searchString))
                        || (student.getSchedule().toLowerCase(Locale.getDefault()).contains(searchString))) {
                    students.add(student);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (students == null) ? 0 : students.size();
    }

    public void updateStudents(List<AttendanceRecord> students, HashMap<String, String> map) {
        this.students = null;
        // The old map is cleared before being replaced, so a reference obtained earlier from
        // getMarksMap is emptied too; allStudents is then rebuilt from the new list.
        marksMap.clear();
        marksMap = map;
        this.students = students;
        allStudents.clear();
        allStudents.addAll(students);
        notifyDataSetChanged();
    }

    // Stores typed marks under the student key held in the field's tag
    private class MarksWatcher implements TextWatcher {
        private EditText editText;

        public MarksWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // getTag() + "" turns a missing tag into the key "null"; the setText calls in
            // onBindViewHolder also land here.
            marksMap.put(editText.getTag() + "", editable.toString());
        }

    }

    public class TakeExamViewHolder extends RecyclerView.ViewHolder {
        private EditText marksInput;
        private CircleImageView1 photoView;
        private TextView cityText;
        private TextView nameText, rollNoText;

        public TakeExamViewHolder(View v) {
            super(v);
            marksInput = (EditText) v.findViewById(R.id.etExamElementMarks);
            cityText = (TextView) v.findViewById(R.id.tvExamElementCity);
            nameText = (TextView) v.findViewById(R.id.tvExamElementName);
            rollNoText = (TextView) v.findViewById(R.id.tvExamElementRollNo);
            photoView = (CircleImageView1) v.findViewById(R.id.cvExamElement);
        }
    }
}

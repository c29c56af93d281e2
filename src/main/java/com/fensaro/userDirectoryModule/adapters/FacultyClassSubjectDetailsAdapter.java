/*
 * Lists a faculty member's classes and subjects as name/value rows. onCreateViewHolder inflates a
 * shared row layout, and ButterKnife binds it in the holder's constructor. onBindViewHolder
 * chooses which text goes in each field based on whether the subject name is empty. The list is
 * held by reference and read on every bind and count.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserProfile;
import com.school365.csi.R;

import java.util.List;

public class FacultyClassSubjectDetailsAdapter extends RecyclerView.Adapter<FacultyClassSubjectDetailsAdapter.FieldsViewHolder> {

    private List<UserProfile.FacultyDetailsBean> facultyDetails;
    private Context context;

    public FacultyClassSubjectDetailsAdapter(Context context, List<UserProfile.FacultyDetailsBean> facultyDetails) {
        this.context = context;
        this.facultyDetails = facultyDetails;
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, int position) {
        // The subject name must be non-null. When it is empty, the class name goes into the value
        // field and the name field is cleared.
        if (facultyDetails.get(position).getSubject_name().isEmpty()) {
            // Clearing the name matters for recycled rows, which may still hold a class name from
            // an earlier position.
            holder.txtFieldName.setText("");
            holder.txtFieldValue.setText(facultyDetails.get(position).getClass_name());
        } else {
            // For example, class 10-A with subject Maths shows 10-A as the name and Maths as the
            // value. With an empty subject, 10-A moves to the value field instead.
            holder.txtFieldName.setText(facultyDetails.get(position).getClass_name());
            holder.txtFieldValue.setText(facultyDetails.get(position).getSubject_name());
        }
    }

    @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's. attachToRoot is false,
        // leaving the attaching to the RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.adpterlayout_otherfields, parent, false);
        FieldsViewHolder viewHolder = new FieldsViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return facultyDetails.size();
    }

    public class FieldsViewHolder extends RecyclerView.ViewHolder {
        TextView txtFieldName;
        TextView txtFieldValue;

        public FieldsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

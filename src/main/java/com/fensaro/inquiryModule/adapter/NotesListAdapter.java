/*
 * Binds inquiry notes into rows showing the note text, its author, a date line and, when present,
 * a follow-up line. Each bind reads the note from the caller's list by position. When the list is
 * null the adapter reports zero rows. Rows are inflated with the context given at construction,
 * while the date prefix is resolved through MyApplication.getAppContext().
 */
package com.fensaro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.InquiryNotesListing;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.NotesViewHolder> {

    private List<InquiryNotesListing.InquiryNotesBean> notes;
    private Context context;

    public NotesListAdapter(Context context, List<InquiryNotesListing.InquiryNotesBean> notes) {
        this.notes = notes;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {
        holder.notesDetailsView.setText(notes.get(position).getNotes());
        // The R.string.on text and created_at are joined with one space, so the prefix follows the
        // app's string resources.
        holder.commentDateView.setText(MyApplication.getAppContext().getResources().getString(R.string.on) + " " + notes.get(position).getCreated_at());
        holder.commentByView.setText(notes.get(position).getProfile_name());

        // getFollowup_date_time must be non-null because isEmpty is called on it; an empty value
        // hides the line.
        if(!notes.get(position).getFollowup_date_time().isEmpty()) {
            holder.followUpView.setVisibility(View.VISIBLE);
            // This label is fixed English text, unlike the date prefix, which comes from
            // resources.
            holder.followUpView.setText("Follow-up on " + notes.get(position).getFollowup_date_time());
        }else {
            // Set explicitly so a recycled row does not keep the previous note's follow-up line.
            holder.followUpView.setVisibility(View.GONE);
        }
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rowView = LayoutInflater.from(context).inflate(R.layout.notes_list_row_holder, parent, false);
        NotesViewHolder holder = new NotesViewHolder(rowView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return notes != null ? notes.size() : 0;
    }

    public class NotesViewHolder extends RecyclerView.ViewHolder {

        TextView notesDetailsView;
        TextView commentDateView;
        TextView commentByView;
        TextView followUpView;

        public NotesViewHolder(View itemView) {
            super(itemView);
            notesDetailsView = itemView.findViewById(R.id.txtNotesDetails);
            commentDateView = itemView.findViewById(R.id.txtCommentDate);
            commentByView = itemView.findViewById(R.id.txtCommentBy);
            followUpView = itemView.findViewById(R.id.txtFollowUpDateInfo);

        }
    }
}

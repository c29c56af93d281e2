/*
 * Shows audience entries in a RecyclerView, one row each with name, roll number, photo, due date
 * and time, rating and a status badge. Subclasses supply the two abstract hooks. Each bind
 * attaches fresh tap and long-press listeners, which read the entry at the bound position from
 * items and call those hooks. Data changes arrive through updateItems, which swaps in a whole new
 * list and redraws every row.
 */
package com.fensaro.calenderModule.target;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class TargetAudienceAdapter extends RecyclerView.Adapter<TargetAudienceAdapter.AudienceViewHolder> {
    private Context context;

    /**
     * Package-visible so the row listeners can read it when an event fires. It holds the caller's
     * list object itself, not a copy, and may be null, in which case no rows show.
     */
    List<TargetAudience> items;

    /**
     * Looks up the row's child views once per inflated row so each bind can reuse them; rootView
     * is the whole row, which gets the status border and the listeners.
     */
    public class AudienceViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView nameView;
        private TextView statsView;
        private TextView tvTargetAudienceDueDate;
        private CircleImageView1 photoView;
        private RatingBar viewTargetAudienceRating;
        private TextView viewTargetRollNo;

        public AudienceViewHolder(View view) {
            super(view);
            setItemView(view);
            this.nameView = (TextView) view.findViewById(R.id.tvTargetAudienceName);
            this.statsView = (TextView) view.findViewById(R.id.tvTargetStats);
            this.tvTargetAudienceDueDate = (TextView) view.findViewById(R.id.tvTargetAudienceDueDate);
            this.photoView = (CircleImageView1) view.findViewById(R.id.cvElementTargetList);
            this.viewTargetAudienceRating = (RatingBar) view.findViewById(R.id.rbTargetRating);
            this.viewTargetRollNo = (TextView) view.findViewById(R.id.tvTargetRollNo);
        }

        public View getItemView() {
            return this.rootView;
        }

        public void setItemView(View view) {
            this.rootView = view;
        }
    }

    public TargetAudienceAdapter(List<TargetAudience> list, Context context) {
        this.items = list;
        this.context = context;
    }

    /**
     * Called by the row tap handler with the entry's id and current status; what follows is left
     * to the subclass.
     */
    protected abstract void updateStatus(int id, int status);

    /**
     * Called by the row long-press handler with the entry's id, date, time, rating text and name.
     */
    public abstract void updateTarget(int id, String date, String time, String rating, String name);

    /**
     * Uses the given list itself as the new data and redraws all rows; positions captured by
     * earlier listeners then index into this new list.
     */
    public void updateItems(List<TargetAudience> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AudienceViewHolder audienceViewHolder, int position) {
        audienceViewHolder.nameView.setText(this.items.get(position).getName());
        audienceViewHolder.tvTargetAudienceDueDate.setText(this.items.get(position).getDate());
        // A null or empty photo skips loading and puts the placeholder back on a recycled row view.
        if (!(this.items.get(position).getPhoto() == null || this.items.get(position).getPhoto().equalsIgnoreCase(""))) {
            Picasso.with(this.context).load(this.items.get(position).getPhoto()).into(audienceViewHolder.photoView);
        } else {
            Picasso.with(this.context).cancelRequest(audienceViewHolder.photoView);
            audienceViewHolder.photoView.setImageResource(R.drawable.img_placeholder);
        }
        audienceViewHolder.viewTargetRollNo.setText(this.items.get(position).getRollNo());
        // Status codes: 0 pending, 2 partially complete, 3 not complete, otherwise complete
        if (this.items.get(position).getStatus() == 0) {
            audienceViewHolder.statsView.setText("P");
            audienceViewHolder.statsView.setBackgroundResource(R.drawable.circle_blue);
            audienceViewHolder.getItemView().setBackgroundResource(R.drawable.border_target);
        } else if (this.items.get(position).getStatus() == 2) {
            audienceViewHolder.statsView.setBackgroundResource(R.drawable.round_bg_yellow);
            audienceViewHolder.getItemView().setBackgroundResource(R.drawable.border_yello);
            audienceViewHolder.statsView.setText("PC");
        } else if (this.items.get(position).getStatus() == 3) {
            audienceViewHolder.statsView.setBackgroundResource(R.drawable.round_bg_red_x);
            audienceViewHolder.getItemView().setBackgroundResource(R.drawable.border_red);
            audienceViewHolder.statsView.setText("NC");
        } else {
            audienceViewHolder.statsView.setBackgroundResource(R.drawable.round_green_dark);
            audienceViewHolder.getItemView().setBackgroundResource(R.drawable.border_green);
            audienceViewHolder.statsView.setText("C");
        }
        // The rating bar is hidden for a null or empty rating; other text is parsed as a float, so
        // "3.5" shows three and a half stars.
        if (this.items.get(position).getRating() == null || this.items.get(position).getRating().equalsIgnoreCase("")) {
            audienceViewHolder.viewTargetAudienceRating.setVisibility(View.GONE);
        } else {
            audienceViewHolder.viewTargetAudienceRating.setVisibility(View.VISIBLE);
            audienceViewHolder.viewTargetAudienceRating.setRating(Float.valueOf(this.items.get(position).getRating()).floatValue());
        }
        // Overwrites the date-only text set earlier with the date and time joined by one space.
        audienceViewHolder.tvTargetAudienceDueDate.setText(this.items.get(position).getDate() + " " + this.items.get(position).getTime());
        // New listeners are attached on each bind so they carry this row's current position.
        audienceViewHolder.getItemView().setOnLongClickListener(new ItemLongClickListener(this, position));
        audienceViewHolder.getItemView().setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public AudienceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row view itself.
        return new AudienceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.element_target_audience, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        List<TargetAudience> list = this.items;
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}

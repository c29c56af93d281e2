/*
 * Shows remarks as a timeline. Each card has a day and month column, a title, the giver, a
 * category and a type badge. The type also colors a ring and a side strip. Colors are chosen from
 * the type text by the same rules as the faculty-admin list, but these cards have no user strip
 * and no menu. A card tap goes to a RemarkTimeLineItemClickListener that holds the position from
 * bind time. The remarks list is kept by reference, so edits to it show only after the adapter is
 * notified.
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.RemarkTimeLineModel;
import com.school365.csi.R;

import java.util.List;

public class AdapterRemarkTimeLineList extends RecyclerView.Adapter<AdapterRemarkTimeLineList.RemarksViewHolder> {
    Context context;
    List<RemarkTimeLineModel.RemarksBean> remarks;
    private int selectedPosition = 0;


    public AdapterRemarkTimeLineList(Context context, List<RemarkTimeLineModel.RemarksBean> feedDataList) {
        this.context = context;
        this.remarks = feedDataList;
    }

    @Override
    public RemarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_remark_timeline, parent, false);
        return new RemarksViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RemarksViewHolder holder, int position) {

        holder.txtTitleNew.setText(remarks.get(position).getTitle());

        // The GivenBy text, one space, then the creator name.
        holder.txtSenderName.setText(context.getResources().getString(R.string.GivenBy) +" "+ remarks.get(position).getCreator());

        // Day and month come as two separate strings and are shown as given, with no date parsing
        // here.
        holder.txtDate.setText(remarks.get(position).getDate());
        holder.txtMonth.setText(remarks.get(position).getMonth());
        holder.txtRemarkType.setText(remarks.get(position).getType());
        holder.txtCategory.setText(remarks.get(position).getCategory());

        // Matching ignores case, so "NEGATIVE" gives red. Orange needs the exact letters
        // "Nuteral". Any other type, including "", gives blue. A null type throws
        // NullPointerException after its text has already been set.
        if(remarks.get(position).getType().equalsIgnoreCase("Positive")){
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.teal_new));
            // The strip gets a plain background color, while the ring and the badge get a tint
            // that keeps their background drawable's shape. Every branch sets all three views, so
            // a recycled card drops the previous color.
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.teal_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.teal_new)));
        }
        else if(remarks.get(position).getType().equalsIgnoreCase("Negative")){
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.red_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_new)));
        }
        else if(remarks.get(position).getType().equalsIgnoreCase("Nuteral")){
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.orange_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_new)));
        }
        else{
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.blue_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.blue_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.blue_new)));
        }

        // A new listener is made on every bind so the position it holds matches the remark now
        // shown.
        holder.cardBg.setOnClickListener(new RemarkTimeLineItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, and the list must not be null.
        return remarks.size();
    }

    public class RemarksViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate;
        TextView txtMonth;
        LinearLayout llDateContainer;
        ImageView imgTypeRing;
        ImageView imgTypeStrip;
        TextView txtTitleNew;
        TextView txtRemarkType;
        TextView txtCategory;
        TextView txtSenderName;
        LinearLayout cardBg;
        CardView cardContainer;
        LinearLayout mainContent;

        View rootView;

        public RemarksViewHolder(View v) {
            super(v);
            // The binding runs in the constructor, so every view field is set before
            // onBindViewHolder uses it. A missing view fails at creation.
            ButterKnife.bind(this, v);
            rootView = v;

        }
    }
}

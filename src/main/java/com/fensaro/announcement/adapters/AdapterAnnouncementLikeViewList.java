/*
 * Feeds a RecyclerView one row for each user in a list of people linked to an announcement. Each
 * row shows an avatar or an initial, the user's name and role, and a date and time split out of
 * one string. onCreateViewHolder inflates a row, and its holder binds the fields through
 * ButterKnife. onBindViewHolder then fills those fields from the user at that position.
 */
package com.fensaro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.AnnouncementLikeViewModel;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterAnnouncementLikeViewList extends RecyclerView.Adapter<AdapterAnnouncementLikeViewList.LikeViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, so the row count follows whatever the caller's list holds.
     */
    private List<AnnouncementLikeViewModel.DataBean.UsersListBean> users;

    public class LikeViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgImage;
        TextView imageLetter;
        RelativeLayout lytChecked;
        TextView email;
        TextView txtName;
        TextView txtRole;
        TextView txtDate;
        TextView txtTime;
        LinearLayout lytParent;

        public LikeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public AdapterAnnouncementLikeViewList(Context context, List<AnnouncementLikeViewModel.DataBean.UsersListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public AdapterAnnouncementLikeViewList.LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcement_like_view, parent, false);

        return new AdapterAnnouncementLikeViewList.LikeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterAnnouncementLikeViewList.LikeViewHolder holder, final int position) {
        // An empty profile picture shows the name's first letter instead; an empty name leaves the
        // letter text empty.
        if (users.get(position).getProfile_pic().equalsIgnoreCase("")){
            // Stops any image load still pending from an earlier use of this recycled holder;
            // otherwise that load could finish later and replace the placeholder.
            Picasso.with(context).cancelRequest(holder.imgImage);
            holder.imgImage.setImageResource(R.drawable.img_placeholder);
            holder.imageLetter.setText("");
            String text;
            if (!users.get(position).getName().isEmpty()){
                String input = users.get(position).getName();
                text=  input.substring(0,1);
                holder.imageLetter.setText(text);
            }
        }else {
            // Clears a letter left over from a previous row that had no picture.
            holder.imageLetter.setText("");
            RequestCreator creator = Picasso.with(context).load(users.get(position).getProfile_pic());
            creator.placeholder(R.drawable.user);
            creator.into(holder.imgImage);
        }

        holder.txtName.setText(users.get(position).getName());
        holder.txtRole.setText(users.get(position).getRole());
        // The date is everything except the last 9 characters, and the time is the last 8. For a
        // 19-character value, the date is characters 0 to 9, the time is 11 to 18, and character
        // 10 is dropped. A value shorter than 9 characters makes substring throw.
        holder.txtDate.setText(trimSuffix(users.get(position).getDate_time(), 9));
        holder.txtTime.setText(users.get(position).getDate_time().substring(users.get(position).getDate_time().length() - 8));
    }

    /**
     * Returns the string without its last index characters; an index of 0 returns it whole.
     */
    private static String trimSuffix(String string, int index)
    {
        return string.substring(0, string.length() - index);
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size.
        return users.size();
    }

}

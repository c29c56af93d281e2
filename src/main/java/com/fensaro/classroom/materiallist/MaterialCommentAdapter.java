/*
 * BaseAdapter for Comment rows, with two layouts chosen by whether the comment's user id matches
 * the signed-in user's id from UserSession. getItemViewType and getViewTypeCount report the two
 * row kinds, so recycled rows always match. getView inflates or reuses a row through a ViewHolder,
 * loads a round avatar with Picasso, and fills in the name, text, location and a relative date.
 */
package com.fensaro.classroom.materiallist;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaro.classroom.model.Comment;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CircleTransform;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Date;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/*
List adapter for discussion comments; the signed-in user's own comments use the reversed layout.
 */

public class MaterialCommentAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    private Activity context;
    /**
     * The constructor keeps the caller's list by reference, not a copy, so clearItems also empties
     * that list.
     */
    private ArrayList<Comment> items = new ArrayList<>();
    /**
     * Filled at construction and emptied by clearItems; getCount and getView read only items.
     */
    private ArrayList<Comment> filteredItems;
    private Comment currentItem = new Comment();
    private ViewHolder holder;
    private String userId;


    public MaterialCommentAdapter(Activity context, ArrayList<Comment> values) {
        super();
        this.context = context;
        this.items = values;
        this.filteredItems = new ArrayList<>();
        filteredItems.addAll(items);
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps in the given list outright and redraws; that list is the one clearItems would later
     * empty.
     */
    public void updateItems(ArrayList<Comment> comments){
        this.items = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId, so callers needing a Comment must
        // keep their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // own and other comments use different layouts, so their rows must not be recycled for each other
        String ownId = new UserSession(context).getUserId();
        // A null session id makes every row type 0. Example: session id "ab12" and a comment by
        // "AB12" match case-insensitively, giving type 1.
        return ownId != null && ownId.equalsIgnoreCase(items.get(position).getUserId()) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentItem = items.get(position);
        userId = new UserSession(context).getUserId();

        // The layout is picked only on first inflation; a recycled convertView already has the
        // right one because the view types keep the two kinds apart.
        if (convertView == null) {
            if (userId.equalsIgnoreCase(currentItem.getUserId())) {
                convertView = inflater.inflate(R.layout.custom_discussion_comment_layout_reverse, null);
            } else {
                convertView = inflater.inflate(R.layout.custom_discussion_comment_layout, null);
            }

            //creating a view holder
            holder = new ViewHolder();
            holder.thumbnail = convertView.findViewById(R.id.ivUserImage);
            holder.commentBy = convertView.findViewById(R.id.tvCommentBy);
            holder.commentDate = convertView.findViewById(R.id.tvCommentDate);
            holder.commentDesc = convertView.findViewById(R.id.tvCommentDesc);
            holder.location = convertView.findViewById(R.id.tvLocation);
            holder.contentLayout = convertView.findViewById(R.id.ll_content_layout);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.likeLayout = convertView.findViewById(R.id.lnElementDiscussionListItemLikeLinear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // likeLayout is hidden on every bind, including recycled rows, while contentLayout is made
        // visible only once at creation.
        holder.likeLayout.setVisibility(View.GONE);

        String comment_profile_arg = currentItem.getProfileImage();
        // For a non-empty image URL, the avatar is cropped and resized to the twentyfive dimension
        // on both sides and drawn round by CircleTransform. The launcher icon is shown while it
        // loads or if it fails.
        if (comment_profile_arg != null && comment_profile_arg.length() > 0) {
            RequestCreator creator = Picasso.with(context).load(comment_profile_arg);
            creator.centerCrop();
            creator.resize((int) context.getResources().getDimension(R.dimen.twentyfive), (int) context.getResources().getDimension(R.dimen.twentyfive));
            creator.noFade();
            creator.transform(new CircleTransform());
            creator.placeholder(R.mipmap.ic_launcher);
            creator.error(R.mipmap.ic_launcher);
            creator.into(holder.thumbnail);
        } else {
            // With no URL, the launcher icon itself is loaded at the same size and shape, so every
            // avatar looks alike.
            RequestCreator creator = Picasso.with(context).load(R.mipmap.ic_launcher);
            creator.noFade();
            creator.transform(new CircleTransform());
            creator.centerCrop();
            creator.resize((int) context.getResources().getDimension(R.dimen.twentyfive), (int) context.getResources().getDimension(R.dimen.twentyfive));
            creator.into(holder.thumbnail);
        }
        holder.commentBy.setText(currentItem.getCommentBy());
        holder.commentDesc.setText(currentItem.getDescription());
        holder.location.setText(currentItem.getLocation());
        Date dt = NetworkUtil.parseDate(currentItem.getDate());
        // The parsed date is shown relative to now, such as "5 minutes ago"; false asks DateUtils
        // for no preposition.
        String relativeDate = DateUtils.getRelativeTimeSpanString(context, dt.getTime(), false).toString();
        holder.commentDate.setText(Html.fromHtml(relativeDate));

        return convertView;
    }
    
    /**
     * Empties both lists in place and redraws, so getCount drops to zero.
     */
    public void clearItems() {
        filteredItems.clear();
        items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * The ViewHolder is stored as the row's tag, so a reused row skips findViewById.
     */
    private class ViewHolder {
        ImageView thumbnail;
        TextView commentBy, commentDesc, commentDate, location;
        LinearLayout likeLayout, contentLayout;
    }
}

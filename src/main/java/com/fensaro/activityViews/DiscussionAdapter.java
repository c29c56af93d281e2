/*
 * List adapter that shows one row per JSON object in the given array: a round profile picture, a
 * name and a view time after a localized label. Rows are inflated once and reused through a
 * ViewHolder kept as the view's tag, and each getView rereads the object at its position from the
 * array the adapter was built with.
 */
package com.fensaro.activityViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;

import org.json.JSONArray;

public class DiscussionAdapter extends BaseAdapter {

    private Context context;
    private JSONArray jsonArray;
    private LayoutInflater inflater;

    public DiscussionAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject yields null for a position whose entry is not an object, instead of
        // throwing.
        return jsonArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the array changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as a tag, so findViewById runs only on
        // first inflation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_discussion_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.picView = convertView.findViewById(R.id.cvDiscussionViewPic);
            viewHolder.nameView = convertView.findViewById(R.id.etDiscussionViewName);
            viewHolder.timeView = convertView.findViewById(R.id.etDiscussionViewTime);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A missing, blank or whitespace-only profile_pic shows the default icon directly;
        // otherwise Picasso loads the address with the same icon as its error image.
        if (!jsonArray.optJSONObject(position).optString("profile_pic").trim().equalsIgnoreCase("")) {
            com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.with(context)
                    .load(jsonArray.optJSONObject(position).optString("profile_pic"));
            creator.error(R.drawable.ic_user_class);
            creator.into(viewHolder.picView);
        } else {
            // Setting the icon here also replaces any picture left from the row's earlier use.
            viewHolder.picView.setImageResource(R.drawable.ic_user_class);
        }
        viewHolder.nameView.setText(jsonArray.optJSONObject(position).optString("name"));
        // The localized label and the raw view_time value are joined with one space.
        viewHolder.timeView.setText(context.getString(R.string.view_time) + " " + jsonArray.optJSONObject(position).optString("view_time"));

        return convertView;
    }

    /**
     * Holds the row's child views so recycled rows skip the lookups.
     */
    private class ViewHolder {
        CircleImageView1 picView;
        TextView nameView, timeView;
    }
}

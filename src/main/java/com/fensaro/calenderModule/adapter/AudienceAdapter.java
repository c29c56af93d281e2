/*
 * Lists audience entries from a JSONArray of objects, one row each with a round profile picture, a
 * name and a going status. In userNameMode the name comes from the "User" key and the status line
 * is hidden; otherwise the name comes from "name". getStatusText turns the numeric going_status
 * into a localized label, and Picasso fills the picture.
 */
package com.fensaro.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudienceAdapter extends BaseAdapter {

    private JSONArray audienceList;
    private Activity activity;

    private LayoutInflater inflater = null;
    Boolean userNameMode ;

    public AudienceAdapter(Activity activity, JSONArray audienceList,Boolean userNameMode) {
        this.audienceList = audienceList;
        this.activity = activity;
        this.userNameMode = userNameMode;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps 1, 2 and 3 to yes, maybe and no. Any other value, including the 0 that optInt gives for
     * a missing going_status, falls back to yes.
     */
    public String getStatusText(int status) {
        switch (status) {
            case 1: {
                return activity.getString(R.string.audienceStatusYes);
            }
            case 2: {
                return activity.getString(R.string.audienceStatusMaybe);
            }
            case 3: {
                return activity.getString(R.string.audienceStatusNo);
            }
            default: {
                return activity.getString(R.string.audienceStatusYes);
            }
        }
    }

    @Override
    public int getCount() {
        return audienceList.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject returns null rather than throwing when the position holds no object.
        return audienceList.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise inflates a new one without a
        // parent.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.element_audience_visit, null);

        CircleImageView1 circleIcon = (CircleImageView1) convertView.findViewById(R.id.cvElementAudienceVisit);
        TextView name = (TextView) convertView.findViewById(R.id.etElementAudienceVisitName);
        TextView designation = (TextView) convertView.findViewById(R.id.etElementAudienceVisitCityName);
        TextView status = (TextView) convertView.findViewById(R.id.tvElementAudienceVisitSelected);

        JSONObject audience = audienceList.optJSONObject(position);
        if(userNameMode){
            status.setVisibility(View.GONE);
            name.setText(audience.optString("User"));
        }else
        name.setText(audience.optString("name"));
        // The designation line is hidden for every row.
        designation.setVisibility(View.GONE);
        // The status text is set in both modes, even though in userNameMode its view is hidden.
        status.setText(getStatusText(audience.optInt("going_status")));

        // Picture loading failures show the default icon, so the row is still returned.
        try {
            // error and placeholder both use the default user icon, so the icon shows while a
            // picture loads and stays if the download fails.
            RequestCreator creator = Picasso.with(activity).load(audience.optString("profile_pic"));
            creator.error(R.drawable.ic_user_class);
            creator.placeholder(R.drawable.ic_user_class);
            creator.into(circleIcon);
        } catch (Exception e) {
            e.printStackTrace();
            Picasso.with(activity).cancelRequest(circleIcon);
            circleIcon.setImageResource(R.drawable.ic_user_class);
        }

        return convertView;
    }

}

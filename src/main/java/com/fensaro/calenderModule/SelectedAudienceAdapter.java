package com.fensaro.calenderModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the members an event was sent to (rows of delivery_report_audience2: name, class_name,
 * profile_pic) in the customize-audience row with its checkboxes hidden; filterable by name.
 */
class SelectedAudienceAdapter extends BaseAdapter implements Filterable {
    private final Activity activity;
    JSONArray items;
    JSONArray allItems;
    private Filter filter;

    SelectedAudienceAdapter(Activity activity, JSONArray items) {
        this.activity = activity;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int position) {
        return items.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.element_customize_audience, parent, false);
            view.findViewById(R.id.llElementCustomizeAudienceParent).setVisibility(View.GONE);
            view.findViewById(R.id.llElementCustomizeAudienceParent2).setVisibility(View.GONE);
            view.findViewById(R.id.viewParent1).setVisibility(View.GONE);
            view.findViewById(R.id.viewParent2).setVisibility(View.GONE);
            view.findViewById(R.id.cbElementCustomizeAudienceChild).setVisibility(View.GONE);
        }
        JSONObject member = items.optJSONObject(position);
        ((TextView) view.findViewById(R.id.etElementCustomizeAudienceName)).setText(member.optString("name"));
        ((TextView) view.findViewById(R.id.etElementCustomizeAudienceCityName)).setText(member.optString("class_name"));
        CircleImageView1 picture = (CircleImageView1) view.findViewById(R.id.cvElementCustomizeAudience);
        if (member.optString("profile_pic").isEmpty()) {
            Picasso.with(activity).cancelRequest(picture);
            picture.setImageResource(R.drawable.pic_dummy);
        } else {
            Picasso.with(activity).load(member.optString("profile_pic")).placeholder(R.drawable.pic_dummy).into(picture);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    JSONArray matches = new JSONArray();
                    for (int i = 0; i < allItems.length(); i++) {
                        if (allItems.optJSONObject(i).optString("name").toLowerCase().contains(constraint.toString().toLowerCase())) {
                            matches.put(allItems.optJSONObject(i));
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.length();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    items = (JSONArray) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}

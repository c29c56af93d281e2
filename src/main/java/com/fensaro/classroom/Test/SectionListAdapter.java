/*
 * Feeds a ListView with one row per section object of a JSON array, showing each section's name,
 * marks per question and sectional cut-off. getView inflates element_test_dialog only when no
 * recycled row is given. Otherwise it reuses the row's view holder, kept in the view tag, and just
 * rebinds the text.
 */
package com.fensaro.classroom.Test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.school365.csi.R;

import org.json.JSONArray;

public class SectionListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Read at every call, not copied, so changes to this array show on the next refresh.
     */
    private JSONArray sections;


    /**
     * Caches the three TextViews of one row so findViewById runs once per inflated row.
     */
    private class SectionViewHolder {
        private TextView nameText;
        private TextView marksText;
        private TextView cutoffText;
    }


    public SectionListAdapter(Context context, JSONArray sections) {
        this.context = context;
        this.sections = sections;

    }

    @Override
    public int getCount() {

        // A null array counts as empty, so the list shows no rows instead of failing.
        return sections == null ? 0 : sections.length();

    }

    @Override
    public Object getItem(int position) {
        // optJSONObject returns null for an index out of range or an entry that is not an object.
        return sections.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SectionViewHolder holder;

        // A row is inflated with the parent for layout params but not attached (false), since the
        // ListView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.element_test_dialog, parent, false);

            holder = new SectionViewHolder();
            holder.cutoffText = (TextView) convertView.findViewById(R.id.tvCutoff);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvSectionName);
            holder.marksText = (TextView) convertView.findViewById(R.id.tvSectionMarkPerQuestion);
            convertView.setTag(holder);

        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        // optString yields an empty string for a missing key, so a section without
        // marks_per_question shows a blank field.
        holder.nameText.setText(sections.optJSONObject(position).optString("name"));
        holder.marksText.setText(sections.optJSONObject(position).optString("marks_per_question"));
        holder.cutoffText.setText(sections.optJSONObject(position).optString("sectional_cut"));


        return convertView;
    }
}

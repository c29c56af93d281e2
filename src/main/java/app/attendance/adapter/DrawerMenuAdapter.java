/*
 * Feeds a list-style view its drawer rows from a list of DrawerMenuItem objects, inflating
 * drawer_list_item only when no recycled row is handed in. The adapter holds the caller's list
 * itself, not a copy. updateItems swaps in another list and calls notifyDataSetChanged, so the
 * view asks getCount and getView again.
 */
package app.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaro.common.DrawerMenuItem;
import com.school365.csi.R;

import java.util.ArrayList;

/**
 * The rows of the navigation drawer (drawer_list_item: icon and title); a tap is routed by the row's title.
 */
public class DrawerMenuAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<DrawerMenuItem> items;

    public DrawerMenuAdapter(Context context, ArrayList<DrawerMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    public void updateItems(ArrayList<DrawerMenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's id is its position, so an id stays stable only as long as the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.icon);
        TextView title = convertView.findViewById(R.id.title);
        // A zero or negative icon value means no icon resource, so setImageResource is not called
        // for it.
        if (items.get(position).getIcon() > 0) icon.setImageResource(items.get(position).getIcon());
        title.setText(items.get(position).getTitle());
        return convertView;
    }
}

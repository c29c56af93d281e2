/*
 * Shows each CityListModel.DataBean by its getName() instead of ArrayAdapter's default toString()
 * text.
 */
package app.attendance.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensaro.model.CityListModel;
import com.school365.csi.R;

import java.util.List;

/**
 * The cities a city search found, one name a row (row_list_city).
 */
public class CityListAdapter extends ArrayAdapter<CityListModel.DataBean> {

    public CityListAdapter(Activity activity, List<CityListModel.DataBean> cities) {
        // Given only a layout id, ArrayAdapter needs the root of row_list_city to be a TextView,
        // and the cast in getView relies on that too.
        super(activity, R.layout.row_list_city, cities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}

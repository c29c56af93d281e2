/*
 * Reads each row straight from the JSONArray by index. getCount is the array length, and getItem
 * returns the JSONObject at that index, or null if that entry is not an object.
 */
package app.attendance.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.school365.csi.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The countries of /api/countrylist_v2 (name and, when asked for, the dialling code), one a row.
 */
public class CountryListAdapter extends BaseAdapter {

    private final Activity activity;
    private final JSONArray countries;
    private final boolean showCode;

    public CountryListAdapter(Activity activity, JSONArray countries, boolean showCode) {
        this.activity = activity;
        this.countries = countries;
        this.showCode = showCode;
    }

    @Override
    public int getCount() {
        return countries.length();
    }

    @Override
    public Object getItem(int position) {
        return countries.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; a reused row has its name, its code text
        // and its code visibility all rewritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_authentication_country_list, parent, false);
        }
        JSONObject country = countries.optJSONObject(position);
        ((TextView) convertView.findViewById(R.id.txtCountryName)).setText(country.optString("name"));
        TextView code = convertView.findViewById(R.id.txtCountryCode);
        // With showCode set, a phone_code of "91" shows as "+91"; a missing phone_code gives
        // optString's empty string, so only "+" shows.
        code.setText(showCode ? "+" + country.optString("phone_code") : "");
        // GONE rather than INVISIBLE, so a hidden code takes no room in the row.
        code.setVisibility(showCode ? View.VISIBLE : View.GONE);
        return convertView;
    }
}

/*
 * Shows the tapped day's text in its header, turns that text into a yyyy-MM-dd key and hands the
 * key to DatePageAdapter, which builds the rows for that day. The up arrow only finishes the
 * activity.
 */
package com.fensaro.calenderModule;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.adapter.DatePageAdapter;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One day of the calendar, hour by hour, from a tapped day of CalendarActivity ("date" as
 * "7 January - 2030"): the items of that day that the calendar has loaded.
 */
public class DatePage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_page);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String shown = getIntent().getStringExtra("date");
        ((TextView) findViewById(R.id.tvDatePageDate)).setText(shown);
        String date = "";
        try {
            // "7 January - 2030" becomes "2030-01-07"; both formats use the English locale, so
            // month names are matched in English whatever the device language.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .format(new SimpleDateFormat("d MMMM - yyyy", Locale.ENGLISH).parse(shown));
        } catch (ParseException e) {
            // A text in any other form leaves the key empty, and the adapter still gets the empty
            // key.
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.lvDatePage)).setAdapter(new DatePageAdapter(this, date));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one pie chart per attendance record, with present, absent and late percentages as three
 * slices. allData holds the full list and data holds the rows currently shown. getCount, getItem
 * and getView read data, while AttendanceFilter scans allData and writes its matches back into
 * data. setData resets both to the same array, which clears any filter. getView reuses row views
 * through ChartHolder, but configures and fills the chart again on every call.
 */
package com.fensaro.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.github.mikephil.charting.charts.PieChart;
import com.school365.csi.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceChartAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater = null;

    /**
     * data is what the list shows; allData is the unfiltered source that every filter pass scans.
     */
    private JSONArray data, allData;
    private AttendanceFilter filter;
    Activity activity;

    /***
     * @param activity Activity
     * @param data JSONArray
     */
    public AttendanceChartAdapter(Activity activity, JSONArray data) {
        this.data = data;
        this.activity = activity;
        allData = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily and reused, so every search goes through one instance.
        if (filter == null) {
            filter = new AttendanceFilter(AttendanceChartAdapter.this);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return data.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChartHolder chartHolder;
        // A recycled row keeps its ChartHolder in the view tag, which avoids another findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_view_attendance, null);
            chartHolder = new ChartHolder();
            chartHolder.chart         = (PieChart) convertView.findViewById(R.id.pcElementViewAttendance);
            convertView.setTag(chartHolder);
        }else {
            chartHolder = (ChartHolder) convertView.getTag();
        }

        // The chart is fully reconfigured on every bind, so a recycled chart never keeps the
        // previous record's slices.
        bindChart(data.optJSONObject(position), chartHolder.chart);

        return convertView;
    }

    /****
     * Set data in adapter list
     * @param data JSONArray
     */
    public void setData(JSONArray data) {
        this.data = data;
        // Resetting allData with data makes the new array the base for later filtering.
        allData = data;
        this.notifyDataSetChanged();
    }

    /***
     * Bind Data into chart
     * @param data JSONObject
     * @param mChart Chart object
     */
    public void bindChart(JSONObject data, PieChart mChart) {

        // With percent values on, each slice shows its share of the three values' total. For 40, 5
        // and 5 the labels read 80%, 10% and 10%.
        mChart.setUsePercentValues(true);
        mChart.setDescription(new Description());
        mChart.setExtraOffsets(5f, 10f, 5f, 5f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.TRANSPARENT);
        mChart.setCenterTextColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        ArrayList<Double> values = new ArrayList<>();
        // Falls back to class_name when subject_name is empty, or is the literal text "null" that
        // some JSON sources send.
        if (data.optString("subject_name").trim().equalsIgnoreCase("") || data.optString("subject_name").trim().equalsIgnoreCase("null")) {
            mChart.setCenterText(data.optString("class_name"));
        } else {
            mChart.setCenterText(data.optString("subject_name"));
        }
        // optDouble yields NaN when a key is missing or not numeric.
        values.add(data.optDouble("present_per"));
        values.add(data.optDouble("absent_per"));
        values.add(data.optDouble("late_per"));
        // The count of 3 must not exceed the number of values added above.
        drawChart(3, values, mChart,data);

        // This runs on every bind, so a row re-animates each time it scrolls back into view.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

    }

    /***
     * Draw Chart on Chart Object
     * @param count int
     * @param range ArrayList<Double>
     * @param mChart PieChart
     *@param data JSONObject
     */
    private void drawChart(int count, ArrayList<Double> range, PieChart mChart, JSONObject data) {

        // PieEntry takes floats, so the doubles are narrowed first.
        ArrayList<Float> floatList = new ArrayList<>();
        for (int i = 0; i < range.size(); i++) {
            floatList.add((float) range.get(i).doubleValue());
        }
        // Pie Data Entry List
        ArrayList<PieEntry> vals1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            vals1.add(new PieEntry((floatList.get(i)), Integer.valueOf(i)));
        }
        // xVals declares the labels of each Pie entry
        ArrayList<String> xVals = new ArrayList<>();
        // Slice order matches the values: present_per, absent_per, then late_per, which is
        // labelled "Leave" with leaveCount. A record with presentCount 20 gives the label "Present
        // 20".
        String label[] = new String[]{
                "Present " + data.optString("presentCount"),
                "Absent " + data.optString("absentCount"),
                "Leave " + data.optString("leaveCount")
        };
        for (int i = 0; i < count; i++) {
            xVals.add(label[i % label.length]);
            // Replaces the unlabelled entries built above with labelled ones at the same index.
            vals1.set(i, new PieEntry(floatList.get(i), label[i % label.length]));
        }
        PieDataSet dataSet = new PieDataSet(vals1, "Percentage");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(20f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours apply in slice order: green for present, red for absent, yellow for the third
        // slice.
        colors.add(Color.GREEN);
        colors.add(Color.RED);
        colors.add(Color.YELLOW);
        dataSet.setColors(colors);
        PieData data1 = new PieData(dataSet);
        data1.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data1.setValueTextSize(12f);
        data1.setValueTextColor(Color.BLACK);
        data1.setValueTypeface(Typeface.DEFAULT_BOLD);
        mChart.setData(data1);
        // Clears any highlight left from a previous record before the redraw.
        mChart.highlightValues(null);

        mChart.invalidate();

    }


    /***
     * Filter For Searching Data
     */
    private class AttendanceFilter extends Filter {
        private AttendanceChartAdapter adapter;

        public AttendanceFilter(AttendanceChartAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint is "classId" or "classId,subjectId". Both parts match by
            // case-insensitive substring, so "1,5" also matches class_id "12" and subject_id "15".
            FilterResults filterResults = new FilterResults();
            JSONArray filteredData = new JSONArray();

            // The run of @ characters is a sentinel meaning no subject was given.
            String class_id , find_sub="@@@@@@@@@@";
            // The substring starts at the comma itself, so it is never empty, and this test comes
            // down to whether the constraint contains a comma.
            if(constraint.toString().contains(",") && !constraint.toString().substring(constraint.toString().indexOf(","),constraint.toString().length()).equalsIgnoreCase("")) {
                // The limit of -1 keeps trailing empty parts, so "12," gives ["12", ""] and leaves
                // the sentinel in place. Any parts after the second are ignored.
                String[] splitedString = constraint.toString().split(",", -1);
                class_id = splitedString[0];
                if (!splitedString[1].trim().equalsIgnoreCase("")) {
                    find_sub = splitedString[1];
                }
            }else {
                // An empty constraint makes class_id "" and matches every row, because
                // contains("") is always true.
                class_id = constraint.toString();
            }
            if(!find_sub.equalsIgnoreCase("@@@@@@@@@@")) {
                for (int i = 0; i < allData.length(); i++) {
                    if (allData.optJSONObject(i).optString("class_id").toLowerCase().trim().contains(class_id.toString().toLowerCase().trim()) &&
                            allData.optJSONObject(i).optString("subject_id").toLowerCase().trim().contains(find_sub.toString().toLowerCase().trim())) {
                        filteredData.put(allData.optJSONObject(i));
                    }
                }
            }else {
                for (int i = 0; i < allData.length(); i++) {
                    if (allData.optJSONObject(i).optString("class_id").toLowerCase().trim().contains(class_id.toString().toLowerCase().trim())) {
                        filteredData.put(allData.optJSONObject(i));
                    }
                }
            }
            filterResults.values = filteredData;
            filterResults.count = filteredData.length();
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps only the shown list; allData stays whole, so the next search starts from the
            // full set again.
            adapter.data = (JSONArray) results.values;
            adapter.notifyDataSetChanged();


        }

    }


    /**
     * Holds the chart view of a recycled row.
     */
    class ChartHolder {
        PieChart chart;
    }




}

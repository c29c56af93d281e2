/*
 * Shows one card per attendance record, each with taken, present, absent and average values as
 * text and a pie chart of present against absent. onCreateViewHolder inflates the card, and the
 * holder's constructor binds its views. onBindViewHolder fills the text, styles the chart and its
 * legend, then hands a two-value list to setupChart, which builds the slices, colors and data and
 * redraws. The list passed to the constructor is kept by reference, so changes to it show only
 * after the adapter is notified.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserProfile;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.school365.csi.R;

import com.github.mikephil.charting.animation.Easing.EasingFunctions;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAnalysisListAdapter extends RecyclerView.Adapter<AttendanceAnalysisListAdapter.AttendanceViewHolder> {
    /**
     * Backing list. Its size is the item count and position indexes straight into it, so it must
     * not be null.
     */
    private List<UserProfile.AttendanceDetailsBean> attendanceDetails;
    private Context context;



    public AttendanceAnalysisListAdapter(Context context, List<UserProfile.AttendanceDetailsBean> attendanceDetails) {
        this.context = context;
        this.attendanceDetails = attendanceDetails;
    }


    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false, so the RecyclerView attaches the card itself while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.card_attendence_analysis, parent, false);
        return new AttendanceViewHolder(view);

    }

    /**
     * Builds the chart's center caption from a fixed string. The first 14 characters are enlarged
     * 1.7x. The span from index 14 to 15 characters before the end is grey, normal style and 0.8x.
     * The last 14 characters are italic in holo blue. The offsets are tied to that exact string,
     * so changing the text means changing them too.
     */
    private SpannableString buildCenterText() {

        SpannableString centerText = new SpannableString("MPAndroidChart\ndeveloped by Alex Kowalczyk");
        centerText.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        centerText.setSpan(new StyleSpan(Typeface.NORMAL), 14, centerText.length() - 15, 0);
        centerText.setSpan(new ForegroundColorSpan(Color.GRAY), 14, centerText.length() - 15, 0);
        centerText.setSpan(new RelativeSizeSpan(.8f), 14, centerText.length() - 15, 0);
        centerText.setSpan(new StyleSpan(Typeface.ITALIC), centerText.length() - 14, centerText.length(), 0);
        centerText.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), centerText.length() - 14, centerText.length(), 0);
        return centerText;

    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        // position comes from RecyclerView and lies within 0..size-1 of the list.
        UserProfile.AttendanceDetailsBean attendance = attendanceDetails.get(position);
        holder.txtAValue.setText(String.valueOf(attendance.getAbsent()));
        holder.txtPValue.setText(String.valueOf(attendance.getPresent()));
        holder.txtPercentageValue.setText(String.valueOf(attendance.getAvg()));
        holder.txtTakenValue.setText(String.valueOf(attendance.getTaken()));


        // Order matters. In setupChart, index 0 (present) gets the first color and index 1
        // (absent) the second.
        List<Double> percentageList = new ArrayList<>();
        percentageList.add(Double.valueOf(attendance.getPresent()));
        percentageList.add(Double.valueOf(attendance.getAbsent()));

        // The chart is hidden on every bind, yet it is still configured and filled below.
        holder.pieChartAttendance.setVisibility(View.GONE);


        // With percent values on, slices show shares of the sum rather than raw counts. For
        // example, present 18 and absent 2 show as 90% and 10%.
        holder.pieChartAttendance.setUsePercentValues(true);
        holder.pieChartAttendance.getDescription().setEnabled(false);
        holder.pieChartAttendance.setExtraOffsets(5, 10, 5, 5);


        holder.pieChartAttendance.setDragDecelerationFrictionCoef(0.95f);

        holder.pieChartAttendance.setCenterText(buildCenterText());

        holder.pieChartAttendance.setDrawHoleEnabled(true);
        holder.pieChartAttendance.setHoleColor(Color.WHITE);

        holder.pieChartAttendance.setTransparentCircleColor(Color.WHITE);
        holder.pieChartAttendance.setTransparentCircleAlpha(110);
        // Hole radius 58 and transparent circle radius 61 are percentages of the chart radius. The
        // 3-point gap between them forms the faded ring around the hole.
        holder.pieChartAttendance.setHoleRadius(58f);


        holder.pieChartAttendance.setTransparentCircleRadius(61f);


        holder.pieChartAttendance.setDrawCenterText(true);

        holder.pieChartAttendance.setRotationAngle(0);

        // Rotation and tap highlighting are off, so the slices stay fixed at angle 0 and taps do
        // not shift a slice outward.
        holder.pieChartAttendance.setRotationEnabled(false);
        holder.pieChartAttendance.setHighlightPerTapEnabled(false);


        // Replays a 1400 ms eased vertical animation each time a card is bound, including when a
        // recycled holder is rebound.
        holder.pieChartAttendance.animateY(1400, EasingFunctions.EaseInOutQuad);

        Legend l = holder.pieChartAttendance.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);


        // entry label styling
        holder.pieChartAttendance.setEntryLabelColor(Color.WHITE);
        holder.pieChartAttendance.setEntryLabelTextSize(12f);

        // The cast holds because percentageList was created as an ArrayList above.
        setupChart(holder.pieChartAttendance, (ArrayList<Double>) percentageList, 100f);


    }

    /**
     * Converts each Double to float, wraps it in a PieEntry together with its index, and builds a
     * single styled, colored data set. The chart's data is replaced on each call, so a recycled
     * holder does not keep showing the previous record.
     */
    private void setupChart(PieChart pieChartAttendance, ArrayList<Double> percentageList, float i) {

        ArrayList<Float> mPercentageList = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Unboxes each value, so a null element would throw here.
        for (int index = 0; index < percentageList.size(); index++) {
            mPercentageList.add((float) (double) percentageList.get(index));
        }

        for (int index = 0; index < percentageList.size(); index++) {
            entries.add(new PieEntry(mPercentageList.get(index), index));

        }

        PieDataSet dataSet = new PieDataSet(entries, "Percentage");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colors are applied to entries in order, so the present slice is green and the absent
        // slice red.
        colors.add(Color.GREEN);
        colors.add(Color.RED);
        colors.add(Color.YELLOW);


        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);


        // highlightValues(null) clears any highlight left from an earlier record before invalidate
        // redraws the chart.
        pieChartAttendance.setData(data);
        pieChartAttendance.highlightValues(null);


        pieChartAttendance.invalidate();
    }

    @Override
    public int getItemCount() {
        // Reflects the live size of the list held by reference.
        return attendanceDetails.size();
    }

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        TextView txtTakenValue;
        TextView txtPValue;
        TextView txtAValue;
        TextView txtPercentageValue;
        PieChart pieChartAttendance;


        public AttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

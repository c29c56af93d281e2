/*
 * Shows a finished exam's detailed result from data in the launching intent: a score line,
 * correct, incorrect and unattempted counts with a three-slice pie chart, and a per-section list.
 * onCreate binds the views, fills the score line, passes the parsed userInfo JSON to
 * populateResult, then builds SectionResultAdapter over the sectionWiseResult array. Malformed
 * JSON in either extra is caught and printed, so that part stays unfilled while the rest still
 * shows.
 */
package com.fensaro.classroom.Test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.chart.PieSegment;
import com.fensaro.chart.PieView;
import com.school365.csi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailExamResultActivity extends BaseActivity {
    private TextView scoreText;
    private RecyclerView sectionList;
    private PieView chartView;
    private TextView correctCountText;
    private TextView correctLabel;
    private TextView incorrectCountText;
    private TextView incorrectLeaderLabel;
    private TextView unattemptedCount;
    private TextView unattemptedLabel;
    private TextView totalQuestionText;

    /**
     * Fills the three count labels, the pie chart and the question total from one result object
     * with keys correct_ans, in_correct_ans, unattempt and total_question.
     */
    private void populateResult(JSONObject jsonObject) {
        // optInt returns 0 for a missing or non-numeric key, so absent counts show as "0" rather
        // than failing.
        correctCountText.setText(jsonObject.optInt("correct_ans") + "");
        incorrectCountText.setText(jsonObject.optInt("in_correct_ans") + "");
        unattemptedCount.setText(jsonObject.optInt("unattempt") + "");
        try {
            // Each slice is its count as a percentage of total_question: 6 correct of 10 gives
            // (float) 0.6 * 100 = 60.0. A missing key gives NaN and a total of 0 gives NaN or
            // Infinity; neither throws, so the catch does not cover them.
            Float correctAns = (float) (jsonObject.optDouble("correct_ans") / jsonObject.optDouble("total_question")) * 100;
            Float incorrrectAns = (float) (jsonObject.optDouble("in_correct_ans") / jsonObject.optDouble("total_question")) * 100;
            Float unAttempAns = (float) (jsonObject.optDouble("unattempt") / jsonObject.optDouble("total_question")) * 100;
            // Slice order fixes the colours: correct is bluelight, incorrect lightgrey,
            // unattempted lightblue.
            ArrayList<PieSegment> slices = new ArrayList<>();
            slices.add(new PieSegment(correctAns, getResources().getColor(R.color.bluelight)));
            slices.add(new PieSegment(incorrrectAns, getResources().getColor(R.color.lightgrey)));
            slices.add(new PieSegment(unAttempAns, getResources().getColor(R.color.lightblue)));
            chartView.setDate(slices);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // optString gives the raw total, so 10 questions shows as "10Q" and a missing key as just
        // "Q".
        totalQuestionText.setText(jsonObject.optString("total_question") + "Q");

    }

    /**
     * Expects intent extras obtainMarks, totalMarks, userInfo (a JSON object string),
     * sectionWiseResult (a JSON array string) and overAllStatus.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_result);
        this.scoreText = (TextView) findViewById(R.id.tvExamResultScore);
        getSupportActionBar().setTitle(R.string.detailed_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String sectionResults = getIntent().getStringExtra("sectionWiseResult");
        sectionList = (RecyclerView) findViewById(R.id.rvSectionWiseResult);
        chartView = findViewById(R.id.circularSeekBar1);
        totalQuestionText = (TextView) findViewById(R.id.totalQuestionLeader);
        correctCountText = findViewById(R.id.tvCorrectNoLeader);
        correctLabel = findViewById(R.id.tvCorrectLeader);
        incorrectCountText = findViewById(R.id.tvINCorrectNoLeader);
        incorrectLeaderLabel = findViewById(R.id.tvINCorrectLeader);
        unattemptedCount = findViewById(R.id.tvUnAttNoLeader);
        unattemptedLabel = findViewById(R.id.tvUnAttLeader);

        // Builds the score from the your_score_ string, two spaces, then obtained over total
        // marks, so 45 of 60 ends in "45/60".
        String scoreText = getString(R.string.your_score_) + "  " + getIntent().getStringExtra("obtainMarks") + "/" + getIntent().getStringExtra("totalMarks");
        if (scoreText != null)
            this.scoreText.setText(scoreText);
        else
            this.scoreText.setVisibility(View.GONE);
        try {
            // A JSONException here skips populateResult, so the counts and chart keep their layout
            // defaults.
            populateResult(new JSONObject(getIntent().getStringExtra("userInfo")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (sectionResults != null && !TextUtils.isEmpty(sectionResults)) {
            try {
                JSONArray sectionArray = new JSONArray(sectionResults);
                // An empty array attaches no adapter, so the section list stays empty.
                if (sectionArray.length() > 0) {
                    // overAllStatus is passed in because only the last section row shows it.
                    SectionResultAdapter adapter = new SectionResultAdapter(sectionArray, DetailExamResultActivity.this, getIntent().getStringExtra("overAllStatus"));
                    sectionList.setLayoutManager(new LinearLayoutManager(DetailExamResultActivity.this));
                    sectionList.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The Up arrow behaves like Back; the item is then still passed to the superclass, and its
     * result returned.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Binds one row per element of the section array.
     */
    private class SectionResultAdapter extends RecyclerView.Adapter<SectionResultAdapter.SectionResultViewHolder> {
        private String overallStatus = "";
        private Context context;
        private JSONArray sections;

        public SectionResultAdapter(JSONArray sections, Context context, String overallStatus) {
            this.sections = sections;
            this.context = context;
            this.overallStatus = overallStatus;
        }

        @Override
        public void onBindViewHolder(SectionResultViewHolder baseViewHolder, int position) {
            // Every element must be a JSON object, since optJSONObject returns null for anything
            // else and methods are then called on the result.
            baseViewHolder.sectionName.setText(sections.optJSONObject(position).optString("name"));
            baseViewHolder.obtainMarks.setText(sections.optJSONObject(position).optString("obtain_marks"));
            baseViewHolder.cutoffMarks.setText(sections.optJSONObject(position).optString("sectional_cut"));
            baseViewHolder.sectionStatus.setText(sections.optJSONObject(position).optString("status"));
            baseViewHolder.marksPerQuestion.setText(sections.optJSONObject(position).optString("marks_per_question"));
            // Only the last row shows the overall status: green for "Pass" in any letter case, red
            // for anything else. overallStatus must not be null here, as equalsIgnoreCase is
            // called on it.
            if (position == sections.length() - 1) {
                baseViewHolder.overallStatusLayout.setVisibility(View.VISIBLE);
                baseViewHolder.overallStatusText.setText(overallStatus);
                if (overallStatus.equalsIgnoreCase("Pass")) {
                    baseViewHolder.overallStatusText.setTextColor(Color.parseColor("#006400"));
                } else
                    baseViewHolder.overallStatusText.setTextColor(Color.parseColor("#FF0000"));
            } else {
                // Rows are recycled, so a holder that once showed the last row must hide the
                // status again here, or it would appear under other sections.
                baseViewHolder.overallStatusLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public SectionResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new SectionResultViewHolder(LayoutInflater.from(context).inflate(R.layout.element_section_wise_result, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return sections.length();
        }


        /**
         * Holds one row's views, looked up once at inflation so binding does not search again.
         */
        public class SectionResultViewHolder extends RecyclerView.ViewHolder {
            private TextView cutoffMarks;
            private TextView obtainMarks;
            private TextView sectionName;
            private TextView sectionStatus;
            private TextView overallStatusText;
            private LinearLayout overallStatusLayout;
            private TextView marksPerQuestion;

            public SectionResultViewHolder(View itemView) {
                super(itemView);
                sectionName = itemView.findViewById(R.id.tvSectionName);
                obtainMarks = itemView.findViewById(R.id.tvSectionObtainMarks);
                cutoffMarks = itemView.findViewById(R.id.tvSectionCutoffMarks);
                sectionStatus = itemView.findViewById(R.id.tvSectionStatus);
                overallStatusText = itemView.findViewById(R.id.tvOverAllStatus);
                overallStatusLayout = itemView.findViewById(R.id.llOverAllStatus);
                marksPerQuestion = itemView.findViewById(R.id.tvSectionMarksPerQuestion);
            }

        }
    }
}

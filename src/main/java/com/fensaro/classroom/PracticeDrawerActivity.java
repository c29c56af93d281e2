package com.fensaro.classroom;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.ZipDownloadTask;
import com.school365.csi.R;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;

/**
 * Practice test screen: the questions of a downloaded practice test ("test_questions"), one at a
 * time in QuestionFragment, a stopwatch in the toolbar (PracticeTimerTask), and a right drawer
 * with a grid of the question numbers. Each answer ("is_read") and review mark ("is_review") is
 * written back to the test's details.json, so a reopened test replays what was answered.
 */
public class PracticeDrawerActivity extends BaseActivity {

    static JSONArray questions;
    static TextView timerText;
    static GridView drawerList;
    static final Handler timerHandler = new Handler();
    static final Runnable timerTask = new PracticeTimerTask();
    /** Stopwatch of the question on screen: started when it is shown (QuestionFragment.resetViews). */
    static long startTime = 0;
    static long accumulatedMillis = 0;
    static long lastPauseMillis = 0;
    static long elapsedMillis = 0;
    /** Minutes, seconds and milliseconds of the stopwatch, as PracticeTimerTask splits them. */
    static int rightCount, wrongCount, reviewCount;

    DrawerLayout drawerLayout;
    LinearLayout drawerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_drawer);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(PrefsHelper.get("test_name", ""));
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerContainer = findViewById(R.id.drawerview);
        drawerList = findViewById(R.id.gvPracticeQuestions);
        timerText = findViewById(R.id.testTimerMenu);
        ImageButton rightMenuButton = findViewById(R.id.imgRightMenu);
        rightMenuButton.setOnClickListener(new PracticeDrawerClickListener(this));
        try {
            questions = new JSONArray(PrefsHelper.get("test_questions", "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
            questions = new JSONArray();
        }
        if (questions.length() > 0) {
            showQuestion(0);
        }
    }

    /** Opens question number position (0-based) and closes the drawer. */
    void showQuestion(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.Frame_Layout, fragment).commit();
        drawerLayout.closeDrawer(drawerContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacks(timerTask);
    }

    /** Keeps the answer given to question index, with the seconds the stopwatch shows. */
    static void saveAnswer(String answer, int index) {
        timerHandler.removeCallbacks(timerTask);
        try {
            JSONObject read = new JSONObject();
            read.put("ans", answer);
            read.put("time", rightCount * 60 + wrongCount);
            questions.getJSONObject(index).put("is_read", new JSONArray().put(read));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveQuestions();
    }

    /** Marks or unmarks question index for review. */
    static void setReview(boolean review, int index) {
        try {
            JSONObject mark = new JSONObject();
            mark.put("review", review);
            questions.getJSONObject(index).put("is_review", new JSONArray().put(mark));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveQuestions();
        if (drawerList.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) drawerList.getAdapter()).notifyDataSetChanged();
        }
    }

    /** Writes the questions back to the test's details.json, which the practice list opens. */
    private static void saveQuestions() {
        String text = questions.toString();
        PrefsHelper.put("test_questions", text);
        PrefsHelper.commit();
        String path = ZipDownloadTask.calendarDir + PrefsHelper.get("test_id", "0") + "/details.json";
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The question numbers in the drawer: green when answered, yellow when marked for review, blue
     * for the one on screen. A tap opens that question.
     */
    static class GridAdapter extends BaseAdapter {
        private final Activity activity;
        private final JSONArray items;
        private final int current;

        GridAdapter(Activity activity, JSONArray items, int current) {
            this.activity = activity;
            this.items = items;
            this.current = current;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.activity_right_drawer_element, parent, false);
            }
            TextView number = convertView.findViewById(R.id.tvQuestionNumber);
            number.setText(String.valueOf(position + 1));
            JSONObject question = items.optJSONObject(position);
            JSONArray review = question.optJSONArray("is_review");
            JSONArray read = question.optJSONArray("is_read");
            int background = R.drawable.round_bg_black_border;
            if (read != null && read.length() > 0) {
                background = R.drawable.round_bg_green;
            }
            if (review != null && review.length() > 0 && review.optJSONObject(0).optBoolean("review")) {
                background = R.drawable.round_bg_yellow;
            }
            if (position == current) {
                background = R.drawable.round_bg_blue;
            }
            number.setBackgroundResource(background);
            number.setOnClickListener(v -> ((PracticeDrawerActivity) activity).showQuestion(position));
            return convertView;
        }
    }
}

/*
 * Runs a timed test. onCreate parses the test_questions JSON from PrefsHelper into the static
 * questions and sections lists, opens the first question in a QuizQuestionFragment and starts a
 * countdown from test_duration. The right drawer lists each section with a grid of numbered
 * questions coloured from the static answered and flagged arrays and the selected id; showQuestion
 * and refreshSections rebuild that adapter with the chosen question highlighted. Tapping the
 * sections header in the toolbar opens a dialog of section names, and when the countdown ends the
 * timer submits answers itself.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fensaro.Dashboard.CustomGridView;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import app.storage.prefs.PrefsHelper;
public class RightDrawerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Hold the answered and flagged entries that the question grid matches by question_id;
     * onCreate replaces both with empty arrays, so each new test starts with nothing marked.
     */
    public static JSONArray answered, flagged;
    /**
     * Every question of the test in order, flattened across sections; openQuestion searches it.
     */
    static List<ClassInfo> questions;
    /**
     * One holder per section, holding that section's questions, its id and its name; the drawer
     * adapter is built from this list.
     */
    static List<TestDataHolder> sections;
    /**
     * Cancelled and cleared in onDestroy; remainingMillis carries the latest tick's remaining time
     * and is set to 0 when the countdown finishes.
     */
    public static TestCountDownTimer timer;
    public static long remainingMillis;
    DrawerLayout drawerLayout;
    private ListView drawerList;
    private SectionAdapter sectionAdapter;
    private LinearLayout sectionsLayout;
    /**
     * Section id and name pairs, in JSON order, shown by the section selection dialog.
     */
    private List<ValueHolder> sectionItems;
    private ImageButton rightMenuButton;
    AlertDialog dialog;
    LinearLayout drawerView;
    public TextView testNameView, timerView;

    /**
     * Opens the first question whose member count equals c; since onCreate sets that count to the
     * section id, this jumps to the first question of section c. Nothing happens when questions is
     * null or no question matches.
     */
    final void openQuestion(int c) {
        if (RightDrawerActivity.questions == null)
            return;
        for (int i = 0; i < RightDrawerActivity.questions.size(); i++) {
            if (RightDrawerActivity.questions.get(i).getMemberCount() == c) {
                showQuestion(RightDrawerActivity.questions.get(i)
                                .getClassName(), RightDrawerActivity.questions,
                        RightDrawerActivity.sections);
                return;
            }
        }
    }

    /**
     * Builds the section picker from sectionItems and keeps the created dialog in the dialog
     * field.
     */
    private void showSectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_section_selection, null,
                false);
        builder.setView(view);

        TextView tvDialogClass = (TextView) view
                .findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(getString(R.string.questionSelectSection));
        ListView lvDialogClass = (ListView) view
                .findViewById(R.id.lvDialogClass);
        lvDialogClass.setVisibility(View.VISIBLE);

        lvDialogClass.setAdapter(new SectionListAdapter(RightDrawerActivity.this,
                sectionItems));
        CommonUtils.setListViewHeightBasedOnChildren(lvDialogClass);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Registered on the sections header in onCreate; any click opens the section dialog.
        showSectionDialog();
    }

    /**
     * Adapter for the section dialog: one row per ValueHolder showing its value, with each row's
     * name view carrying a DrawerPopupClickListener built from this adapter and the row position.
     */
    public class SectionListAdapter extends BaseAdapter {
        List<ValueHolder> items;
        private Activity activity;

        public SectionListAdapter(Activity activity,
                                  List<ValueHolder> items) {
            this.items = items;
            this.activity = activity;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionNameViewHolder holder;
            // Rows are recycled through the view holder stored in the tag; only a new row inflates
            // the layout and looks up its name view.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                convertView = inflater.inflate(
                        R.layout.element_select_class, parent, false);
                holder = new SectionNameViewHolder();

                holder.nameView = (TextView) convertView
                        .findViewById(R.id.tvElementFacultyName);

                convertView.setTag(holder);
            } else {
                holder = (SectionNameViewHolder) convertView.getTag();
            }
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(items.get(position).getValue());
            // A new listener is attached on every bind, so a recycled row always reports its
            // current position.
            holder.nameView
                    .setOnClickListener(new DrawerPopupClickListener(this,position));

            return convertView;
        }

        private class SectionNameViewHolder {
            private TextView nameView;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the test screen out of screenshots and screen recordings and hides it
        // on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_right_drawer);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.drawer_list_right);
        drawerView = findViewById(R.id.drawerview);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This header view becomes the action bar's custom view below, so the menu button, test
        // name, sections header and timer all live in the toolbar.
        View v = inflater.inflate(R.layout.activity_right_drawer_head, null);

        rightMenuButton = v.findViewById(R.id.imgRightMenu);
        testNameView = v.findViewById(R.id.testNameMenu);
        testNameView.setPaintFlags(testNameView.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        sectionsLayout = v.findViewById(R.id.llSections);

        timerView = v.findViewById(R.id.testTimerMenu);
        // Until the first tick the timer view shows the raw stored duration number, or 0 when none
        // is stored.
        timerView.setText("" + PrefsHelper.get("test_duration", 0));

        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getSupportActionBar().setCustomView(v);
        }

        rightMenuButton.setOnClickListener(new DrawerItemClickListener(this));

        try {
            // Answered and flagged marks are cleared before parsing, so a restarted test shows no
            // leftover colours in the grid.
            flagged = new JSONArray();
            answered = new JSONArray();
            // The stored test_questions string is the info array saved by
            // TestStartResponseListener: one object per section, each with section_id, section and
            // a que array.
            JSONArray json = new JSONArray(PrefsHelper.get("test_questions", null));
            questions = new ArrayList<>();
            sections = new ArrayList<>();
            sectionItems = new ArrayList<>();
            // j numbers questions from 1 across all sections without restarting, so sections of 3
            // and 2 questions give numbers 1 to 3 and 4 to 5.
            int j = 1;
            for (int i = 0; i < json.length(); i++) {
                // Entries that are not JSON objects are skipped, but i still advances, which also
                // shifts the category number given to later sections.
                if (json.optJSONObject(i) != null) {
                    int id = json.optJSONObject(i).optInt("section_id");
                    ValueHolder item = new ValueHolder();
                    item.setCount(json.optJSONObject(i).optInt("section_id"));
                    item.setValue("" + json.optJSONObject(i).optString("section"));
                    sectionItems.add(item);

                    TestDataHolder section = new TestDataHolder();
                    List<ClassInfo> partition = new ArrayList<>();

                    JSONArray jj = json.optJSONObject(i).optJSONArray("que");
                    for (int k = 0; k < jj.length(); k++) {
                        ClassInfo question = new ClassInfo();

                        // The question fields go into ClassInfo's setters as written; the grid and
                        // openQuestion rely on question_id being read back through getClassName.
                        question.setClassName(jj.optJSONObject(k).optString("question_id"));
                        question.setClassCode(jj.optJSONObject(k).optString("question_bank_id"));
                        question.setClassDescription(jj.optJSONObject(k).optString("question"));
                        question.setClassKeywords(jj.optJSONObject(k).optString("question_image"));
                        question.setClassImage(jj.optJSONObject(k).optString("question_language"));
                        question.setStartDate(jj.optJSONObject(k).optString("option_A"));
                        question.setEndDate(jj.optJSONObject(k).optString("A_img"));
                        question.setTeacherName(jj.optJSONObject(k).optString("option_B"));
                        question.setTeacherImage(jj.optJSONObject(k).optString("B_img"));
                        question.setSubject(jj.optJSONObject(k).optString("option_C"));
                        question.setSchedule(jj.optJSONObject(k).optString("C_img"));
                        question.setLocation(jj.optJSONObject(k).optString("option_D"));
                        question.setStatus(jj.optJSONObject(k).optString("D_img"));
                        question.setCreatedAt(jj.optJSONObject(k).optString("mark"));
                        question.setUpdatedAt(jj.optJSONObject(k).optString("correct_ans"));
                        // Member count holds the section id and category the 1-based section
                        // position; openQuestion matches on the member count.
                        question.setMemberCount(id);
                        question.setCategory("" + (i + 1));

                        RightDrawerActivity.questions.add(question);
                        partition.add(question);
                        // The running number from j is what the grid cell displays.
                        question.setClassType(j);
                        j++;
                    }

                    section.setItems(partition);
                    section.setCount(id);
                    section.setSummary(json.optJSONObject(i).optString("section"));
                    sections.add(section);
                }
            }
            // The header listener and the first question are set only after the whole array
            // parses; a JSONException skips them, while the timer below still starts.
            sectionsLayout.setOnClickListener(this);
            // Shows the first question of the first section and highlights it in the drawer; an
            // empty test shows no question.
            if (questions.size() > 0)
                showQuestion(questions.get(0).getClassName(), questions, sections);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // test_duration is in minutes, defaulting to 1 here; for example 30 gives 1,800,000 ms,
        // counted down in 1,000 ms ticks.
        long timerDuration = TimeUnit.MINUTES.toMillis(PrefsHelper.get("test_duration", 1));
        timer = new TestCountDownTimer(timerDuration, 1000);
        timer.start();

        // Removes the stored ans entry and commits, so no value under that key remains when this
        // test begins.
        PrefsHelper.remove("ans");
        PrefsHelper.commit();
    }

    /**
     * Countdown that writes the remaining time to the toolbar timer each second and submits
     * answers when it reaches zero.
     */
    public class TestCountDownTimer extends CountDownTimer {

        public TestCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) {

            remainingMillis = millisUntilFinished;

            // Splits the remainder into hours, minutes within the hour and seconds within the
            // minute; 3,725,000 ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as
            // 01:02:05.
            String testTimerFormat = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            - TimeUnit.HOURS
                            .toMinutes(TimeUnit.MILLISECONDS
                                    .toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(millisUntilFinished)));
            RightDrawerActivity.this.timerView.setText(testTimerFormat);

        }

        /**
         * Shows the completed text, submits answers through a new QuizQuestionFragment given this
         * activity, and only then sets remainingMillis to 0.
         */
        public void onFinish() {
            RightDrawerActivity.this.timerView.setText(R.string.completed_test);
            new QuizQuestionFragment().submitAnswers(RightDrawerActivity.this);

            remainingMillis = 0;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the finish callback once the activity is gone, and
        // clearing the static reference drops the timer with it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    // Back navigation is disabled while the test is running.
    @Override
    public void onBackPressed() {
    }

    /**
     * Rebuilds the drawer with selectedId highlighted and closes it, without changing the shown
     * question; the new adapter is also returned.
     */
    public SectionAdapter refreshSections(String selectedId) {
        sectionAdapter = new SectionAdapter(RightDrawerActivity.this, sections, selectedId);
        drawerList.setAdapter(sectionAdapter);
        drawerLayout.closeDrawer(drawerView);
        return sectionAdapter;
    }

    /**
     * Shows the question with id arg: a new QuizQuestionFragment receives it as questionId and
     * replaces the frame content, then the drawer is rebuilt with arg highlighted and closed.
     */
    void showQuestion(String arg, List<ClassInfo> questions, List<TestDataHolder> sections) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        androidx.fragment.app.Fragment fragment = new QuizQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("questionId", arg);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.Frame_Layout, fragment);
        fragmentTransaction.commit();
        sectionAdapter = new SectionAdapter(RightDrawerActivity.this, sections, arg);
        drawerList.setAdapter(sectionAdapter);
        drawerLayout.closeDrawer(drawerView);
    }

    /**
     * One drawer row per section, showing its name over a grid of its questions; selectedId is
     * passed down to colour the current question.
     */
    public class SectionAdapter extends BaseAdapter {
        private List<TestDataHolder> sections;
        private LayoutInflater inflater;
        String selectedId;
        Context context;

        public SectionAdapter(Context context, List<TestDataHolder> sections, String selectedId) {
            this.sections = sections;
            this.selectedId = selectedId;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return sections.size();
        }

        @Override
        public Object getItem(int position) {
            return sections.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionViewHolder holder;
            if (convertView == null) {
                holder = new SectionViewHolder();
                convertView = inflater.inflate(R.layout.section_grid_layout,
                        parent, false);
                holder.grid = convertView
                        .findViewById(R.id.GlQuestionsdrawer);
                holder.title = convertView
                        .findViewById(R.id.tvQuestionSectionTitle);
                convertView.setTag(holder);
            } else {
                holder = (SectionViewHolder) convertView.getTag();
            }

            // A fresh grid adapter is made on every bind, so each redraw reads the current
            // answered and flagged arrays.
            QuestionGridAdapter adapter = new QuestionGridAdapter(
                    sections.get(position).getItems(), context);
            holder.grid.setAdapter(adapter);
            holder.title.setText(sections.get(position).getSummary());
            holder.grid.setExpanded(true);
            return convertView;
        }

        /**
         * Grid cells show each question's running number; tapping a cell goes to
         * ChildItemClickListener with this adapter and the cell position.
         */
        class QuestionGridAdapter extends BaseAdapter {
            List<ClassInfo> questions;
            private Context context;

            private QuestionGridAdapter(List<ClassInfo> questions,
                                        Context context) {
                this.context = context;
                this.questions = questions;
            }

            @Override
            public int getCount() {
                return questions.size();
            }

            @Override
            public Object getItem(int position) {
                return questions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                QuestionViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.activity_right_drawer_element,
                                    parent, false);
                    holder = new QuestionViewHolder();

                    holder.number = (TextView) convertView
                            .findViewById(R.id.tvQuestionNumber);
                    convertView.setTag(holder);
                } else {
                    holder = (QuestionViewHolder) convertView.getTag();
                }
                try {
                    // Each bind starts from the black-bordered default, since a recycled cell may
                    // still carry another question's colours.
                    holder.number
                            .setBackgroundResource(R.drawable.round_bg_black_border);
                    holder.number
                            .setTextColor(context.getResources().getColor(
                                    R.color.black));
                    // Later checks override earlier ones: answered gives green, flagged then
                    // yellow, and the selected question blue last, so a question that is answered,
                    // flagged and selected shows blue.
                    for (int i = 0; i < answered.length(); i++) {
                        if (questions
                                .get(position)
                                .getClassName()
                                .equalsIgnoreCase(
                                        answered.getJSONObject(i).optString(
                                                "question_id"))) {
                            holder.number
                                    .setBackgroundDrawable(context.getResources()
                                            .getDrawable(
                                                    R.drawable.round_bg_green));
                            holder.number.setTextColor(context.getResources()
                                    .getColor(R.color.white));
                        }
                    }
                    // A flagged question turns yellow even if it was answered.
                    for (int i = 0; i < flagged.length(); i++) {
                        if (questions
                                .get(position)
                                .getClassName()
                                .equalsIgnoreCase(
                                        flagged.getJSONObject(i).optString(
                                                "question_id"))) {
                            holder.number
                                    .setBackgroundDrawable(context.getResources()
                                            .getDrawable(
                                                    R.drawable.round_bg_yellow));
                            holder.number
                                    .setTextColor(context.getResources().getColor(
                                            R.color.white));
                        }
                    }
                    // Ids are compared ignoring case, here and in both loops above.
                    if (questions.get(position).getClassName()
                            .equalsIgnoreCase(selectedId)) {
                        holder.number
                                .setBackgroundDrawable(context.getResources()
                                        .getDrawable(R.drawable.round_bg_blue));
                        holder.number.setTextColor(context.getResources()
                                .getColor(R.color.white));
                    }
                } catch (Exception e) {
                    // A failure here, such as an array entry that is not a JSON object, ends the
                    // colouring early, but the number and click listener are still set.
                    e.printStackTrace();
                }
                holder.number.setText(""
                        + questions.get(position).getClassType());
                holder.number
                        .setOnClickListener(new ChildItemClickListener(this,position));

                return convertView;
            }

            private class QuestionViewHolder {
                private TextView number;
            }
        }

        class SectionViewHolder {
            TextView title;
            CustomGridView grid;
        }

    }
}

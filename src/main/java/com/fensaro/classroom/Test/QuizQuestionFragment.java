/*
 * Shows one multiple-choice quiz question at a time, lets the user pick or clear one of options A
 * to D, flag questions for review, and send the attempt to a remote quiz service. The question
 * list, the answers and the flags live in static fields of RightDrawerActivity. onCreateView reads
 * them, and every edit writes the updated array back there, with answers also saved to PrefsHelper
 * under "ans". showQuestion redraws the whole screen from a ClassInfo plus the shared arrays, so
 * navigation only moves currentIndex and calls it again. Question and option HTML goes into
 * WebViews through loadHtmlText, and images load through Picasso or the ImageLoadTask behind
 * getDrawable.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CustomJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.pdfViewer.PdfViewerFragment;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
/**
 * Acts as its own click listener, touch listener and Html.ImageGetter, so one fragment instance
 * receives the option, navigation and flag clicks and also supplies inline images.
 */
public class QuizQuestionFragment extends androidx.fragment.app.Fragment implements View.OnTouchListener, View.OnClickListener, Html.ImageGetter {

    /**
     * Downloads one image on a background thread and swaps it into a LevelListDrawable that
     * getDrawable has already handed out, so the image appears in place once it arrives.
     */
    private class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs these in that order, so
         * the field is assigned before the main-thread callback uses it.
         */
        private LevelListDrawable levelDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // params[0] must be the URL string and params[1] the placeholder LevelListDrawable,
            // matching the execute(source, d) call in getDrawable; any other order fails the
            // casts.
            String url = (String) params[0];
            levelDrawable = (LevelListDrawable) params[1];
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream inputStream = new URL(url).openStream()) {

                return BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // On any IO failure the result is null, and onPostExecute then leaves the
                // placeholder at level 0.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);

                // Level 1 holds the downloaded bitmap, next to the launcher-icon placeholder at
                // level 0.
                levelDrawable.addLevel(1, 1, drawable);
                // Bounds are reset to the bitmap's pixel size, replacing the placeholder's
                // intrinsic size, before the level is switched to show it.
                levelDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                levelDrawable.setLevel(1);
            }
        }
    }

    /**
     * Returned by RightDrawerActivity.refreshSections in showQuestion; markQuestion and saveAnswer
     * call notifyDataSetChanged on it, so they rely on showQuestion having run at least once.
     */
    private RightDrawerActivity.SectionAdapter adapter;
    /**
     * Shared list of questions from RightDrawerActivity; the getClassName() value of each item is
     * used as the question id throughout.
     */
    private List<ClassInfo> questions;
    private JSONObject answer;
    private JSONObject markedQuestion;
    /**
     * Entries hold question_id, correct_ans, user_ans and section_id. The array is kept with at
     * most one entry per question id by saveAnswer.
     */
    private JSONArray answers;
    /**
     * Entries hold only question_id, one per flagged question.
     */
    private JSONArray markedQuestions;
    private TextView questionNameText;
    private TextView questionNumberText;
    private WebView questionWebView;
    private ImageView questionImage;
    TextView optionAHeader;
    WebView optionAWebView;
    private ImageView optionAImage;
    TextView optionBHeader;
    WebView optionBWebView;
    private ImageView optionBImage;
    TextView optionCHeader;
    WebView optionCWebView;
    private ImageView optionCImage;
    TextView optionDHeader;
    WebView optionDWebView;
    private ImageView optionDImage;
    private Button previousButton;
    private Button nextButton;
    private CheckBox markCheckBox;
    AlertDialog dialog;
    private RelativeLayout adContainer;
    private com.facebook.ads.AdView adView;
    private String testType = "";
    private String paperUrl = "";
    private String originalPaperUrl;

    TextView timerText;
    String testDuration;
    /**
     * Position of the displayed question in questions. Only onClick moves it, and saveAnswer uses
     * it to find the current ClassInfo.
     */
    private int currentIndex;

    /**
     * Handler created on the thread that builds the fragment; onCreateView posts timerRunnable to
     * it.
     */
    final Handler handler = new Handler();
    long startTime = 0;
    long pauseTime = 0;
    long elapsedTime = 0;
    long lastTickTime = 0;
    long lastSyncTime = 0;
    String logTag = QuizQuestionFragment.class.getSimpleName();
    Runnable timerRunnable = new StopwatchRunnable(this);

    @Override
    public Drawable getDrawable(String source) {

        // Returns a LevelListDrawable at once with the launcher icon at level 0, sized to that
        // icon. ImageLoadTask later adds level 1 and switches to it, so text that uses this
        // drawable lays out before the image is downloaded.
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        new ImageLoadTask().execute(source, d);

        return d;
    }

    @Override
    public void onClick(View v)

    {
        // Dispatches by view id. Each option header toggles: tapping the selected option clears
        // it, and tapping any other option selects it and resets the other three headers.
        switch (v.getId()) {

            case R.id.cbMarkQuestion:
                // Uses the checkbox's state after the click, so checking flags the current
                // question and unchecking removes its flag.
                if (((CheckBox) v).isChecked()) {

                    markQuestion(true);
                } else {

                    markQuestion(false);
                }
                break;

            case R.id.btNextQuestions:
                // Moves forward only when a later question exists. Example with 10 questions:
                // currentIndex 8 becomes 9 and question 9 is shown, while at currentIndex 9 the
                // test 9 > 9 fails and the submit dialog opens instead.
                if (questions.size() - 1 > currentIndex) {

                    currentIndex++;
                    // indexOf on the item just fetched returns currentIndex unless an equal item
                    // appears earlier in the list.
                    showQuestion(questions.get(currentIndex), questions.indexOf(questions.get(currentIndex)));
                } else {
                    showSubmitDialog(getActivity());
                }

                break;

            case R.id.btPreviousQuestions:
                // Going back stops at the first question, and on index 0 the click does nothing.
                if (currentIndex > 0) {

                    currentIndex--;
                    showQuestion(questions.get(currentIndex), questions.indexOf(questions.get(currentIndex)));
                }

                break;

            case R.id.tvAnsOneHeaderQuestion:
                Boolean aAnswer = false;
                // Selection is detected by comparing the header's background constant state with
                // the a_selected drawable, so the background itself serves as the record of
                // whether A is chosen.
                if (optionAHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
                    aAnswer = true;
                }

                // Only one option can be shown as selected, so B, C and D are reset whether A was
                // just selected or cleared.
                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                // When aAnswer is false, saveAnswer only removes any stored answer for this
                // question, which is how tapping a selected option clears the answer.
                saveAnswer("A", aAnswer);
                break;

            // Same toggle as option A, applied to B with the b_selected background.
            case R.id.tvAnsTwoHeaderQuestion:
                Boolean bAnswer = false;
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionBHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    bAnswer = true;
                }

                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                saveAnswer("B", bAnswer);
                break;

            // Same toggle as option A, applied to C with the c_selected background.
            case R.id.tvAnsThreeHeaderQuestion:
                Boolean cAnswer = false;
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionCHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
                    cAnswer = true;
                }

                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                saveAnswer("C", cAnswer);
                break;

            // Same toggle as option A, applied to D with the d_selected background.
            case R.id.tvAnsFourHeaderQuestion:
                Boolean dAnswer = false;
                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionDHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
                    dAnswer = true;
                }

                saveAnswer("D", dAnswer);
                break;

            default:
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These preference values must be read here, before onCreateView, because testType picks
        // the layout and paperUrl feeds the PDF viewer.
        super.onCreate(savedInstanceState);

        testType = PrefsHelper.get("test_type", "");
        paperUrl = PrefsHelper.get("test_paper_url", "");
        originalPaperUrl = PrefsHelper.get("test_paper_original_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layoutId;
        // Test type "2" is a PDF paper: it inflates the PDF layout and adds a PdfViewerFragment
        // into R.id.frame_container with the stored paper path and purpose "quiz". Every other
        // type uses the normal question layout.
        if (testType.equalsIgnoreCase("2")) {
            layoutId = R.layout.question_fragment_pdf;

            Bundle bundle = new Bundle();
            bundle.putString("filePath", paperUrl);
            bundle.putString("purpose", "quiz");

            androidx.fragment.app.Fragment fragment = new PdfViewerFragment();
            fragment.setArguments(bundle);

            showFragment(fragment);
        } else {
            layoutId = R.layout.question_fragment;
        }
        // The stopwatch starts from the uptime clock each time the view is created, and
        // timerRunnable is posted with no delay so its first run comes on the next handler turn.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(timerRunnable, 0);
        View rootView = inflater.inflate(layoutId, container, false);
        CommonUtil.logScreen("Quiz start page");
        timerText = (TextView) rootView.findViewById(R.id.tvTimer);

        questionNameText = (TextView) rootView.findViewById(R.id.txtQuestionName);

        questionNumberText = (TextView) rootView.findViewById(R.id.tvQueNoQuestion);

        questionWebView = (WebView) rootView.findViewById(R.id.tvQueQuestion);

        optionAWebView = (WebView) rootView.findViewById(R.id.tvAnsOneQuestion);
        optionAImage = (ImageView) rootView.findViewById(R.id.ivAnsOneQuestion);
        optionAHeader = (TextView) rootView.findViewById(R.id.tvAnsOneHeaderQuestion);

        optionBWebView = (WebView) rootView.findViewById(R.id.tvAnsTwoQuestion);
        optionBImage = (ImageView) rootView.findViewById(R.id.ivAnsTwoQuestion);
        optionBHeader = (TextView) rootView.findViewById(R.id.tvAnsTwoHeaderQuestion);

        optionCWebView = (WebView) rootView.findViewById(R.id.tvAnsThreeQuestion);
        optionCImage = (ImageView) rootView.findViewById(R.id.ivAnsThreeQuestion);
        optionCHeader = (TextView) rootView.findViewById(R.id.tvAnsThreeHeaderQuestion);

        optionDWebView = (WebView) rootView.findViewById(R.id.tvAnsFourQuestion);
        optionDImage = (ImageView) rootView.findViewById(R.id.ivAnsFourQuestion);
        optionDHeader = (TextView) rootView.findViewById(R.id.tvAnsFourHeaderQuestion);


        previousButton = (Button) rootView.findViewById(R.id.btPreviousQuestions);
        previousButton.setOnClickListener(this);

        nextButton = (Button) rootView.findViewById(R.id.btNextQuestions);
        nextButton.setOnClickListener(this);

        markCheckBox = (CheckBox) rootView.findViewById(R.id.cbMarkQuestion);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.ad_container_layout);

        questionImage = (ImageView) rootView.findViewById(R.id.ivQuestionImage);
        optionAHeader.setOnClickListener(this);
        optionBHeader.setOnClickListener(this);
        optionCHeader.setOnClickListener(this);
        optionDHeader.setOnClickListener(this);

        // The fragment works on the same list and arrays the activity holds. Because
        // removeArrayItem may return a different array, every change is assigned back to the
        // static fields.
        questions = RightDrawerActivity.questions;

        answers = RightDrawerActivity.answered;
        markedQuestions = RightDrawerActivity.flagged;


        markCheckBox.setOnClickListener(this);
        // Each option WebView gets its own touch listener class, so touches on an option's text
        // region are handled apart from clicks on its header.
        optionAWebView.setOnTouchListener(new FirstTouchListener(this));
        optionBWebView.setOnTouchListener(new SecondTouchListener(this));
        optionCWebView.setOnTouchListener(new PerformClickTouchListener(this));
        optionDWebView.setOnTouchListener(new SecondButtonTouchListener(this));

        Bundle extra = getArguments();
        try {
            // The starting question is the first one whose getClassName() matches the "questionId"
            // argument, ignoring case. If nothing matches, no question is drawn; if there are no
            // arguments, the exception is caught and logged.
            String classId = extra.getString("questionId", "");

            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getClassName().equalsIgnoreCase(classId)) {
                    // Sets currentIndex before showQuestion, so later next, previous and
                    // saveAnswer calls start from the opened question.
                    currentIndex = questions.indexOf(questions.get(i));
                    showQuestion(questions.get(i), questions.indexOf(questions.get(currentIndex)));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        app.attendance.model.UserProfile2 item = new DatabaseUtils().getCurrentInstitute();
        if (item != null) {
            // A banner ad is loaded only when the current institute's getShowAds() is "0". With no
            // institute, or any other value, adView stays null.
            if (item.getShowAds().equalsIgnoreCase("0")) {
                adView = CommonUtil.loadBannerAd(adContainer, getActivity(), getString(R.string.quiz_question_bottom_placement_id));
            }
        }


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner created in onCreateView; adView may still be null when no ad was
        // loaded.
        CommonUtil.destroyAd(adView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Shared flag passed to saveAnswer; it becomes true only when the touched option was
        // unselected and is now selected.
        Boolean answer = false;
        // Routes by the ids of the header containers and repeats the select-or-clear toggle used
        // in onClick for each option.
        switch (v.getId()) {
            case R.id.llAHeaderQuestion:


                if (optionAHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
                    answer = true;
                }

                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                saveAnswer("A", answer);

                break;
            case R.id.llBHeaderQuestion:

                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionBHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    answer = true;
                }

                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                saveAnswer("B", answer);
                break;
            case R.id.llCHeaderQuestion:

                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionCHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
                    answer = true;
                }

                optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                saveAnswer("C", answer);
                break;
            case R.id.llDHeaderQuestion:

                optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));

                if (optionDHeader.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                } else {
                    optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
                    answer = true;
                }

                saveAnswer("D", answer);
                break;
        }
        // Returns true for every touch, including ids no case handles, so the event is treated as
        // consumed and goes no further.
        return true;
    }

    private void showFragment(androidx.fragment.app.Fragment fragment) {
        // add() stacks the PDF viewer on top of whatever is in frame_container without removing
        // it, and the transaction is only scheduled by commit().
        androidx.fragment.app.FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentManager.add(R.id.frame_container, fragment);
        fragmentManager.commit();
    }

    // test submit popup code
    public void showSubmitDialog(Activity con) {
        // Builds a non-cancellable confirmation dialog from a custom layout, so it can only be
        // closed through its two buttons.
        final AlertDialog.Builder alert = new AlertDialog.Builder(con);
        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ll = inflater.inflate(R.layout.test_submit_popup, null);

        TextView previewCount = (TextView) ll.findViewById(R.id.tvPreviewCount);
        // The review line appears only when questions are flagged, and uses the plural resource
        // for more than one. With 3 flags it reads the you_have text, then 3, then the questions
        // and for_review texts; with no flags the line is hidden.
        if (markedQuestions != null && markedQuestions.length() > 0) {

            previewCount.setText(getString(R.string.you_have) + " " + markedQuestions.length()
                    + (markedQuestions.length() > 1 ? " " + getString(R.string.questions) + " "
                    : " " + getString(R.string.question) + " ") + getString(R.string.for_review));
            previewCount.setVisibility(View.VISIBLE);
        } else {
            previewCount.setVisibility(View.GONE);
        }
        Button noSubmit = (Button) ll.findViewById(R.id.btNoSubmit);
        Button yesSubmit = (Button) ll.findViewById(R.id.btYesSubmit);

        // The no and yes buttons get separate listener objects holding this fragment, and yes also
        // receives the Activity it may need.
        noSubmit.setOnClickListener(new DismissDialogClickListener(this));

        yesSubmit.setOnClickListener(new TimerResumeClickListener(this, con));
        alert.setView(ll);
        alert.setCancelable(false);
        alert.create();
        // alert.show() already creates and shows the dialog and returns it, so the dialog field
        // points to the visible dialog that the button listeners can close.
        dialog = alert.show();

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the quiz service for the result of the current test and passes the JSON reply to
     * JsonResponseListener with the given Activity. Failures go to ErrorLogListener.
     */
    public void fetchTestResult(Activity context) {
        String url;

        // Endpoint choice: a set "rescore" flag takes priority and uses the retest-update
        // endpoint. Otherwise "in_time" decides, where 1 (also the default when unset) uses the
        // in-time check and any other value uses the out-of-time percentile endpoint.
        if (PrefsHelper.get("rescore", false)) {
            url = "https://quiz-service.example/api/update_retest";
        } else {
            int in_time = PrefsHelper.get("in_time", 1);
            if (in_time == 1) {
                url = "https://quiz-service.example/api/check_in_time";
            } else {
                url = "https://quiz-service.example/api/out_time_percentile";
            }
        }

        Map<String, String> params = new HashMap<String, String>();
        // test_id has no fallback here, so a missing preference puts a null value into the params
        // map.
        params.put("test_id", PrefsHelper.get("test_id", (String) null));
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));

        CustomJsonRequest jsonObjReq = new CustomJsonRequest(
                1, url, params, new JsonResponseListener(this, context),
                new ErrorLogListener(QuizQuestionFragment.this));

        // Volley retry policy with a 20000 ms timeout and zero retries, so a slow request fails
        // once instead of being sent again.
        jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));

        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "testList");
    }


    /**
     * Shows a progress dialog, then posts the stored answers and the test duration. The reply is
     * handled by InTimeDecisionListener and failures by ErrorResponseListener.
     */
    public void submitAnswers(final Activity context) {
        try {
            CommonUtils.showProgressDialog(context, getString(R.string.wait_));
            String url;
            // A "test_given" value of 0 marks a first attempt and uses the answer endpoint, and
            // any other value uses the retest answer endpoint.
            if (PrefsHelper.get("test_given", 0) == 0) {
                url = "https://quiz-service.example/api/test_answer";
            } else {
                url = "https://quiz-service.example/api/retest_ans";
            }
            Map<String, String> params = new HashMap<String, String>();

            params.put("test_id", PrefsHelper.get("test_id", "1"));
            params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));

            // Sends the JSON string saveAnswer writes to "ans", so the answers submitted are the
            // persisted copy, falling back to an empty array "[]" when none were saved.
            params.put("answer", PrefsHelper.get("ans", "[]"));
            // testDuration is sent exactly as the field holds it.
            params.put("test_duration", testDuration);

            AppUtils.logRequest(logTag, url, params);

            CustomJsonRequest jsonObjReq = new CustomJsonRequest(
                    1, url, params, new InTimeDecisionListener(this, context),
                    new ErrorResponseListener(QuizQuestionFragment.this));

            jsonObjReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));

            MyApplication.getInstance().addToRequestQueue(jsonObjReq, "testList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets all four option WebViews back to enabled.
     */
    public void enableNavigation() {
        optionDWebView.setEnabled(true);

        optionCWebView.setEnabled(true);

        optionBWebView.setEnabled(true);

        optionAWebView.setEnabled(true);
    }

    // display quiz questions
    public void showQuestion(ClassInfo question, int index) {


        ((RightDrawerActivity) getActivity()).testNameView.setText(getString(R.string.questionSection) + " " + question.getCategory());
        try {

            // The last question's next button has no arrow and shows the submit text, matching
            // onClick, which opens the submit dialog from that position.
            if (questions.size() - 1 == index) {
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nextButton.setText(R.string.submit_upper);
            } else {
                nextButton.setText(R.string.next_upper);
                nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }

            // Both text views show the 1-based number, so index 0 appears as "1".
            questionNameText.setText("" + (index + 1));
            questionNumberText.setText("" + (index + 1));
            // These tags carry data for the other methods: the question id on questionNumberText
            // is read by markQuestion and saveAnswer, and getUpdatedAt() on questionWebView
            // becomes correct_ans in saveAnswer.
            questionNumberText.setTag(question.getClassName());
            questionWebView.setTag(question.getUpdatedAt());

            // getClassImage() is parsed as the font code for loadHtmlText and applied to the
            // question and all four options. A non-numeric value throws, and the catch below stops
            // the rest of the redraw.
            loadHtmlText(questionWebView, question.getClassDescription(), Integer.valueOf(question.getClassImage()));

            loadHtmlText(optionAWebView, question.getStartDate(), Integer.valueOf(question.getClassImage()));

            loadHtmlText(optionBWebView, question.getTeacherName(), Integer.valueOf(question.getClassImage()));

            loadHtmlText(optionCWebView, question.getSubject(), Integer.valueOf(question.getClassImage()));

            loadHtmlText(optionDWebView, question.getLocation(), Integer.valueOf(question.getClassImage()));

            // getClassKeywords() holds the question image URL. A valid URL shows the image, makes
            // it tappable and loads it with Picasso, and anything else hides the view.
            String questionImageUrl = question.getClassKeywords();
            if (NetworkUtil.isValidUrl(questionImageUrl)) {
                questionImage.setVisibility(View.VISIBLE);
                questionImage.setOnClickListener(new ShowDialogClickListener(this, questionImageUrl));
                com.squareup.picasso.Picasso.with(getActivity()).load(questionImageUrl).into(questionImage);
            } else {
                questionImage.setVisibility(View.GONE);
            }

            // Indexes 0 to 3 pick which ClassInfo getter supplies each option's image URL, in the
            // order A to D.
            loadOptionImage(optionAImage, 0, question);
            loadOptionImage(optionBImage, 1, question);
            loadOptionImage(optionCImage, 2, question);
            loadOptionImage(optionDImage, 3, question);

            // The checkbox is cleared first and checked only if a flag entry matches this question
            // id, so the state from the last question never carries over.
            markCheckBox.setChecked(false);
            for (int j = 0; j < markedQuestions.length(); j++) {
                if (question.getClassName().equalsIgnoreCase(markedQuestions.getJSONObject(j).getInt("question_id") + "")) {
                    markCheckBox.setChecked(true);
                    break;
                }
            }

            // All four headers are reset before the stored answer is looked up, so an unanswered
            // question shows no selection.
            optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            // The first answer entry whose question_id matches restores its letter's selected
            // background. A user_ans matching none of the four letter strings leaves every header
            // unselected.
            for (int j = 0; j < answers.length(); j++) {
                if (question.getClassName().equalsIgnoreCase(answers.getJSONObject(j).getInt("question_id") + "")) {
                    String a = answers.getJSONObject(j).getString("user_ans");

                    if (a.equalsIgnoreCase(getString(R.string.a_upper))) {
                        optionAHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
                    } else if (a.equalsIgnoreCase(getString(R.string.b_upper))) {
                        optionBHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
                    } else if (a.equalsIgnoreCase(getString(R.string.c_upper))) {
                        optionCHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
                    } else if (a.equalsIgnoreCase(getString(R.string.d_upper))) {
                        optionDHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
                    }
                    break;
                }

            }

            // Lets the activity refresh its section list for this question and keeps the returned
            // adapter for later notifyDataSetChanged calls.
            adapter = ((RightDrawerActivity) getActivity()).refreshSections(question.getClassName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the image URL for option A, B, C or D from index 0, 1, 2 or any other value. Shows and
     * loads it when valid, otherwise hides the view.
     */
    public void loadOptionImage(ImageView optionImageView, int index, ClassInfo question) {
        String imageUrl = "";
        if (index == 0) {
            imageUrl = question.getEndDate();
        } else if (index == 1) {
            imageUrl = question.getTeacherImage();
        } else if (index == 2) {
            imageUrl = question.getSchedule();
        } else {
            imageUrl = question.getStatus();
        }
        if (NetworkUtil.isValidUrl(imageUrl)) {
            optionImageView.setVisibility(View.VISIBLE);
            optionImageView.setOnClickListener(new ShowInfoClickListener(this, imageUrl));
            com.squareup.picasso.Picasso.with(getActivity()).load(imageUrl).into(optionImageView);
        } else {
            optionImageView.setVisibility(View.GONE);
        }
    }

    public void markQuestion(Boolean add) {
        // Relies on showQuestion having tagged questionNumberText with the current question id; a
        // null tag makes the equalsIgnoreCase call throw.
        String questionId = (String) questionNumberText.getTag();
        try {
            // Any existing flag for this question is removed first, so flagging twice never leaves
            // duplicate entries and unflagging needs no separate path.
            for (int i = 0; i < markedQuestions.length(); i++) {
                if (questionId.equalsIgnoreCase(markedQuestions.getJSONObject(i).optString("question_id"))) {
                    markedQuestions = NetworkUtil.removeArrayItem(i, markedQuestions);
                    break;
                }
            }
            // Example: flagging question id "12" removes any "12" entry, then appends
            // {"question_id":"12"}; unflagging stops after the removal.
            if (add) {
                markedQuestion = new JSONObject();
                markedQuestion.put("question_id", questionNumberText.getTag());
                markedQuestions.put(markedQuestion);
            }

            // Published back to the activity because removeArrayItem may have replaced the array
            // object.
            RightDrawerActivity.flagged = markedQuestions;
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces this question's stored answer with letter s when add is true, or only deletes it
     * when add is false. It then persists the array and refreshes the section list.
     */
    public void saveAnswer(String s, Boolean add) {
        String questionId = (String) questionNumberText.getTag();
        // currentIndex must point at the displayed question, because section_id is read from this
        // item while the id comes from the view tag.
        ClassInfo questionInfo = questions.get(currentIndex);

        try {

            // At most one answer per question is kept: the old entry is dropped before a new one
            // is appended.
            for (int i = 0; i < answers.length(); i++) {
                if (questionId.equalsIgnoreCase(answers.getJSONObject(i).optString("question_id"))) {
                    answers = NetworkUtil.removeArrayItem(i, answers);
                    break;
                }
            }

            if (add) {
                answer = new JSONObject();
                answer.put("question_id", String.valueOf(questionNumberText.getTag()));
                // correct_ans comes from the getUpdatedAt() value that showQuestion stored as the
                // WebView's tag.
                answer.put("correct_ans", (String) questionWebView.getTag());
                answer.put("user_ans", s);
                answer.put("section_id", questionInfo.getMemberCount());
                answers.put(answer);
            }

            // The whole array is written as a JSON string and committed at once, which is the
            // value submitAnswers later sends.
            PrefsHelper.put("ans", answers.toString());

            PrefsHelper.commit();
            // Keeps the activity's copy in step with the possibly replaced array before the
            // adapter redraws from it.
            RightDrawerActivity.answered = answers;
            adapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //exit dialog function
    public void showCompletedDialog(Activity act) {
        // Shows the non-cancellable end-of-test dialog whose single button listener receives the
        // Activity.
        final AlertDialog.Builder alert = new AlertDialog.Builder(act);
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog = inflater.inflate(R.layout.test_completed_popup, null);
        TextView textView = (TextView) dialog.findViewById(R.id.tvTextCom);

        // Time left means the user finished early, so the countdown is cancelled and the completed
        // text is shown. Zero or less shows the time-over text instead.
        if (RightDrawerActivity.remainingMillis > 0) {
            RightDrawerActivity.timer.cancel();

            textView.setText(R.string.test_completed_answer_saved);
        } else {
            textView.setText(R.string.time_over_answer_saved);
        }
        Button btMain = (Button) dialog.findViewById(R.id.btResultCom);

        btMain.setOnClickListener(new ExitToHomeClickListener(this, act));
        alert.setView(dialog);
        alert.setCancelable(false);
        try {
            // The local view named dialog hides the field, so the qualified name is needed to
            // store the created dialog in the fragment's field.
            QuizQuestionFragment.this.dialog = alert.create();
            QuizQuestionFragment.this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the HTML fragment in a page whose style picks an asset font by code and loads it into
     * the WebView. Blank content leaves the view as it was, and null content throws.
     */
    public void loadHtmlText(WebView mWebView, String htmlContent, int font) {
        if (!htmlContent.trim().equalsIgnoreCase("")) {
            String text = "<html><head>"
                    + "<style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style>"
                    + "</head><body>";
            // Codes 1 to 3 and 5 to 9 each select their own asset font. Codes 4 and 10 keep the
            // kap_gujarati style set above, and any other code, including 0, uses a page with no
            // style.
            switch (font) {
                case 1:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                case 2:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                case 3:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                case 4:
                case 10:
                    // keeps the default kap_gujarati font
                    break;
                case 5:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                case 6:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                case 7:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                case 8:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                case 9:
                    text = "<html><head>"
                            + "<style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style>"
                            + "</head><body>";
                    break;
                default:
                    text = "<html><head>"
                            + "</head><body>";
                    break;

            }

            // Only surrounding whitespace is trimmed; the HTML itself is inserted as given between
            // the head and the closing tags.
            String message = htmlContent.trim();

            String base_url = "file:///android_asset/";

            String mimeType = "text/html";

            String encoding = "utf-8";

            String content = text + message + "</body></html>";

            // The last argument is the history URL, passed as null here.
            mWebView.loadDataWithBaseURL(base_url, content, mimeType, encoding, null);
        }
    }
}

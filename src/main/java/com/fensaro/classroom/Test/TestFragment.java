/*
 * Shows the user's result board for the current test, reading test and user ids from PrefsHelper.
 * onCreateView parses the stored end time. While the test is still running it sets an alarm
 * broadcast for the end, locks the solution and restart buttons, and lets a one-second timer drive
 * updateCountdown. When the countdown reaches zero it unlocks the buttons and fetches the final
 * result again. onResponse fills the name, score and percentile, and once the test has ended it
 * either draws the rank and top five (when intime_result is true) or calls fetchInTimePercentile.
 * The buttons open solutions, detail or share, or restart the test by loading its questions.
 */
package com.fensaro.classroom.Test;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CircleImageView;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.CustomJsonRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.storage.prefs.PrefsHelper;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestFragment extends Fragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private TextView userNameView;
    private TextView scoreView, rankView, appearMessageView, inOutTimeView, rescoreView;
    private LinearLayout top5Container;
    /**
     * Section-wise results from the last successful final_result response; null until then, and
     * the detail button refuses to open while it is null or empty.
     */
    private JSONArray sections;
    /**
     * Package-private so ProgressAnimatorListener can set its progress while the percentile
     * animates.
     */
    SeekBar percentileBar;
    /**
     * Shared image cache from the application, used for the user's photo and for every top-five
     * photo.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getCacheManager();
    private CircleImageView profileImage;
    /**
     * Runs the one-second countdown task; cancelled when the countdown finishes and in onDestroy,
     * and a cancelled Timer rejects any later schedule call.
     */
    private Timer timer = new Timer();
    /**
     * True while the stored end time lies in the future; set in onCreateView and cleared once by
     * updateCountdown, and while it is true onResponse skips the rank and top-five part.
     */
    private boolean testNotEnded = false;
    private Button viewDetailButton, solutionButton, restartButton, shareButton;
    private JSONObject userInfo;
    /**
     * Kept as the server's strings so the detail screen receives them unchanged.
     */
    private String obtainedMarks, totalMarks, overallStatus;
    /**
     * Empty until a final_result response sets it from its tooltip field.
     */
    String tooltipText = "";
    /**
     * Created in onCreateView, so it is bound to the main thread's looper.
     */
    Handler handler;

    /**
     * Last prompt built by showTooltip.
     */
    MaterialTapTargetPrompt tooltip;
    private static final String TAG = "s";

    /**
     * Builds the seek-bar thumb with the given text drawn bold and black on it, so the thumb
     * itself shows the percentile; the suppressed warning covers the older getColor(int) call.
     */
    @SuppressWarnings("deprecation")
    private BitmapDrawable createThumbDrawable(String text) {
        // The decoded resource is copied as a mutable ARGB_8888 bitmap because a Canvas can only
        // draw into a mutable bitmap.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(thumb);
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(getResources().getDimension(R.dimen.seek_text));

        paint.setColor(getResources().getColor(R.color.black));

        int textWidth = (int) paint.measureText(text);
        // Centres the text horizontally with integer division: a 120 px thumb and 45 px of text
        // give x = 75 / 2 = 37.
        float CanvasLeftX = (thumb.getWidth() - textWidth) / 2;
        int textYZero = com.fensaro.common.utils.CommonUtils.dpToPx(getResources().getDimension(R.dimen.text_seek_y), getActivity());

        canvas.drawText(text, CanvasLeftX, textYZero, paint);
        BitmapDrawable drawablebmp = new BitmapDrawable(getResources(), thumb);

        return drawablebmp;
    }

    /**
     * Undoes the lock that onCreateView applies while the test runs: solution and restart become
     * clickable with white text, and the rank becomes visible. Called when the test has already
     * ended and when the countdown reaches zero.
     */
    private void enableButtons() {
        solutionButton.setEnabled(true);
        solutionButton.setTextColor(Color.WHITE);


        restartButton.setEnabled(true);
        restartButton.setTextColor(Color.WHITE);

        rankView.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the clicked view's id; only the four buttons registered in onCreateView use
     * this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Restart asks the server for the question list again; on success
            // TestListResponseListener stores it and opens the question screen.
            case R.id.btRestartLeader:

                CommonUtils.showCancelableProgressDialog(getActivity(), getString(R.string.get_data));

                Map<String, String> params = new HashMap<>();
                params.put("test_id", PrefsHelper.get("test_id", "1"));
                params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));

                // The rescore flag is written before the request is sent, so it stays set even if
                // the request fails.
                PrefsHelper.put("rescore", true);
                PrefsHelper.commit();

                // A restart always sends in_time as 0.
                params.put("in_time", 0 + "");

                // Method 1 is Volley's POST; failures go to FragmentErrorListener rather than to
                // this fragment.
                Request<JSONObject> testListRequest = new CustomJsonRequest(1,
                        "https://school-api.example/api/test_question_list", params, new TestListResponseListener(this), new FragmentErrorListener(this));


                // 20 s timeout, 0 retries and a backoff of 1.0, so a slow server is never asked
                // twice; the other two requests below use the same policy.
                testListRequest.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        1.0F));
                // Queued under the tag testList, the same tag fetchInTimePercentile uses.
                MyApplication.getInstance().addToRequestQueue(testListRequest, "testList");


                break;
            case R.id.btShareLeader:
                // Captures the whole window including the toolbar, so the shared image matches
                // what is on screen.
                Bitmap bitmap = captureView(getActivity().getWindow().getDecorView());

                Intent share = new Intent(getActivity(), ShareResultActivity.class);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                int width = 1200;

                // Scales to 1200 px wide and keeps the aspect ratio: a 1080x1920 capture gives a
                // ratio of 0.5625 and a height of round(1200 / 0.5625) = 2133.
                float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                int height = Math.round(width / ratio);

                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                // Lossy WEBP, as the exam result's share: a lossless PNG of the whole screen can pass
                // the binder limit (about 1 MB) of the intent below, and startActivity then throws.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 90, stream);
                byte[] array = stream.toByteArray();

                // The share text carries the stored test name, the app name and a store page
                // address built from this package's name.
                share.putExtra("text", "Hey, i just gave " + PrefsHelper.get("test_name", "Name") + " test on " + getResources().getString(R.string.app_name) + " App.\n \nDownload App: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                share.putExtra("picture", array);
                startActivity(share);

                break;

            // Replaces frameContainer with SolutionFragment for the stored test id; adding it to
            // the back stack lets Back return to this board. Any exception is only printed,
            // leaving the board unchanged.
            case R.id.btSolutionLeader:
                try {

                    Fragment newFragment = new SolutionFragment();
                    FragmentManager transaction = getFragmentManager();

                    Bundle args = new Bundle();
                    args.putString("test_id", PrefsHelper.get("test_id", "1"));
                    newFragment.setArguments(args);

                    FragmentTransaction ft = transaction.beginTransaction();

                    ft.replace(R.id.frameContainer, newFragment);
                    ft.addToBackStack((String) null);
                    ft.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens the detailed result only after a final_result response has filled sections;
            // every value travels as a string, with the JSON values sent through toString.
            case R.id.btnViewDetail:
                if (sections != null && sections.length() > 0) {
                    Intent intent = new Intent(getActivity(), DetailExamResultActivity.class);
                    intent.putExtra("sectionWiseResult", sections.toString());
                    intent.putExtra("totalMarks", totalMarks);
                    intent.putExtra("overAllStatus", overallStatus);
                    intent.putExtra("obtainMarks", obtainedMarks);
                    intent.putExtra("userInfo", userInfo.toString());
                    startActivity(intent);

                }

                else{
                    Toast.makeText(getContext(),"Detailed Result not available",Toast.LENGTH_SHORT).show();
                }


                break;

        }
    }

    /**
     * Requires the host to be FragmentHelperActivity, whose public toolbar it reads; any other
     * host throws ClassCastException at the cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.leader_board_fragment, container, false);

        top5Container = (LinearLayout) view.findViewById(R.id.llTopFive);
        TextView textView = (TextView) ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.tvToolbar);

        ImageView infoImage = (ImageView) ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.ivInfo);

        infoImage.setVisibility(View.VISIBLE);

        // The toolbar title is the stored test name, or Name when none is stored.
        textView.setText(PrefsHelper.get("test_name", "Name"));
        handler = new Handler();
        inOutTimeView = (TextView) view.findViewById(R.id.tvInOutTime);
        percentileBar = (SeekBar) view.findViewById(R.id.sbPercntileLeader);

        percentileBar.setOnTouchListener(new TouchConsumeListener(this));

        viewDetailButton = (Button) view.findViewById(R.id.btnViewDetail);
        viewDetailButton.setOnClickListener(this);

        profileImage = (CircleImageView) view.findViewById(R.id.ivUserImgLeader);
        userNameView = (TextView) view.findViewById(R.id.tvUserNameLeader);
        rankView = (TextView) view.findViewById(R.id.tvUserRankLeader);
        rescoreView = (TextView) view.findViewById(R.id.tvUserRescoreLeader);
        scoreView = (TextView) view.findViewById(R.id.tvScoreLeader);

        solutionButton = (Button) view.findViewById(R.id.btSolutionLeader);
        solutionButton.setOnClickListener(this);

        restartButton = (Button) view.findViewById(R.id.btRestartLeader);
        restartButton.setOnClickListener(this);

        shareButton = (Button) view.findViewById(R.id.btShareLeader);
        shareButton.setOnClickListener(this);
        appearMessageView = (TextView) view.findViewById(R.id.tvTestAppearMessage);


        // The stored end time is read as MM-dd-yyyy HH:mm:ss with its dashes turned into slashes
        // to fit the format below. The default 01-01-2000 00:00:00 lies in the past, so a board
        // with no stored end time behaves as if the test had ended.
        String endTime = PrefsHelper.get("test_end_time", "01-01-2000 00:00:00").replace("-", "/");

        // SimpleDateFormat uses the device's default time zone, so the stored time is taken as
        // local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        try {


            // If parsing fails the catch only prints the error: no alarm, no timer and no fetch
            // happen, and the buttons keep their layout state.
            Date endTimeInDate = dateFormat.parse(endTime);

            CountdownTickRunnable ticker = new CountdownTickRunnable(this, endTimeInDate);

            // Milliseconds until the end; an end ten minutes ahead gives 600000 and a running
            // test, while zero or less means the test has ended.
            long testEndMillis = endTimeInDate.getTime() - System.currentTimeMillis();

            testNotEnded = testEndMillis > 0;

            if (testNotEnded) {
                // The alarm fires TestBroadCastReceiver at the end time with RTC_WAKEUP, which
                // wakes a sleeping device; now plus the remaining millis is the end time itself.
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.MILLISECOND, (int) testEndMillis);

                Intent theAlarm = new Intent(getActivity(), TestBroadCastReceiver.class);
                theAlarm.putExtra("test_id", PrefsHelper.get("test_id", "1"));
                theAlarm.putExtra("test_name", PrefsHelper.get("test_name", ""));
                theAlarm.putExtra("user_id", PrefsHelper.get("user_id", ""));
                theAlarm.putExtra("end_time", PrefsHelper.get("test_end_time", ""));
                theAlarm.putExtra("class_id", PrefsHelper.get("class_id", ""));
                theAlarm.putExtra("class_name", "");
                theAlarm.putExtra("type", 0);
                theAlarm.putExtra("is_admin", false);

                // Request code 0 with FLAG_UPDATE_CURRENT makes a reopened board get the same
                // PendingIntent with fresh extras, and set() with an equal PendingIntent replaces
                // the earlier alarm instead of adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, theAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

                // Solution and restart are locked with black text, and the rank is hidden, until
                // the test ends; enableButtons reverses this.
                solutionButton.setEnabled(false);
                solutionButton.setTextColor(Color.BLACK);

                restartButton.setEnabled(false);
                restartButton.setTextColor(Color.BLACK);

                rankView.setVisibility(View.INVISIBLE);

                // First run after 1 s, then every 1 s; PostingTimerTask receives this fragment and
                // the ticker built from the end time.
                timer.schedule(new PostingTimerTask(this, ticker), 1000, 1000);
                // Fetched right away so the name, score and percentile show during the wait;
                // onResponse leaves out the rank and top five while testNotEnded is true.
                fetchFinalResult(PrefsHelper.get("test_id", "1"));

                appearMessageView.setVisibility(View.VISIBLE);
            } else {

                // After the test has ended the result is fetched only when online; offline, a
                // dialog offers retry (TestIdClickListener) or cancel (FinishActivityListener).
                // The buttons are unlocked either way.
                if (com.fensaro.common.NetworkUtil.isNetworkAvailable(getActivity()))
                    fetchFinalResult(PrefsHelper.get("test_id", "1"));
                else {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.no_internet));
                    builder.setMessage(getString(R.string.internetErrorMessage));
                    builder.setPositiveButton(getString(R.string.internetMessageTryAgain), new TestIdClickListener(this));
                    builder.setNegativeButton(getString(R.string.CANCEL), new FinishActivityListener(this));
                    builder.show();
                }
                enableButtons();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Looks up ivInfo again, this time from the activity's view tree, and passes it with this
        // fragment to ImageToggleClickListener.
        final ImageView infoImageView = (ImageView) getActivity().findViewById(R.id.ivInfo);
        infoImageView.setVisibility(View.VISIBLE);
        infoImageView.setOnClickListener(new ImageToggleClickListener(this, infoImageView));
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the countdown task so it no longer runs once the fragment is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts institute_user_id and the given test id to final_result. This fragment handles both
     * success (onResponse) and error (onErrorResponse), and both paths dismiss the progress dialog
     * shown here. Called from onCreateView and again when the countdown reaches zero.
     */
    public void fetchFinalResult(String testId) {

        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        params.put("test_id", testId);

        AppUtils.logRequest(TAG, "https://school-api.example/api/final_result", params);
        CommonUtils.showCancelableProgressDialog(getActivity(), getString(R.string.get_data));
        Request<JSONObject> finalResultRequest = new CustomJsonRequest(1,
                "https://school-api.example/api/final_result", params, this, this);

        finalResultRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                1.0F));
        MyApplication.getInstance().addToRequestQueue(finalResultRequest, "ResultList");
    }


    // Shows a tooltip with the given text anchored to the given view.
    void showTooltip(View anchor, String text) {
        // The primary text is always the fixed gallery tooltip title and only the secondary text
        // changes; AdminTooltipListener receives the prompt's state changes.
        PromptOptions<MaterialTapTargetPrompt.Builder> builder = new MaterialTapTargetPrompt.Builder(getActivity());
        builder.setTarget(anchor);
        builder.setPrimaryText(getString(R.string.toolTipGalleryTitle));
        builder.setSecondaryText(text);
        builder.setPrimaryTextColour(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.blue));
        builder.setBackgroundColour(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white));
        builder.setFocalColour(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.light_red));
        builder.setPromptStateChangeListener(new AdminTooltipListener(this));

        tooltip = builder.create();
        builder.setAutoDismiss(true);
        builder.setAutoFinish(true);
        builder.show();
    }

    /**
     * Reports the failure through CommonUtils.show404Error, then dismisses the dialog that
     * fetchFinalResult opened; the board keeps whatever it already showed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.show404Error(error, getActivity());
        CommonUtils.dismissProgressDialog();
    }

    /**
     * Handles final_result after dismissing the progress dialog; a null response or any status
     * other than 1 changes nothing else. Any exception while filling the views is printed and
     * skips the remaining steps.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.i(TAG, "onResponse: " + response);
        CommonUtils.dismissProgressDialog();
        if (response != null) {
            int status = response.optInt("status");

            if (status == 1) {

                try {
                    sections = response.optJSONArray("sections");

                    userInfo = response.optJSONObject("info");

                    userNameView.setText(userInfo.optString("user_name"));

                    obtainedMarks = userInfo.optString("obtain_mark");
                    totalMarks = userInfo.optString("total_marks");
                    tooltipText = response.optString("tooltip");
                    String inOutTimeText = "";
                    overallStatus = userInfo.optString("status");

                    // An in_time of 0 labels the rank as out-time and 1 as in-time; any other
                    // value leaves the label empty.
                    int in_time = userInfo.optInt("in_time");

                    if (in_time == 0) {
                        inOutTimeText = "(Out Time Rank)";
                    } else if (in_time == 1) {
                        inOutTimeText = "(In Time Rank)";
                    }

                    // The score is green when the status is Pass in any letter case and red
                    // otherwise; the text is parsed as HTML so the font colour applies to the
                    // marks.
                    if (overallStatus.equalsIgnoreCase("Pass")) {
                        scoreView.setText(Html.fromHtml("Your Score : " + "<font color=" + "#006400" + ">"
                                + userInfo.optString("obtain_mark") + "/" + userInfo.optString("total_marks")));
                    } else {
                        scoreView.setText(Html.fromHtml("Your Score : " + "<font color=" + "#FF0000" + ">" + userInfo.optString("obtain_mark") + "/" + userInfo.optString("total_marks")));
                    }


                    // The thumb shows the percentile as text: a percentile of 72 gives a thumb
                    // reading 72% with the bar at 72 of 100.
                    percentileBar.setThumb(createThumbDrawable(userInfo.optString("percentile") + "%"));
                    percentileBar.setProgress(userInfo.optInt("percentile"));
                    percentileBar.setMax(100);

                    profileImage.setImageUrl(userInfo.optString("profile_pic"), imageLoader);
                    // intime_result tells whether this response already carries the rank data;
                    // when it is false, an ended board asks in_time_percentile instead.
                    boolean isInTime = response.optBoolean("intime_result");
                    // While the test is still running only the header filled above is shown.
                    if (!testNotEnded) {
                        if (isInTime) {
                            appearMessageView.setVisibility(View.GONE);
                            // Cleared first so a repeated response, such as the fetch after the
                            // countdown, does not stack a second top five.
                            top5Container.removeAllViews();
                            // An is_retest of 1 stores the rescore flag as true and shows the
                            // rescore percentage; otherwise the flag is stored false and the view
                            // is hidden while keeping its space.
                            if (userInfo.optInt("is_retest") == 1) {
                                PrefsHelper.put("rescore", true);
                                PrefsHelper.commit();
                                rescoreView.setText("Rescore :" + userInfo.optString("rescore") + "%");
                                rescoreView.setVisibility(View.VISIBLE);
                            } else {
                                PrefsHelper.put("rescore", false);
                                PrefsHelper.commit();
                                rescoreView.setVisibility(View.INVISIBLE);
                            }

                            // Sweeps the bar from 0 to the percentile over one second, with
                            // ProgressAnimatorListener applying each frame's value.
                            ValueAnimator anim = ValueAnimator.ofInt(0, userInfo.optInt("percentile"));
                            anim.setDuration(1000);
                            anim.addUpdateListener(new ProgressAnimatorListener(this));
                            anim.start();
                            rankView.setVisibility(View.VISIBLE);
                            JSONArray top5 = response.optJSONArray("top5");

                            rankView.setText(Html.fromHtml("Your Rank " + "<font color=" + "#33a057" + " size=20>" + userInfo.optInt("your_rank") + "</font>" + " Out of " + "<font color=" + "#df662b" + " size=20>" +  userInfo.optInt("total_people")));

                            inOutTimeView.setText(inOutTimeText);
                            // Each top-five entry is inflated without a parent and added to the
                            // container in server order.
                            if (top5.length() > 0) {
                                for (int i = 0; i < top5.length(); i++) {
                                    LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                                    LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.result_photo_element, null);
                                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(3, 300, 3, 3);
                                    params.weight = 1;

                                    // Even positions sit at the top with a 10 px top margin and
                                    // odd ones at the bottom with a 10 px bottom margin, so
                                    // entries zigzag: 0 top, 1 bottom, 2 top.
                                    if (i % 2 == 0) {
                                        params.setMargins(0, 10, 0, 0);
                                        params.gravity = Gravity.TOP;
                                    } else {
                                        params.gravity = Gravity.BOTTOM;
                                        params.setMargins(0, 0, 0, 10);
                                    }

                                    linearLayout.setLayoutParams(params);
                                    CircleImageView profileImage = (CircleImageView) linearLayout.findViewById(R.id.ivUserImgLeader);
                                    profileImage.setImageUrl(top5.optJSONObject(i).optString("profile_pic"), imageLoader);
                                    ImageView rankIndRestImage = (ImageView) linearLayout.findViewById(R.id.ivImgLeader);

                                    // Ranks 1 to 5 get their medal background; any other rank
                                    // leaves the image without one.
                                    switch (top5.optJSONObject(i).optInt("rank")) {
                                        case 1:
                                            rankIndRestImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                                            break;
                                        case 2:
                                            rankIndRestImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                                            break;
                                        case 3:
                                            rankIndRestImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                                            break;
                                        case 4:
                                            rankIndRestImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                                            break;
                                        case 5:
                                            rankIndRestImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                                            break;
                                    }

                                    TextView userName = (TextView) linearLayout.findViewById(R.id.tvNameLeader);
                                    userName.setText(top5.optJSONObject(i).optString("user_name"));
                                    TextView percentageView = (TextView) linearLayout.findViewById(R.id.tvPerLeader);
                                    String percentage = top5.optJSONObject(i).optString("percentage");
                                    percentageView.setText(percentage + "%");

                                    TextView timeTakenTv = (TextView) linearLayout.findViewById(R.id.tvLeaderTime);
                                    // A duration of 00:00:00 hides the time view; any other value
                                    // is shown exactly as sent.
                                    if(top5.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00")) {
                                        timeTakenTv.setVisibility(View.GONE);
                                    }else{
                                        timeTakenTv.setVisibility(View.VISIBLE);
                                        timeTakenTv.setText(top5.optJSONObject(i).optString("test_duration"));

                                    }



                                    top5Container.addView(linearLayout);
                                }


                            } else {

                                // With no ranked users, the message view shows the no-rank text in
                                // the top-five area.
                                appearMessageView.setVisibility(View.VISIBLE);
                                appearMessageView.setText(getString(R.string.leaderBoardNoRankFound));
                                top5Container.addView(appearMessageView);
                            }


                        } else {
                            // The ended result has no in-time ranks yet, so fetchInTimePercentile
                            // is called with the current activity.
                            fetchInTimePercentile(getActivity());
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the time left between the two millisecond values as hours:minutes:seconds without
     * padding. For example, 3725000 ms left gives 3725 s (5 seconds), 62 min (2 minutes) and 1
     * hour, shown as 1:2:5.
     */
    public void updateCountdown(long current, long endTime) {
        long timerLeft = endTime - current;

        if (timerLeft > 0) {
            long difference = timerLeft;

            int compare = difference < 1000L ? -1 : (difference == 1000L ? 0 : 1);

            int elapsedSeconds = (int) (difference / (1000)) % 60;
            int elapsedMinutes = (int) (difference / (60 * 1000) % 60);
            int elapsedHours = (int) (difference / (60 * 60 * 1000) % 24);
            long elapsedDays = difference / (24 * 60 * 60 * 1000);

            appearMessageView.setText("Please wait for  " + elapsedHours + ":" + elapsedMinutes + ":" + elapsedSeconds + " To get your rank & percentile");
        } else if (testNotEnded) {
            // Guarded by testNotEnded, so this switch-over runs once: it hides the message,
            // unlocks the buttons, stops the timer, clears the flag and fetches the final result.
            appearMessageView.setVisibility(View.GONE);
            enableButtons();
            timer.cancel();
            testNotEnded = false;
            fetchFinalResult(PrefsHelper.get("test_id", "1"));
        }
    }

    /**
     * Posts the stored test id to in_time_percentile. The dialog appears only while the fragment
     * is added and not being removed, so a board that is leaving gets none. The dialog goes to
     * ApprovalResponseListener and ProgressDismissErrorListener, which receive the response or the
     * error.
     */
    public void fetchInTimePercentile(Activity activity) {

        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.please_wait));

        if (isAdded() && !isRemoving()) {
            dialog.show();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("test_id", PrefsHelper.get("test_id", null));


        Request<JSONObject> testListRequest = new CustomJsonRequest(1,
                "https://school-api.example/api/in_time_percentile", params, new ApprovalResponseListener(this, dialog, activity),
                new ProgressDismissErrorListener(this, dialog));

        testListRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                1.0F));
        MyApplication.getInstance().addToRequestQueue(testListRequest, "testList");
    }


    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap; the view must already be
     * laid out, since Bitmap.createBitmap throws for a zero width or height.
     */
    public Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }
}

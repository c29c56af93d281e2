/*
 * Shows one student's result for one exam. loadResult posts the user, exam and institute ids and
 * hands the JSON reply to bindResult; with no network it binds the reply last cached in
 * PrefsHelper for that exam instead. bindResult shows or hides the top-five row and the rank line
 * according to server flags, caches the reply, and passes the student's row to bindLeaderInfo,
 * which fills the rank, score, percentage seek bar, pie chart and photo; addTopFiveViews then
 * appends one view per top entry. The share button captures the whole window, adds a strip with
 * the institute name below it, and passes the image as WEBP bytes to ShareResultActivity; ExamWise
 * reuses these static bitmap helpers. When the intent names an institute other than the stored
 * one, a non-cancelable dialog offers to switch.
 */
package com.fensaro.calenderModule.Exam;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.chart.PieSegment;
import com.fensaro.chart.PieView;
import com.fensaro.classroom.Test.ShareResultActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CircleImageView;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonParamsRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class ExamResult extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
    static final String TAG = "ExamResult";
    SeekBar sbPercntile;
    /**
     * Volley image loader taken from the application's cache manager; it loads the student's photo
     * and each top-five profile picture.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getCacheManager();
    /**
     * Set only from the "examId" intent extra; it stays null when that extra is absent, and that
     * null then goes into the exam_id request parameter.
     */
    private String examId;
    private CircleImageView ivUserImgLeader;
    private TextView tvUserRank, tvUserName;
    private TextView tvScore, totalQuestionLeader;
    private PieView circularSeekBar;
    private LinearLayout llTopFive;
    private HorizontalScrollView hsTestResult;
    private Button btShareLeader;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btShareLeader:
                CommonUtil.logAnalyticsEvent("Student Result Share");
                // The window is captured first, then the institute-name strip (text size 50) is
                // stacked below it at the window's width.
                Bitmap b = combineBitmaps(captureView(getWindow().getDecorView()), createWatermarkBitmap(this, PrefsHelper.get("institute_name", ""), 50));
                Intent i_share = new Intent(this, ShareResultActivity.class);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int width = 1200;
                // Keeps the combined bitmap's aspect ratio at a width of 1200 px, then takes 50 px
                // off. Example: a 1080 x 2000 bitmap has ratio 0.54, 1200 / 0.54 = 2222.2, rounded
                // to 2222, minus 50 gives 2172, so the image is squeezed slightly in height.
                int height = Math.round(width / ((float) b.getWidth() / b.getHeight())) - 50;
                b = Bitmap.createScaledBitmap(b, width, height, false);
                // Lossy WEBP: a lossless PNG of the whole screen can pass the binder limit (about
                // 1 MB) of the intent below, and startActivity then throws. Unlike JPEG it keeps
                // the strip's transparency.
                b.compress(Bitmap.CompressFormat.WEBP, 90, bos);
                byte[] bArray = bos.toByteArray();
                // Role "4" in PrefsHelper selects the wording about the user's child; any other
                // role, or none (default "0"), gets the first-person wording.
                boolean isParent = PrefsHelper.get("role", "0").equalsIgnoreCase("4");
                String text = isParent ? getString(R.string.my_child_result_card_for) : getString(R.string.this_is_my_result_card_for);
                // The share text reads test_name, which bindResult stores in PrefsHelper; if no
                // test name was ever stored it falls back to "Name".
                i_share.putExtra("text", text + PrefsHelper.get("test_name", "Name") + getString(R.string.test_in) + getResources().getString(R.string.app_name) + getString(R.string.app_)
                        + "\n \n" + getString(R.string.download_app) + "https://play.google.com/store/apps/details?id=" + getPackageName());
                // The picture is passed to the next screen as WEBP bytes in the intent extras.
                i_share.putExtra("picture", bArray);
                startActivity(i_share);
                break;
        }
    }

    Dialog instituteDialog;
    private Button instituteChangeButton;
    private Button cancelButton;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CommonUtil.logAnalyticsEvent("Result detail page");
        if (getIntent().getStringExtra("examId") != null)
            examId = getIntent().getStringExtra("examId");
        // Runs before the views are found and before loading. A null I_id extra shows no dialog;
        // otherwise the dialog may be shown, and the result still loads behind it.
        checkInstitute(getIntent().getStringExtra("I_id"));
        circularSeekBar = (PieView) findViewById(R.id.circularSeekBar1);
        sbPercntile = (SeekBar) findViewById(R.id.sbPercntileLeader);
        // The seek bar only displays the percentage, so touches are consumed
        sbPercntile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ivUserImgLeader = (CircleImageView) findViewById(R.id.ivUserImgLeader);
        tvUserName = (TextView) findViewById(R.id.tvUserNameLeader);
        totalQuestionLeader = (TextView) findViewById(R.id.totalQuestionLeader);
        tvUserRank = (TextView) findViewById(R.id.tvUserRankLeader);
        hsTestResult = (HorizontalScrollView) findViewById(R.id.hsv);
        tvScore = (TextView) findViewById(R.id.tvScoreLeader);
        btShareLeader = (Button) findViewById(R.id.btShareLeader);
        llTopFive = (LinearLayout) findViewById(R.id.llTopFive);
        btShareLeader.setOnClickListener(this);
        // Must come after every findViewById above, because with no network loadResult binds the
        // cached result synchronously and writes to these views at once.
        loadResult();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu items are inflated here; returning true still lets the options menu be created.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onResponse(JSONObject response) {
    }

    public void loadResult() {
        // The online path posts to get_exam_result and binds the reply in Volley's response
        // callback; the offline path reads the copy that bindResult cached on an earlier load.
        if (NetworkUtil.isNetworkAvailable(this)) {
            Map<String, String> param = new HashMap<>();
            param.put("user_id", new UserSession(this).getUserId());
            param.put("exam_id", examId);
            param.put("i_id", PrefsHelper.get("institute_id", ""));
            CommonUtils.showProgressDialog(this, getString(R.string.get_data));
            Log.e(TAG, "getResultDats: URLhttps://campus.example/api/examscheduler/get_exam_result| params:" + param);

            Request<JSONObject> jsonObjReq = new JsonParamsRequest(Request.Method.POST,
                    "https://campus.example/api/examscheduler/get_exam_result", param,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            CommonUtils.dismissProgressDialog();
                            bindResult(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the progress dialog closes; nothing is bound and the offline
                    // cache is not consulted.
                    CommonUtils.dismissProgressDialog();
                }
            });
            // 20-second timeout, zero retries and a backoff multiplier of 1.0, so each load is a
            // single attempt.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(jsonObjReq, "Result List");
        } else {
            // Offline: show the result cached by the last successful load
            String offlineJsonData = PrefsHelper.get("exam_result_offline" + getIntent().getStringExtra("examId"), "");
            JSONObject exam = null;
            try {
                exam = new JSONObject(offlineJsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (exam != null)
                bindResult(exam);
        }
    }

    private void bindResult(JSONObject response) {

            if (response != null) {
                // optString returns an empty string for a missing key, so only an explicit "1"
                // shows the top-five row and any other value hides it; the rank flag below works
                // the same way.
                String show_top_five = response.optString("disply_student_top_five_result");
                if (show_top_five != null && show_top_five.equalsIgnoreCase("1")) {
                    hsTestResult.setVisibility(View.VISIBLE);
                } else
                    hsTestResult.setVisibility(View.GONE);
                String show_rank = response.optString("display_student_raking");
                if (show_rank != null && show_rank.equalsIgnoreCase("1")) {
                    tvUserRank.setVisibility(View.VISIBLE);
                } else
                    tvUserRank.setVisibility(View.GONE);
                JSONObject info = response.optJSONObject("info");
                if (info != null) {
                    // The whole reply is cached before any content check, so even a reply with an
                    // empty student array becomes the offline copy for that exam id.
                    PrefsHelper.put("exam_result_offline" + info.optString("exam_id"), response.toString());
                    // The student's own rows sit in an array that is also named "info", nested
                    // inside info; only its first element is bound.
                    if (info.optJSONArray("info") != null)
                        if (info.optJSONArray("info").length() > 0) {
                            getSupportActionBar().setTitle(info.optString("exam_name") + "'s result");
                            // Stored for the share text built in onClick, and committed at once.
                            PrefsHelper.put("test_name", response.optJSONObject("info").optString("exam_name"));
                            PrefsHelper.commit();
                            // total_mark is read with optInt, giving 0 when it is missing or not
                            // numeric; total_students is read as a string and shown verbatim in
                            // the rank line.
                            bindLeaderInfo(response.optJSONObject("info").optJSONArray("info").optJSONObject(0), response.optJSONObject("info").optInt("total_mark"),response.optJSONObject("info").optString("total_students"));
                        }
                }

                // Top-five entries are added even when the student's array is empty; their views
                // are appended to llTopFive, which is not cleared here.
                if (info != null && info.has("top-5"))
                    addTopFiveViews(info.optJSONArray("top-5"));
            }

    }

    public void bindLeaderInfo(JSONObject info, int totalMark,String totalSuddents) {
        try {
            boolean isParent = PrefsHelper.get("role", "0").equalsIgnoreCase("4");
            // A blank Obtain_marks (a missing key or only spaces) counts as absence, and the rank
            // line then shows an absence message worded for a parent or for the student.
            if (info.optString("Obtain_marks").trim().equalsIgnoreCase("")) {
                if (isParent) {
                    tvUserRank.setText(Html.fromHtml(getString(R.string.your_child_absent_in_this_exam)));
                } else {
                    tvUserRank.setText(R.string.you_were_absent_for_this_exam);
                }
            } else {
                // Builds the rank line as HTML. For example, my_rank 3 with "40" students gives
                // "Your Rank 3", then the out_of_marks text and "40", in green; for a parent the
                // owner is userName1 followed by "'s".
                tvUserRank.setText(Html.fromHtml((isParent ? PrefsHelper.get("userName1", "") + "'s" : "Your") +
                        " Rank <font color=#33a057>" + info.optInt("my_rank") +
                        getString(R.string.out_of_marks) + totalSuddents + "</font> <font color=#296da7></font>"));
            }
            // The seek bar is updated only when the reply has a percentage key; the value goes
            // through optInt, so 72.6 becomes 72.
            if(info.has("percentage")){
                // The thumb image carries the number itself, drawn by createPercentThumb.
                sbPercntile.setThumb(createPercentThumb(info.optInt("percentage")+""));
                // Progress is set before setMax(100); a SeekBar's default maximum is already 100,
                // so a value such as 72 is kept.
                sbPercntile.setProgress(info.optInt("percentage"));
                sbPercntile.setMax(100);
                ValueAnimator animator = ValueAnimator.ofInt(0,info.optInt("percentage"));
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                    }
                });
                animator.start();
            }
            tvUserName.setText(info.optString("name"));
            if (info.optString("Obtain_marks").trim().equalsIgnoreCase("")) {
                if (isParent) {
                    tvScore.setText(Html.fromHtml(getString(R.string.your_child_absent_in_this_exam)));
                } else {
                    tvScore.setText(R.string.you_were_absent_for_this_exam);
                }
            } else {
                // Score line, for example Obtain_marks "36" with totalMark 50 gives "Your Score :
                // \n36/50".
                tvScore.setText((isParent ? PrefsHelper.get("userName1", "") + " 's" : "Your") +
                        " Score : \n" + info.optString("Obtain_marks") + "/" + totalMark);
            }
            // Unlike the seek bar, this label is set even when the percentage key is missing, and
            // it then reads " 0%".
            totalQuestionLeader.setText(" " + info.optInt("percentage")+"%");
            // optDouble yields NaN when Obtain_marks is blank or not numeric.
            updatePieChart(totalMark,info.optDouble("Obtain_marks"));
            ivUserImgLeader.setImageUrl(info.optString("profile_pic"), imageLoader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addTopFiveViews(JSONArray array) {

        // One result_photo_element is inflated per array entry, in array order. Each is inflated
        // without a parent and gets its own LayoutParams before it is added to the row.
        for (int i = 0; i < array.length(); i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.result_photo_element, null);
            layout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int marge = 3;
            int topMarge = 300;
            para.setMargins(marge, topMarge, marge, marge);
            para.weight = 1;
            // Alternate entries between the top and the bottom of the row
            if (i % 2 == 0) {
                para.setMargins(0, 10, 0, 0);
                para.gravity = Gravity.TOP;
            } else {
                para.gravity = Gravity.BOTTOM;
                para.setMargins(0, 0, 0, 10);
            }
            layout.setLayoutParams(para);
            CircleImageView ivUserImgLeader1 = (CircleImageView) layout.findViewById(R.id.ivUserImgLeader);
            ivUserImgLeader1.setDefaultImageResId(R.drawable.ic_user_class);
            ivUserImgLeader1.setImageUrl(array.optJSONObject(i).optString("profile_pic"), imageLoader);
            ImageView ivImage = (ImageView) layout.findViewById(R.id.ivImgLeader);
            // Ranks 1 to 5 pick a medal drawable; any other rank, or a missing rank key, leaves
            // the layout's own background.
            if (array.optJSONObject(i).has("rank"))
                switch (array.optJSONObject(i).optInt("rank")) {
                    case 1:
                        ivImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                        break;
                    case 2:
                        ivImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                        break;
                    case 3:
                        ivImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                        break;
                    case 4:
                        ivImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                        break;
                    case 5:
                        ivImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                        break;
                }
            TextView tvNameLeader = (TextView) layout.findViewById(R.id.tvNameLeader);
            tvNameLeader.setTextSize(10);
            tvNameLeader.setText(array.optJSONObject(i).optString("name"));
            Log.e(TAG, "topFive: " + array.optJSONObject(i).optString("name"));
            TextView tvPerLeader = (TextView) layout.findViewById(R.id.tvPerLeader);
            // Shows the raw Obtain_marks string as received from the server.
            tvPerLeader.setText(array.optJSONObject(i).optString("Obtain_marks"));
            llTopFive.addView(layout);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    public static Bitmap captureView(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    // Stacks bmp2 below bmp1, stretched to bmp1's width
    public static Bitmap combineBitmaps(Bitmap bmp1, Bitmap bmp2) {

        // Example: a 1080 x 1920 screenshot and a 400 x 60 strip give a 1080 x 1980 result. Only
        // the strip's width is stretched and its height stays 60, so its text comes out wider.
        int width = bmp1.getWidth();
        int height = bmp1.getHeight() + bmp2.getHeight();
        Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(bmp1, 0, 0, null);
        Bitmap b = Bitmap.createScaledBitmap(bmp2, width, bmp2.getHeight(), false);
        canvas.drawBitmap(b, 0, bmp1.getHeight(), null);

        return combinedBitmap;
    }

    public static Bitmap createWatermarkBitmap(Activity activity, String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(activity.getResources().getColor(R.color.darkred));
        paint.setTextAlign(Paint.Align.LEFT);
        // ascent() is negative, so its negation is the distance from the top to the baseline;
        // drawing at that y keeps the tallest glyphs inside the bitmap.
        float baseline = -paint.ascent();
        // Adding 0.5 before the int cast rounds the value, so 212.6 px of text gives a 213 px
        // width; the height is ascent plus descent, rounded the same way.
        int width = (int) (paint.measureText(text) + 0.5f);
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public void updatePieChart(double totalMarks,double obtainMarks) {
        try {
            // Percentage of the marks obtained: 36 of 50 gives 0.72, cast to float, times 100 =
            // 72, and the remainder is 28. The cast happens before the multiplication.
            Float pre = (float) (obtainMarks / totalMarks) * 100;
            Float after = 100 - pre;
            ArrayList<PieSegment> segments = new ArrayList<>();
            // Segment order is fixed: the obtained share in light blue comes first, then the rest
            // in dark gray, and both go to the chart through setDate.
            segments.add(new PieSegment(pre, getResources().getColor(R.color.bluelight)));
            segments.add(new PieSegment(after, getResources().getColor(R.color.dark_gray)));
            circularSeekBar.setDate(segments);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private BitmapDrawable createPercentThumb(String text) {

        Bitmap obacnavbackblue1 = BitmapFactory.decodeResource(getResources(),
                R.drawable.seeck_bar_full3);

        // A bitmap decoded from resources may be immutable and a Canvas needs a mutable one, so
        // the text is drawn on a mutable ARGB_8888 copy.
        obacnavbackblue1 = obacnavbackblue1.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(obacnavbackblue1);
        Paint mPaint = new Paint();
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        mPaint.setColor(getResources().getColor(R.color.black));
        int textWidth = (int) mPaint.measureText(text);
        int textHeight = CommonUtils.dpToPx(getResources().getDimension(R.dimen.text_seek_y), this);
        // Centers the text horizontally, so a 120 px thumb and 30 px text give x = 45; the
        // baseline y comes from the text_seek_y dimension passed through CommonUtils.dpToPx.
        canvas.drawText(text, (obacnavbackblue1.getWidth() - textWidth) / 2, textHeight, mPaint);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), obacnavbackblue1);
        return drawable;
    }
    public void checkInstitute(String iId){
        // Compares case-insensitively with the stored institute_id; a null I_id counts as the same
        // institute.
        if(iId!=null && !iId.equalsIgnoreCase(PrefsHelper.get("institute_id",""))){
            Log.e("CommonUtils",getString(R.string.institute_not_same));
            instituteDialog = new Dialog(this);
            instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteDialog.setContentView(R.layout.dialog_intitute_change);
            // The dialog is not cancelable, so Back and outside taps do not close it and one of
            // its two buttons must be used.
            instituteDialog.setCancelable(false);
            instituteDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Must come after setContentView, because it looks up the buttons and the message
            // inside the dialog's layout.
            setupInstituteChangeDialog(iId);
            instituteDialog.show();
        }
        else{
            Log.e("CommonUtils",getString(R.string.institute_same));
        }
    }

    private void setupInstituteChangeDialog(String instituteId) {
        // The target institute's name comes from DatabaseUtils; it is shown in the message and
        // passed, with the target id, to the switch button's listener.
        String instituteName = new DatabaseUtils().getInstituteName(instituteId) ;
        cancelButton = (Button) instituteDialog.findViewById(R.id.btnCancel);
        instituteChangeButton = (Button) instituteDialog.findViewById(R.id.btnInstituteChange);
        messageText = (TextView) instituteDialog.findViewById(R.id.txtMsg);
        // The message names the currently stored institute first and the target institute second.
        messageText.setText(getString(R.string.you_are_currently_logged_into)+" "+new DatabaseUtils().getInstituteName(PrefsHelper.get("institute_id", "")) + getString(R.string.you_want_change_to) + " " + instituteName + "?");
        instituteChangeButton.setOnClickListener(new ExamResultDialogListener(this, instituteName, instituteId));
        cancelButton.setOnClickListener(new ExamResultCloseListener(this));
    }
}

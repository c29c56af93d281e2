/*
 * Shows the worked solution for one quiz question. onCreate parses the question JSON from the
 * "Data" extra, compares the chosen option index in "userAns" with the index CommonUtil derives
 * from "correct_ans", and fills WebViews through loadHtml, which picks a font by
 * "question_language". Option and solution images are decoded from a folder built from
 * ZipDownloadTask.calendarDir and the "test_id" preference. Tapping any of the three images opens
 * showZoomDialog, whose image view uses this activity's onTouch, so the matrix, mode and gesture
 * fields are shared state for dragging and pinch zooming.
 */
package com.fensaro.classroom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.ZipDownloadTask;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class SolutionQuizActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    ImageView correctAnsImage;
    ImageView yourAnsImage;
    ImageView rightMarkImage;
    ImageView wrongMarkImage;
    ImageView explanationImage;
    LinearLayout correctLayout;
    WebView yourOptionView;
    WebView correctOptionView;
    WebView explainView;
    WebView explainAnsView;
    WebView correctAnsView;
    WebView yourAnsView;
    TextView officialView;
    /**
     * matrix is the transform applied to the zoomed image, and savedMatrix holds it as it was when
     * the gesture started, so each move is recomputed from there instead of compounding. Neither
     * is reset when a new zoom dialog opens.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Set to DRAG or ZOOM by down events and back to NONE by any up event; ACTION_MOVE acts only
     * in DRAG or ZOOM.
     */
    int mode = NONE;
    // Remember some things for zooming
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger spacing when the second finger went down; the pinch scale divides the current spacing
     * by this value.
     */
    float oldDist = 1f;
    /**
     * Holds the most recent zoom dialog and is replaced each time showZoomDialog runs.
     */
    androidx.appcompat.app.AlertDialog mAlertDialog;

    @Override
    public void onClick(View v) {
        // All three images open the same zoom dialog with the drawable currently in the tapped
        // view, which has no drawable if decoding failed in onCreate.
        switch (v.getId()) {
            case R.id.ivSolutionExplanation:
                showZoomDialog(((ImageView) v).getDrawable());
                break;
            case R.id.ivSolutionCorrectAns:
                showZoomDialog(((ImageView) v).getDrawable());
                break;
            case R.id.ivSolutionYourAns:
                showZoomDialog(((ImageView) v).getDrawable());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution);
        Toolbar myChildToolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(myChildToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.solution_title);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            ab.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        yourOptionView = (WebView) findViewById(R.id.tvSolutionYourOption);
        correctOptionView = (WebView) findViewById(R.id.tvSolutionCorrectOption);
        explainView = (WebView) findViewById(R.id.tvSolutionExplain);
        explainAnsView = (WebView) findViewById(R.id.tvSolutionExplainAns);
        correctAnsView = (WebView) findViewById(R.id.tvSolutionCorrectAns);
        yourAnsView = (WebView) findViewById(R.id.tvSolutionYourAns);
        correctAnsImage = (ImageView) findViewById(R.id.ivSolutionCorrectAns);
        correctAnsImage.setOnClickListener(this);
        yourAnsImage = (ImageView) findViewById(R.id.ivSolutionYourAns);
        yourAnsImage.setOnClickListener(this);
        rightMarkImage = (ImageView) findViewById(R.id.ivSolutionYourAnsRight);
        wrongMarkImage = (ImageView) findViewById(R.id.ivSolutionYourAnsWrong);
        correctLayout = (LinearLayout) findViewById(R.id.llSolutionCorrect);
        officialView = (TextView) findViewById(R.id.tvSolutionOfficial);
        explanationImage = (ImageView) findViewById(R.id.ivSolutionExplanation);
        explanationImage.setOnClickListener(this);
        try {
            // Everything below depends on this parse; a JSONException skips the rest of the setup
            // and leaves the views as the layout declares them.
            JSONObject quizJson = new JSONObject(getIntent().getStringExtra("Data"));
            // userAns defaults to 0 and is compared directly with the index from
            // CommonUtil.getOptionIndex, so both must use the same numbering.
            int useranswr = getIntent().getIntExtra("userAns", 0);
            int correctans = CommonUtil.getOptionIndex(quizJson.optString("correct_ans"));
            // The user's option row shows the key returned by CommonUtil.getOptionKey, not the
            // option's text; the text goes into yourAnsView only when it is non-empty.
            loadHtml(yourOptionView, CommonUtil.getOptionKey(useranswr), quizJson.optInt("question_language"));
            if (!TextUtils.isEmpty(quizJson.optString(CommonUtil.getOptionKey(useranswr)))) {
                yourAnsView.setVisibility(View.VISIBLE);
                loadHtml(yourAnsView, quizJson.optString(CommonUtil.getOptionKey(useranswr)), quizJson.optInt("question_language"));
            }
            // An option's image is stored under its key plus "_img"; an empty value means the
            // option has no image.
            if (!quizJson.optString(CommonUtil.getOptionKey(useranswr) + "_img").equalsIgnoreCase("")) {
                // The path is calendarDir, then the test_id preference, then a slash and the file
                // name; a missing test_id is concatenated as the text "null". decodeFile returns
                // null for an unreadable file, which leaves the view with no bitmap.
                Bitmap b = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir + PrefsHelper.get("test_id", null) + "/" + quizJson.optString(CommonUtil.getOptionKey(useranswr) + "_img"));
                yourAnsImage.setImageBitmap(b);
                yourAnsImage.setVisibility(View.VISIBLE);
            }
            // A right answer shows only rightMarkImage; the correct-answer block appears only for
            // a wrong answer.
            if (useranswr == correctans) {
                rightMarkImage.setVisibility(View.VISIBLE);
            } else {
                wrongMarkImage.setVisibility(View.VISIBLE);
                correctLayout.setVisibility(View.VISIBLE);
                correctOptionView.setVisibility(View.VISIBLE);
                // The correct option's label is the raw "correct_ans" value followed by a period,
                // while its text and image come from the key derived from its index.
                loadHtml(correctOptionView, quizJson.optString("correct_ans")+".", quizJson.optInt("question_language"));
                if (!quizJson.optString(CommonUtil.getOptionKey(correctans)).equalsIgnoreCase("")) {
                    loadHtml(correctAnsView, quizJson.optString(CommonUtil.getOptionKey(correctans)), quizJson.optInt("question_language"));
                    correctAnsView.setVisibility(View.VISIBLE);
                }
                if (!quizJson.optString(CommonUtil.getOptionKey(correctans) + "_img").equalsIgnoreCase("")) {
                    Bitmap b = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir + PrefsHelper.get("test_id", null) + "/" + quizJson.optString(CommonUtil.getOptionKey(correctans) + "_img"));
                    correctAnsImage.setImageBitmap(b);
                    correctAnsImage.setVisibility(View.VISIBLE);
                }
            }
            if (!quizJson.optString("sol").equalsIgnoreCase("")) {
                loadHtml(explainAnsView, quizJson.optString("sol"), quizJson.optInt("question_language"));
                explainView.setVisibility(View.VISIBLE);
                explainAnsView.setVisibility(View.VISIBLE);

            }
            // A solution image reveals explainView and sets explanationImage's bitmap, but
            // explanationImage's own visibility is left as the layout declares it.
            if (!quizJson.optString("sol_img").equalsIgnoreCase("")) {
                explainView.setVisibility(View.VISIBLE);
                Bitmap b = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir + PrefsHelper.get("test_id", null) + "/" + quizJson.optString("sol_img"));
                explanationImage.setImageBitmap(b);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast relies on this listener being attached only to ImageViews, as showZoomDialog
        // does. The MATRIX scale type is needed for setImageMatrix to take effect.
        ImageView view = (ImageView) v;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;
        // ACTION_MASK strips the pointer-index bits, so a second finger's down and up events
        // arrive as ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:   // first finger down only
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down
                oldDist = spacing(event);
                // A spacing of 5 pixels or less does not start a zoom, which keeps oldDist away
                // from zero before it is used as a divisor; the mode then stays DRAG.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture; after a second finger lifts, moves of the
                // remaining finger change nothing until the next first-finger down.
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {
                        // Starting again from savedMatrix makes the translation the total
                        // displacement since the down event: a finger moved from (100, 100) to
                        // (130, 80) shifts the image by (30, -20).
                        matrix.set(savedMatrix);
                        if (view.getLeft() >= -392) {
                            matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                        }
                    } else if (mode == ZOOM) {
                        float newDist = spacing(event);
                        if (newDist > 5f) {
                            matrix.set(savedMatrix);
                            // Fingers that started 100 pixels apart and are now 150 apart give a
                            // scale of 1.5, centred on the midpoint recorded when the second
                            // finger went down.
                            scale = newDist / oldDist;
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }
                    }
                break;
        }
        // The matrix is applied after every event, including down and up events, so the image
        // always shows the current matrix.
        view.setImageMatrix(matrix);
        // Returning true claims the gesture, which Android requires on ACTION_DOWN before the move
        // and up events are delivered here.
        return true; // indicate event was handled
    }

    public void showZoomDialog(Drawable drawable) {
        try {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // R.layout.main supplies the close button activity_cross and the image view
            // activity_main_img_que; it is inflated without a parent because the builder provides
            // the dialog container.
            View viewInflated = inflater.inflate(R.layout.main, null);
            builder.setView(viewInflated);
            ImageView imgCross = (ImageView) viewInflated.findViewById(R.id.activity_cross);
            imgCross.setOnClickListener(new DismissClickListener2(this));
            ImageView imgView = (ImageView) viewInflated.findViewById(R.id.activity_main_img_que);
            imgView.setImageDrawable(drawable);
            // Attaching this activity as the touch listener means every zoom dialog shares the
            // activity's matrix and mode fields.
            imgView.setOnTouchListener(this);
            builder.setCancelable(true);
            mAlertDialog = builder.create();
            Window window = mAlertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Euclidean distance between the first two pointers, truncated to a whole number:
     * dx 3 and dy 4 give 5, and 5.9 becomes 5. It reads pointer index 1, so it is called only
     * while a second finger is down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average of the first two pointer positions into point, so fingers at (100, 200)
     * and (300, 400) give (200, 300).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Wraps content in an HTML page whose style declares an asset font chosen by language, and
     * loads it with the asset folder as base URL so the font URLs resolve. Blank or
     * whitespace-only content is skipped, and the WebView keeps whatever it showed before.
     */
    public void loadHtml(WebView webView, String content, int language) {
        if (!content.trim().equalsIgnoreCase("")) {
            // The starting kap_gujarati style is kept only for languages 4 and 10, whose cases
            // break without replacing it.
            String font_type = "<html><head><style type=\"text/css\">" +
                    "@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}" +
                    "body {font-family: kap_gujarati;font-size: medium;text-align: justify;}" +
                    "</style></head><body>";
            switch (language) {
                case 1:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}" +
                            "body {font-family: GopikaTwo;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                case 2:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}" +
                            "body {font-family: Shruti;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                case 3:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}" +
                            "body {font-family: EKLG-13B;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                case 4:
                case 10:
                    break;
                case 5:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}" +
                            "body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                case 6:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}" +
                            "body {font-family: ARPAN_2;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                case 7:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}" +
                            "body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                case 8:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}" +
                            "body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                case 9:
                    font_type = "<html><head><style type=\"text/css\">" +
                            "@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}" +
                            "body {font-family: TRILO1;font-size: medium;text-align: justify;}" +
                            "</style></head><body>";
                    break;
                // Any other value, including the 0 that optInt returns when "question_language" is
                // missing, gets a page with no style, so the WebView's default font is used.
                default:
                    font_type = "<html><head></head><body>";
                    break;
            }
            // Content is inserted as is, so HTML markup in the question JSON is rendered, not
            // escaped.
            webView.loadDataWithBaseURL("file:///android_asset/", font_type + content + "</body></html>", "text/html", "utf-8", null);
        }

    }


}

/*
 * Scans QR codes with the camera, stores each scanned code with the current user, institute and
 * local time as a PunchRecord in the default Realm, and later posts the stored records to the
 * attendance endpoint. handleResult puts the code in scannedCode. saveAttendance then writes the
 * record, and refreshSyncCount updates the pending count shown on the sync card. Tapping that card
 * runs syncData, which serialises the records for this user and institute and hands them to
 * postAttendance; on a success status the listener clears the records through clearSyncedRecords.
 * The camera runs between onResume and onPause, with the camera id and flash state kept in fields
 * so they survive a pause.
 */
package com.fensaro.attendance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webview.WebViewLauncher;
import com.school365.csi.R;

import app.attendance.model.PunchRecord;
import app.attendance.ui.base.BaseProgressActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.zxing.Result;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceScannerActivity extends BaseProgressActivity implements ZXingScannerView.ResultHandler {

    /**
     * Shown only while at least one stored record exists for the current user and institute;
     * refreshSyncCount toggles it.
     */
    private CardView syncCard;

    private TextView syncCountText;

    private CardView reportCard;

    private RelativeLayout cameraSwitchLayout;

    private RelativeLayout flashLayout;

    private ImageView flashIcon;

    /**
     * Current flash state; the flash button toggles it and onResume reapplies it when the camera
     * restarts.
     */
    private boolean flashOn;

    /**
     * Text of the most recent scan, written by handleResult just before saveAttendance reads it.
     */
    private String scannedCode;

    // zxing scanner
    ZXingScannerView scannerView;

    /**
     * Camera id passed to startCamera; the switch button alternates it between 0 and 1, and
     * onResume reuses it so the chosen camera survives a pause.
     */
    private int cameraFacing = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        initContexts();
        initViews();
    }

    private void initViews() {
        setTitle(getString(R.string.UserAttendance));
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        syncCard = findViewById(R.id.cv_sync);
        syncCountText = findViewById(R.id.tv_sync_count_lbl);
        reportCard = findViewById(R.id.cv_view_report);
        cameraSwitchLayout = findViewById(R.id.rl_switch_camera);
        flashLayout = findViewById(R.id.rl_flash);
        flashIcon = findViewById(R.id.iv_flash);
        // ScannerView swaps in the custom overlay; the view is created in code and added to the
        // content frame rather than inflated.
        scannerView = new ScannerView(this, this);
        contentFrame.addView(scannerView);
        setupClickListeners();
        // Runs after setupClickListeners has made the sync card visible, so with no stored records
        // it hides the card again.
        refreshSyncCount();
    }

    private void setupClickListeners() {
        syncCard.setVisibility(View.VISIBLE);
        reportCard.setVisibility(View.VISIBLE);

        syncCard.setOnClickListener(v -> syncData());
        reportCard.setOnClickListener(view -> new WebViewLauncher().launch(getApplicationContext(), 3));
        cameraSwitchLayout.setOnClickListener(view -> {
            if (cameraFacing == 0) {
                cameraFacing = 1;
            } else {
                cameraFacing = 0;
            }
            // The running camera is stopped before the other one starts; for example a tap while
            // on id 0 sets 1, stops the camera, then starts camera 1.
            scannerView.stopCamera();
            scannerView.startCamera(cameraFacing);
        });
        flashLayout.setOnClickListener(view -> {
            if (!flashOn) {
                flashOn = true;
                flashIcon.setImageResource(R.drawable.ic_flash_on_black_24dp);
            } else {
                flashOn = false;
                flashIcon.setImageResource(R.drawable.ic_flash_off_black_24dp);
            }
            scannerView.setFlash(flashOn);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity again on each resume so scans are delivered here once the camera
        // restarts.
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraFacing);
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the activity is not in front; onResume starts it again.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // Gives a 500 ms vibration, using VibrationEffect on API 26 and later and the older
        // duration call before that.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }

        // The tone plays for 2000 ms, and the generator is released after the same delay.
        ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGen.startTone(88, 2000);
        new Handler().postDelayed(toneGen::release, 2000);

        scannedCode = (result.getText());

        // The record is saved before scanning resumes; ScanResumeRunnable re-registers this
        // activity as result handler 500 ms later.
        saveAttendance();
        new Handler().postDelayed(new ScanResumeRunnable(this), 500);
    }

    /**
     * Builds the next id from the stored records, stamps the local time and writes one PunchRecord
     * in a transaction, then refreshes the pending count.
     */
    private void saveAttendance() {
        Realm realm = Realm.getDefaultInstance();
        int lastId;
        try {
            // The next id is the largest stored id plus one, so ids 0 to 4 give 5. With no records
            // max returns null, intValue throws, and the catch starts at 0.
            lastId = realm.where(PunchRecord.class).max("id").intValue() + 1;
        } catch (Exception ex) {
            lastId = 0;
        }
        // The pattern gives local time to the second as year-month-day hours:minutes:seconds in
        // 24-hour form.
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        String currentTime = dateFormat.format(cal.getTime());
        Log.i("@@@Response", "Current Time : " + currentTime);

        // Adding record to Local Database
        PunchRecord record = new PunchRecord();
        record.setId(lastId);
        record.setLoginUserId(AppUtils.UserSession.getUserId());
        record.setInstituteId(AppUtils.UserSession.getInstituteId());
        record.setUserUniqueId(scannedCode);
        record.setPunchTime(currentTime);
        // A transaction is begun only if none is open, but the commit below runs either way.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealm(record);
        realm.commitTransaction();
        // The instance is closed here; refreshSyncCount then runs its own query.
        realm.close();
        AppUtils.logMessage("Scanned : " + scannedCode);
        refreshSyncCount();
    }

    private int getSyncCount() {
        RealmResults<PunchRecord> result = queryUnsynced();
        return result.size();
    }

    /**
     * Matches every stored record whose login_user_id and institute_id equal the current session's
     * values.
     */
    private RealmResults<PunchRecord> queryUnsynced() {
        RealmQuery<PunchRecord> query = Realm.getDefaultInstance().where(PunchRecord.class);
        query.equalTo("login_user_id", AppUtils.UserSession.getUserId());
        query.equalTo("institute_id", AppUtils.UserSession.getInstituteId());
        return query.findAll();
    }

    /**
     * Serialises each matching record as an object with unique_id and punch_time at its list
     * position, then posts the array as one string; with no records the string is [].
     */
    private void syncData() {
        RealmResults<PunchRecord> result = queryUnsynced();
        JSONArray dataArray = new JSONArray();
        for (int i = 0; i < result.size(); i++) {

            JSONObject data = new JSONObject();
            try {
                // Prefixing an empty string turns each value into text, so a null field is sent as
                // the text null.
                data.put("unique_id", "" + result.get(i).getUserUniqueId());
                data.put("punch_time", "" + result.get(i).getPunchTime());
                dataArray.put(i, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String dataString = dataArray.toString();
        Log.i("@@@Response", "Data : " + dataString);
        postAttendance(dataString);
    }

    private void postAttendance(String dataString) {
        String REQUEST_TAG = "callWebServiceQr";
        String endpoint = "https://school-server.example/api/store_attendance_qr";
        // Form fields sent with the POST: the JSON array under data, plus the session's institute
        // user id and institute id.
        final Map<String, String> body = new HashMap<>();
        body.put("data", dataString);
        body.put("inst_user_id", AppUtils.UserSession.getInstituteUserId());
        body.put("i_id", AppUtils.UserSession.getInstituteId());
        AppUtils.logRequest(REQUEST_TAG, endpoint, body);

        // The progress indicator stays up until one of the two listeners dismisses it.
        showProgress();
        Request<JSONObject> sendDataRequest = new DebugJsonRequest(Request.Method.POST, endpoint, body,
                new StoreAttendanceSuccessListener(this),
                new StoreAttendanceErrorListener(this)
        );

        // The timeout is 300000 ms with two retries. Volley grows the timeout by the 1.0
        // multiplier on each retry, so the three attempts wait 300000, 600000 and 1200000 ms.
        sendDataRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        300000,
                        2,
                        1.0f));
        MyApplication.getInstance().addToRequestQueue(sendDataRequest, REQUEST_TAG);
    }

    /**
     * Package-private so SyncClearTransaction can call it after deleting records.
     */
    final void refreshSyncCount() {
        int count = getSyncCount();
        Log.i("@@@Response", "checkSyncData() called : " + count);
        // For example three stored records show (3) and blink the label, while zero hides the
        // whole card.
        if (count > 0) {
            syncCard.setVisibility(View.VISIBLE);
            syncCountText.setText("(" + count + ")");
            blinkView(syncCountText);
        } else {
            syncCard.setVisibility(View.GONE);
            syncCountText.setText("");
        }
    }


    /**
     * Called after a successful upload; executeTransaction runs SyncClearTransaction and commits
     * when it returns.
     */
    final void clearSyncedRecords() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new SyncClearTransaction(this));
        realm.close();

    }

    /**
     * Viewfinder with a square framing box that also draws one line of white text at 40 sp under
     * the box.
     */
    static class ScannerOverlayView extends ViewFinderView {

        public final Paint textPaint = new Paint();

        public ScannerOverlayView(Context context) {
            super(context);
            initPaint();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawOverlayText(canvas);
        }

        private void initPaint() {
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);
            // 40 sp is converted to pixels with the display metrics, so the size follows the
            // user's font scale.
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
                    getResources().getDisplayMetrics());
            textPaint.setTextSize(textPixelSize);
            setSquareViewFinder(true);
        }

        /**
         * Places the text 10 px below the framing box's bottom edge plus one text height, aligned
         * with the box's left edge; for example bottom 600 and size 120 give y 730. Without a
         * framing box it draws at y 10, with x set to the canvas height minus the text size minus
         * 10.
         */
        private void drawOverlayText(Canvas canvas) {
            String text = "";
            Rect framingRect = getFramingRect();
            float textX;
            float textY = 10;
            if (framingRect != null) {
                textY += (framingRect.bottom) + textPaint.getTextSize();
                textX = framingRect.left;
            } else {
                float dimOffset = 10;
                textX = canvas.getHeight() - textPaint.getTextSize() - dimOffset;
            }
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    /**
     * Fades the label from invisible to visible over 100 ms after a 20 ms delay, reversing on each
     * of five repeats, six passes in all.
     */
    private void blinkView(TextView textView) {
        Animation mAnim = new AlphaAnimation(0.0f, 1.0f);
        mAnim.setDuration(100);
        mAnim.setStartOffset(20);
        mAnim.setRepeatMode(Animation.REVERSE);
        mAnim.setRepeatCount(5);
        textView.startAnimation(mAnim);
    }
}

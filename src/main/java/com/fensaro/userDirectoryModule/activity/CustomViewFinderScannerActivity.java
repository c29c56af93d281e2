/*
 * Hosts a ZXing camera scanner inside the content frame. On each decoded code it vibrates and
 * beeps, then posts the decoded text with the stored institute id to a user lookup service. The
 * camera opens in onResume and is released in onPause, and the flash state kept in flashOn is
 * reapplied on every resume. ScannerStartRunnable is posted two seconds after each result. The
 * nested overlay draws a square view finder with a text label placed under its frame.
 */
package com.fensaro.userDirectoryModule.activity;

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
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.model.SearchUserUsingQrModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.zxing.Result;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomViewFinderScannerActivity extends BaseScannerActivity implements ZXingScannerView.ResultHandler {

    /**
     * Built once in onCreate as a ScannerViewFinderHelper; the lifecycle methods, the flash toggle
     * and handleResult all act on this one instance.
     */
    ZXingScannerView scannerView;

    // Camera default ID is 0
    private int cameraId = 0;

    private ImageView flashIcon;

    // flag for flash ON / OFF
    private boolean flashOn;

    private RelativeLayout flashLayout;

    /**
     * Text of the last decoded code. handleResult sets it just before searchUserByQr reads it, so
     * the two calls must stay in that order.
     */
    private String uniqueCode;
    SearchUserUsingQrModel searchUserModel;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        setupToolbar();

        ViewGroup scan = findViewById(R.id.content_frame);
        flashLayout = findViewById(R.id.rl_flash);
        flashIcon = findViewById(R.id.iv_flash);
        scannerView = new ScannerViewFinderHelper(this, this);

        scan.addView(scannerView);
        // A tap flips flashOn, swaps the icon to match the new state, then pushes that state to
        // the camera.
        flashLayout.setOnClickListener(v -> {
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
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in front; onResume opens it again.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches this activity as the receiver of decoded results, then opens the default
        // camera and restores the flash state kept in flashOn.
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(true);

    }

    @Override
    public void handleResult(Result result) {

        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

        // The tone plays for 2000 ms at volume 100 on the music stream. The generator is released
        // after the same 2000 ms, so its native resources are freed once the beep has ended.
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 2000);
        new Handler().postDelayed(toneGenerator::release, 2000);

        uniqueCode = result.getText();

        searchUserByQr();

        // Posted with the same 2 s delay as the beep, so the next step waits until the feedback
        // for this scan has finished.
        new Handler().postDelayed(new ScannerStartRunnable(this), 2000);
    }

    /**
     * This class is responsible for generating custom view finder interface.
     */

    static class CustomViewFinderOverlay extends ViewFinderView {
        /**
         * Shared paint for the label: white, anti-aliased, with its text size set in setupPaint.
         */
        public final Paint paint = new Paint();

        public CustomViewFinderOverlay(Context context) {
            super(context);
            setupPaint();
        }

        private void setupPaint() {
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            // Converts 40 sp to pixels for this display; for example, at density 2.0 with the
            // default font scale this gives 80 px.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
            paint.setTextSize(textSize);

            // We are going to enable square view finder
            setSquareViewFinder(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawMessage(canvas);
        }

        private void drawMessage(Canvas canvas) {
            float tX, tY;
            Rect rect = getFramingRect();
            if (rect != null) {
                // The baseline sits one text height plus 10 px below the frame. With bottom 800
                // and text size 80 px, tY is 890 and the text starts at the frame's left edge.
                tY = rect.bottom + paint.getTextSize() + 10;
                tX = rect.left;
            } else {
                tY = 10;
                tX = canvas.getHeight() - paint.getTextSize() - 10;
            }
            canvas.drawText("", tX, tY, paint);
        }
    }

    private void searchUserByQr() {

        // The request carries the scanned code plus the institute id held in the user session.
        Map<String, String> params = new HashMap<>();
        params.put("unique_code", uniqueCode);
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        AppUtils.logWebServiceCall("callWebServiceQr", "https://portal.example/api/user_by_qr", params);

        DebugJsonRequest jsonRequest = new DebugJsonRequest(Request.Method.POST, "https://portal.example/api/user_by_qr", params,
                new QrSearchResponseListener(this), new QrSearchErrorListener(this));

        // The first attempt waits up to 300000 ms (five minutes), and with 2 retries Volley tries
        // at most three times.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        // The tag matches the label used in the log line above.
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebServiceQr");

    }

}

/*
 * Records a voice message, plays it back and uploads it with a title and an active/inactive
 * status. Setup runs after the views are bound: setupRecorder removes any old file at
 * recordingFilePath and points the recorder there. On submit, validateAndSubmit stops a running
 * recording and swaps the capture area for the playback row. It then checks the title and the file
 * before uploadVoiceMessage sends a multipart request. Playback state lives in ivVoicePlay's tag,
 * "1" while playing and "0" otherwise; the player callbacks write it and the play button reads it.
 * onStop and onDestroy release the recorder.
 */
package com.fensaro.voiceMessage.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.Utils.LockableScrollView;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.VoiceMessageListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.voiceMessage.RecorderVisualizerView;
import com.fensaro.voiceMessage.VoiceRecorder;
import com.fensaro.voiceMessage.player.VoicePlayer;
import com.fensaro.voiceMessage.player.listener.PlaybackListener;
import com.fensaro.voiceMessage.uiview.FillSeekBar;
import com.school365.csi.R;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddVoiceMessgaeActivity extends BaseActivity implements View.OnClickListener, PlaybackListener {

    static final String TAG = "AddVoiceMessgaeActivity";

    /**
     * validateAndSubmit removes progressRunnable callbacks from this handler when it stops a
     * recording.
     */
    Handler handler = new Handler();
    VoicePlayer voicePlayer;
    /**
     * The recorder, the player and the upload all use this one fixed recording location. Because
     * the field is static, it is computed once when the class loads. validateAndSubmit treats the
     * file's existence as proof that a voice note was recorded.
     */
    static final String recordingFilePath = Environment.getExternalStorageDirectory() + "/myclass_voice" +".wav";
    AppCompatEditText etVoiceMessageTitle;
    Chronometer mTime;
    ImageView startRecord;
    TextView txtWordCount;
    CardView cardTextAnnouncement;
    LockableScrollView scrollview;
    RadioButton radioActive;
    RadioButton radioInactive;
    CardView cardViewVoiceNoteActiveStatus;
    Button btnAddVoiceNote;
    CardView cardAddVoiceNote;
    RadioGroup radioGroupActivation;
    RecorderVisualizerView visualizerView;

    /**
     * Holds the file name and absolute path of the last finished recording. It stays null until
     * validateAndSubmit stops a recording.
     */
    VoiceMessageListModel.DataBean selectedVoiceData = null;

    RelativeLayout selectedVoice;
    FrameLayout fmCaptureVoiceContainer;
    TextView tvVoiceTitle;
    TextView tvTotalDuration;
    TextView tvCurrentDuration;
    ImageView ivVoicePlay;
    FillSeekBar seekbarVoice;
    ImageView ivDeleteVoice;
    VoiceRecorder voiceRecorder;

    ViewPropertyAnimator animator;
    int shortAnimTime;

    private Vibrator vibrator;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private MediaRecorder.OnErrorListener recorderErrorListener;
    private MediaRecorder.OnInfoListener recorderInfoListener;

    /**
     * Each listener is built once per activity instance and keeps a reference to it.
     */
    public AddVoiceMessgaeActivity() {
        audioFocusListener = new AudioFocusListener(this);
        recorderErrorListener = new RecorderErrorListener(this);
        recorderInfoListener = new RecorderInfoListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_voice_messgae);

        // The views must be bound before setupRecorder, which sets click listeners on
        // btnAddVoiceNote and startRecord.
        ButterKnife.bind(this);
        setupRecorder();
    }


    /**
     * Sets up the action bar, permissions and the voice recorder.
     */
    private void setupRecorder() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.addVoiceMessage));
        }

        // The request is asynchronous, so setup goes on either way. onRequestPermissionsResult
        // fetches the recorder again once all three permissions are granted.
        if (!hasRecordPermissions()) {
            requestRecordPermissions();
        }


        // The platform's short animation duration, in milliseconds.
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        // Installs a VM policy built with no detections enabled, replacing whatever VM policy the
        // process had.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Removes a file left from an earlier visit, so that validateAndSubmit only accepts a
        // recording made on this screen. Any exception here is only printed.
        try {
            File file = new File(recordingFilePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnAddVoiceNote.setOnClickListener(this);

        // The output path must be set before recording begins.
        voiceRecorder = VoiceRecorder.getInstance();
        voiceRecorder.setOutputFile(recordingFilePath);

        // Starting and stopping a recording is driven by startRecord's click listener, which
        // receives this activity.
        startRecord.setOnClickListener(new RecordClickListener(this));
    }

    /**
     * Requests permissions to record audio, store it and use the camera.
     */
    private void requestRecordPermissions() {
        // onRequestPermissionsResult matches request code 200 and reads the results by position in
        // this order: audio, storage, camera.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,},
                200);
    }

    /**
     * Checks whether the app has permission to record audio, to write to external storage
     * and to use the camera.
     * @return {@code true} if the app has permission.
     */
    private boolean hasRecordPermissions() {
        int recordAudioPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.RECORD_AUDIO);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);


        // All three permissions must be granted; a single denial returns false and makes
        // setupRecorder request them.
        return recordAudioPermission == PackageManager.PERMISSION_GRANTED
                && writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED
                && cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A callback for a permission request.
     * @param requestCode The request code for the permission request.
     * @param permissions List of permissions.
     * @param grantResults The grant results for the permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results come back in the order they were requested, so index 0 is audio, 1 is storage
        // and 2 is camera. An empty result array is ignored.
        if (requestCode == 200 && grantResults.length > 0) {
            boolean isRecordAudioPermissionsGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean isWriteExternalStoragePermissionsGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean isCameraPermissionsGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (isRecordAudioPermissionsGranted && isWriteExternalStoragePermissionsGranted && isCameraPermissionsGranted) {

                // After the grant, the recorder is fetched again and pointed at the same file.
                voiceRecorder = VoiceRecorder.getInstance();
                voiceRecorder.setOutputFile(recordingFilePath);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {

                // The rationale dialog appears only on API 23 and above, and only when the system
                // says a rationale is due for RECORD_AUDIO. In every other case a denial shows no
                // message.
                showAlertDialog("You need to allow access to both the permissions to record audio.",
                        new PermissionRationaleListener(this));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Releases the voice recorder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // voiceRecorder is null only if setupRecorder never reached getInstance.
        if (null != voiceRecorder) {
            voiceRecorder.release();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAddVoiceNote) {
            validateAndSubmit();
        }
    }

    private void validateAndSubmit() {
        // A recording still in progress is finished first. That way the checks below see its file
        // and it appears in the playback row.
        if (VoiceRecorder.RecorderState.RECORDING == voiceRecorder.getState()) {
            mTime.stop();

            voiceRecorder.stopRecording();
            // Removes pending progressRunnable callbacks from handler.
            handler.removeCallbacks(progressRunnable);
            // This bean only carries the file's name and absolute path for the playback row; the
            // upload does not read it.
            selectedVoiceData = new VoiceMessageListModel.DataBean();
            File files = new File(recordingFilePath);
            selectedVoiceData.setAnnouncement_name(files.getName());
            selectedVoiceData.setAnnouncement_path(files.getAbsolutePath());

            selectedVoice.setVisibility(View.VISIBLE);
            fmCaptureVoiceContainer.setVisibility(View.GONE);
            prepareVoicePlayer(selectedVoiceData);
            startRecord.setImageResource(R.drawable.ic_mic_black_24dp);
        }
        File file = null;
        try {
            file = new File(recordingFilePath);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The checks run in order: a missing title is reported before a missing file, and each
        // click shows at most one toast.
        if (etVoiceMessageTitle.getText() == null|| etVoiceMessageTitle.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please enter voice Message title", Toast.LENGTH_LONG).show();
        }else if (file == null || !file.exists())
            Toast.makeText(activity, "Please record voice note", Toast.LENGTH_LONG).show();
        else{
            // Call Add VoiceNote API
            uploadVoiceMessage();
        }

    }

    private void uploadVoiceMessage() {
        // Without connectivity the upload is skipped and no progress is shown.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        File file = new File(recordingFilePath);

        // The whole file goes into a part named announcement_path with a wildcard media type, next
        // to the text fields built by ApiHelper.createTextBody.
        RequestBody attachmentFile = RequestBody.create(MediaType.parse("*/*"), file);

        MultipartBody.Part attachFile = MultipartBody.Part.createFormData("announcement_path", file.getName(), attachmentFile);

        HashMap<String, RequestBody> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("institute_id", ApiHelper.createTextBody(AppUtils.UserSession.getInstituteId()));
        stringStringHashMap.put("institute_user_id", ApiHelper.createTextBody(AppUtils.UserSession.getInstituteUserId()));
        stringStringHashMap.put("announcement_name", ApiHelper.createTextBody(etVoiceMessageTitle.getText().toString()));

        // Status is "0" only when the inactive button is checked; the active button or no
        // selection sends "1".
        if (radioGroupActivation.getCheckedRadioButtonId() == R.id.radioInactive) {
            stringStringHashMap.put("status", ApiHelper.createTextBody("0"));
        } else {
            stringStringHashMap.put("status", ApiHelper.createTextBody("1"));
        }


        // The request runs asynchronously, and UploadCallback receives this activity to handle the
        // result.
        ApiHelper.getApiInterface().addVoiceNoteToServer(stringStringHashMap, attachFile).enqueue(new UploadCallback(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A single try covers every step, so the first exception skips the remaining resets and is
        // only printed.
        try {
            if (voicePlayer != null) {
                voicePlayer.stop();
            }
            if (seekbarVoice != null) {
                seekbarVoice.setProgress(0L);
            }

            if (tvCurrentDuration != null) {
                tvCurrentDuration.setText("00:00");
            }


            // The recorder is released every time the screen stops, not only when it is destroyed.
            if (voiceRecorder != null) {
                voiceRecorder.release();
                voiceRecorder.stopRecording();
            }

            // Tag "0" tells the play button's click handler that the next tap starts playback.
            ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
            ivVoicePlay.setTag("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetPlayback() {
        if (seekbarVoice != null) {
            seekbarVoice.setProgress(0L);
        }

        if (tvCurrentDuration != null) {
            tvCurrentDuration.setText("00:00");
        }

        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("0");
    }

    /**
     * Built once and reused for every post and removal, so removeCallbacks(progressRunnable)
     * matches the instance that was posted.
     */
    Runnable progressRunnable = new VisualizerUpdater(this);

    /**
     * A helper method to create an AlertDialog box.
     * @param msg The message to show.
     * @param listener Listener for button click.
     */
    private void showAlertDialog(String msg, DialogInterface.OnClickListener listener) {
        // OK runs the given listener; Cancel has no listener and only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", listener);
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void prepareVoicePlayer(final VoiceMessageListModel.DataBean selectedVoice) {
        // Each prepared recording gets a new player that replaces the old one, and this activity
        // receives its playback callbacks.
        voicePlayer = new VoicePlayer(activity);
        voicePlayer.setPlaybackListener(AddVoiceMessgaeActivity.this);

        ivDeleteVoice.setVisibility(View.VISIBLE);

        tvVoiceTitle.setText(selectedVoice.getAnnouncement_name());

        if (seekbarVoice != null) {
            seekbarVoice.setProgress(0L);
        }
        if (tvCurrentDuration != null) {
            tvCurrentDuration.setText("00:00");
        }

        ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
        ivVoicePlay.setTag("0");

        // play with position 0 is called before getDuration. That duration then fills the
        // total-duration label and sets the seekbar maximum.
        voicePlayer.play(selectedVoice.getAnnouncement_path(), 0);

        try {
            int duration = voicePlayer.getDuration();
            Log.i(TAG, "<<<Duration>>> : " + duration);
            // The duration is in milliseconds, so 65000 shows as 01:05.
            tvTotalDuration.setText("" + formatDuration(duration));
            seekbarVoice.setMaxVal(duration);

            ivVoicePlay.setTag("0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivVoicePlay.setOnClickListener(view -> {
            // Tag "1" means playing, so a tap stops playback and shows the play icon. Any other
            // tag restarts from position 0 by calling stop, play and start.
            if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {
                if (seekbarVoice != null) {
                    seekbarVoice.setProgress(0L);
                }
                voicePlayer.stop();
                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                ivVoicePlay.setTag("0");

            } else {
                try {
                    if (seekbarVoice != null) {
                        seekbarVoice.setProgress(0L);
                    }
                    voicePlayer.stop();
                    voicePlayer.play(selectedVoice.getAnnouncement_path(), 0);
                    voicePlayer.start();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // The delete button puts the screen back into capture mode.
        ivDeleteVoice.setOnClickListener(new DeleteVoiceClickListener(this));
    }


    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up. For example, 3,725,000 ms is
     * 3725 s, giving h=1, m=2, s=5 and the result 01:02:05, while 65,000 ms gives 01:05. Integer
     * division drops leftover milliseconds, and hours are taken modulo 24.
     */
    public static String formatDuration(long durationMs) {
        long duration = durationMs / 1000;
        long h = duration / 3600 % 24;
        long m = duration / 60 % 60;
        long s = duration % 60;
        String durationValue;
        if (h > 0) {
            durationValue = String.format("%02d:%02d:%02d", h, m, s);
        } else {
            durationValue = String.format("%02d:%02d", m, s);
        }
        return durationValue;
    }

    @Override
    public void onPlaybackStarted(String filePath, int startPosition) {
        if (seekbarVoice != null) {
            seekbarVoice.setProgress(0L);

        }
        if (tvCurrentDuration != null) {
            tvCurrentDuration.setText("00:00");
        }
        // Tag "1" makes the next tap on ivVoicePlay stop playback.
        ivVoicePlay.setImageResource(R.drawable.ic_voice_pause);
        ivVoicePlay.setTag("1");
    }

    @Override
    public void onPlaybackProgress(int currentDuration, int duration) {
        // runOnUiThread runs the update at once when already on the UI thread and posts it there
        // otherwise. Only the current position is passed on, not the total duration.
        runOnUiThread(new ProgressUpdateRunnable(this, currentDuration));
    }
}

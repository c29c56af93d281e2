/*
 * Handles the announcement request for the dashboard fragment and fills its announcement card from
 * the first returned entry. Both failure and response first hide the loading container when it is
 * still bound. On status 0 the card shows the description and the new count. The entry's audio is
 * then played from local storage if its file exists, offered for download if not, or hidden when
 * there is no audio name. A download click goes through the fragment's openOrDownload with an
 * AudioDownloadResultListener.
 */
package com.fensaro.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.model.AnnouncementDashboardModel;
import com.school365.csi.R;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AnnouncementCallback implements Callback<AnnouncementDashboardModel>
{
    final StandardDashboardFragment fragment;

    AnnouncementCallback(StandardDashboardFragment standardDashboardFragment) {
        this.fragment = standardDashboardFragment;
    }

    @Override
    public void onFailure(Call<AnnouncementDashboardModel> call, Throwable t)
    {
        // A failed request only hides the spinner; the data container keeps its earlier
        // visibility, and the error goes to AppUtils.handleError.
        LinearLayout linearLayout = this.fragment.linearAnnouncementProgressBarContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<AnnouncementDashboardModel> call, Response<AnnouncementDashboardModel> response)
    {
        try {
            if (this.fragment.linearAnnouncementProgressBarContainer != null) {
                this.fragment.linearAnnouncementProgressBarContainer.setVisibility(View.GONE);
            }
            // With no response the data area is hidden only when the progress container is still
            // bound, and the method returns either way.
            if (response == null) {
                if (this.fragment.linearAnnouncementProgressBarContainer != null) {
                    this.fragment.linearAnnouncementDataContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            AnnouncementDashboardModel body = response.body();
            // Status 0 is the only success case; a null body or any other status hides the data
            // area and shows the not-found message.
            if (body != null && body.getStatus() == 0) {
                if (!body.getData().isEmpty()) {
                    this.fragment.linearAnnouncementCountContainer.setVisibility(View.VISIBLE);
                    this.fragment.txtAnnouncementDescription.setText(body.getData().get(0).getDescription());
                    // The count gets a fixed suffix, so 3 is shown as "3 New".
                    this.fragment.txtAnnouncementCount.setText(body.getData().get(0).getNew_announcement_count() + " New");
                    this.fragment.linearAnnouncementDataContainer.setVisibility(View.VISIBLE);
                    String audio_name = body.getData().get(0).getAudio_name();
                    // The name comes from the audio URL alone, with no content disposition or MIME
                    // type, so a URL ending in /notice.mp3 gives notice.mp3.
                    String guessFileName = URLUtil.guessFileName(audio_name, null, null);
                    File file = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The local path is the storage path with the file name appended by plain
                    // string joining, and the same path is later passed to openOrDownload as the
                    // download target.
                    String audioPath = CommonUtil.getStoragePath(this.fragment.context) + guessFileName;
                    File audioFile = new File(audioPath);
                    // An already downloaded audio file is played directly, otherwise the download option is shown
                    if (audio_name.isEmpty()) {
                        this.fragment.linearAnnouncementAudioContainer.setVisibility(View.GONE);
                        this.fragment.downloadAudioContainer.setVisibility(View.GONE);
                    } else if (audioFile.exists()) {
                        this.fragment.downloadAudioContainer.setVisibility(View.GONE);
                        this.fragment.linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);
                        Uri audioUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(this.fragment.context, this.fragment.context.getPackageName() + ".provider", audioFile) : Uri.fromFile(audioFile);
                        this.fragment.setupMediaPlayer(this.fragment.audioHelper, this.fragment.activity, audioUri, this.fragment.imgActionPlay, this.fragment.imgActionPause, this.fragment.seekBarMedia, this.fragment.txtRunTime, this.fragment.txtAudioInstruction);
                    } else {
                        this.fragment.downloadAudioContainer.setVisibility(View.VISIBLE);
                        this.fragment.linearAnnouncementAudioContainer.setVisibility(View.GONE);
                    }
                    // The click handler is attached whenever data exists, even while the container
                    // is hidden; each click builds a new listener bound to this callback.
                    this.fragment.downloadAudioContainer.setOnClickListener(view -> this.fragment.openOrDownload(audio_name, audioPath, new AudioDownloadResultListener(this)));
                    return;
                }
                this.fragment.linearAnnouncementDataContainer.setVisibility(View.GONE);
                this.fragment.linearAnnouncementCountContainer.setVisibility(View.GONE);
            } else {
                this.fragment.linearAnnouncementDataContainer.setVisibility(View.GONE);
                AppUtils.showMessage(this.fragment.getResources().getString(R.string.announcementNotFound));
            }
        } catch (Exception e) {
            // Any exception in the block is printed and swallowed, leaving whatever visibility
            // changes were already made.
            e.printStackTrace();
        }
    }
}

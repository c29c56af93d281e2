/*
 * Callback interface with two hooks, one for playback progress and one for seek positions.
 */
package com.fensaro.voiceMessage.adapter.listener;

public interface PlaybackListener {

    void onProgress(int progress);
    void onSeek(int position);

}

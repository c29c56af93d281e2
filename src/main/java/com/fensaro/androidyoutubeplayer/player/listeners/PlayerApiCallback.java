/*
 * Callback interface that receives a PlayerApi instance when one is handed over.
 */
package com.fensaro.androidyoutubeplayer.player.listeners;

import com.fensaro.androidyoutubeplayer.player.PlayerApi;

public interface PlayerApiCallback {

    void onPlayerApi(PlayerApi api);

}

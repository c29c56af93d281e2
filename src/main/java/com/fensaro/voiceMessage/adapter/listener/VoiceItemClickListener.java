package com.fensaro.voiceMessage.adapter.listener;

/**
 * Taps on a row of the voice template list; position indexes the list as filtered.
 */
public interface VoiceItemClickListener {

    void onItemClick(int position);

    void onItemLongClick(int position);
}

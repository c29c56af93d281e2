// Stand-in for com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener (vanniktech Emoji, not served on AndroidX).
package com.vanniktech.emoji.listeners;

import android.view.View;

public interface OnEmojiBackspaceClickListener {

    void onEmojiBackspaceClick(View v);
}

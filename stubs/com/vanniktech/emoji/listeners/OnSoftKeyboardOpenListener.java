// Stand-in for com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener (vanniktech Emoji, not served on AndroidX).
package com.vanniktech.emoji.listeners;

public interface OnSoftKeyboardOpenListener {

    void onKeyboardOpen(int keyBoardHeight);
}

// Stand-in for com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener (vanniktech Emoji, not served on AndroidX).
package com.vanniktech.emoji.listeners;

public interface OnSoftKeyboardCloseListener {

    void onKeyboardClose();
}

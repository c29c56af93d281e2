/*
 * Runnable that reports typing stopped to the edit text's listener and clears isTyping, doing
 * neither when no listener is set.
 */
package com.fensaro.Utils;

class TypingEditTextResetTask implements Runnable{
  final CustomTypingEditText editText;
  
  TypingEditTextResetTask(CustomTypingEditText editText) {
    this.editText = editText;
  }
  
  @Override
  public void run(){
    if (this.editText.typingListener != null) {
      this.editText.typingListener.onTypingStateChanged(this.editText, false);
      this.editText.isTyping = false;
    }
  }
}

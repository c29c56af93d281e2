/*
 * Looks up the five views of one voice list row by id and stores them in the holder's fields, then
 * clears those fields on unbind. The constructor must receive the row's root view, and unbind may
 * be called only once.
 */
package com.fensaro.voiceMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.voiceMessage.uiview.FillSeekBar;
import com.school365.csi.R;

public class CustomVoiceMessageListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomVoiceMessageListAdapter.CustomViewHolder holder;

  public CustomVoiceMessageListAdapter$CustomViewHolder_ViewBinding(CustomVoiceMessageListAdapter.CustomViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, naming the quoted field in the message. A layout that drops or retypes one of
    // these views therefore fails at bind time.
    holder.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
    holder.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    holder.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
    holder.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
    holder.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", FillSeekBar.class);
  }

  @Override
  public void unbind() {
    CustomVoiceMessageListAdapter.CustomViewHolder holder = this.holder;
    // Clearing this.holder before nulling the fields makes a second unbind throw
    // IllegalStateException instead of doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvVoiceTitle = null;
    holder.tvTotalDuration = null;
    holder.tvCurrentDuration = null;
    holder.ivVoicePlay = null;
    holder.seekbarVoice = null;
  }
}

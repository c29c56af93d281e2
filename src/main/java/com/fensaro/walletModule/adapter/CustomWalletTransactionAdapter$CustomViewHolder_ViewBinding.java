/*
 * Attaches the five text views of a wallet-transaction row to a
 * CustomWalletTransactionAdapter.CustomViewHolder and detaches them later. The constructor finds
 * each TextView by id in the inflated row and stores it in the holder field of the same name.
 * unbind clears all five fields and then refuses any further call.
 */
package com.fensaro.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CustomWalletTransactionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomWalletTransactionAdapter.CustomViewHolder target;

  @UiThread
  public CustomWalletTransactionAdapter$CustomViewHolder_ViewBinding(
      CustomWalletTransactionAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view found there
    // is not a TextView. The message names the field, so a layout change that drops or retypes one
    // of these five views fails when the holder is built.
    target.txtTransactionDescription = Utils.findRequiredViewAsType(source, R.id.txtTransactionDescription, "field 'txtTransactionDescription'", TextView.class);
    target.txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.txtTransactionTime, "field 'txtTransactionTime'", TextView.class);
    target.txtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.txtTransactionAmount, "field 'txtTransactionAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.txtTransactionCreator = Utils.findRequiredViewAsType(source, R.id.txtTransactionCreator, "field 'txtTransactionCreator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWalletTransactionAdapter.CustomViewHolder target = this.target;
    // The first call nulls target. A second call on the same binding lands here and throws
    // IllegalStateException, so callers must unbind each binding once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionDescription = null;
    target.txtTransactionTime = null;
    target.txtTransactionAmount = null;
    target.txtPaymentType = null;
    target.txtTransactionCreator = null;
  }
}

/*
 * Binds the country name, phone code and row container of a CountryViewHolder to views in an
 * inflated row, and clears them again on unbind. Each lookup fails if the id is missing or has
 * another type. unbind may run only once and throws on a repeat call.
 */
package com.fensaro.authenticationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AuthenticationCountryListAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private AuthenticationCountryListAdapter.CountryViewHolder target;

  public AuthenticationCountryListAdapter$CountryViewHolder_ViewBinding(AuthenticationCountryListAdapter.CountryViewHolder target,
      View source) {
    this.target = target;

    target.txtCountryName = Utils.findRequiredViewAsType(source, R.id.txtCountryName, "field 'txtCountryName'", TextView.class);
    target.txtCountryCode = Utils.findRequiredViewAsType(source, R.id.txtCountryCode, "field 'txtCountryCode'", TextView.class);
    // This row container is the view that the adapter later gives a click listener.
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationCountryListAdapter.CountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCountryName = null;
    target.txtCountryCode = null;
    target.lytParent = null;
  }
}

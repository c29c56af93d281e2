/*
 * Click handler for one country row that passes its bound position, and the country at that index,
 * to the adapter's listener.
 */
package com.fensaro.authenticationModule.adapters;

import android.view.View;

class CountryClickListener implements View.OnClickListener {
    final AuthenticationCountryListAdapter adapter;
    final int position;

    CountryClickListener(AuthenticationCountryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The country is looked up at click time in the adapter's current list, not captured at
        // bind time.
        adapter.listener.onCountrySelected(position, adapter.countries.get(position));
    }
}

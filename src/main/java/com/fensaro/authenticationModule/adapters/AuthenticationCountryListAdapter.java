/*
 * Lists countries in a RecyclerView and reports a tapped row to a listener. Each bind writes the
 * country's name and its phone code prefixed with "+". It also attaches a CountryClickListener
 * holding this adapter and the row's position. That listener reads the countries and listener
 * fields directly, which is why they are package-private. setCountries swaps the whole list and
 * redraws every row.
 */
package com.fensaro.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import app.attendance.model.Country2;

import java.util.List;

public class AuthenticationCountryListAdapter extends RecyclerView.Adapter<AuthenticationCountryListAdapter.CountryViewHolder> {
private Context context;
/**
 * The list may be null; getItemCount then reports zero rows.
 */
List<Country2> countries;
OnCountrySelectedListener listener;

public AuthenticationCountryListAdapter(Context context, List<Country2> countries, OnCountrySelectedListener listener) {
    this.context = context;
    this.countries = countries;
    this.listener = listener;
}

@Override
public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_authentication_country_list, parent, false);
    return new CountryViewHolder(v);
}

@Override
public void onBindViewHolder(final CountryViewHolder holder, final int pos) {
    holder.txtCountryName.setText(countries.get(pos).getName());
    // A phone code of 91 shows as "+91".
    holder.txtCountryCode.setText("+" + countries.get(pos).getPhoneCode());

    // A new listener is made on every bind, replacing the one left on the recycled row from its
    // previous position.
    holder.lytParent.setOnClickListener(new CountryClickListener(this, pos));
}

@Override
public int getItemCount() {
    return countries == null ? 0 : countries.size();
}

public void setCountries(List<Country2> countries) {
    this.countries = countries;
    // notifyDataSetChanged redraws all rows because nothing records which entries changed.
    notifyDataSetChanged();
}

public interface OnCountrySelectedListener {
    /**
     * position is the index bound to the row, and country is the entry at that index in the
     * adapter's list.
     */
    void onCountrySelected(int position, Country2 country);
}

public class CountryViewHolder extends RecyclerView.ViewHolder {
    TextView txtCountryName;
    TextView txtCountryCode;
    LinearLayout lytParent;

    public CountryViewHolder(View itemView) {
        super(itemView);
        /**
         * here we are going to use Butterknife
         * it is binding library
         * and reduce the boilerplate code
         */
        ButterKnife.bind(this, itemView);

    }
}
}

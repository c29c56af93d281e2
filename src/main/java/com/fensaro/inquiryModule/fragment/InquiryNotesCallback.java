/*
 * Retrofit callback that fills the fragment's shared notes list. Loading is switched off in both
 * outcomes. A body with status 1 and at least one note replaces the notes, refreshes the adapter
 * and shows the list, while any other status or an empty list hides the list and shows the
 * no-notes text.
 */
package com.fensaro.inquiryModule.fragment;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.InquiryNotesListing;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryNotesCallback implements Callback<InquiryNotesListing> {

    final InquiryDetailsFragment fragment;

    InquiryNotesCallback(InquiryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<InquiryNotesListing> call, Throwable t) {
        this.fragment.setLoading(false);
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<InquiryNotesListing> call, Response<InquiryNotesListing> textResponse) {
        this.fragment.setLoading(false);
        // A null response or body stops here with visibility left unchanged.
        if (textResponse == null) return;
        InquiryNotesListing result = textResponse.body();
        if (result == null) return;
        if (result.getStatus() == 1) {
            if (result.getInquiry_notes().size() > 0) {
                // Clearing before addAll replaces rather than appends, so repeated loads don't
                // duplicate notes; the adapter must be bound to this same list object for
                // notifyDataSetChanged to show them.
                this.fragment.notes.clear();
                this.fragment.notes.addAll(result.getInquiry_notes());
                this.fragment.notesAdapter.notifyDataSetChanged();
                this.fragment.notesRecyclerView.setVisibility(View.VISIBLE);
                this.fragment.noNotesText.setVisibility(View.GONE);
            } else {
                // Earlier notes stay in the list here; only the visibility changes.
                this.fragment.notesRecyclerView.setVisibility(View.GONE);
                this.fragment.noNotesText.setVisibility(View.VISIBLE);
            }
        } else {
            this.fragment.notesRecyclerView.setVisibility(View.GONE);
            this.fragment.noNotesText.setVisibility(View.VISIBLE);
        }
    }
}

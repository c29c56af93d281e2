/*
 * Turns an action label tapped on an inquiry row into a fragment operation. onActionClick records
 * the row position on the fragment and maps the label to a code. It then either calls back into
 * InquiryListFragment (transfer menu, call permission, extra-actions popup) or starts an activity
 * that carries the row's inquiry id or the row item. An unknown label leaves the code at -1, and
 * nothing happens beyond storing the position.
 */
package com.fensaro.inquiryModule.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensaro.inquiryModule.activity.AddNoteInInquiryActivity;
import com.fensaro.inquiryModule.activity.InquiryDetailsActivity;
import com.fensaro.inquiryModule.activity.SendSMSInInquiryActivity;
import com.school365.csi.R;

import app.core.inquiry.listener.InquiryActionListener;

class InquiryItemActionListener implements InquiryActionListener {

    final InquiryListFragment fragment;

    InquiryItemActionListener(InquiryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClick(int position, String action, View anchorView, int itemType) {
        // Stored for every label, known or not, so fragment code that runs later can find the
        // tapped row.
        fragment.selectedPosition = position;

        // Labels must match exactly, including case; a null action makes the string switch throw
        // NullPointerException.
        int actionCode = -1;
        switch (action) {
            case "Transfer To":
                actionCode = 0;
                break;
            case "Call":
                actionCode = 2;
                break;
            case "Send SMS":
                actionCode = 3;
                break;
            case "Add To Schedule":
                actionCode = 1;
                break;
            case "Single Press":
                actionCode = 4;
                break;
            case "Extra Action":
                actionCode = 5;
                break;
        }

        switch (actionCode) {
            case 0:
                fragment.showTransferMenu(anchorView, position);
                break;
            case 1:
                Intent addToScheduleIntent = new Intent(fragment.activity,
                        AddNoteInInquiryActivity.class);
                // addFollowUps is passed as the string "1", not as a boolean.
                addToScheduleIntent.putExtra("addFollowUps", "1");
                // This position indexes the adapter's list (filteredInquiries), as SMS and details
                // do.
                addToScheduleIntent.putExtra("inquiryId",
                        fragment.inquiryAdapter.getFilteredItems()
                                .get(position).getInquiry_id());
                fragment.startActivity(addToScheduleIntent);
                break;
            case 2:
                fragment.checkCallPermission();
                break;
            case 3:
                // The list callbacks set isDataLoaded from the server's can_create flag, so this
                // gates SMS on that flag rather than on whether data arrived.
                if (fragment.isDataLoaded) {
                    Intent smsIntent = new Intent(fragment.activity,
                            SendSMSInInquiryActivity.class);
                    // Both extras carry the same row object, which must be Parcelable or the cast
                    // throws ClassCastException.
                    smsIntent.putExtra("audience", (Parcelable) fragment.filteredInquiries.get(position));
                    smsIntent.putExtra("id", (Parcelable) fragment.filteredInquiries.get(position));
                    fragment.startActivity(smsIntent);
                } else {
                    Toast.makeText(fragment.context,
                            fragment.context.getString(R.string.notAuthorisedToSendSMS),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                Intent detailsIntent = new Intent(fragment.context, InquiryDetailsActivity.class);
                detailsIntent.putExtra("data", fragment.inquiryAdapter.getFilteredItems()
                        .get(position).getInquiry_id());
                // The details screen receives the same can_create-derived flag under canCreate.
                detailsIntent.putExtra("canCreate", fragment.isDataLoaded);
                fragment.startActivity(detailsIntent);
                break;
            case 5:
                // editPosition is kept separately from selectedPosition; the anchor must be an
                // ImageView or the cast throws ClassCastException.
                fragment.editPosition = position;
                fragment.showExtraActionsPopup((ImageView) anchorView);
                break;
        }
    }
}

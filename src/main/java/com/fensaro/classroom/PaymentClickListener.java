/*
 * Starts PaymentActivity for a class from the class list when the network is available; otherwise
 * it shows a no-internet toast. Class details go into the intent mostly as strings, and the member
 * count goes in as an int. The fragment starts the activity with request code 534 and then
 * dismisses its dialog.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fensaro.classroom.model.ClassItem;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import java.util.UUID;

class PaymentClickListener implements View.OnClickListener {
    final ClassRoomListFragment fragment;
    final ClassItem classItem;
    final int memberCount;

    PaymentClickListener(ClassRoomListFragment fragment, ClassItem classItem, int memberCount) {
        this.fragment = fragment;
        this.classItem = classItem;
        this.memberCount = memberCount;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            Intent i = new Intent(fragment.context, PaymentActivity.class);
            // Numeric fields are concatenated with an empty string so they travel as String
            // extras.
            i.putExtra("amount", "" + classItem.getAmount());
            i.putExtra("mode", "LIVE");
            // The order id is the first 8 characters of a random UUID, for example a1b2c3d4, so
            // repeated clicks are very likely to get different ids.
            i.putExtra("order_id", UUID.randomUUID().toString().substring(0, 8));
            i.putExtra("classId", "" + classItem.getClassId());
            i.putExtra("className", "" + classItem.getClassName());
            i.putExtra("amount", "" + classItem.getAmount());
            i.putExtra("year", "" + classItem.getYear());
            i.putExtra("month", "" + classItem.getMonth());
            i.putExtra("day", "" + classItem.getDay());
            i.putExtra("vendorCode", classItem.getVendorCode());
            i.putExtra("vendorPercentage", String.valueOf(classItem.getVendorPercentage()));
            // members is the only int extra, so the receiver must read it with getIntExtra rather
            // than getStringExtra.
            i.putExtra("members", this.memberCount);
            // The fragment's onActivityResult receives the payment result under request code 534.
            this.fragment.startActivityForResult(i, 534);
            this.fragment.dialog.dismiss();
            return;
        }
        Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }
}

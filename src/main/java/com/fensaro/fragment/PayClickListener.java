/*
 * Pay button of the paid-class dialog. When online, it starts PaymentActivity for a result with
 * code 534, passing price, class, duration, vendor and member data, then closes the owner's
 * dialog. When offline, it shows a toast and leaves the dialog open.
 */
package com.fensaro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fensaro.classroom.PaymentActivity;
import com.fensaro.common.NetworkUtil;
import com.fensaro.model.OtherClassListing;
import com.school365.csi.R;

import java.util.UUID;

class PayClickListener implements View.OnClickListener {

    final ClassListingFragment2 owner;
    final OtherClassListing.InfoBean.DataBean bean;
    final int members;

    PayClickListener(ClassListingFragment2 owner, OtherClassListing.InfoBean.DataBean bean, int members) {
        this.owner = owner;
        this.bean = bean;
        this.members = members;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isConnected(owner.getActivity())) {
            Intent intent = new Intent(owner.context, PaymentActivity.class);
            intent.putExtra("amount", "" + bean.getAmount());
            intent.putExtra("mode", "LIVE");
            // The order id is the first 8 characters of a random UUID, the hex digits before its
            // first hyphen, so it changes on every tap.
            intent.putExtra("order_id", UUID.randomUUID().toString().substring(0, 8));
            intent.putExtra("classId", "" + bean.getClass_id());
            intent.putExtra("className", "" + bean.getClass_name());
            intent.putExtra("amount", "" + bean.getAmount());
            // Duration parts go as strings, so a zero part is sent as "0".
            intent.putExtra("year", bean.getYear() + "");
            intent.putExtra("month", bean.getMonth() + "");
            intent.putExtra("day", bean.getDay() + "");
            intent.putExtra("vendorCode", bean.getVendor_code());
            intent.putExtra("vendorPercentage", String.valueOf(bean.getVendor_percent()));
            intent.putExtra("members", members);
            owner.startActivityForResult(intent, 534);
            // owner.dialog was set by showPaidClassDialog when this dialog was shown.
            owner.dialog.dismiss();
        } else {
            Toast.makeText(owner.getActivity(), owner.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Reacts to ViewPager page selection in ExpenseVoucherListActivity. It logs the position and hands
 * the activity's selectedVoucher to the static voucherModelListener when one is set; the two
 * scroll callbacks do nothing.
 */
package com.fensaro.expenseModule.activity;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class FilterPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExpenseVoucherListActivity activity;

    FilterPageChangeListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("ExpenseVoucherListActiv", "onPageSelected: == position == " + position);
        // voucherModelListener is static, so it is read once into a local and null-checked. The
        // same selectedVoucher is passed whichever page position was chosen.
        ExpenseVoucherListActivity.VoucherListListener voucherListListener = ExpenseVoucherListActivity.voucherModelListener;
        if (voucherListListener != null) {
            voucherListListener.onVoucherListLoaded(this.activity.selectedVoucher);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

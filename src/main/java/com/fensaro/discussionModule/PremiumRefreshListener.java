/*
 * Pull-to-refresh handler of the discussion list. For members who are online, it drops the loaded
 * items and reloads the first page. It also restyles the redeem button and sets whether the
 * premium layout is shown.
 */
package com.fensaro.discussionModule;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.school365.csi.R;
import com.fensaro.common.NetworkUtil;
import com.fensaro.Utils.DatabaseUtils;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class PremiumRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final DiscussionFragment fragment;
    final RelativeLayout layout;

    PremiumRefreshListener(DiscussionFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        // Non-members and offline users get no reload and no layout change.
        if (fragment.isMember && NetworkUtil.isNetworkAvailable(fragment.context)) {
            fragment.loadedItems.clear();
            if (NetworkUtil.isNetworkAvailable(fragment.context)) {
                fragment.reloadClick = true;
                // reloadClick is set before the load so that loadDiscussions can treat this as a
                // fresh reload. A page size of 10 is requested.
                fragment.loadDiscussions(10);
            } else if (PrefsHelper.contains("discussion" + fragment.classId + (fragment.loadedItems.size() + 1))) {
                try {
                    fragment.showDiscussions(new JSONObject(PrefsHelper.get("discussion" + fragment.classId + (fragment.loadedItems.size() + 1), "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (fragment.isMember && !fragment.isPremium) {
                // setBackground with a drawable from getDrawable needs API 21, so older versions
                // use setBackgroundResource.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    fragment.btnRedeemCoupan.setBackgroundResource(R.drawable.btn_redeem);
                } else {
                    fragment.btnRedeemCoupan.setBackground(fragment.getActivity().getDrawable(R.drawable.btn_redeem));
                }

                fragment.btnRedeemCoupan.setText(R.string.become_premium_member);
                // A premium flag of "0" hides the layout; any other value shows it.
                if (new DatabaseUtils().getCurrentInstitute().getPremiumMemberFlag().equalsIgnoreCase("0")) {
                    this.layout.setVisibility(View.GONE);
                } else {
                    this.layout.setVisibility(View.VISIBLE);
                }

            }
            // This check runs last, so class id "12345" or an admin always hides the layout,
            // whatever the premium flag decided above.
            if (fragment.classId.equals("12345") || fragment.isAdmin) {
                this.layout.setVisibility(View.GONE);
            }
        }
    }
}

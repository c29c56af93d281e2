/*
 * Shows an OK-only dialog whose message is a localized hint followed on a new line by
 * WebServiceConstants.BASE_URL, with the URL made tappable.
 */
package com.fensaro.classroom.Test;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.webserviceConstant.WebServiceConstants;
import com.school365.csi.R;

class LinkInfoClickListener implements View.OnClickListener {
    final TestDashboardFragment owner;

    LinkInfoClickListener(TestDashboardFragment testDashboardFragment) {
        owner = testDashboardFragment;
    }

    public void onClick(View v) {

        String moduleNamesText = owner.getString(R.string.hi_please_open_link_below) + "\n" + WebServiceConstants.BASE_URL;

        final SpannableString s = new SpannableString(moduleNamesText);
        // Linkify wraps the URL in clickable spans; without them the message would be plain text.
        Linkify.addLinks(s, Linkify.ALL);

        AlertDialog.Builder router = new AlertDialog.Builder(owner.getActivity());

        router.setTitle(R.string.create_new_tests);
        router.setMessage(s);
        router.setPositiveButton(R.string.ok_upper, null);

        // The message TextView exists only after show, so the movement method that lets the spans
        // react to taps is set afterwards.
        final AlertDialog dialog = router.show();
        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Dialog button handler that fetches the final result for the stored test id.
 */
package com.fensaro.classroom.Test;

import android.content.DialogInterface;

import app.storage.prefs.PrefsHelper;
class TestIdClickListener implements DialogInterface.OnClickListener {
    final TestFragment owner;

    TestIdClickListener(TestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button triggers this; "1" is the fallback passed for test_id.
        owner.fetchFinalResult(PrefsHelper.get("test_id", "1"));
    }
}

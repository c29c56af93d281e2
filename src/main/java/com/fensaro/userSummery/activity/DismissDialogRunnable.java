/*
 * Dismisses the progress dialog held by a UserSummeryDetailsCallback, which posts this with a
 * delay.
 */
package com.fensaro.userSummery.activity;

class DismissDialogRunnable implements Runnable {
    final UserSummeryDetailsCallback caller;

    DismissDialogRunnable(UserSummeryDetailsCallback caller) {
        this.caller = caller;
    }

    @Override
    public void run() {
        caller.progressDialog.dismiss();
    }
}

/*
 * Delayed second step of the online path that closes the transaction's Realm and dismisses the
 * attendance activity's progress.
 */
package com.fensaro.calenderModule;

class CloseRealmRunnable implements Runnable {
    final DelayedCloseRunnable parent;

    CloseRealmRunnable(DelayedCloseRunnable delayedCloseRunnable) {
        parent = delayedCloseRunnable;
    }

    @Override
    public void run() {
        parent.parent.parent.realm.close();
        parent.parent.parent.activity.dismissProgress();
    }
}

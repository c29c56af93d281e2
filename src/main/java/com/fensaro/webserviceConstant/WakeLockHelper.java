/*
 * Holds at most one static wake lock that turns the screen on and keeps it bright until released;
 * acquiring again first releases the previous lock.
 */
package com.fensaro.webserviceConstant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {

	private static PowerManager.WakeLock wakeLock;

	@SuppressLint("Wakelock")
	public static void acquireWakeLock(Context context) {

		if (wakeLock != null) {
			wakeLock.release();
		}

		PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

		//noinspection deprecation
		wakeLock = manager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
				| PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "WakeLock");

		// No timeout: the lock holds until releaseWakeLock or the next acquire.
		wakeLock.acquire();
	}

	public static void releaseWakeLock() {

		if (wakeLock != null) {
			wakeLock.release();
		}

		// Clearing the field makes repeated release calls harmless.
		wakeLock = null;
	}
}

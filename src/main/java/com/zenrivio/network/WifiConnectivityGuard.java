package com.zenrivio.network;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

/**
 * A helper class to wait for WIFI connection within specified timeout.
 *
 */
public final class WifiConnectivityGuard {
	/**
	 * The shared WIFI connection instance to avoid creating a new one for every guard.
	 */
	private static WifiConnection sharedConnection;
	/**
	 * The reference count of the shared WIFI connection.
	 */
	private static int refCount;
	/**
	 * The flag to indicate the ownership of the WIFI connection.
	 */
	private boolean held = true;
	/**
	 * The flag to indicate if the waiting for WIFI connection is cancelled.
	 */
	private boolean cancelled = false;
	/**
	 * The object to provide locking.
	 */
	private final Object lock = new Object();
	
	/**
	 * Drop a reference to the shared WIFI connection and release it when no guard uses it any more.
	 */
	private static synchronized void releaseShared() {
		// The last guard to release the shared connection also releases it and clears it, so the
		// next guard creates a fresh one. Each guard releases at most once because of held.
		if (0 == --refCount) {
			sharedConnection.release();
			sharedConnection = null;
		}
	}

	/**
	 * Create the shared WIFI connection if needed and add a reference to it.
	 * @param context The context to retrieve system service.
	 */
	private static synchronized void acquireShared(Context context) {
		if (null == sharedConnection) {
			// The connection is created lazily with the first guard's context. Contexts passed by
			// later guards are not used while it exists.
			sharedConnection = new WifiConnection(context);
		}
		++refCount;
	}

	/**
	 * Construct an instance of WifiConnectivityGuard class and start connecting.
	 * @param context The context to retrieve system service or WIFI connection.
	 */
	public WifiConnectivityGuard(Context context) {
		// The reference must be taken before startConnecting, which dereferences sharedConnection.
		acquireShared(context);
		startConnecting();
	}

	private void startConnecting() {
		synchronized (lock) {
			// Only a guard that still holds the shared connection may start connecting.
			if (this.held) {
				sharedConnection.startConnecting();
			}
		}
	}

	/**
	 * Cancel the waiting of this instance.
	 */
	public void cancel() {
		synchronized(this.lock) {
			// Cancelling affects only a wait already in progress, because waitFor clears the flag
			// when it starts.
			if (this.held && !this.cancelled) {
				this.cancelled = true;
				this.lock.notifyAll();
			}
		}
	}

	/**
	 * Release the connection guard.
	 */
	public void close() {
		synchronized (this.lock) {
			if (this.held) {
				this.held = false;				
				// This wakes any thread blocked in waitFor, which then sees held as false and
				// returns. The shared reference is dropped while this guard's lock is held.
				this.lock.notifyAll();
				releaseShared();
			}
		}
	}
	
	/**
	 * Start WIFI connection and wait for the specified interval.
	 * @param timeoutMillis The timeout to wait for WIFI connection.
	 */
	public void connect(long timeoutMillis) {
		startConnecting();
		waitFor(timeoutMillis);
	}
	
	/** (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		// Finalization closes a guard that was never closed, so its reference count is still
		// dropped. close ignores repeated calls.
		close();
		super.finalize();
	}

	/**
	 * Get the value to indicate if WIFI is connected.
	 * @return <code>true</code> if WIFI network is connected.
	 */
	public boolean isConnected() {
		synchronized (this.lock) {
			return this.held && sharedConnection.isConnected();
		}
	}

	/**
	 * Wait for the specified interval for WIFI connection started before,
	 * @param timeoutMillis The timeout to wait for WIFI connection.
	 */
	public void waitFor(long timeoutMillis) {
		synchronized (lock) {
			// The flag is cleared first so that a cancel from before this call does not end the
			// new wait.
			this.cancelled = false;
			long startTime = SystemClock.elapsedRealtime();
			if (this.held && !this.cancelled) {
				// Let the shared connection set the base time for the waiting.
				sharedConnection.beginWait();
			}
			while (this.held && !this.cancelled && sharedConnection.isWifiEnabled() &&
					!sharedConnection.isConnected() &&
					(sharedConnection.isWifiConnecting() || sharedConnection.isWaitingForConnection())) {
				long base = sharedConnection.getBaseTime();
				// The deadline uses the earlier of the shared base time and this call's start.
				// Example: base 1000, start 1500, timeout 3000 gives a deadline of 4000.
				if (base > startTime) {
					base = startTime;
				}
				long remainTime = base + timeoutMillis - SystemClock.elapsedRealtime();
				if (0 < remainTime) {
					try {
						// Each wait lasts at most 500 ms, so the WIFI state is re-checked
						// periodically even when nobody calls notify.
						this.lock.wait(remainTime > 500 ? 500 : remainTime);
					} catch (InterruptedException e) {
						// Keep the interrupt status for the caller and stop waiting.
						Thread.currentThread().interrupt();
						break;
					}
				} else {
					// The deadline has passed, so the method returns whatever the connection state
					// is.
					break;
				}
			}

			if (Tracer.isLoggable("WifiConnectivityGuard", Log.DEBUG)) {
				Tracer.d("WifiConnectivityGuard", "waitFor(" + timeoutMillis + ") connected = " + isConnected()
						+ " { mIsHeld = " + this.held + ", mCancelled = " + this.cancelled + ", startTime = " + startTime
						+ ", baseTime = " + (this.held ? String.valueOf(sharedConnection.getBaseTime()) : "-") + " }");
			}
		}
	}
}

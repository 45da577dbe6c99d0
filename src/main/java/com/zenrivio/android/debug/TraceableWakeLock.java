/*
 * Wraps a system wake lock as one traced event, from an acquire on an unheld lock until the lock
 * is found unheld after a release or timeout. Acquire checks isHeld before acquiring and release
 * checks it after, so nested acquires on a reference-counted lock open the event once and close it
 * only when the count reaches zero.
 */
package com.zenrivio.android.debug;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.WorkSource;

import androidx.annotation.RequiresPermission;

import com.zenrivio.android.utils.Reflection;

/**
 * Wakelock wrapper that traces the span from first acquire to the release or timeout that leaves it
 * unheld.
 */
public class TraceableWakeLock extends WakeLockEvent {
	private final PowerManager.WakeLock wakeLock;

	@RequiresPermission(value = Manifest.permission.WAKE_LOCK)
	public TraceableWakeLock(Context ctx, int levelAndFlags, String component, String tag) {
		super(component, tag, null);
		PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(levelAndFlags, tag);
	}

	@Override
	public String getId() {
		// Keyed on the wrapped lock's identity rather than the thread, so an event begun on one
		// thread can end on another, such as in the main-looper timeout callback.
		return getType() + '-' + System.identityHashCode(wakeLock);
	}

	public boolean isHeld() {
		return wakeLock.isHeld();
	}

	public void setReferenceCounted(boolean value) {
		wakeLock.setReferenceCounted(value);
	}

	public void setWorkSource(WorkSource ws) {
		wakeLock.setWorkSource(ws);
	}

	public void acquire() {
		if (!wakeLock.isHeld()) {
			begin();
		}
		wakeLock.acquire();
	}

	public void release() {
		wakeLock.release();
		if (!wakeLock.isHeld()) {
			end();
		}
	}

	public void acquire(long timeout) {
		if (!wakeLock.isHeld()) {
			begin();
		}
		wakeLock.acquire(timeout);
		// The lock releases itself when the timeout expires, with no release call; the event ends then
		// unless the lock is held again.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!wakeLock.isHeld()) {
					end();
				}
			}
		}, timeout);
		// Only under WARN logging: reads the lock's private mRefCounted field by reflection and
		// warns, with a stack trace, when a timed acquire is used on a reference-counted lock; any
		// reflection failure is ignored.
		if (Tracer.isLoggable("TraceableWakeLock", Tracer.WARN)) {
			try {
				boolean refCounted = (Boolean) Reflection.getDeclaredField(wakeLock, "mRefCounted");
				if (refCounted) {
					Tracer.w("TraceableWakeLock", "Invoking acquire(long) on a reference counted wake lock("
							+ getComponent() + ':' + getName() + ')', new Exception("stack"));
				}
			} catch (Exception ignored) {
				// ignored
			}
		}
	}

	@TargetApi(21)
	public void release(int flags) {
		wakeLock.release(flags);
		if (!wakeLock.isHeld()) {
			end();
		}
	}
}

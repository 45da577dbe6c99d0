package com.intel.asf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.util.Slog;

/**
 * Provides static helper routines for launching the ASF UI from within
 * another activity.
 */
public class AsfLaunch {
    /**
     * Permission string required to launch the ASF UI.
     */
    public static final String LAUNCH_SECURITY_MANAGER_PERMISSION =
        "com.intel.asf.permission.LAUNCH_SECURITY_MANAGER";

    /**
     * Permission string for the security client interface.
     */
    public static final String LAUNCH_SECURITY_CLIENT_PERMISSION =
        "com.intel.asf.permission.SECURITY_INTERFACE";

    /**
     * Action for launching the ASF UI.
     */
    public static final String ACTION_LAUNCH_SECURITY_MANAGER =
        "com.intel.asf.intent.action.LAUNCH_SECURITY_MANAGER";

    /**
     * Action for launching the ASF UI from a security client.
     */
    public static final String ACTION_LAUNCH_SECURITY_CLIENT =
        "com.intel.asf.intent.action.LAUNCH_SECURITY_CLIENT";

    /**
     * Returns an intent which when broadcast will launch the ASF UI.
     * The intent does not specify all information requested and therefore
     * must be broadcast (sendBroadcast()).
     *
     * If clients would like to actually know when the user has finished
     * interacting with the ASF UI then they should provide a callback
     * via "completion" on which run() will be called when ASF is done.
     *
     * @param completion a Runnable to run on completion, may be null
     */
	public static Intent getLaunchIntent(final Runnable completion) {
		// Only the action and NEW_TASK flag are set, so receivers of
		// ACTION_LAUNCH_SECURITY_MANAGER decide who handles it; NEW_TASK is needed if a receiver
		// starts an activity from a non-activity context.
		Intent result = new Intent(ACTION_LAUNCH_SECURITY_MANAGER);
		result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// The stub is a live binder object, so the receiving process can call completed() back
		// into this process across IPC even though the Runnable itself is never parcelled.
		ICompletionHandler.Stub completionHandler = new ICompletionHandler.Stub() {
            @Override
            public void completed() {
                // A null completion is allowed; the binder is still sent so the receiver always
                // finds a "completionHandler" extra.
                if (completion != null) {
                    completion.run();
                }
            }
        };
	
		Bundle extras = new Bundle();
		// The key "completionHandler" must match what the receiver reads; renaming it silently
		// breaks completion callbacks.
		extras.putBinder("completionHandler", completionHandler.asBinder());
		result.putExtras(extras);
		
		return result;
	}

    /**
     * Returns an intent which if broadcast will launch the ASF UI with
     * the specified container as the current selection.
     * The intent does not specify all information requested and therefore
     * must be broadcast (sendBroadcast()).
     *
     * If clients would like to actually know when the user has finished
     * interacting with the ASF UI then they should provide a callback
     * via "completion" on which run() will be called when ASF is done.
     *
     * @param completion a Runnable to run on completion, may be null
     * @param containerId the ID of the container to select
	 * @return an intent populated with the arguments
     */
	public static Intent getLaunchIntentForContainer(final Runnable completion, int containerId) {
		// Same construction as getLaunchIntent(), plus the "containerId" extra; keep the two in
		// step if the extras contract changes.
		Intent result = new Intent(ACTION_LAUNCH_SECURITY_MANAGER);
		result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
 		ICompletionHandler.Stub completionHandler = new ICompletionHandler.Stub() {
            @Override
            public void completed() {
                if (completion != null) {
                    completion.run();
                }
            }
        };
		
        Bundle extras = new Bundle();
        extras.putBinder("completionHandler", completionHandler.asBinder());
 	    // The "containerId" key must match the receiver's lookup; a missing key would read as the
 	    // receiver's default instead.
 	    extras.putInt("containerId", containerId);
        result.putExtras(extras);
		 	
		return result;
	}

    /**
     * Launches the ASF UI with the specified container selected and blocks
     * the calling thread until the operation completes, or until a timeout
     * interval has passed, which is logged.
     *
     * @param context the Context of the requesting application
     * @param containerId the ID of the container to launch ASF over
     */
     public static void launchAsfForContainer(Context context, int containerId) {

        // A null context cannot broadcast, so this logs and returns without waiting.
        if (context == null) {
            Slog.e("AsfLaunch", "null context passed to launchAsf()");
            return;
        }

        // use to synchronize with the completion handler
        class LaunchWaiter {
            public boolean done = false;
        };

        final LaunchWaiter waiter = new LaunchWaiter();

        Slog.i("AsfLaunch",
            "Sending launch intent for container " + containerId +
            " to the ASF security manager.");

        Intent intent = getLaunchIntentForContainer(new Runnable() {
            @Override
            public void run() {
                // The flag is set before notify() under the lock, so a callback that fires before
                // the waiter starts waiting is still seen through done.
                synchronized (waiter) {
                    waiter.done = true;
                    waiter.notify();
                }                
            }
        }, containerId);

        // getLaunchIntentForContainer() as shown never returns null; this check only guards
        // against that changing.
        if (intent == null) {
            Slog.e("AsfLaunch", "Unable to create the ASF launch intent.");
            return;
        }
        
         
        // Only receivers holding LAUNCH_SECURITY_MANAGER_PERMISSION get the intent, and so only
        // they can reach the completion binder.
        context.sendBroadcast(intent, LAUNCH_SECURITY_MANAGER_PERMISSION);

        synchronized (waiter) {
            // Checking done before wait() avoids blocking the full 15 seconds when the callback
            // already ran.
            if (waiter.done == false) {
                try {
                    // the anticipated maximum delay for the launch to complete
                    waiter.wait(15 * 1000);
                } catch (InterruptedException e) {
                    // The interrupt is logged and the interrupt status is restored, and
                    // execution falls through to the timeout check.
                    Slog.e("AsfLaunch", 
                        "Interruption while waiting for completion of ASF launch.",
                        e);
                    Thread.currentThread().interrupt();
                }
            }

            // done is reread under the lock, so a timeout, spurious wakeup or interrupt is told
            // apart from a real completion.
            if (waiter.done == false) {
                // the completion handler was not called in time
                Slog.e("AsfLaunch", "Timeout while launching ASF security manager.");
            } else {
                Slog.i("AsfLaunch", "Finished launching ASF security manager.");
            }
        }
	}
}

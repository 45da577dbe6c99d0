package com.zenrivio.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

/**
 * <code>BroadcastManager</code> provides set of methods that are used to register and deregister broadcast
 * receivers; and broadcast an intent to all interested broadcast receivers.
 */
public interface BroadcastManager
{
	/**
	 * Service name under which the framework looks up the manager; BroadcastManagerDelegate
	 * resolves it with this key.
	 */
	String NAME = "mfe.bc";
	
	/**
	 * Register for a receiver class.
	 *
	 * @param name The broadcast entry name.
	 * @param receiverClassName The name of the class implementing the
	 *                        receiver class.
	 * @param filter Defines the Intent that triggers the receiver class.
	 *      Passing {@code null} fires the receiver class on every broadcast.
	 */
	void registerReceiver(String name, 
			String receiverClassName,
			@Nullable IntentFilter filter);

	/**
	 * Remove the previously registered lookup key for a receiver.
	 *
	 * @param receiverClassName Receiver name registered in the {@link #registerReceiver}
	 *                     call.
	 */
	void unregisterReceiver(String receiverClassName);

	/**
	 * Register for a receiver instance.
	 * <p>
	 * This broadcast receiver instance will not be exported.
	 *
	 * @param name The broadcast entry name.
	 * @param receiver The broadcast receiver.
	 *                        <strong>The manager keeps a strong reference to the
	 *                        receiver instance, so calls to this must be balanced with
	 *                        calls to {@link BroadcastManagerImpl#unregisterReceiver}.</strong>
	 * @param filter Defines the Intent that triggers the receiver class.
	 *      Passing {@code null} fires the receiver class on every broadcast.
	 *
	 */
	void registerReceiver(String name,
			BroadcastReceiver receiver,
			@Nullable IntentFilter filter);

	/**
	 * Remove the previously registered lookup key for a receiver instance.
	 *
	 * @param receiver Receiver registered in the {@link #registerReceiver}
	 *                     call.
	 */
	void unregisterReceiver(BroadcastReceiver receiver);

	/**
	 * Broadcast the given intent to all interested receivers.
	 *
	 * @param name Entry name.
	 * @param intent The Intent to broadcast.
	 * @param ordered <code>true</code> if the broadcast is ordered;
	 *                                  <code>false</code> otherwise.
	 * @param resultReceiver Receiver which is invoked at the end of broadcast.
	 */
	void sendBroadcast(String name,
			Intent intent,
			boolean ordered,
			@Nullable BroadcastReceiver resultReceiver);
}

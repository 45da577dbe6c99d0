/*
 * Declares the callback through which a source registers receivers with a BroadcastManager.
 */
package com.zenrivio.android.broadcast;

public interface RegistrationAgent
{
	void load(final BroadcastManager broadcastManager);
}

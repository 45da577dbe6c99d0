/*
 * Receives broadcasts but takes no action on them; the onReceive body is empty.
 */
package com.zenrivio.asf.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ClientLaunchReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}

package com.zenrivio.utils;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.framework.PostponableReceiver;

/**
 * Receiver class forwarding locale changed broadcasts to the LocaleChangedManager.
 */
public final class LocaleChangedReceiver extends PostponableReceiver {
	@Override
	protected void handleBroadcast(final Context context, final Intent intent) {
		// Always forwards the broadcast to the process-wide manager.
		LocaleChangedManager.getInstance(context).handleLocaleChange(intent);
	}
}

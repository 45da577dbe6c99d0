/*
 * Declares an EntryReceiver subclass whose constant names the charging broadcast entry.
 */
package com.zenrivio.android.battery;

import com.zenrivio.android.broadcast.EntryReceiver;

@Deprecated
public class BatteryChargingReceiver extends EntryReceiver {

    public static final String BROADCAST_ENTRY = "charging";
}

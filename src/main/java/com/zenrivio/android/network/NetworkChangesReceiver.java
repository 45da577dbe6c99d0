/*
 * A deprecated EntryReceiver subtype that adds only the entry name constant.
 */
package com.zenrivio.android.network;

import com.zenrivio.android.broadcast.EntryReceiver;

@Deprecated
public class NetworkChangesReceiver extends EntryReceiver {
    public static final String BROADCAST_ENTRY = "connectivity";
}

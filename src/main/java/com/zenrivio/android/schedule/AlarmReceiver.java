/*
 * Receives alarm broadcasts through the shared entry receiver and always asks it to keep the
 * device awake while handling them.
 */
package com.zenrivio.android.schedule;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.broadcast.EntryReceiver;

/**
 * The receiver of alarm broadcasts.
 * @deprecated
 */
@Deprecated
public class AlarmReceiver extends EntryReceiver {

    public static final String BROADCAST_ENTRY = "alarm";

    @Override
    protected boolean keepAwake(Context context, Intent intent) {
        return true;
    }
}

package com.zenrivio.bp.messaging.push;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrivio.bp.messaging.constants.Constants;

/**
 * The FCM push channel: the token is the device's Firebase messaging token, fetched on the
 * calling (worker) thread.
 */
public class MsgPushImpl implements MsgPushManager.IPushImpl {

    @Override
    public String getPushToken(Context context) {
        try {
            return Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            throw new IllegalStateException("FCM token unavailable: " + e.getMessage(), e);
        }
    }

    @Override
    public String getChannelName() {
        return Constants.PUSH_CHANNEL.CHANNEL_FCM;
    }
}

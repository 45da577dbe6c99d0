/*
 * Routes push payloads, given as a Bundle or a data map, to either the CSP command handler or the
 * MoEngage provider, and keeps push state in shared preferences. isFromMessagingPlatform accepts a
 * payload if either MoEngage or CSP claims it. onPushMessageReceived checks CSP first and passes
 * everything else to MoEngage only when the stored isProviderEnabled flag is true.
 * refreshPushToken stores a new token and forwards it to MoEngage.
 */
package com.zenrivio.bp.messaging.push;

import android.content.Context;
import android.os.Bundle;

import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.persistance.SharedPrefUtil;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;
import com.zenrivio.bp.messaging.provider.moengage.MoEngageProvider;

import java.util.Map;

public class MsgPushUtils {

    private static final String TAG = MsgPushUtils.class.getSimpleName();

    public static boolean isFromMessagingPlatform(Context context, final Map<String, String> remoteData) {
        if (MoEngageProvider.isFromMessagingPlatform(remoteData)) {
            return true;
        } else if (CspPushMessageHandler.isFromCSP(remoteData)) {
            return true;
        }
        return false;
    }

    public static void onPushMessageReceived(Context context, final Bundle remoteData) {
        if (remoteData == null || remoteData.isEmpty()) {
            return;
        }

        // CSP is tested first, so a CSP command is handled even while the provider is disabled,
        // and it never reaches MoEngage.
        if (CspPushMessageHandler.isFromCSP(remoteData)) {
            CspPushMessageHandler.handleCspMessage(context, remoteData);
        } else if (isProviderEnabled(context)) {
            MoEngageProvider.handlePushMessage(context, remoteData);
        }
    }

    public static boolean isFromMessagingPlatform(Context context, final Bundle remoteData) {
        if (MoEngageProvider.isFromMessagingPlatform(remoteData)) {
            return true;
        } else if (CspPushMessageHandler.isFromCSP(remoteData)) {
            return true;
        }
        return false;
    }

    public static void onPushMessageReceived(Context context, final Map<String, String> remoteData) {
        if (remoteData == null || remoteData.isEmpty()) {
            return;
        }

        if (CspPushMessageHandler.isFromCSP(remoteData)) {
            Tracer.d(TAG, "Handling csp message type");
            CspPushMessageHandler.handleCspMessage(context, remoteData);
        } else {
            Tracer.d(TAG, "Handling Messaging sdk message");
            // With the flag off, a non-CSP message is dropped after being logged.
            if (isProviderEnabled(context)) {
                Tracer.d(TAG, "Posting the message to MoE");
                MoEngageProvider.handlePushMessage(context, remoteData);
            }
        }
    }

    public static boolean isProviderEnabled(final Context context) {
        // Defaults to false, so MoEngage handling stays off until the flag has been stored as
        // true.
        return SharedPrefUtil.getBoolean(context, "isProviderEnabled", false);
    }


    public static void refreshPushToken(final Context context, final String token) {
        Tracer.d(TAG, "Refresh push token :"+ token);
        if (CommonUtils.isValidString(token)) {
            // The token is marked as not yet updated before the new value is saved and passed to
            // MoEngage; a null or invalid token changes nothing.
            SharedPrefUtil.setIsTokenUpdated(context, false);
            SharedPrefUtil.setPushToken(context, token);
            MoEngageProvider.setPushToken(context,token);
        }
    }

    public static void registerForNotificationCallBacks(final Context context) {
        // Registration is skipped while the provider flag is off.
        if (isProviderEnabled(context)) {
            MoEngageProvider.registerForNotificationCallBack(context);
        }
    }
}

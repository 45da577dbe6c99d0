/*
 * Recognises and runs CSP command pushes whose "Message" entry holds a JSON string. Each Bundle
 * and Map overload of isFromCSP and handleCspMessage pulls out "Message" and defers to the String
 * version. isFromCSP accepts a payload only when its command_type equals "CSP-KARMA", ignoring
 * case. handleCspMessage parses the command fields on a background thread, reads the karma_enabled
 * setting for the application id and hands everything to CspInstruPushMessageHandler.
 * handleCspMessage does not look at command_type, so callers check isFromCSP first.
 */
package com.zenrivio.bp.messaging.push;

import android.content.Context;
import android.os.Bundle;

import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.provider.DefaultProvider;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;
import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker;
import com.zenrivio.csp.internal.base.ppinstrumentation.CspInstruPushMessageHandler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public  class CspPushMessageHandler {

    private static final String TAG = CspPushMessageHandler.class.getSimpleName();

    /**
     * Handles a CSP push message delivered as a {@link Bundle}.
     *
     * @param context Application context
     * @param remoteMessage Remote message received from Firebase
     */
    public static void handleCspMessage(final Context context, final Bundle remoteMessage) {
        // A null bundle is logged here; a bundle without "Message" reaches the String overload,
        // which logs and returns.
        if (remoteMessage == null) {
            Tracer.e(TAG, "handleMessage - from or remoteData null");
            return;
        }

        final String cspMessage = remoteMessage.getString("Message");
        handleCspMessage(context, cspMessage);
    }

    public static boolean isFromCSP(final Map<String, String> remoteMessage) {
        // A null or empty map, or one without a usable "Message", counts as not CSP.
        if (remoteMessage != null && !remoteMessage.isEmpty()) {
            String cspMessage = remoteMessage.get("Message");
            return isFromCSP(cspMessage);
        }
        return false;
    }

    /**
     * Handles a CSP push message delivered as a data map.
     *
     * @param context Application context
     * @param remoteData Remote message received from Firebase
     */
    public static void handleCspMessage(final Context context, final Map<String, String> remoteData) {
        if (remoteData != null && !remoteData.isEmpty()) {
            final String cspMessage = remoteData.get("Message");
            handleCspMessage(context, cspMessage);
        } else {
            Tracer.e(TAG, "Remote data is null or empty");
        }
    }

    public static boolean isFromCSP(final Bundle remoteMessage) {
        if (remoteMessage != null && !remoteMessage.isEmpty()) {
            String cspMessage = remoteMessage.getString("Message");
            return isFromCSP(cspMessage);
        }

        return false;
    }

    /**
     * Throws for text that is not a JSON object; a missing command_type gives null instead of
     * throwing.
     */
    private static String getCommandType(final String cspMessage) throws JSONException {
        final JSONObject jsonObj = new JSONObject(cspMessage);
        return jsonObj.optString("command_type", null);
    }

    public static boolean isFromCSP(final String cspMessage) {
        if (!CommonUtils.isValidString(cspMessage)) {
            return false;
        }

        String commandType = null;

        // Parse failures are only logged and leave commandType null, so the result is false; e.g.
        // {"command_type":"csp-karma"} gives true and {"command_type":"other"} gives false.
        try {
            commandType = getCommandType(cspMessage);
        } catch (JSONException e) {
            Tracer.e(TAG, e.getMessage());
        }

        return CommonUtils.isValidString(commandType) && commandType.equalsIgnoreCase("CSP-KARMA") ? true : false;
    }

    public static void handleCspMessage(final Context context, final String cspMessage) {
        if (!CommonUtils.isValidString(cspMessage)) {
            Tracer.e(TAG, "Message is invalid");
            return;
        }

        // Parsing, the config lookup and command execution run on the background worker, so this
        // method returns before the command finishes and reports no result.
        BackgroundWorker.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject jsonObj = new JSONObject(cspMessage);
                    final String commandString = jsonObj.optString("command_string", null);
                    final String commandUniqueId = jsonObj.optString("command_unique_id", null);
                    final String applicationId = jsonObj.optString("application_id", null);

                    // All three fields are required; if any one is missing or invalid, the whole
                    // command is logged and dropped.
                    if(!CommonUtils.isValidString(commandString) || !CommonUtils.isValidString(commandUniqueId) || !CommonUtils.isValidString(applicationId)) {
                        Tracer.e(TAG, "Parameters missing in message json :" + jsonObj.toString());
                        return;
                    }

                    String karmaEnabledVal = DefaultProvider.getConfigProvider(context, applicationId).getConfigItem(applicationId, "karma_enabled", true);

                    boolean isKarmaEnabled = false;

                    // Only "true" or "1", in any case, turn karma on; a missing value or anything
                    // else, such as "yes", leaves it false.
                    if (CommonUtils.isValidString(karmaEnabledVal)) {
                        isKarmaEnabled = karmaEnabledVal.equalsIgnoreCase("true") || karmaEnabledVal.equalsIgnoreCase("1") ? true : false;
                    }

                    CspInstruPushMessageHandler handler = new  CspInstruPushMessageHandler(context, commandString, commandUniqueId, applicationId, isKarmaEnabled);
                    boolean success = handler.handleMessage();
                    Tracer.e(TAG, "handle message result = " + success);
                } catch (Exception e) {
                    // Any exception, including malformed JSON or a failing config lookup, is
                    // caught and logged so it never escapes the worker task.
                    Tracer.e(TAG, e.getMessage());
                }
            }
        });
    }

    static String getTag() {
        return TAG;
    }
}

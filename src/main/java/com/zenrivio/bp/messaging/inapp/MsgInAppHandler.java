package com.zenrivio.bp.messaging.inapp;

import android.content.Context;

import com.zenrivio.bp.messaging.ICustomInAppMessageTemplate;
import com.zenrivio.bp.messaging.MessagingServices;
import com.zenrivio.bp.messaging.exception.InitliazeException;
import com.zenrivio.bp.messaging.internal.logging.Tracer;

import java.util.List;

/**
 * Static facade that forwards in-app calls to the MessagingServices singleton.
 */
public class MsgInAppHandler {

    private static final String TAG = "MsgInAppHandler";

    /**
     * If services are not initialised the InitliazeException is caught and logged, so the call
     * silently does nothing and the caller never sees the error.
     */
    public static void optOutInAppCampaign(Context context,boolean optOut) {
        try {
            Tracer.d(TAG, "optOutInAppCampaign :" + optOut);
            MessagingServices.getInstance(context).optOutInAppCampaign(optOut);

        } catch (InitliazeException e) {
            Tracer.e(TAG, e.getMessage());
        }
    }

    /**
     * Register custom in-app message templates
     *
     * @param customTemplates List of custom templates
     */
    public static void registerCustomInAppMessageTemplates(Context context,List<ICustomInAppMessageTemplate> customTemplates) {
        // Templates are dropped, not queued, when getInstance throws.
        try {
            Tracer.d(TAG, "registerCustomInAppMessageTemplates");
            MessagingServices.getInstance(context).registerCustomInAppMessageTemplates(customTemplates);

        } catch (InitliazeException e) {
            Tracer.e(TAG, e.getMessage());
        }
    }

    /**
     * Set Listener To Get the In App Campaign Events  This interface will get the call backs on the following 3 events
     *<ul>
     *<li>onInAppShown</li>
     *<li>onInAppClosed</li>
     *<li>onInAppNavigation</li>
     *</ul>
     * @param listener Campaign Listener
     */


    public static void setMessagingInAppListener(Context context,MessagingInAppListener listener) {

        // If initialisation fails the listener is never registered, so no campaign callbacks will
        // arrive.
        try {
            Tracer.d(TAG, "setMessagingInAppListener");
            MessagingServices.getInstance(context).setMessagingInAppListener(listener);

        } catch (InitliazeException e) {
            Tracer.e(TAG, e.getMessage());
        }
    }

    /**
    * Show In App Message campaign's, if any
    */

    public static void showInApp(Context context) {
        // Nothing is shown and no error reaches the caller when services are not ready.
        try {
            Tracer.d(TAG, "showInApp()");
            MessagingServices.getInstance(context).showInApp();

        } catch (InitliazeException e) {
            Tracer.e(TAG, e.getMessage());
        }
    }

}

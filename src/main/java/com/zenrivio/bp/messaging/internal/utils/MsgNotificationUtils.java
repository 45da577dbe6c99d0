/*
 * A thin forwarding layer over ManifestsConfigUtils for notification icons, manifest metadata and
 * resource lookups. Each method creates a new ManifestsConfigUtils and returns its result
 * unchanged, so the app-icon fallbacks and the 0 or null results on failure all come from there.
 */
package com.zenrivio.bp.messaging.internal.utils;

import android.content.Context;

public class MsgNotificationUtils {

    public static int getAppIcon(Context context){
        ManifestsConfigUtils manifestUtils = new ManifestsConfigUtils();
        return manifestUtils.getAppIcon(context);
    }
    public static String getMetaDataValue(Context context, String notificationIcon){
        ManifestsConfigUtils manifestUtils = new ManifestsConfigUtils();
        return manifestUtils.getMetaDataValue(context,notificationIcon);
    }
    public static int getNotificationSmallIcon(Context context){
        ManifestsConfigUtils manifestUtils = new ManifestsConfigUtils();
        return manifestUtils.getNotificationSmallIcon(context);
    }
    /**
     * res may be an Integer id, a "res/..." path or a plain resource name, each handled as
     * ManifestsConfigUtils.getResourceID handles it.
     */
    public static int getResourceID(Context context, Object res, boolean diffMetadataValue){
        ManifestsConfigUtils manifestUtils = new ManifestsConfigUtils();
        return manifestUtils.getResourceID(context,res,diffMetadataValue);
    }
}

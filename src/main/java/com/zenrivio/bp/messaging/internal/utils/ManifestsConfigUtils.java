package com.zenrivio.bp.messaging.internal.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

public class ManifestsConfigUtils {

    private static final String logTag = ManifestsConfigUtils.class.getSimpleName();

    /**
     * Get the metadata property from the application manifest.
     * @return the value
     */
    public static String getMetaDataValue(Context context, String propertyName) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // An app with no meta-data entries returns null, the same result as a missing key.
            if(bundle ==null) return null;
            // getString returns null when the value under the key is not a string.
            return bundle.getString(propertyName);
        }
        catch (PackageManager.NameNotFoundException e) {
            Tracer.e(logTag, e.getMessage());
        }
        return null;
    }

    /**
     * get the App icon in case there is no metadata property called NOTIFICATION_ICON
     * @return the App icon
     */
    public static int getAppIcon(Context context){
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            return applicationInfo.icon;
        }
        catch(PackageManager.NameNotFoundException e){
            Tracer.e(logTag, e.getMessage());
        }
        catch(Exception e){
            Tracer.e(logTag, e.getMessage());
        }
        // 0 means no icon resource could be found.
        return 0;
    }

    public static int getNotificationSmallIcon(Context context){
        String iconFileName;
        iconFileName = ManifestsConfigUtils.getMetaDataValue(context, "NOTIFICATION_ICON");
        // A missing or empty NOTIFICATION_ICON falls back to the app icon.
        if(!CommonUtils.isValidString(iconFileName)){
            Tracer.i(logTag, "Metadata \"NOTIFICATION_ICON\" not found, so the AppIcon is: " +
                    ManifestsConfigUtils.getAppIcon(context));
            return  ManifestsConfigUtils.getAppIcon(context);
        }else {
            Tracer.i(logTag, "getNotificationSmallIcon is: " + getResourceID(context, iconFileName, true));
            // Resolution can still return 0 when the named drawable or mipmap does not exist.
            return  getResourceID(context, iconFileName, true);
        }
    }

    public static int getNotificationLargeIcon(Context context){
        String iconFileName;
        iconFileName = ManifestsConfigUtils.getMetaDataValue(context, "NOTIFICATION_LARGE_ICON");
        // A missing or empty NOTIFICATION_LARGE_ICON falls back to the app icon.
        if(!CommonUtils.isValidString(iconFileName)){
            Tracer.i(logTag, "Metadata \"NOTIFICATION_LARGE_ICON\" not found, so the AppIcon is: " +
                    ManifestsConfigUtils.getAppIcon(context));
            return  ManifestsConfigUtils.getAppIcon(context);
        }else {
            Tracer.i(logTag, "getNotificationLargeIcon is: " + getResourceID(context, iconFileName, true));
            return  getResourceID(context, iconFileName, true);
        }
    }


    /**
     * getResourceID: get resource ID from a given object which must represent a resource.
     * The object can be a resource id (Integer), a path in res style like "res/drawable/something.png",
     * or a plain resource name which is looked up as drawable and then as mipmap.
     * In case that no resource was found this method returns 0, unless the res path is neither
     * drawable nor mipmap and diffMetadataValue was set as true, then the app icon is returned
     * @param res the resource object or resource id
     * @param diffMetadataValue whether to fall back to the app icon for a res path of another type
     * @return the res id
     */
    public static int getResourceID(Context context, Object res, boolean diffMetadataValue){
        int iconResId = 0;
        try {
            if (res instanceof Integer) {
                //just return the resourceId
                iconResId = (Integer) res;
            }
            else {
                //res/drawable/icon.png
                if(((String) res).contains("res") && ((String) res).contains("/")){
                    // Takes the text between the last slash and the last dot, so
                    // "res/drawable/icon.png" gives "icon"; a name without a dot makes substring
                    // throw, and 0 is returned.
                    String resourceName = ((String) res).substring(((String) res).lastIndexOf("/") + 1, ((String) res).lastIndexOf("."));
                    if (((String) res).contains("drawable")) {
                        iconResId = getResourceIdentifier(context, resourceName,"drawable");
                    } else if(((String) res).contains("mipmap")){
                        iconResId = getResourceIdentifier(context, resourceName,"mipmap");
                    } else if (diffMetadataValue){
                        // Only a res path that names neither drawable nor mipmap falls back to the
                        // app icon.
                        iconResId = getAppIcon(context);
                    }

                }
                else{
                    //in case that the path not contain res
                    //first try to find the resource as drawable
                    iconResId = getResourceIdentifier(context, (String) res,"drawable");
                    //second try to find the resource as mipmap
                    if(iconResId==0) iconResId = getResourceIdentifier(context, (String) res,"mipmap");
                }

            }

        }
        catch(Exception e){
            // A value that is neither Integer nor String fails the cast and is logged, and 0 is
            // returned.
            Tracer.e(logTag, e.getMessage());
        }
        return iconResId;
    }

    public static int getResourceIdentifier(Context context, String resourceName, String resourceType) {
        // getIdentifier returns 0 when no resource matches in this app's package.
        return context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
    }
}

/*
 * Looks up display resources of installed apps by package name through PackageManager. The icon
 * and logo lookups fall back to the default activity icon when the lookup throws an exception or
 * runs out of memory. They return null when even the fallback fails, or when getting the
 * PackageManager fails, for example with a null context. The label lookup falls back to the given
 * name.
 */
package com.zenrivio.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class AppIconHelper
{
    public static Drawable getAppIcon(Context context, String appName)
    {
        Drawable icon = null;
        
        try
        {
            PackageManager pm = context.getPackageManager();
            if(null != pm)
            {
                try
                {
                    icon = context.getPackageManager().getApplicationIcon(appName);
                }
                catch (Exception | OutOfMemoryError e)
                {
                    icon = pm.getDefaultActivityIcon();
                }
            }
        }
        catch(Exception e)
        {
        }
        
        return icon;
    }
    
    /**
     * Loads the icon from the resolved entry's own info instead of looking it up by name; failures
     * fall back as in the name-based lookup.
     */
    public static Drawable getAppIcon(Context context, String appName, ResolveInfo info)
    {
        Drawable icon = null;
        
        try
        {
            PackageManager pm = context.getPackageManager();
            if(null != pm)
            {
                try
                {
                    icon = info.loadIcon(pm);
                }
                catch (Exception | OutOfMemoryError e)
                {
                    icon = pm.getDefaultActivityIcon();
                }
            }
        }
        catch(Exception e)
        {
        }
        
        return icon;
    }
    
    /**
     * Any failure, such as an unknown package name, returns appName unchanged instead of throwing.
     */
    public static String getAppLabel(Context context, String appName)
    {
        try 
        {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(appName, PackageManager.GET_META_DATA);
            return packageManager.getApplicationLabel(info).toString();
        }
        catch (Exception ex) 
        {
            return appName;
        }
    }
    
    /**
     * Uses the same fallbacks as getAppIcon: on failure the logo is replaced by the default
     * activity icon.
     */
    public static Drawable getAppLogo(Context context, String appName)
    {
        Drawable logo = null;
        
        try
        {
            PackageManager pm = context.getPackageManager();
            if(null != pm)
            {
                try
                {
                    logo = context.getPackageManager().getApplicationLogo(appName);
                }
                catch (Exception | OutOfMemoryError e)
                {
                    logo = pm.getDefaultActivityIcon();
                }
            }
        }
        catch(Exception e)
        {
        }
        
        return logo;
    } 
}

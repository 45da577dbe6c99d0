package com.zenrivio.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenrivio.android.attributes.AttributesManagerDelegate;
import com.zenrivio.android.security.SignatureUtils;

/**
 * Utility methods for retrieving debug settings.
 * 
 */
public final class DebugSettings {
    
    public static final String ATTRIBUTE_NODE = "global.debug";
    
    public static final String PROPERTY_UNSECURED_MODE = "unsecured_mode";
    public static final String PROPERTY_DEBUGLOG_ENABLED = "debuglog_enabled";
    public static final String PROPERTY_SLIENT_RESTART = "silent_restart";
    
    private DebugSettings() {
        // disable creation.
    }
    
    private static boolean isDebuggable(Context context) {
        boolean defaultValue;
        
        ApplicationInfo info = context.getApplicationInfo();
        defaultValue = ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        
        // Otherwise fall back to the companion ".plugin" package, which must be
        // debuggable and carry a certified signature.
        if (!defaultValue) {
            try {
                PackageManager manager = context.getPackageManager();
                String packageName = context.getPackageName() + ".plugin";
                PackageInfo pluginInfo = manager.getPackageInfo(packageName, 0);
                boolean pluginDebuggable = (pluginInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                if (pluginDebuggable) {
                    pluginDebuggable = SignatureUtils.isCertificatedApplication(context, packageName);
                }
                defaultValue = pluginDebuggable;
            } catch (Exception e) {
                // nothing to do.
            }
        }
        
        return defaultValue;
    }
    
    
    /**
     * Returns a boolean value which indicates the specified flag is enabled or not.
     * 
     * @param context The application context.
     * @param name the name of property.
     * @param defaultValue the default value when the property does not exist.
     * @return true when the specified property is enabled.
     */
    public static boolean getBoolean(Context context, String name, boolean defaultValue) {
        boolean res;
        
        if (DebugSettings.PROPERTY_DEBUGLOG_ENABLED.equals(name)) {
            // Enabled exactly when the application is debuggable.
            res = isDebuggable(context);
            
        } else {
            AttributesManagerDelegate delegate = new AttributesManagerDelegate(context);
            res = delegate.getAttributes(ATTRIBUTE_NODE).getBoolean(name, defaultValue);
        }
        
        return res;
    }

}

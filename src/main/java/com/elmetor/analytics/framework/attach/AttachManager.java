/*
 * Reads the session timeout from configuration and passes every attachData call to a single
 * AttachDefaults built with that timeout.
 */
package com.elmetor.analytics.framework.attach;

import android.text.TextUtils;

import com.elmetor.analytics.framework.configuration.IConfiguration;

import java.util.Map;

public class AttachManager implements IAttachManager {
    private final IAttach attach;

    public AttachManager(IConfiguration configuration) {
        // Used when DefaultSessionDuration is missing, empty or not a whole number; for example,
        // "30m" fails parsing and keeps 1800000.
        long sessionTimeout = 1800000L;
        String value = configuration.getValue("DefaultSessionDuration");
        if (!TextUtils.isEmpty(value))
        {
            try{
                sessionTimeout = Long.parseLong(value);
            }catch (NumberFormatException ignored){
            }
        }
        attach = new AttachDefaults(sessionTimeout);
    }

    @Override
    public Map<String, String> attachData(Map<String, String> data) {
        return attach.attachData(data);
    }
}

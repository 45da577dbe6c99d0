/*
 * Builds the map of fields attached to each tracking hit: device information from the shared
 * context, a fresh hit GUID, the session id, and UTC timestamps for hit creation and session
 * start, with the caller's data merged in last. One GUIDSession, created from the given timeout,
 * is kept per instance and queried on every call.
 */
package com.elmetor.analytics.framework.attach;

import com.elmetor.analytics.framework.AnalyticsContext;
import com.elmetor.analytics.framework.deviceinfo.DeviceInformationStore;
import com.elmetor.analytics.framework.session.GUIDSession;
import com.elmetor.analytics.framework.session.ISession;
import com.elmetor.analytics.framework.utility.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class AttachDefaults implements IAttach {
    private ISession session;


    public AttachDefaults(long sessionTimeout) {
        session = new GUIDSession(sessionTimeout);
    }

    @Override
    public Map<String, String> attachData(Map<String, String> data) {
        // A new map is built and returned on every call, and the caller's map is only read.
        Map<String, String> mobileData = new HashMap<>();
        DeviceInformationStore deviceInformationStore = AnalyticsContext.getContext().getDeviceInformationStore();
        // Device fields go in first, so the hit fields below overwrite any device key with the
        // same name.
        if (deviceInformationStore != null)
            mobileData.putAll(deviceInformationStore.getDeviceInformation());

        String guid = Utility.generateGuid();
        String hitSessionId = session.getSessionId();
        long hitServerEpochTime = Utility.getCurrentTime();
        String hitSessionEpochTime = String.valueOf(hitServerEpochTime);
        mobileData.put("hit_session_id", hitSessionId);

        //add hit_creation_time
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        // Both timestamps use UTC, and a literal Z is appended afterwards because the pattern
        // itself has no zone field.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String hitCreationTime = df.format(new Date(System.currentTimeMillis()));
        mobileData.put("hit_creation_time", new StringBuilder().append(hitCreationTime).append("Z").toString());
        mobileData.put("hit_guid",guid);
        mobileData.put("hit_session_start_time", new StringBuilder().append(df.format(new Date(session.getHitSessionStartTime()))).append("Z").toString());
        // Caller data goes in last, so its keys replace any default of the same name.
        mobileData.putAll(data);
        return mobileData;
    }
}

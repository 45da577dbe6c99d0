/*
 * Sends one tracking item to every sink from the sink manager and gives each sink its own copy of
 * the item's data. The result is true only when every sink accepts the item without throwing.
 */
package com.elmetor.analytics.framework.broadcast;

import com.elmetor.analytics.framework.AnalyticsContext;
import com.elmetor.analytics.framework.utility.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Broadcaster implements IBroadcaster {

    /**
     * Stays empty when no sink manager is given, and then every broadcast returns false.
     */
    public List<ISink> mSinks = new ArrayList<ISink>();

    public Broadcaster(ISinkManager sinkManager){
        if (null != sinkManager) {
            mSinks = sinkManager.getSinks();
        }
    }

    @Override
    public boolean broadcast(final ITrackingItem data) {
        // No sink is called when there are no sinks, the item is null, or its data map is null or
        // empty; all of these cases return false.
        if (0 == mSinks.size()) {
            return false;
        }

        if (null == data) {
            return false;
        }

        final Map<String, String> dataMap = data.getData();
        if (null == dataMap) {
            return false;
        }

        if (0 == dataMap.size()) {
            return false;
        }

        boolean result = true;

        for (ISink sink : mSinks) {
            try {
                boolean getResutl = sink.send(new ITrackingItem(){
                    // The map is copied for each sink, so changes one sink makes to it do not
                    // reach the others.
                    final Map<String, String> attributes = new HashMap<String, String>(dataMap);

                    @Override
                    public Map<String, String> getData() {
                        return attributes;
                    }
                });
                if(!getResutl) result = getResutl;
            } catch(Exception e) {
                if (AnalyticsContext.getContext().isDebug()) {
                    LogUtils.D("Broadcaster", e.getMessage());
                }
                // A sink that throws counts as a failure, and the loop still goes on to the
                // remaining sinks.
                result = false;
            }
        }

        return result;
    }
}

/*
 * Holds one named raw telemetry event with a type, timestamp string and string data map.
 * CspAggregationModel reads is_success from the data of "binary" events and time_taken from
 * "timed" events, matching the type ignoring case; the timestamp picks the aggregation bucket.
 */
package com.zenrivio.csp.internal.base.telemetry;

import java.util.HashMap;

public class CspTelemetryRawEvent {
    private String name;
    private String type;
    private String timestamp;
    private HashMap<String,String> data;

    public HashMap<String, String> getData() {
        return data;
    }

    public String getDataValue(String key) {
        if(data!=null)
        return data.get(key);
        else
            return null;
    }

    public String getName() {
        return name;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    /**
     * Creates the data map on first use so entries can be added one at a time.
     */
    public void setMapData(String key,String value) {
        if(data == null)
            data = new HashMap<>();
        data.put(key,value);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}

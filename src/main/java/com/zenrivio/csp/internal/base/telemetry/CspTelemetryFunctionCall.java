/*
 * Holds one instrumented function call: name, type, timestamp string, time taken, input size,
 * success flag and a string data map. CspAggregationModel turns the timestamp into a bucket id
 * and, for a successful call, averages time and size. Both default to 0, so a value left unset
 * still counts as a 0 sample.
 */
package com.zenrivio.csp.internal.base.telemetry;

import java.util.HashMap;

public class CspTelemetryFunctionCall {

    private String functionName;
    private String type;
    private String timestamp;
    private long timeTakenms=0;
    private long inputSize=0;
    private boolean success;
    private HashMap<String,String> data;

    public HashMap<String, String> getData() {
        return data;
    }

    /**
     * Returns null when no data map has been set.
     */
    public String getDataValue(String key) {
        if(data!=null)
            return data.get(key);
        else
            return null;
    }

    public String getFunctionName() {
        return functionName;
    }

    public long getInputSize() {
        return inputSize;
    }

    public long getTimeTakenms() {
        return timeTakenms;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setInputSize(long inputSize) {
        this.inputSize = inputSize;
    }

    /**
     * Creates the data map on first use, so a call built only through this method never has a null
     * map.
     */
    public void setMapData(String key,String value) {
        if(data == null)
            data = new HashMap<>();
        data.put(key,value);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeTakenms(long timeTakenms) {
        this.timeTakenms = timeTakenms;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}

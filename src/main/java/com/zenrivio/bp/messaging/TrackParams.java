/*
 * Fluent wrapper that collects typed event properties into one Properties object; each put method
 * adds one key and returns this so calls can be chained. getParams hands back that same object
 * typed as Object, so callers must cast it.
 */
package com.zenrivio.bp.messaging;

import android.location.Location;

import com.moengage.core.Properties;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackParams {
    /**
     * Created with the instance and never replaced, so every put accumulates into the same object.
     */
    private Properties params = new Properties();

    public TrackParams putDate(String key, Date  value)
    {
        params.addAttribute(key, value);
        return this;

    }

    public TrackParams putDate(String key, String  value ,String dateFormat)
    {
        // dateFormat is not used; the value is added as an ISO date
        params.addDateIso(key, value);
        return this;

    }


    /**
     * Returns the live object, not a copy, so puts made after this call still show up in it.
     */
    public Object getParams() {
        return params;
    }


    public TrackParams putBoolean(String key, boolean  value)
    {

        params.addAttribute(key, value);
        return this;

    }

    /**
     * Treats the long as an epoch milliseconds date via addDateEpoch, whereas putLong sends the
     * same type through addAttribute.
     */
    public TrackParams putDateMillis(String key, long  value)
    {
        params.addDateEpoch(key, value);
        return this;

    }

    public TrackParams putDouble(String key, double  value)
    {
        params.addAttribute(key, value);

        return this;

    }

    public TrackParams putFloat(String key, float  value)
    {

        params.addAttribute(key, value);
        return this;


    }

    public TrackParams putInt(String key, int  value)
    {
        params.addAttribute(key, value);
        return this;

    }

    public TrackParams putJsonArray(String key, JSONArray  value)
    {
        params.addAttribute(key, value);
        return this;

    }

    public TrackParams putJsonObject(String key, JSONObject  value)
    {
        params.addAttribute(key, value);
        return this;

    }


    public TrackParams putLocation(String key, Location  value)
    {
        params.addAttribute(key, value);

        return this;

    }

    public TrackParams putLong(String key, long  value)
    {
        params.addAttribute(key, value);
        return this;

    }

    public TrackParams putString(String key, String  value)
    {
        params.addAttribute(key, value);
        return this;

    }
}

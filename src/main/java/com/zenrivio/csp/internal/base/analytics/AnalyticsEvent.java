package com.zenrivio.csp.internal.base.analytics;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event: a header map, an optional nested 'event_data' map, or raw text when the
 * format is raw. It also records which pipes have already been applied to it.
 */
public class AnalyticsEvent
{
private static final String TAG = AnalyticsEvent.class.getSimpleName();
    
    HashMap<String, String> eventHeaders;
    HashMap<String, String> eventData;
    String rawData;
    EventFormat eventFormat;
    boolean internalEvent;
    /**
     * Keyed by pipe instance. A pipe that is absent counts as not applied.
     */
    HashMap<AnalyticsPipe,Boolean> appliedPipes;
    String rowId;
    
    public AnalyticsEvent()
    {
        this(EventFormat.unknown, false);
    }
    
    public HashMap<String, String> getEventData() {
		return eventData;
	}

	public void setEventData(HashMap<String, String> eventData) {
		this.eventData = eventData;
	}

	public AnalyticsEvent(EventFormat eventFormat, boolean internalEvent)
    {
        this.eventFormat = eventFormat;
        this.internalEvent = internalEvent;
        // eventHeaders and eventData stay null until something is loaded or set. Every reader
        // null-checks them.
        this.appliedPipes = new HashMap<AnalyticsPipe,Boolean>();
    }
    
    /**
     * Function to get the 'eventdata' value for a key
     * @param key - the key
     * @return - value if found else null
     */
    public String getEventData(String key)
    {
        if(eventData!= null && eventData.containsKey(key))
            return (eventData.get(key));
        else
            return null;
    }
    
    /**
     * Function to set an 'eventdata' value
     * @param skipIfExists - whether to keep the old value of key if it already exists.
     * Set value to true if you want to keep old value
     * Set value to false if you want to overwrite
     */
    public void setEventData(String key, String value, boolean skipIfExists)
    {
        // Null or empty keys are silently ignored, so they can never be stored.
        if(null==key || key.isEmpty())
            return;
        
        // With skipIfExists, a key already mapped to null still counts as existing and is kept.
        if(skipIfExists && containsEventData(key))
        {
            return;
        }
                
        if(this.eventData == null)
            this.eventData = new HashMap<String,String>();
        
        this.eventData.put(key, value);
    }
    
    private boolean loadFromJson(String jsonEvent, boolean renameEventheader)
    {
        CspJsonSerializer serializer = getCspJsonSerializer();
        boolean success=false;
        try
        {
            // The serializer is reused for the nested 'event_data' string, so the headers must be
            // extracted before it is reloaded.
            serializer.loadJSON(jsonEvent, false);
            
            if(renameEventheader)
                this.eventHeaders = serializer.extractHashmapFromJSON("event", true, true);
            else
                this.eventHeaders = serializer.extractHashmapFromJSON(true);
            // 'event_data' arrives as a JSON string inside the headers. It is removed here so it
            // never remains a header, and it is parsed separately.
            String edataStr = this.eventHeaders.remove("event_data");
            
            if(edataStr!=null)
            {
                serializer.loadJSON(edataStr, false);
                // If 'event_data' is absent, eventData keeps whatever value it had before, so a
                // reused event may carry stale data.
                this.eventData = serializer.extractHashmapFromJSON(false);
            }
            success=true;
        }
        catch(Exception e)
        {
            // Any parse failure is logged and reported as false. Fields assigned before the
            // failure keep their new values.
            Tracer.e(TAG, "Exception in loadFromJson :" + e.getMessage());
        }
        return success;
        
    }
    public void applyPipe(AnalyticsPipe pipe)
    {
        appliedPipes.put(pipe, true);
    }

    /**
     * Function to check if 'eventdata' has a key
     */
    public boolean containsEventData(String key)
    {
        return (eventData!=null && eventData.containsKey(key));
    }
    
    /**
     * Function to check if 'eventheader' has a key
     */
    public boolean containsEventHeader(String key)
    {
        return (eventHeaders!=null && eventHeaders.containsKey(key));
    }

    /**
     * Get the event's application Id
     */
    public String getApplicationId()
    {
        return getEventHeader("applicationid");
    }
    
    /**
     * Function to get an event's 'component'
     * @return - value if found else null
     */
    public String getComponent()
    {
        String component = getEventHeader("component");
        
        // Header values win over data values, and the result is lower-cased. An empty string is
        // treated as absent.
        if(null != component && false==component.isEmpty())
            return component.toLowerCase();
        
        // Only JSON events fall back to the 'component' key in event_data.
        if(this.eventFormat!=EventFormat.json)
            return null;
        
        component = getEventData("component");
        if(null != component && false==component.isEmpty())
        {
            component=component.toLowerCase();
            return component;
        }
        return null;
    }
    
    /**
     * Return a CspJsonSerializer instance
     */
    public CspJsonSerializer getCspJsonSerializer()
    {
        return new CspJsonSerializer();
    }

    public EventFormat getEventFormat()
    {
        return eventFormat;
    }
    
    /**
     * Function to get the 'eventheader' value for a key
     * @param key - the key
     * @return - value if found else null
     */
    public String getEventHeader(String key)
    {
        if(eventHeaders!= null && eventHeaders.containsKey(key))
            return (eventHeaders.get(key));
        else
            return null;
    }

    public HashMap<String, String> getEventHeaders()
    {
        return eventHeaders;
    }

    /**
     * Function to get the 'eventtype' attribute
     */
    public String getEventType()
    {
        return getEventHeader("eventtype");
    }
    
    /**
     * Get an empty JSON object
     */
    public JSONObject getJsonObject()
    {
        return new JSONObject();
    }

    public String getRawData()
    {
        return rawData;
    }
    
    /**
     * Get the row id of the event
     */
    public String getRowId()
    {
        return rowId;
    }
    
    /**
     * Does not compute the exact size of the event, but provides an approximate size
     */
    public long getSize()
    {
        long size =0;
        if(this.eventFormat == EventFormat.raw)
        {
            return (rawData==null)? 0 : rawData.length();
        }
        else
        {
            size+=StringUtils.mapDataSize(eventHeaders);
            size+=StringUtils.mapDataSize(eventData);
        }
        return size;
    }
    
    /**
     * Get the event's source id
     */
    public String getSourceId()
    {
        return getEventHeader("sourceid");
    }
    
    /**
     * Get the 'timestamp' of the event
     */
    public String getTimeStamp()
    {
        return getEventHeader("timestamp"); 
    }

    public boolean isInternalEvent()
    {
        return internalEvent;
    }
    
    /**
     * Has the pipe processing been completed?
     */
    public boolean isPipeApplied(AnalyticsPipe pipe)
    {
        if(appliedPipes.containsKey(pipe))
        {
            // The stored flag is always true, because applyPipe only ever puts true.
            return (appliedPipes.get(pipe)).booleanValue();
        }
        else
            return false;
    }
    /**
     * function to load an analytics event from json format
     * @param renameEventheader - true if the headers are wrapped inside the 'event' json attribute
     * @return true if success else false 
     */
    public boolean loadJsonEvent(String jsonEvent, boolean renameEventheader)
    {
        if(loadFromJson(jsonEvent,renameEventheader)==false)
            return false;
        
        // These headers are lower-cased after loading, so later comparisons and policy lookups see
        // one case. Other headers keep their case.
        ArrayList<String> values;
        values = new ArrayList<String>();
        values.add("applicationid");
        values.add("eventtype");
        values.add("sourceid");
                
        final int numTimes = values.size();
        String tempValue;
        for(int i=0; i<numTimes; i++)
        {
            String key = values.get(i);
            
            if(this.eventHeaders.containsKey(key))
            {
                tempValue = this.eventHeaders.get(key);

                // A key present with a null value is left as it is.
                if(null!=tempValue)
                    this.eventHeaders.put(key, tempValue.toLowerCase());
            }            
        }        
        return true;
    }
    
    /**
     * Method to load an event from its raw form
     */
    public boolean loadRawEvent(String jsonEvent, String rawEvent)
    {
        // Raw events still need their JSON headers, wrapped in 'event'. The load fails if rawEvent
        // is null or not a valid string, even though the headers were already loaded.
        if(loadJsonEvent(jsonEvent, true)==true)
        {
            rawData = rawEvent;
            return StringUtils.isValidString(rawData);
        }
        else
            return false;
    }
    
    /**
     * Serialize the event in json format
     * @param wrapInEventAttribute - should it be wrapped inside 'event' json attribute
     * @return the event serialized in json format
     */
    public String serializeToJsonEvent(boolean wrapInEventAttribute)
    {
        JSONObject json = serializeToJsonObject(wrapInEventAttribute);
        return json.toString();
    }
    
    /**
     * Serialize the event in a json object
     */
    public JSONObject serializeToJsonObject(boolean wrapInEventAttribute)
    {
        JSONObject json = getJsonObject();
        JSONObject eventJson;
        try
        {
            eventJson = getJsonObject();
            JSONObject edata;
            // eventData is written first as a nested object under 'event_data'. A header also
            // named 'event_data' would overwrite it.
            if(this.eventData!=null)
            {
                edata = getJsonObject();
                String key;
                for(Iterator<String> it = this.eventData.keySet().iterator(); it.hasNext(); )
                {
                    key = it.next();
                    edata.put(key, this.eventData.get(key));
                }
                
                eventJson.put("event_data", edata);
            }
            
            if(this.eventHeaders!=null)
            {
                String key;
                for(Iterator<String> it = this.eventHeaders.keySet().iterator(); it.hasNext(); )
                {
                    key = it.next();
                    eventJson.put(key, this.eventHeaders.get(key));
                }
            }
            
            json.put("event", eventJson);
            // When unwrapped, only the inner object is returned, e.g. {"eventtype":"x"} instead of
            // {"event":{"eventtype":"x"}}.
            if(wrapInEventAttribute)
                return json;
            else
                return json.getJSONObject("event");
        }
        catch(JSONException e)
        {
            Tracer.e(TAG, "Exception in toJSON " +  e.getMessage());
        }
        // On a JSON error, the outer object is returned, possibly partly filled, regardless of
        // wrapInEventAttribute.
        return json;
    }

    /**
     * Serialize the event in its raw form
     */
    public String serializeToRawEvent()
    {
        // serializeToJsonEvent always returns a string, so this check does not fail in practice
        // and rawData is returned.
        if(this.serializeToJsonEvent(false) == null)
            return null;
        
        return this.rawData;
    }
    
    public void setEventFormat(EventFormat eventFormat)
    {
        this.eventFormat = eventFormat;
    }
    
    /**
     * Function to set an 'eventheader' value
     * @param skipIfExists - whether to keep the old value of key if it already exists.
     * Set value to true if you want to keep old value
     * Set value to false if you want to overwrite
     */
    public void setEventHeader(String key, String value, boolean skipIfExists)
    {
        // Same rules as setEventData: null or empty keys are ignored, and an existing key is kept
        // when skipIfExists is set.
        if(null==key || key.isEmpty())
            return;
        
        if(skipIfExists && containsEventHeader(key))
        {
            return;
        }
        
        if(this.eventHeaders==null)
            this.eventHeaders = new HashMap<String,String>();
        
        this.eventHeaders.put(key, value);
    }
    
    public void setEventHeaders(HashMap<String, String> headers)
    {
        this.eventHeaders = headers;
    }
    
    public void setInternalEvent(boolean internalEvent)
    {
        this.internalEvent = internalEvent;
    }
    
    public void setRawData(String rawData)
    {
        this.rawData = rawData;
    }

    /**
     * Set the row id of the event
     */
    public void setRowId(String rowId)
    {
        this.rowId = rowId;
    }
}

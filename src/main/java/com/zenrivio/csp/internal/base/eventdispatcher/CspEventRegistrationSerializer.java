/*
 * Converts an event registration description between JSON and five string fields. load reads the
 * fields through CspJsonSerializer, and toJSON writes them back under the same keys, turning null
 * fields into empty strings except the receiver. The serializer and the JSONObject come from
 * protected factory methods that subclasses can override.
 */
package com.zenrivio.csp.internal.base.eventdispatcher;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import org.json.JSONObject;

public class CspEventRegistrationSerializer
{
    private static final String logTag   = CspEventRegistrationSerializer.class.getSimpleName();

    private String              eventCategory;
    private String              eventId;
    private String              intentFilter;
    private String              eventAppId;
    private String              receiver;

    protected CspJsonSerializer getCspJsonSerializer()
    {
        return new CspJsonSerializer();
    }

    /**
     * The getters for app id, category, id and intent filter return "" for a null field, so toJSON
     * always writes those four keys.
     */
    public String getEventAppId()
    {
        return (eventAppId == null) ? "" : eventAppId;
    }

    public String getEventcategory()
    {
        return (eventCategory == null)? "" : eventCategory;
    }

    public String getEventid()
    {
        return (eventId == null) ? "" : eventId;
    }

    public String getIntentFilter()
    {
        return (intentFilter == null) ? "" : intentFilter;
    }

    protected JSONObject getJSONObject()
    {
        return new JSONObject();
    }

    /**
     * Unlike the other getters this one returns null when unset, and org.json's put then leaves
     * the "reciever" key out of toJSON's output.
     */
    public String getReciever()
    {
        return receiver;
    }

    /**
     * The key "reciever" is spelled the same way here and in toJSON, which keeps the two
     * compatible. Returns false on any exception; fields assigned before the failing extraction
     * keep their new values.
     */
    public boolean load(String jsonString)
    {
        CspJsonSerializer cspJsonSerializer = getCspJsonSerializer();
        try
        {
            cspJsonSerializer.loadJSON(jsonString, false);

            eventCategory = cspJsonSerializer.extractStringFromJSON("eventcategory", true, false,
                    false);
            eventId = cspJsonSerializer.extractStringFromJSON("eventid", true, false, false);
            intentFilter = cspJsonSerializer.extractStringFromJSON("intent_filter", false, false,
                    false);
            eventAppId = cspJsonSerializer.extractStringFromJSON("eventappid");
            receiver = cspJsonSerializer.extractStringFromJSON("reciever");
        }
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in load :" + e.getMessage());
            return false;
        }
        return true;
    }

    public void setEventAppId(String id)
    {
        this.eventAppId = id;
    }

    public void setEventcategory(String cat)
    {
        this.eventCategory = cat;
    }

    public void setEventid(String id)
    {
        this.eventId = id;
    }

    public void setIntentFilter(String filter)
    {
        this.intentFilter = filter;
    }


    public void setReciever(String rec)
    {
        this.receiver = rec;
    }

    public JSONObject toJSON()
    {
        JSONObject jsonObject = getJSONObject();
        try
        {
            jsonObject.put("eventcategory", getEventcategory());
            jsonObject.put("eventid", getEventid());
            jsonObject.put("intent_filter", getIntentFilter());
            jsonObject.put("eventappid", getEventAppId());
            jsonObject.put("reciever", getReciever());
        } 
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in toJSON " + e.getMessage());
        }
        // After a caught exception the object holds only the keys put before it.
        return jsonObject;
    }
}

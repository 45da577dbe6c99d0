/*
 * Holds the four strings that identify an event: id, category, pp app id and event app id.
 * CspEventStore computes identity matching, validation and the string key used by
 * CspEventDispatcher's maps from these fields.
 */
package com.zenrivio.csp.internal.base.eventdispatcher;

public class CspEventIdentity
{
    String eventId;
    String category;
    String ppAppId;
    String eventAppid;

    public String getCategory()
    {
        return category;
    }

    public String getEventAppid()
    {
        return eventAppid;
    }

    public String getId()
    {
        return eventId;
    }

    public String getPpAppId()
    {
        return ppAppId;
    }

    public void setCategory(String newCategory)
    {
        category = newCategory;
    }

    public void setEventAppid(String appId)
    {
        eventAppid = appId;
    }

    public void setId(String id)
    {
        eventId = id;
    }

    public void setPpAppId(String id)
    {
        ppAppId = id;
    }
}

/*
 * Pairs an app id with an event type so the pair can serve as a map or set key, with equality and
 * hashing both built from the two fields.
 */
package com.zenrivio.csp.internal.base.analytics;

/**
 * A key containing appid and eventtype.
 */
public class AppEventKey
{
	private String appId;
	private String eventType;
	
	@Override
	public boolean equals(Object obj) 
	{
		if(obj == this) return true;
		if(obj == null || obj.getClass() != this.getClass()) return false;
		
		AppEventKey key = (AppEventKey)obj;
		// A key with a null appId or eventType is not equal to any other instance, only to itself
		// through the identity check above.
		if(key.appId == null || key.eventType == null) return false;
		
		boolean match = true;
		if(appId != null && appId.equals(key.appId)) match = true;
		else match = false;
		
		if(!match) return false;
		
		if(eventType != null && eventType.equals(key.eventType)) match = true;
		else match = false;
		
		return match;
	}
	
	public String getAppId() 
	{
		return appId;
	}
	
	public String getEventType() 
	{
		return eventType;
	}
	
	@Override
	public int hashCode() 
	{
		// Joins the fields with a dash, so appId "a" and eventType "b" hash as the string "a-b",
		// and equal keys always give the same string.
		String stringKey = appId+"-"+eventType;
		return stringKey.hashCode();
	}
	
	public void setAppId(String appId) 
	{
		this.appId = appId;
	}
	
	public void setEventType(String eventType) 
	{
		this.eventType = eventType;
	}
}

/*
 * Holds one regex rule: an id, maps of header patterns and data patterns keyed by field name, and
 * an and flag. load fills the fields from a rule's json, isRuleValid checks what was loaded, and
 * toJSON writes the same four keys that load reads: "id", "header", "data" and "isand".
 */
package com.zenrivio.csp.internal.base.analytics;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RegexRule
{
	private static final String TAG = RegexRule.class.getSimpleName();

	String ruleId;
	HashMap<String, String> headerRegEx;
	HashMap<String, String> dataRegEx;
	boolean and;

	public RegexRule()
	{
		super();
		headerRegEx = new HashMap<String, String>();
		dataRegEx = new HashMap<String, String>();
		and = false;
	}
	public HashMap<String, String> getDataRegEx()
	{
		return dataRegEx;
	}
	public HashMap<String, String> getHeaderRegEx()
	{
		return headerRegEx;
	}
	public String getRuleId()
	{
		return ruleId;
	}
	public boolean isAnd()
	{
		return and;
	}
	public boolean isRuleValid()
	{
		// A rule needs at least one pattern in either map; when both maps are null or empty the
		// rule is rejected.
		if((this.headerRegEx==null || this.headerRegEx.isEmpty()) && (this.dataRegEx==null || this.dataRegEx.isEmpty()))
			return false;

		// A single invalid entry in either map, as StringUtils judges it, rejects the whole rule.
		if(StringUtils.mapContainsInvalidEntries(this.headerRegEx))
			return false;

		if(StringUtils.mapContainsInvalidEntries(this.dataRegEx))
			return false;

		return true;
	}

	public boolean load(String ruleJson)
	{
		CspJsonSerializer serializer = new CspJsonSerializer();
		try
		{
			// Any exception while parsing or extracting makes load return false, and fields
			// assigned before the failure keep their new values.
			serializer.loadJSON(ruleJson, false);
			this.ruleId = serializer.extractStringFromJSON("id", true, false, false);
			this.headerRegEx = serializer.extractHashmapFromJSON("header", false);
			this.dataRegEx =  serializer.extractHashmapFromJSON("data", false);
			this.and = serializer.extractIntOrBooleanFlagFromJSON("isand", false, false);
		}
		catch(Exception e)
		{
			Tracer.e(TAG, "Exception in load :" + e.getMessage());
			return false;
		}
		return true;
	}
	public void setAnd(boolean and)
	{
		this.and = and;
	}
	public void setDataRegEx(HashMap<String, String> dataRegEx)
	{
		this.dataRegEx = dataRegEx;
	}
	public void setHeaderRegEx(HashMap<String, String> headerRegEx)
	{
		this.headerRegEx = headerRegEx;
	}
	public void setRuleId(String ruleId)
	{
		this.ruleId = ruleId;
	}
	public String toJSON()
	{
		JSONObject json;
		try
		{
			// Both maps must be non-null here; the constructor creates them, but the setters can
			// replace them with anything.
			json = new JSONObject();
			JSONObject header = new JSONObject();
			for(Iterator<String> it = this.headerRegEx.keySet().iterator(); it.hasNext();)
			{
				String key = it.next();
				header.put(key, headerRegEx.get(key));
			}
			JSONObject data = new JSONObject();
			for(Iterator<String> it = this.dataRegEx.keySet().iterator(); it.hasNext();)
			{
				String key = it.next();
				data.put(key, dataRegEx.get(key));
			}

			json.put("id", this.ruleId);
			json.put("header", header);
			json.put("data", data);
			json.put("isand", and);
		}
		catch (JSONException e)
		{
			Tracer.e(TAG, "Exception in toJSON " +  e.getMessage());
			// On a json failure the caller gets null instead of a partial string.
			return null;
		}
		return json.toString();
	}
}

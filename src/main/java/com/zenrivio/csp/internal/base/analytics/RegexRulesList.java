/*
 * Keeps an ordered list of regex rules built from a json array of rule strings, adding only rules
 * that both load and pass isRuleValid, and writes the list back out as a json array.
 */
package com.zenrivio.csp.internal.base.analytics;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public class RegexRulesList
{
	private static final String TAG = RegexRulesList.class.getSimpleName();

	ArrayList<RegexRule> rules;

	public RegexRulesList()
	{
		super();
		this.rules = new ArrayList<RegexRule>();
	}

	public void clear()
	{
		this.rules.clear();
	}

	public ArrayList<RegexRule> getRules()
	{
		return rules;
	}

	public boolean isEmpty()
	{
		return this.rules.isEmpty();
	}

	public boolean load(String regExListJson)
	{
		CspJsonSerializer serializer = new CspJsonSerializer();
		try
		{
			ArrayList<String> rulesJsonArray = serializer.loadJSONArray(regExListJson);

			if(rulesJsonArray != null)
			{
				// Entries that fail to load or to validate are dropped without a log, and load
				// still returns true; for example, three entries with one invalid leave two rules.
				for(int i=0; i<rulesJsonArray.size(); i++)
				{
					RegexRule rule = new RegexRule();
					if(rule.load(rulesJsonArray.get(i))==true)
					{
						if(rule.isRuleValid())
							this.rules.add(rule);
					}
				}
			}
		}
		catch(Exception e)
		{
			// Rules added before the exception stay in the list, so a false result can still leave
			// the list partly filled.
			Tracer.e(TAG, "Exception in load :" + e.getMessage());
			return false;
		}
		return true;
	}

	public void setRules(ArrayList<RegexRule> rules)
	{
		this.rules = rules;
	}

	public String toJson()
	{
		JSONArray json;
		try
		{
			json = new JSONArray();
			for(Iterator<RegexRule> it = this.rules.iterator(); it.hasNext();)
			{
				RegexRule rule = it.next();
				// Each rule goes in as the string that toJSON returns, so the array holds json
				// strings rather than nested objects.
				json.put(rule.toJSON());
			}
		}
		catch (Exception e)
		{
			Tracer.e(TAG, "Exception in toJSON " +  e.getMessage());
			return null;
		}
		return json.toString();
	}
}

/*
 * Holds the settings that one policy gives for one event type: flags for enabling, raw format,
 * size limits and sampling, numeric limits and intervals, and lists such as blocked source ids,
 * modules, raw columns and metering nodes. Setters store values as given, and loadRegExList parses
 * json rules into the regex list. reset returns the flags and numbers to false and zero and
 * empties every list in place, keeping the same list objects.
 */
package com.zenrivio.csp.internal.base.analytics;

import java.util.ArrayList;

public class EventPolicy
{
	boolean filtersBlackList;
	boolean eventEnabled;
	boolean rawSupportEnabled;
	boolean jsonToRawEnabled;
	String policyId;
	boolean sizeRestrictionEnabled;
	boolean reportSizeRejectedEvent;
	int maxEventSize;
	boolean samplingEnabledForRejectedEvent;
	int samplingSize;
	int maxBatchUploadSize;
	/**
	 * None of these list fields is created by this class, and regExList is created only by
	 * loadRegExList, so each stays null until its setter or that method runs.
	 */
	ArrayList<String> sdUrlList;
	ArrayList<String> modulesList;
	ArrayList<String> blockedSourceIds;
	int eventUploadInterval;
	ArrayList<String> rawColumnsList;
	RegexRulesList regExList;
	ArrayList<String> meteringNodes;


	public boolean areFiltersBlackList()
	{
		return filtersBlackList;
	}
	public ArrayList<String> getBlockedSourceIds()
	{
		return blockedSourceIds;
	}
	public int getEventUploadInterval()
	{
		return eventUploadInterval;
	}
	public int getMaxBatchUploadSize()
	{
		return maxBatchUploadSize;
	}
	public int getMaxEventSize()
	{
		return maxEventSize;
	}
	public ArrayList<String> getMeteringNodes()
	{
		return meteringNodes;
	}
	public ArrayList<String> getModulesList()
	{
		return modulesList;
	}
	public String getPolicyId()
	{
		return policyId;
	}
	public ArrayList<String> getRawColumnsList()
	{
		return rawColumnsList;
	}
	public RegexRulesList getRegExList()
	{
		return regExList;
	}
	public int getSamplingSize()
	{
		return samplingSize;
	}
	public ArrayList<String> getSdUrlList()
	{
		return sdUrlList;
	}
	public boolean isEventEnabled()
	{
		return eventEnabled;
	}
	public boolean isJsonToRawEnabled()
	{
		return jsonToRawEnabled;
	}
	public boolean isRawSupportEnabled()
	{
		return rawSupportEnabled;
	}
	public boolean isReportSizeRejectedEvent()
	{
		return reportSizeRejectedEvent;
	}
	public boolean isSamplingEnabledForRejectedEvent()
	{
		return samplingEnabledForRejectedEvent;
	}

	public boolean isSizeRestrictionEnabled()
	{
		return sizeRestrictionEnabled;
	}

	/**
	 * Function to load and convert a regex rules list passed in json format into a RegexList object
	 * @param regExListJson
	 */
	public void loadRegExList(String regExListJson)
	{
		// The list is created only on first use, and RegexRulesList.load appends, so a second call
		// adds its rules after the ones already loaded instead of replacing them.
		if(regExList==null)
			regExList = new RegexRulesList();

		regExList.load(regExListJson);
	}

	/**
	 * Lists are cleared rather than replaced, so a caller holding a list from a getter sees it
	 * emptied. policyId is left as it was. Every list field and regExList must already be set,
	 * because clear is called on each one directly.
	 */
	public void reset()
	{
		this.eventEnabled = false;
		this.eventUploadInterval = 0;
		this.filtersBlackList = false;
		this.rawSupportEnabled = false;
		this.jsonToRawEnabled = false;
		this.blockedSourceIds.clear();
		this.modulesList.clear();
		this.regExList.clear();
		this.rawColumnsList.clear();
		this.sizeRestrictionEnabled = false;
		this.reportSizeRejectedEvent = false;
		this.maxEventSize = 0;
		this.samplingEnabledForRejectedEvent = false;
		this.samplingSize = 0;
		this.sdUrlList.clear();
		this.meteringNodes.clear();
		this.maxBatchUploadSize = 0;
	}

	public void setAreFiltersBlackList(boolean filtersBlackList)
	{
		this.filtersBlackList = filtersBlackList;
	}

	/**
	 * Keeps the caller's list object itself, so later changes made through either reference show
	 * in both, and reset empties that same object.
	 */
	public void setBlockedSourceIds(ArrayList<String> blockedSourceIds)
	{
		this.blockedSourceIds = blockedSourceIds;
	}

	public void setEventEnabled(boolean eventEnabled)
	{
		this.eventEnabled = eventEnabled;
	}

	public void setEventUploadInterval(int eventUploadInterval)
	{
		this.eventUploadInterval = eventUploadInterval;
	}

	public void setJsonToRawEnabled(boolean jsonToRawEnabled)
	{
		this.jsonToRawEnabled = jsonToRawEnabled;
	}

	public void setMaxBatchUploadSize(int maxBatchUploadSize)
	{
		this.maxBatchUploadSize = maxBatchUploadSize;
	}

	public void setMaxEventSize(int maxEventSize)
	{
		this.maxEventSize = maxEventSize;
	}

	public void setMeteringNodes(ArrayList<String> meteringNodes)
	{
		this.meteringNodes = meteringNodes;
	}

	public void setModulesList(ArrayList<String> modlist)
	{
		this.modulesList = modlist;
	}

	public void setPolicyId(String id)
	{
		this.policyId = id;
	}

	public void setRawColumnsList(ArrayList<String> rawColumnsList)
	{
		this.rawColumnsList = rawColumnsList;
	}

	public void setRawSupportEnabled(boolean rawSupportEnabled)
	{
		this.rawSupportEnabled = rawSupportEnabled;
	}

	public void setRegExList(RegexRulesList regExList)
	{
		this.regExList = regExList;
	}

	public void setReportSizeRejectedEvent(boolean reportSizeRejectedEvent)
	{
		this.reportSizeRejectedEvent = reportSizeRejectedEvent;
	}
	public void setSamplingEnabledForRejectedEvent(boolean samplingEnabledForRejectedEvent)
	{
		this.samplingEnabledForRejectedEvent = samplingEnabledForRejectedEvent;
	}

	public void setSamplingSize(int samplingSize)
	{
		this.samplingSize = samplingSize;
	}

	public void setSdUrlList(ArrayList<String> sdUrlList)
	{
		this.sdUrlList = sdUrlList;
	}

	public void setSizeRestrictionEnabled(boolean sizeRestrictionEnabled)
	{
		this.sizeRestrictionEnabled = sizeRestrictionEnabled;
	}
}

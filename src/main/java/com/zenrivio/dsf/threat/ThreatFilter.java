package com.zenrivio.dsf.threat;

import com.zenrivio.dsf.scan.core.Threat;

/**
 * The interface to be implemented for an optional filter to a specific threat.
 */
public interface ThreatFilter {
	/**
	 * The content type this filter intended for.
	 */
	public String filteredContentType(); 

	/**
	 * Get the notification of a clean object with the threat's content type. 
	 */
	public void reportClean(String contentType, int count);
	
	/**
	 * Report a threat to the filter so that it can filter out false alerts.
	 * 
	 * @param threat the threat to filter.
	 * 
	 * @return the found clean threat by the caller. It is returned only if the 
	 * caller thinks it should be cleaned.
	 */
	public Threat reportThreat(Threat threat);
}

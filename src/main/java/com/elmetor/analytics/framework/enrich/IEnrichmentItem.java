package com.elmetor.analytics.framework.enrich;

import com.elmetor.analytics.framework.broadcast.ITrackingItem;

import java.util.Set;

/**
 * This interface is used to define an event.
 */
public interface IEnrichmentItem extends ITrackingItem {

	/**
	 * This method returns key list.
	 * @param enricherName the enricher name.
	 * @return keys
	 */
	Set<String> getEnrichmentData(String enricherName);
}

package com.elmetor.analytics.framework.enrich;

/**
 * This interface is used to define all enrichers. Any data enriching class has to be
 * inherited from {@link IEnricher}.
 */
public interface IEnricher {

	/**
	 * This method is used to add new keys and values in the event. 
	 * @param item Event object.
	 * @return true|false Returns true if enrichment is success else false.
	 */
	boolean enrich(IEnrichmentItem item);

	/**
	 * To get name of the enrich.
	 * @return Name of the enricher.
	 */
	String getName();
}

package com.elmetor.analytics.framework.enrich;

import android.content.Context;

import com.elmetor.analytics.framework.configuration.IConfiguration;

/**
 * This class is enricher specialization data enriching class that performs various data enriching functions on keys present in the event.
 */
public abstract class Enricher implements IEnricher {

	private String name;
	protected final Context context;

	/**
	 * Constructor.
	 * @param context App context.
	 * @param config Related configuration node.
	 */
	protected Enricher(Context context, IConfiguration config) {
		this.context = context;
		this.loadName(config);
	}

	/**
	 * Called from the constructor, so a null configuration fails construction of every subclass.
	 */
	private void loadName(IConfiguration config) {
		if (config == null) {
			throw new NullPointerException("IConfiguration object cannot be null!");
		}
		// May be null when the node has no "name" key; getName then returns null.
		this.name = config.getValue("name");
	}

	/**
	 * @see  com.elmetor.analytics.framework.enrich.IEnricher#enrich
	 */
	@Override
	public final boolean enrich(IEnrichmentItem item) {
		return this.performEnrichment(item);
	}

	/**
	 * @see  com.elmetor.analytics.framework.enrich.IEnricher#getName
	 */
	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * This method is used to add new keys and values in the event after enriching. 
	 * @param item Event object.
	 * @return true|false Returns true if enrichment is success else false.
	 */
	protected abstract boolean performEnrichment(IEnrichmentItem item);
}

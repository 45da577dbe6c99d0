package com.elmetor.analytics.framework.enrich;

import android.content.Context;
import android.text.TextUtils;

import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;
import com.elmetor.analytics.framework.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible to delegate the enrich operation to different enrichers.
 */
public class EnrichmentManager {
	public static final String KEY_FULL_NAME = "typeFullName";
	private final List<IEnricher> enrichers = new ArrayList<IEnricher>();

	/**
	 * Constructor
	 * @param context
	 * @param configNodes List of enrich configuration node
	 * @throws InitializationException
	 */
	public EnrichmentManager(Context context, List<IConfiguration> configNodes) throws InitializationException {
		// A null or empty list yields a manager with no enrichers, and enrich then leaves the item
		// unchanged.
		if ((configNodes != null) && !configNodes.isEmpty()) {
			for (IConfiguration node : configNodes) {
				String enricherClassName = node.getValue(KEY_FULL_NAME);
				if (TextUtils.isEmpty(enricherClassName)) {
					throw new InitializationException("Invalid configuration - " + "<Enricher> " + KEY_FULL_NAME + " key is missing or empty!");
				}
				try {
					// Each enricher is built by name with the context and its own node, so its
					// class must accept those two arguments.
					this.enrichers.add((IEnricher) Utility.createObject(enricherClassName, context, node));
				} catch (Exception e) {
					// A constructor failure that was an InitializationException keeps its own
					// message; any other failure is reported as an invalid class name.
					if (e.getCause() instanceof InitializationException) {
						throw new InitializationException(e.getCause().getMessage(), e);
					} else {
						String msg = "Invalid configuration - " + "<Enricher> " + KEY_FULL_NAME + " <" + enricherClassName + "> is invalid!";
						throw new InitializationException(msg);
					}
				}
			}
		}
	}

	/**
	 * This method helps to enrich the event.
	 * @param item Event object.
	 * @return boolean Return true after the event enrichment.
	 */
	public boolean enrich(IEnrichmentItem item) {
		// Enrichers run in configuration order and each result is ignored, so one failing enricher
		// does not stop the others.
		for (IEnricher enricher : this.enrichers) {
			enricher.enrich(item);
		}

		// Always true, whatever the enrichers returned.
		return true;
	}
}

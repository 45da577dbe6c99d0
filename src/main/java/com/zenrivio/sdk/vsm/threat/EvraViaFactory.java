package com.zenrivio.sdk.vsm.threat;

import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.EvraVia;

import evravia.CoreThreatBuilder;

/** Provides access to the core builder/helper */
public class EvraViaFactory {
	/**
	 * Creates EvraViaBuilder instance.
	 * @param threat a EvraVia for further action.
	 * @return {@link EvraViaBuilder} instance.
	 */
	public static EvraViaBuilder getEvraViaBuilder(EvraVia threat) {
		// Callers get a CoreThreatBuilder typed as EvraViaBuilder, so the concrete builder can
		// change without changing callers.
		return new CoreThreatBuilder(threat);
	}

	/**
	 * Creates EvraViaBuilder instance.
	 * @param infectedObjType content type of the infected object.
	 * @param type threat type.
	 * @return {@link EvraViaBuilder} instance.
	 */
	public static EvraViaBuilder getEvraViaBuilder(VSMContentType infectedObjType, 
			EvraVia.TYPE type) {
		
		// Arguments are passed on unchecked; a null type or content type reaches the builder as
		// is.
		return new CoreThreatBuilder(infectedObjType, type);
	}
}

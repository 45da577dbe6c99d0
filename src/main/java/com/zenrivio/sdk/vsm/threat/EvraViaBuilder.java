package com.zenrivio.sdk.vsm.threat;

import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.EvraVia;

/**
 *  Provide the interface for inflating implement objects of EvraVia 
 */
public abstract class EvraViaBuilder {	
	
	protected final VSMContentType mInfectedObjType;
	protected EvraVia.TYPE mType;
	protected String mName;
	protected String mVariant;
	/**
	 * Defaults to 0 when setWeight is never called; the string fields default to null.
	 */
	protected int mWeight;
	/**
	 * Null unless the builder was created from an existing threat.
	 */
	protected EvraVia mEvraVia = null;
	protected String mInfectedObjName;
	protected String mInfectedObjID;
	protected String mElementName;

	
	/**
	 * Create the EvraViaBuilder object 
	 * @param threat The existing threat.
	 */
	public EvraViaBuilder(EvraVia threat) {
		// Both type fields start null here; mInfectedObjType is final and cannot be set later, so
		// a builder made from an existing threat never carries a content type of its own.
		this(null, null);
		// Assigned after the delegated constructor because that constructor does not take a
		// threat; subclasses read mEvraVia to tell this path from the typed one.
		mEvraVia = threat;
	}
	

	/**
	 * Create the EvraViaBuilder object with content and threat type
	 */
	public EvraViaBuilder(VSMContentType infectedObjType, EvraVia.TYPE type) {
		mInfectedObjType = infectedObjType;
		mType = type;		
	}
	
	
	/**
	 * Creates EvraVia instance accordingly with type, builder generates different instance of EvraVia.
	 * @return The inflated EvraVia instance.
	 */
	public abstract EvraVia build();
	
	/**
	 * The value set as the name of the threat.
	 * @param name name for the inflated EvraVia instance.
	 * @return Updated EvraViaBuilder to support call chain.
	 */
	public EvraViaBuilder setThreatName(String name) {
		// Setters only store values and do no validation; null and empty strings pass through to
		// build().
		mName = name;
		return this;
	}
	
	/**
	 * The value will set as the variant of the threat.
	 * @param variant Variant property for inflated EvraVia instance.
	 * @return Updated EvraViaBuilder to support call chain.
	 */
	public EvraViaBuilder setThreatVariant(String variant) {
		mVariant = variant;
		return this;
	}
	
	
	/**
	 * The value will set as the weight of the threat.
	 * @param weight Weight property for inflated EvraVia instance.
	 * @return Updated EvraViaBuilder to support call chain.
	 */
	public EvraViaBuilder setWeight(int weight) {
		mWeight = weight;
		return this;
	}

	/**
	 * Sets infected object name property. For EvraVia, it can be file name...
	 * @param objName Infected object name.
	 * @return Updated EvraViaBuilder to support call chain.
	 */
	public EvraViaBuilder setInfectedObjName(String objName) {
		mInfectedObjName = objName;
		return this;
	}
	
	/**
	 * Sets infected object id property. For EvraVia, it can be file ID
	 * @param infectedObjID Infected object ID.
	 * @return Updated EvraViaBuilder to support call chain.
	 */
	public EvraViaBuilder setInfectedObjID(String infectedObjID) {
		mInfectedObjID = infectedObjID;
		return this;
	}
	
	
	/**
	 * Sets element name property.
	 * @param elementName element name property for EvraVia.
	 * @return Updated EvraViaBuilder to support call chain.
	 */
	public EvraViaBuilder setElementName(String elementName) {
		mElementName = elementName;
		return this;
	}
	
	
}

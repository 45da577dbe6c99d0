package com.zenrivio.sdk.vsm.threat.common;

/** Provides enumeration of all supported action information */
public enum VSMActionType {
	/**
	 * Check vanished
	 */
	CHECKVANISHED("check vanished"),
	/**
	 * Delete or remove
	 */
	DELETE("delete"),
	/**
	 * Asynchronous Delete or remove
	 */
	ASYNCDELETE("asyncDelete"),
	/**
	 * Trust
	 */
	TRUST("trust"),    
	/**
	 * Restore
	 */
	RESTORE("restore"),
	/**
	 * Clean
	 */
	CLEAN("clean"),	
	/**
	 * Repair
	 */
	REPAIR("repair"),
    /**
     * Quarantine
     */
    QUARANTINE("quarantine");  

	private final String mTypeName;

	private VSMActionType(String typeName) {
		// The string form is kept separate from name(); CHECKVANISHED maps to "check vanished"
		// with a space and ASYNCDELETE to "asyncDelete", so the two forms are not interchangeable.
		this.mTypeName = typeName;
	}	

	/**
	 * To Get action type in String. 
	 * @return String representation of action type.
	 */
	public String getTypeString() {
		return this.mTypeName;
	}
}

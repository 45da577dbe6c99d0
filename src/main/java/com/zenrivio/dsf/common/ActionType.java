/*
 * Enumerates action kinds, each with a fixed string returned by getTypeString; for example,
 * CheckVanished gives "check vanished".
 */
package com.zenrivio.dsf.common;

public enum ActionType {
	CheckVanished ("check vanished"),	
	Delete ("delete"),
	AsyncDelete ("asyncDelete"),
	Trust ("trust"),
	Restore ("restore"),
	Clean ("clean"),
	Repair ("repair"),
	Quarantine ("quarantine");
	
	private final String mTypeName;
	ActionType(String typeName) {
		mTypeName = typeName;
	}
	
	public String getTypeString() {
		return mTypeName;
	}
}

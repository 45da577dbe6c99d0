/*
 * Enumerates content kinds, each carrying a fixed string that getTypeString returns.
 */
package com.zenrivio.dsf.common;

import java.util.ArrayList;
import java.util.List;

public enum ContentType {
	FILE("file"),
	DATA("data"),
	APP("application"),
	SMS("sms"),
	MMS("mms");
	
	private final String mTypeName;
	ContentType(String typeName) {
		mTypeName = typeName;
	}
	
	public String getTypeString() {
		return mTypeName;
	}

	/**
	 * Builds a new list on each call, in declaration order: "file", "data", "application", "sms",
	 * "mms".
	 */
	public static List<String> getAllTypeStrings() {
		List<String> ret = new ArrayList<String>();
		for (ContentType ct: ContentType.values()) {
			ret.add(ct.getTypeString());
		}
		return ret;
	}
}

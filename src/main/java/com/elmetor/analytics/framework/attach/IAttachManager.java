/*
 * Manager-level entry point for adding fields to a hit's data map.
 */
package com.elmetor.analytics.framework.attach;

import java.util.Map;

public interface IAttachManager {
	Map<String, String> attachData(Map<String, String> data);
}

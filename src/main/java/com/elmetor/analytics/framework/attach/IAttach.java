/*
 * Contract for adding fields to a hit's data map and returning the result.
 */
package com.elmetor.analytics.framework.attach;

import java.util.Map;

public interface IAttach {
	Map<String, String> attachData(Map<String, String> data);
}

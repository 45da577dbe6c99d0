package com.elmetor.analytics.framework.configuration;

import java.util.List;

/**
 * This interface is used to parse a configuration node
 */
public interface IConfiguration {
	
	/**
	 * This method is used to get a value of the key. If the same key has more than one value, then the first match will be returned.
	 * @param key Name of the key
	 * @return string representation of the value
	 */
	String getValue(String key);
	
	/**
	 * This method is used to get all values of the key.
	 * @param key Name of the key
	 * @return list of string
	 */
	List<String> getValues(String key);
	
	/**
	 * This method is used to get a node representation of the value. If the same key has more than one node, then the first match will be returned.
	 * @param key Name of the key
	 * @return node representation of the value
	 */
	IConfiguration getConfiguration(String key);
	
	/**
	 * This method is used to get all node representation of the each values. 
	 * @param key Name of the key
	 * @return list of node
	 */
	List<IConfiguration> getConfigurations(String key);

}

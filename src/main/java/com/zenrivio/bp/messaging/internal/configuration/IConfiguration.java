package com.zenrivio.bp.messaging.internal.configuration;

import java.util.List;

public interface IConfiguration
{
	/**
	 * Get the configuration associated with the parameter specified.
	 * @param indexName
	 * @return
	 */
	IConfiguration getConfiguration(String indexName);
	
	/**
	 * Get all the configurations associated with the parameter specified.
	 * @param indexName
	 * @return
	 */
	List<IConfiguration> getConfigurations(String indexName);
	
	/**
	 * Get the value associated with the parameter specified, if the object cannot be parsed for some reason then return the default value.
	 * @param indexName
	 * @return
	 */
	String getValue(String indexName, String defaultValue);
	
	/**
	 * Get all the values associated with the parameter specified.
	 * @param indexName
	 * @return
	 */
	List<String> getValues(String indexName);
}

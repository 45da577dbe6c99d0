package com.elmetor.analytics.framework.configuration;

/**
 * This interface provides the root configuration node
 */
public interface IConfigurationManager {
	
	/**
	 * This method is used to return root configuration object. 
	 * @return IConfiguration instance
	 */
	IConfiguration getConfiguration();

}

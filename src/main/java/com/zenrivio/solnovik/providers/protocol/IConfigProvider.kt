package com.zenrivio.solnovik.providers.protocol

/**
 * Config provider provides all the config related information
 */
interface IConfigProvider {
	/**
	 * Each lookup is keyed by appID; a null result means nothing is configured for it.
	 */
	fun getPolicy(appID: String): String?
	fun getServerURL(appID: String, serviceName: String): String?
	fun getSecurityTokens(appID: String, reqBody: String, httpMethod: String): HashMap<String,
		String>
}

package com.zenrivio.solnovik.providers.protocol

/**
 * Authorization provider provides clientID
 */
interface IClientIDProvider {
	/**
	 * May return null when no client ID is available for appID.
	 */
	fun getClientID(appID:String): String?
}

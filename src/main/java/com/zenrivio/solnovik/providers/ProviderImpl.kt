package com.zenrivio.solnovik.providers

import android.content.Context
import android.util.Log
import com.zenrivio.solnovik.plugincsp.CspProviderImpl
import com.zenrivio.solnovik.providers.protocol.IClientIDProvider
import com.zenrivio.solnovik.providers.protocol.IConfigProvider
import com.zenrivio.solnovik.utils.SingletonHolder

/**
 * Core SDK will use this provider class to get the data required.
 * It forwards the requests to the actual provider which has functionality to provide this data.
 * This provider provides information about clientID and ServerConfig.
 */

class ProviderImpl private constructor(private val mContext: Context) : IClientIDProvider,
	IConfigProvider {

	private val TAG = "ProviderImpl"

	private lateinit var iClientIDProvider: IClientIDProvider
	private lateinit var iConfigProvider: IConfigProvider

	init {
		try {
			// Both fields take the same CspProviderImpl instance, so the cast must succeed for
			// both interfaces or the init fails.
			iClientIDProvider = CspProviderImpl.getInstance(mContext) as IClientIDProvider
			iConfigProvider = CspProviderImpl.getInstance(mContext) as IConfigProvider
		} catch (e: Exception) {
			Log.e(TAG, "provider not found")
		}
	}

	/**
	 * Gets clientGUID
	 */
	override fun getClientID(appID:String): String? {
		return iClientIDProvider.getClientID(appID)
	}

	/**
	 * Gets Policy
	 */
	override fun getPolicy(appID:String): String? {
		return iConfigProvider.getPolicy(appID)
	}

	/**
	 * Gets the server URL for a service
	 */

	override fun getServerURL(appID:String, serviceName: String): String? {
		return iConfigProvider.getServerURL(appID, serviceName)
	}

	/**
	 * Gets security tokens
	 */
	override fun getSecurityTokens(appID:String, httpMethod: String, reqBody: String): HashMap<String, String> {
		// The argument order matches IConfigProvider's parameter names by position, not by name:
		// reqBody is passed where httpMethod is declared.
		return iConfigProvider.getSecurityTokens(appID, httpMethod,reqBody)
	}

	/**
	 * One instance per process, built from the first Context passed to getInstance.
	 */
	companion object : SingletonHolder<ProviderImpl, Context>(::ProviderImpl)

}

package com.zenrivio.sb.impl

import com.zenrivio.sb.config.SBConfig
import com.zenrivio.sb.config.SBConfigurations
import com.zenrivio.sb.config.SBSDKBuilderConfig
import com.zenrivio.sb.module.SBConfigurationModule

/**
 * Every property delegates to the shared companion config, so it must be loaded by getSdkConfig
 * before any getter or setter runs, or lateinit access throws.
 */
class SBConfigurationImpl(val sbConfig: SBSDKBuilderConfig) : SBConfigurations {

  companion object {

    private var instance: SBConfigurations? = null
    @Synchronized
    fun createAndGetInstance(sbConfig: SBSDKBuilderConfig): SBConfigurations {
      // Only the first call's sbConfig is used; later calls return the existing instance and
      // ignore their argument.
      return instance ?: SBConfigurationImpl(sbConfig).also {
        instance = it
      }
    }

    val instanceOnly: SBConfigurations?
      get() = instance

    private lateinit var config: SBConfig

    /* reload the sdk config from the stored preferences */
    fun getSdkConfig(htiEnabled: Boolean = false): SBConfig? {
        // The module returns null whenever no default address is stored; the loaded config is
        // then kept as it was.
        return SBConfigurationModule.getSdkConfig(htiEnabled)?.also { config = it }
    }

    /*test cases : Should be able to create new instance for testing purpose*/
    internal fun resetOnlyForTesting() {
      // Clearing lets the next createAndGetInstance build a fresh object with a new builder
      // config.
      instance = null
    }
  }

  override var connectionTimeoutInSeconds: Long
    get() {return config.connectionTimeoutInSeconds}
    set(connectionTimeoutInSeconds) {config.connectionTimeoutInSeconds = connectionTimeoutInSeconds}

  override var defaultAddress: String
    get() = config.defaultAddress
    set(defaultAddress) {
      config.defaultAddress = defaultAddress
    }

  override var ipV4DefaultUrl: String
    get() = config.ipV4DefaultUrl
    set(ipV4DefaultUrl) {config.ipV4DefaultUrl = ipV4DefaultUrl}

  override var ipV6DefaultUrl: String
    get() = config.ipV6DefaultUrl
    set(ipV6DefaultUrl) {config.ipV6DefaultUrl = ipV6DefaultUrl}

}

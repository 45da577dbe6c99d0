/*
 * Connects a host app to the safe-browsing VPN service. initialize sets up the shared
 * SBConfigurationImpl singleton and loads raw attributes and the stored SDK config. enable and
 * disable send requests to the service that carry one shared ResultReceiver. Status codes come
 * back through it on the main looper, go to the callback last given to enableSafeBrowsing, and set
 * the enabled flag.
 */
package com.zenrivio.sb.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import com.zenrivio.android.debug.McLog
import com.zenrivio.android.framework.GenericDelegable
import com.zenrivio.sb.config.SBSDKBuilderConfig
import com.zenrivio.sb.core.SBConnectionStatus
import com.zenrivio.sb.core.SafeBrowsingService
import com.zenrivio.sb.util.Utils
import com.zenrivio.sb.view.SafeBrowsingSetup
import com.zenrivio.sdk.framework.config.ConfigRawAttributesLoader
import com.zenrivio.sdk.sb.SafeBrowsing
import com.zenrivio.sdk.sb.SafeBrowsingCallback

internal class SafeBrowsingImpl(context: Context) : GenericDelegable(context), SafeBrowsing {
  private val tag = "SafeBrowsingImpl_SDK"
  private var callback: SafeBrowsingCallback? = null
  /**
   * Only a CONNECTED result sets this true; every other code sets it false, PERMISSION_GIVEN
   * included.
   */
  private var safeBrowsingEnabled: Boolean = false

  private val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
      // Codes are matched against SBConnectionStatus ordinals, so a code that matches none of
      // them, e.g. one past the last ordinal, falls through to onFailed.
      safeBrowsingEnabled = when {
        resultCode == SBConnectionStatus.CONNECTED.ordinal -> {
          callback?.onConnected()
          true
        }
        resultCode == SBConnectionStatus.DISCONNECTED.ordinal -> {
          callback?.onDisconnected()
          false
        }
        resultCode == SBConnectionStatus.REVOKED.ordinal -> {
          callback?.onRevoked()
          false
        }
        resultCode == SBConnectionStatus.PERMISSION_NEEDED.ordinal -> {
          callback?.onPermissionNeeded()
          false
        }
        resultCode == SBConnectionStatus.PERMISSION_GIVEN.ordinal -> {
          callback?.onPermissionGiven()
          false
        }
        resultCode == SBConnectionStatus.PERMISSION_DECLINED.ordinal -> {
          callback?.onPermissionDeclined()
          false
        }
        resultCode == SBConnectionStatus.NO_INTERNET.ordinal -> {
          callback?.networkUnAvailable()
          false
        }
        resultCode == SBConnectionStatus.ERROR.ordinal -> {
          // The message is read from the "error_message" key; a missing bundle or key passes null
          // to onError.
          callback?.onError(resultData?.getString("error_message"))
          false
        }
        else -> {
          callback?.onFailed()
          false
        }
      }
    }
  }

  override fun disableSafeBrowsing(context: Context) {
    val intent = Intent(context, SafeBrowsingService::class.java)
    intent.action = "com.zenrivio.sdk.sb.stop"
    intent.putExtra("result_receiver", resultReceiver)
    this.context.startService(intent)
  }

  override fun enableSafeBrowsing(context: Context, safeBrowsingCallback: SafeBrowsingCallback) {
    callback = safeBrowsingCallback
    // With no network the callback is told at once and no VPN start is attempted, so
    // safeBrowsingEnabled keeps its earlier value.
    if (!Utils.isNetworkConnected(context)) {
      McLog.d(tag, " enableSafeBrowsing() no internet")
      callback?.networkUnAvailable()
      return
    }
    McLog.d(tag,"enableSafeBrowsing() starting safe browsing vpn service")
    SafeBrowsingSetup.startVPN(context, resultReceiver)
  }

  override val isSafeBrowsingEnabled: Boolean
    get() = safeBrowsingEnabled

  override val isInitialized: Boolean
    get() = initializationCheck(true)

  override fun getName(): String {
    return "mfe.safe.browsing"
  }

  override fun initialize(context: Context, sbConfig: SBSDKBuilderConfig) {
    McLog.d(tag, "SafeBrowsing initialize called")
    // A repeat call returns here, before the config singleton, the raw attributes or the stored
    // preferences are touched.
    if (initializationCheck(true)) {
      McLog.w(tag, "SafeBrowsing already initialized")
      return
    }
    /*get the instance of configuration created*/
    SBConfigurationImpl.createAndGetInstance(sbConfig)

    /*load raw attributes from the builder config*/
    val success = loadRawAttributes(context, sbConfig)
    // The loader's result is only logged, and initialization goes on even when it is false.
    McLog.d(tag, success.toString())
    super.initialize()
    McLog.d(tag, "SafeBrowsing initialization completed")
    // This call returns null when no default address is stored.
    SBConfigurationImpl.getSdkConfig()?.let {
      // This load fills the lateinit config behind SBConfigurationImpl's properties, which throw
      // until a non-null load has happened.
      McLog.d(tag, "configured value is $it")
    }
  }

  private fun loadRawAttributes(context: Context, sbConfig: SBSDKBuilderConfig): Boolean {
    return ConfigRawAttributesLoader().loadConfig(context, sbConfig)
  }
  /**
   * Rereads the preferences and picks the HTI hostnames when htiEnabled is true; it works only on
   * the companion's shared config, not on this object.
   */
  override fun setSbConfiguration(htiEnabled: Boolean){
    SBConfigurationImpl.getSdkConfig(htiEnabled)?.let{
      McLog.d(tag, "re-configured value is $it for htiStatus = "+htiEnabled)
    }

  }
}

/*
 * Loads SB configuration through the inherited raw-attributes loader when init runs. A false
 * result from loadConfig makes require throw IllegalArgumentException, which stops initialization.
 */
package com.zenrivio.sb.config

import android.content.Context
import com.zenrivio.sdk.framework.config.ConfigRawAttributesLoader
import com.zenrivio.sdk.framework.core.SDKBuilder

class SBSDKBuilder(private val mContext: Context, private val mSBBuilderConfig: SBSDKBuilderConfig?) :
    ConfigRawAttributesLoader(), SDKBuilder {
    override fun init() {
        require(loadConfig(mContext, mSBBuilderConfig)) { "PWMSDK Config initialization failed." }
    }

    companion object
}

/*
 * Passes the encryption flag, raw resource id and optional key unchanged to SDKCommonConfig.
 */
package com.zenrivio.sb.config

import com.zenrivio.sdk.framework.config.SDKCommonConfig

class SBSDKBuilderConfig(
    isConfigFileEncrypted: Boolean,
    configFileRawId: Int,
    sdkConfigKey: String?
) : SDKCommonConfig(isConfigFileEncrypted, configFileRawId, sdkConfigKey)

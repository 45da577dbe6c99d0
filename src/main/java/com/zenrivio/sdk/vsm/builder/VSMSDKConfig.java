package com.zenrivio.sdk.vsm.builder;

import androidx.annotation.Keep;

import com.zenrivio.sdk.framework.config.SDKCommonConfig;
import com.zenrivio.sdk.vsm.SDKVSMInitBuilder;

/**
 * Used to provide the configuration control of the VsmSDK.
 */
@Keep
public class VSMSDKConfig extends SDKCommonConfig {

    // instance id of the sdk
    public String instanceId;

    /**
     * Whether disable auto telemetry
     */
    public boolean disableAutoTelemetry;

    /**
     * SdkInit builder for to build init worker
     */
    public SDKVSMInitBuilder mSdkInitBuilder;

    /**
     * VsmSDK config constructor
     * @param isDebug flag define whether or not to enable debugging support in the SDK.
     * @param logLevel defines the level of logging to support.
     * @param racParams optional parameters string passed to the common config.
     * @param instanceId instance id of the sdk
     */
    public VSMSDKConfig(boolean isDebug, int logLevel, String racParams, String instanceId) {
        // instanceId, disableAutoTelemetry and mSdkInitBuilder are public fields that callers may
        // set after construction.
        super(isDebug, logLevel, racParams);
        this.instanceId = instanceId;
    }
    
}

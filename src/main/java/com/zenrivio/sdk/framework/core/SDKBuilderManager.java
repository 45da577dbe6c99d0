package com.zenrivio.sdk.framework.core;

/**
 * SDK Builder manager provides SDK builder service
 *
 */
public interface SDKBuilderManager {
    /**
     * Service name under which the SDK builder manager is registered.
     */
    String NAME = "mfe.sdkbuilder";
}

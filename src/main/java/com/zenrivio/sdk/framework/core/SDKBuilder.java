package com.zenrivio.sdk.framework.core;

/**
 * Any SDK service can implement this interface. Once the SDK was loaded and initialized, the
 * interface can help SDK services to do some initialization and dynamic configuration tasks. Actions
 * which can be invoked different from installation time, like device specific
 * initialization and other tasks, could be added here.
 *
 */
public interface SDKBuilder {

    /**
     * Initializes the components and configs the attributes based on
     * the application context in the component.
     */
    void init();
}

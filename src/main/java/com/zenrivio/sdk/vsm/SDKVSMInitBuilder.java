package com.zenrivio.sdk.vsm;

/**
 * Callbacks that bracket SDK initialization; code that runs on begin can expect a matching end
 * call.
 */
public interface SDKVSMInitBuilder {
    /**
     * Called when initialization begins.
     */
    void onInitializationBegin();

    /**
     * Called when initialization ends.
     */
    void onInitializationEnd();
}

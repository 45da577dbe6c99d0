package com.zenrivio.csp.common.interfaces;

import android.content.Context;

/**
 * A CSP API module that a {@link com.zenrivio.csp.common.api.CspApiClient} is built with; modules
 * are told apart by name.
 */
public interface IApi {
    String getApiName();

    String getVersion();

    /**
     * Called once when a client connects, before the core service starts.
     */
    void init(Context context);
}

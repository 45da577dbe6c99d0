package com.zenrivio.csp.common.interfaces;

/**
 * A CSP API module that a {@link com.zenrivio.csp.common.api.CspApiClient} is built with; modules
 * are told apart by name.
 */
public interface IApi {
    String getApiName();

    String getVersion();
}

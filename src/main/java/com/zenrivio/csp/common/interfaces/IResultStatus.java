package com.zenrivio.csp.common.interfaces;

/**
 * Outcome of a CSP API call.
 */
public interface IResultStatus {
    boolean isSuccess();
}

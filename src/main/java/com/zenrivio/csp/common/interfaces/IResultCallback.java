package com.zenrivio.csp.common.interfaces;

/**
 * Receives the result of an asynchronous CSP API call once it completes.
 */
public interface IResultCallback<R extends IResult> {
    void onResult(R result);
}

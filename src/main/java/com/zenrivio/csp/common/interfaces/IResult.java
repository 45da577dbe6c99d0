package com.zenrivio.csp.common.interfaces;

/**
 * Result of a CSP API call; an asynchronous call completes it later and then calls its
 * {@link IResultCallback}.
 */
public interface IResult {
    IResultStatus getStatus();

    IErrorInfo getErrorInfo();

    boolean isApiCompleted();

    void setResultCallback(IResultCallback resultCb);

    IResultCallback getResultCallback();

    boolean isResultCallback();
}

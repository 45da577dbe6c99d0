package com.zenrivio.csp.internal.base.errorexception;

/**
 * Gives an error's code and description in the form of one error source (e.g. the backend).
 */
public interface IErrorInfoSerializer {
    String getErrorCode();

    String getErrorDescription();
}

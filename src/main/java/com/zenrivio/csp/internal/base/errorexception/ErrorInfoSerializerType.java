package com.zenrivio.csp.internal.base.errorexception;

/**
 * Kinds of error detail a {@link CspErrorInfo} can carry, each read through its own
 * {@link IErrorInfoSerializer}.
 */
public enum ErrorInfoSerializerType {
    /** The error body returned by the CSP backend. */
    CSP_BACKEND
}

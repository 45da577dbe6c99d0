package com.zenrivio.csp.common.interfaces;

import com.zenrivio.csp.common.constants.CspErrorType;

/**
 * Why a CSP API call failed.
 */
public interface IErrorInfo {
    CspErrorType getErrorType();

    String getErrorDescription();
}

package com.zenrivio.csp.internal.base.smartLookup;

import com.zenrivio.csp.common.api.exception.CspGeneralException;

/**
 * Typed look-up of values in data returned by the CSP service.
 */
public interface ISmartLookup {
    Boolean getBoolean(String key) throws CspGeneralException;

    Double getDouble(String key) throws CspGeneralException;

    Integer getNumeric(String key) throws CspGeneralException;

    String getObjectAsString(String key) throws CspGeneralException;

    String getRaw() throws CspGeneralException;

    String getString(String key) throws CspGeneralException;

    String getStringValue(String key) throws CspGeneralException;

    String getType() throws CspGeneralException;
}

package com.zenrivio.csp.common.constants;

/**
 * Core context parameters whose collection a client can switch on or off through
 * {@code CspApiClient.Builder.addContextParamsCollectionStatus}; the value is the name the
 * collection flag is stored under in the context data property store. No parameter is declared,
 * so no collection flag is stored.
 */
public enum CoreContextParams {
    ;

    private final String value;

    CoreContextParams(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

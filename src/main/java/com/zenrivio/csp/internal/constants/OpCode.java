package com.zenrivio.csp.internal.constants;

/**
 * Operation of an app's service discovery request ("op").
 */
public enum OpCode {
    GET("get"),
    ADD("add"),
    UPDATE("update"),
    RESET("reset");

    private final String value;

    OpCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

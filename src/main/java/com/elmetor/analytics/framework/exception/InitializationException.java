package com.elmetor.analytics.framework.exception;

/**
 * Thrown when the analytics framework cannot be set up from its configuration.
 */
public class InitializationException extends Exception {

    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}

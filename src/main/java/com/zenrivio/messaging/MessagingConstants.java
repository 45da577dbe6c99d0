package com.zenrivio.messaging;

/**
 * Constants for messaging module.
 *
 */
public final class MessagingConstants {

    /**
     * Service not available error.
     */
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    /**
     * Account missing error.
     */
    public static final String ERROR_ACCOUNT_MISSING = "ACCOUNT_MISSING";

    /**
     * Authentication failed error.
     */
    public static final String ERROR_AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED";

    /**
     * Invalid sender error.
     */
    public static final String ERROR_INVALID_SENDER = "INVALID_SENDER";

    /**
     * Phone registration error.
     */
    public static final String ERROR_PHONE_REGISTRATION = "PHONE_REGISTRATION_ERROR";

    /**
     * Too many registrations error.
     */
    public static final String ERROR_TOO_MANY_REGISTRATIONS = "TOO_MANY_REGISTRATIONS";

    /**
     * Unknown error.
     */
    public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN";

}

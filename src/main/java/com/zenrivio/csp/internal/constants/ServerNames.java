package com.zenrivio.csp.internal.constants;

/**
 * Names of the CSP servers; a server entry of service discovery is looked up by the name's
 * toString() (compared ignoring case).
 */
public enum ServerNames {
    SERVER_DISCOVERY,
    SERVER_BASIC_ENROLLMENT,
    SERVER_CONTEXT_ENROLLMENT,
    SERVER_ENROLLMENT,
    SERVER_COMMAND_TRACKER,
    SERVER_POLICY,
    SERVER_CUSTOM_POLICY,
    SERVER_POLICY_ORCHESTRATION,
    SERVER_LIGHT_STREAMER_LOCATOR,
    SERVER_MSG,
    SERVER_GLOBAL_SERVICE,
    SERVER_DATA_ANALYTICS,
    SERVER_DATA_ANALYTICS_FLUME,
    SERVER_SHP_ROUTER
}

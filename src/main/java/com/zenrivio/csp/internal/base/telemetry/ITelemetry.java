package com.zenrivio.csp.internal.base.telemetry;

/**
 * The CSP telemetry client: takes finished sessions, aggregates and uploads them.
 */
public interface ITelemetry {
    boolean init();

    boolean deinit();

    boolean post(CspTelemetrySession session);

    boolean syncMemoryItems();

    boolean upload();
}

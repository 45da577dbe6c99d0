package com.zenrivio.bp.messaging.exception;

/**
 * Thrown when an event cannot be tracked (its mandatory name is empty).
 */
public class TrackException extends GeneralException {
    public TrackException(String msg, String description) {
        super(msg, description);
    }
}

package com.zenrivio.bp.messaging.exception;

/**
 * Thrown when the messaging services cannot be set up (configuration unreadable or app id missing).
 */
public class InitliazeException  extends GeneralException {

    public InitliazeException(String msg,String description)
    {
        super( msg, description);
    }
}

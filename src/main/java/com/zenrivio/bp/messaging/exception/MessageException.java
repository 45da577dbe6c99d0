/*
 * Checked subtype of GeneralException that passes both values straight through.
 */
package com.zenrivio.bp.messaging.exception;

public class MessageException  extends GeneralException {

    public MessageException(String msg,String description)
    {
        super( msg, description);
    }
}

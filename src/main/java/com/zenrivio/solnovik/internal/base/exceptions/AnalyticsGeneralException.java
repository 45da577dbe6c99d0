/*
 * Checked exception that keeps the message in its own field beside an optional description; the
 * one-argument constructor leaves the description null, so getExceptionDescription can return
 * null.
 */
package com.zenrivio.solnovik.internal.base.exceptions;

public class AnalyticsGeneralException extends Exception {
    private String exceptionMsg = null;
    private String exceptionDescription = null;

    public AnalyticsGeneralException(String msg,String desc){
        super(msg);
        exceptionMsg = msg;
        exceptionDescription = desc;
    }

    public AnalyticsGeneralException(String msg) {
        super(msg);
        exceptionMsg = msg;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }
}

/*
 * Extends CspGeneralException with the HTTP response code that came with the failure, while the
 * superclass keeps the message and description.
 */
package com.zenrivio.csp.internal.base.errorexception;

import com.zenrivio.csp.common.api.exception.CspGeneralException;

public class CspHttpException extends CspGeneralException
{

    private static final long serialVersionUID = 5225519752004007006L;

    /**
     * Set once in the constructor and read back only through getExceptionResponseCode.
     */
    private int               exceptionResponseCode;

    public CspHttpException(String errorMessage, String errorDescription, int httpExpResponseCode)
    {
        super(errorMessage, errorDescription);
        this.exceptionResponseCode = httpExpResponseCode;
    }

    /**
     * Both overrides only delegate to the superclass.
     */
    @Override
    public String getExceptionDescription()
    {
        return super.getExceptionDescription();
    }

    @Override
    public String getExceptionMsg()
    {
        return super.getExceptionMsg();
    }

    /**
     * This API is used to get the HTTP Response Code
     */
    public int getExceptionResponseCode()
    {
        return exceptionResponseCode;
    }

}

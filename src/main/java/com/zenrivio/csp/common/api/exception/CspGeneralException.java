/*
 * Checked exception carrying a message plus either a text description or a CspErrorInfo, depending
 * on the constructor used; the field that constructor does not set stays null, so
 * getExceptionDescription or getCspErrorInfo returns null accordingly.
 */
package com.zenrivio.csp.common.api.exception;

import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;

public class CspGeneralException extends Exception
{
	private static final long serialVersionUID = 4646638656598514091L;
	private String exceptionMsg;
	private String exceptionDescription;
	private CspErrorInfo cspErrorInfo;
	public CspGeneralException(String msg,String description) 
	{
		super(msg);
		exceptionMsg=msg;
		exceptionDescription=description;
	}
	public CspGeneralException(String msg,CspErrorInfo cspErrorInfo) 
	{
		super(msg);
		exceptionMsg=msg;
		this.cspErrorInfo=cspErrorInfo;
	}
	public CspErrorInfo getCspErrorInfo() 
	{
		return cspErrorInfo;
	}
	public String getExceptionDescription() 
	{
		return exceptionDescription;
	}
	public String getExceptionMsg() 
	{
		return exceptionMsg;
	}

}

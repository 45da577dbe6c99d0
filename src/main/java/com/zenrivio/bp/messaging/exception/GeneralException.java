/*
 * Checked exception carrying a message and a separate description. The message also goes to
 * Exception, so getMessage matches getExceptionMsg, while the description is reachable only
 * through getExceptionDescription.
 */
package com.zenrivio.bp.messaging.exception;

public class GeneralException extends Exception {
	private static final long serialVersionUID = 4646638656598514091L;
	private String exceptionMsg;
	private String exceptionDescription;

	public GeneralException(String message,
			String description) {
		super(message);
		this.exceptionMsg = message;
		this.exceptionDescription = description;
	}

	public String getExceptionDescription() {
		return exceptionDescription;
	}

	public String getExceptionMsg() {
		return exceptionMsg;
	}
	

}

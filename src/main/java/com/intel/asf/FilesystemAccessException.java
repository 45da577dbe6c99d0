/*
 * Access-denied filesystem error; specialize produces it for EACCES and keeps the original
 * message.
 */
package com.intel.asf;

public class FilesystemAccessException extends FilesystemException {
	
	public FilesystemAccessException() {
		super("access denied");
	}
	public FilesystemAccessException(String detailMessage) {
		super(detailMessage);
	}
	
}

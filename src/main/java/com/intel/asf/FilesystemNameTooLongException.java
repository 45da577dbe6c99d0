/*
 * Path-too-long filesystem error; specialize produces it for ENAMETOOLONG and keeps the original
 * message and errno.
 */
package com.intel.asf;

public class FilesystemNameTooLongException extends FilesystemException {
	
	public FilesystemNameTooLongException() {
		super("The provided file path exceeds PATH_MAX.");
	}
	public FilesystemNameTooLongException(String detailMessage) {
		super(detailMessage);
	}
	
}

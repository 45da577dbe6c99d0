/*
 * Filesystem error for a watch handle that is not found; the no-argument constructor supplies a
 * default message.
 */
package com.intel.asf;

public class FilesystemWatchNotFoundException extends FilesystemException {
	
	public FilesystemWatchNotFoundException() {
		super("The specified watch handle was not found.");
	}
	public FilesystemWatchNotFoundException(String detailMessage) {
		super(detailMessage);
	}
	
}

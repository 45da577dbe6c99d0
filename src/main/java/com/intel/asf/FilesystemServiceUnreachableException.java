/*
 * Filesystem error reporting that the service cannot be reached; the no-argument constructor
 * supplies a default message.
 */
package com.intel.asf;

public class FilesystemServiceUnreachableException extends FilesystemException {

	public FilesystemServiceUnreachableException() {
		super("The filesystem service cannot be reached.");
	}
	public FilesystemServiceUnreachableException(String detailMessage) {
		super(detailMessage);
	}
}

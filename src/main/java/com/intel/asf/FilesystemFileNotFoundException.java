/*
 * File-not-found filesystem error; specialize produces it for ENOENT and keeps the original
 * message.
 */
package com.intel.asf;

public class FilesystemFileNotFoundException extends FilesystemException {
	
	public FilesystemFileNotFoundException() {
		super("File not found.");
	}
	public FilesystemFileNotFoundException(String detailMessage) {
		super(detailMessage);
	}
}

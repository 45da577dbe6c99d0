package com.zenrivio.sdk.vsm.content;

/**
 * A ScanPath represents a single file or directory which will be scanned. 
 * 
 *
 */
public class ScanPath implements ScanSource {

	private final String path;
	
	/**
	 * Constructs the ScanPath instance
	 */
	public ScanPath(final String path) {
		this.path = path;
	}
	
	/**
	 * Get the path
	 * @return The file path
	 */
	public String getPath() {
		return path;
	}
	
	/**
	 * Get the String representation of object
	 */
	@Override
	public String toString() {
		return path;
	}
}

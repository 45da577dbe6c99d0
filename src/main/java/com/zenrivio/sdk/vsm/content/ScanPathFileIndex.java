package com.zenrivio.sdk.vsm.content;

/**
 * This type specified the path for scanning. The path can be a file or directory path.
 */
public class ScanPathFileIndex extends ScanPath {

	/**
	 * Invalid file index
	 */
	public static final int SCAN_PATH_INDEX_INVALID = -1;
	/**
	 * None of the file index
	 */
	public static final int SCAN_PATH_INDEX_NONE = 0;
	/**
	 * Sd card files
	 */
	public static final int SCAN_PATH_INDEX_SDCARD = 1;
	/**
	 * Media files
	 */
	public static final int SCAN_PATH_INDEX_MEDIA = 2;
	/**
	 * To scan full files that are present
	 */
	public static final int SCAN_PATH_INDEX_FULL = 3;
	
	/**
	 * File tree browse, used when a path is given
	 */
	public static final int SCAN_PATH_INDEX_BROWSE = 4;

	/**
	 * Holds the file index value
	 */
    private final int scanFileIndex;
    
    /**
     * Holds the full path to be scanned
     * 
     * @param path Path to be scanned
     */
    public ScanPathFileIndex(final String path) {
    	super(path);
        // A path given without an index is always treated as a browse scan.
        scanFileIndex = SCAN_PATH_INDEX_BROWSE;
    }

    /**
     * Holds the file index
     * 
     * @param scanFileIndex The file index
     */
    public ScanPathFileIndex(int scanFileIndex) {
    	// Index-based paths have no file path, so getPath returns null and toString starts with
    	// "null".
    	super(null);
        this.scanFileIndex = scanFileIndex;
    }

    /**
     * Get the file index
     * @return file index
     */
    public int getScanFileIndex() {
        return this.scanFileIndex;
    }

    /**
     * Get the String representation of object
     */
    public String toString() {
        // For example ScanPathFileIndex(2) prints "null, FileIndex:2".
        return super.toString() + ", FileIndex:" + this.scanFileIndex;
      }
}

package com.zenrivio.dsf.scan.impl;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ScanObj;

/**
 * ScanObj implementation for file
 */
public class FileScanObj extends ScanObj {

	private final String path;
	private FileInfo fileInfo;

	/**
	 * Constructor
	 * 
	 * @param path
	 *            File path
	 */
	public FileScanObj(String path) {
		super(ContentType.FILE.getTypeString());
		this.path = path;
	}
	/**
	 * A file info customizable object
	 * which stores the latest modified time
	 * of the file.
	 */
	public static class FileInfo {
		private long lastModifiedTime;

		/**
		 * Constructor.
		 *
		 * @param lastModifiedTime The last modified time to be set
		 */
		public FileInfo(long lastModifiedTime) {
			this.lastModifiedTime = lastModifiedTime;
		}

		/**
		 * gets the last modified time of the file.
		 *
		 * @return long, last modified time
		 */
		public long getLastModifiedTime() {
			return lastModifiedTime;
		}


	}

	@Override
	public byte[] getData() {
		return null;
	}

	@Override
	public String getDisplayName() {
		return path;
	}

	/**
	 * returns the file info object.
	 *
	 * @return FileInfo
	 */
	public FileInfo getFileInfo() {
		return fileInfo;
	}

	@Override
	public String getID() {
		return path;
	}

	@Override
	public DataType getObjType() {
		return DataType.URI;
	}

	@Override
	public String getURI() {
		return path;
	}

	/**
	 * sets the file info object..
	 *
	 * @param fileInfoObj The file object to be set
	 */
	public void setFileInfoObject(FileInfo fileInfoObj) {
		fileInfo = fileInfoObj;
	}

}

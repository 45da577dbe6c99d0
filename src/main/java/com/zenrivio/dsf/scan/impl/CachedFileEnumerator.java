package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ScanObj;

import java.util.List;

/**
 * File enumerator decorator that checks if a file should be scanned based on
 * the last modified time of the file and the excluded paths.
 */
public class CachedFileEnumerator implements ContentEnumerator {
	public static final String TAG = "CachedFileEnumerator";
	private final FileEnumerator fileEnumerator;
	private ScanObj pendingObj;
	private final long modifiedSince;
	private List<String> excludePaths;

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 * @param fileEnumrator
	 *            File enumerator
	 * @param modSince
	 *            Modified since
	 */
	public CachedFileEnumerator(Context context, FileEnumerator fileEnumrator,
			long modSince) {
		this.fileEnumerator = fileEnumrator;
		this.modifiedSince = modSince;
	}

	/**
	 * Checks whether the file can be skipped
	 *
	 * @return True if the file is unchanged and not under an excluded path
	 */
	private boolean isCached(ScanObj scanObj) {
		FileScanObj.FileInfo fileInfo = ((FileScanObj) scanObj).getFileInfo();

		// Modified since the given time, so it has to be scanned
		if (fileInfo.getLastModifiedTime() >= modifiedSince) {
			if(Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "Scan file path : " + scanObj.getURI());
			}
			return false;
		}

		// Files under excluded paths are always scanned
		if (excludePaths != null) {
			for (int i = 0; i < excludePaths.size(); i++) {
				boolean result = scanObj.getURI().startsWith(
						excludePaths.get(i));
				if (result) {
					if(Tracer.isLoggable(TAG, Log.DEBUG)) {
						Tracer.d(TAG, "Scan file path : " + scanObj.getURI());
					}
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Add the path which should be excluded
	 * 
	 * @param excPaths
	 *            : Exclude path
	 */
	public void addExcludePath(List<String> excPaths) {
		excludePaths = excPaths;
	}

	@Override
	public void close() {
		fileEnumerator.close();
		pendingObj = null;
	}

	@Override
	public String getEnumeratorName() {
		return this.getClass().getName();
	}

	@Override
	public String getSupportedContentType() {
		return fileEnumerator.getSupportedContentType();
	}

	@Override
	public float getWeight() {
		return fileEnumerator.getWeight();
	}

	@Override
	public boolean hasNext() {
		if (pendingObj == null && fileEnumerator.hasNext()) {
			ScanObj nextObj = next();
			if (nextObj != null) {
				pendingObj = nextObj;
			}
		}

		return pendingObj != null;
	}

	@Override
	public ScanObj next() {
		ScanObj scanObj = pendingObj;
		if (scanObj == null) {
			while (true) {
				scanObj = fileEnumerator.next();
				if (scanObj == null) {
					break;
				}

				if (!isCached(scanObj)) {
					break;
				}
			}
		}

		pendingObj = null;
		return scanObj;
	}

	@Override
	public void open() {
		fileEnumerator.open();
	}

	@Override
	public void reset() {
		pendingObj = null;
		fileEnumerator.reset();
	}
}

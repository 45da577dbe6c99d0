/*
 * Extends the folder-based file enumerator with two lists of regular expressions: filter-out
 * patterns that exclude matching paths and filter-in patterns that restrict which files are kept.
 * isFilterOutPath applies the base class's check first, then the filter-out list, then the
 * filter-in list. Each list has its own lock object, so adds, removes and matching on one list
 * never block the other.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;

import com.zenrivio.utils.FileUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * This class represents FileEnumerator class and also gives facility to filter items specified by
 * user.  
 *
 */
public class RegEprFileEnumerator extends FileEnumerator {
	/**
	 * Matching uses find(), so a pattern matches any part of the path; "\\.jpg$" matches
	 * "/sdcard/a.jpg".
	 */
	private final ArrayList<String> filterInPatterns;
	private final ArrayList<String> filterOutPatterns;
	private final Object filterInLock;
	private final Object filterOutLock;

	/**
	 * Create an initialized RegEprFileEnumerator object
	 * 
	 * @param context
	 * @param folder
	 */
	public RegEprFileEnumerator(Context context, String folder) {
		super(context, folder);
		this.filterInPatterns = new ArrayList<String>();
		this.filterOutPatterns = new ArrayList<String>();
		this.filterInLock = new Object();
		this.filterOutLock = new Object();
	}

	/**
	 * Create an initialized RegEprFileEnumerator object
	 * @param roots
	 */
	public RegEprFileEnumerator(Context context, ArrayList<String> roots) {
		super(context, roots);
		this.filterInPatterns = new ArrayList<String>();
		this.filterOutPatterns = new ArrayList<String>();
		this.filterInLock = new Object();
		this.filterOutLock = new Object();
	}

	/**
	 * Adds regular expression filter to RegEprFileEnumerator
	 * 
	 * @param verReg
	 */
	public void addRegEprFilter(ArrayList<String> verReg, boolean isFilterOut) {
		if (isFilterOut) {
			ArrayList<String> localReg = filterOutPatterns;
			synchronized (filterOutLock) {
				if (verReg != null) {
					// addAll keeps duplicates; adding the same pattern twice leaves two entries.
					localReg.addAll(verReg);
				}
			}
		} else {
			ArrayList<String> localReg = filterInPatterns;
			synchronized (filterInLock) {
				if (verReg != null) {
					localReg.addAll(verReg);
				}
			}
		}
	}

	public ArrayList<String> getFilterInRegEpr() {
		synchronized (filterInLock) {
			// The lock covers only the return; callers receive the list itself, not a copy, so
			// later add and remove calls show through it.
			return filterInPatterns;
		}
	}

	public ArrayList<String> getFilterOutRegEpr() {
		synchronized (filterOutLock) {
			return filterOutPatterns;
		}
	}

	@Override
	protected boolean isFilterOutPath(String path) {
		boolean ret = super.isFilterOutPath(path);
		if (ret) {
			return true;
		}

		synchronized (filterOutLock) {
			for (String pattern : filterOutPatterns) {
				// Each pattern is compiled again on every call, and an invalid pattern throws
				// PatternSyntaxException out of this method.
				if (Pattern.compile(pattern).matcher(path).find()) {
					return true;
				}
			}
		}

		synchronized (filterInLock) {
			for (String pattern : filterInPatterns) {
				// A filter-out match wins over a filter-in match, because the filter-out loop runs
				// first.
				if (Pattern.compile(pattern).matcher(path).find()) {
					return false;
				}
			}
			// Only files are dropped for missing a filter-in match; directories are not. With
			// filter-in ["\\.jpg$"], the file "/sdcard/a.txt" is excluded, while the directory
			// "/sdcard/dir" is kept. With an empty filter-in list nothing is excluded here.
			if (filterInPatterns.size() > 0
					&& new FileUtils(path).isFile()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * removes all filter-in regular expressions added in RegEprFileEnumerator
	 */
	public void removeAllRegEprFilterIn() {
		synchronized (filterInLock) {
			filterInPatterns.clear();
		}
	}

	/**
	 * removes all filter-out regular expressions added in RegEprFileEnumerator
	 */
	public void removeAllRegEprFilterOut() {
		synchronized (filterOutLock) {
			filterOutPatterns.clear();
		}
	}

	/**
	 * removes the given regular expression filters from RegEprFileEnumerator
	 */
	public void removeRegEprFilter(ArrayList<String> verReg, boolean isFilterOut) {
		if (isFilterOut) {
			ArrayList<String> localReg = filterOutPatterns;
			synchronized (filterOutLock) {
				if(verReg != null){
					// removeAll drops every equal entry, including duplicates added by earlier
					// calls.
					localReg.removeAll(verReg);
				}
			}
		} else {
			ArrayList<String> localReg = filterInPatterns;
			synchronized (filterInLock) {
				if(verReg != null){
					localReg.removeAll(verReg);
				}
			}
		}
	}
}

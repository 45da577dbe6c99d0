/*
 * Walks one or more directory trees depth first and hands out readable regular files as
 * FileScanObj instances stamped with progress, urgency and an optional thorough-scan flag. open
 * seeds a stack with the query directories, giving each an equal share of 1.0. nextFileScanObj
 * pops entries, skips filtered, unreadable, unresolvable or already visited paths, and splits a
 * directory's share among its children. Every finished leaf adds its share to progress. hasNext
 * prefetches one object that next hands out, and open must run first or nothing is returned.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.utils.FileCache;
import com.zenrivio.dsf.utils.FileNameHashCache;
import com.zenrivio.utils.FileStat;
import com.zenrivio.utils.FileUtils;
import com.zenrivio.utils.JniFileStatHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * An implementation of {@link ContentEnumerator} for file enumeration
 */
public class FileEnumerator implements ContentEnumerator {
	/**
	 * One pending path on the walk stack. resolveEntry may rewrite its path to a symlink target or
	 * a redirected legacy path, and then marks it as an original link. Its weight is the share of
	 * total progress it stands for.
	 */
	final private static class PathEntry {
		private boolean originalLink = false;
		private String path;
		private float weight = 0;

		/**
		 * Constructor
		 * 
		 * @param path
		 *            File path
		 * @param weight
		 *            Weight
		 */
		public PathEntry(String path, float weight) {
			this.path = path;
			this.weight = weight;
		}

		static boolean isOriginalLink(PathEntry entry) {
			return entry.originalLink;
		}

		static String getPath(PathEntry entry) {
			return entry.path;
		}

		static float getEntryWeight(PathEntry entry) {
			return entry.weight;
		}

		static void setOriginalLink(PathEntry entry, boolean b) {
			entry.originalLink = b;
		}

		static void setPath(PathEntry entry, String s) {
			entry.path = s;
		}
	}

	/**
	 * LIFO wrapper, so the children of a directory are visited depth first in reverse listing
	 * order.
	 */
	private static class PathStack {
		private final Stack<PathEntry> stack = new Stack<PathEntry>();

		/**
		 * Constructor
		 */
		public PathStack() {
		}

		/**
		 * Clears the stack
		 */
		public void clear() {
			stack.clear();
		}

		/**
		 * Checks if the stack is empty or not
		 * 
		 * @return True if the stack is empty; false otherwise
		 */
		public boolean isEmpty() {
			return stack.empty();
		}

		/**
		 * Pops an element in the stack
		 * 
		 * @return Path entry on top of the stack
		 */
		public PathEntry pop() {
			return stack.pop();
		}

		/**
		 * Pushes a path to the stack
		 * 
		 * @param path
		 *            File path to be pushed to the stack
		 * @param weight
		 *            Weight of the specified path
		 */
		public void push(String path, float weight) {
			// Null paths are dropped silently, so a failed canonicalize result never reaches the
			// walk.
			if (path == null) {
				return;
			}

			PathEntry entry = new PathEntry(path, weight);
			stack.push(entry);
		}
	}

	private int urgency;
	/**
	 * Holds directories and link targets already walked. It exists only between open and close,
	 * and nextFileScanObj returns null while it is null.
	 */
	private FileCache visitedCache = null;
	private PathStack pathStack = null;
	private ScanObj pendingObj = null;
	/**
	 * When true, the next directory expanded is recorded in visitedCache. It is raised each time a
	 * query directory itself is popped, so mostly the top-level directories get recorded.
	 */
	private boolean pendingCacheAdd = true;
	/**
	 * The list given to the list constructor is kept by reference, so later changes to it take
	 * effect at the next open or reset.
	 */
	private List<String> queryDirectories = null;
	private Context context = null;
	/**
	 * Enumerator-level weight reported by getWeight, unrelated to the per-path progress weights.
	 */
	private float weight = 1.0f;
	/* Thorough scan flag */
	private boolean thoroughScan = false;

	/* Weight of the paths handled so far, reported as progress */
	private float progress = 0.0f;

	/**
	 * Path that should not be included for file enumerating
	 */
	private ArrayList<String> filterOutPaths = new ArrayList<String>() {
		private static final long serialVersionUID = 1L;
		{
			// Default prefixes. isFilterOutPath matches a path equal to one of them or lying below
			// it. The caller can change this list through the add and remove methods.
			add("/sys");
			add("/proc");
			add("/dev");
			add("/acct");
			add("/data/app");
			add("/system/app");
			add("/system/priv-app");
			add("/vendor/app");
			add("/mnt/asec");
			add("/system/framework");
			add("/config");
		}
	};

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context
	 * @param queryDir
	 *            Query directory
	 */
	public FileEnumerator(Context context, String queryDir) {
		super();

		if (context != null) {
			this.context = context.getApplicationContext();
		}

		// An empty or null directory leaves queryDirectories null, so open seeds nothing and
		// hasNext is false.
		String dir = TextUtils.isEmpty(queryDir) ? null : canonicalize(queryDir);
		if (dir != null) {
			queryDirectories = new ArrayList<String>();
			queryDirectories.add(dir);
		}
		LeakTracer.m(this, "FileEnumerator");
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context
	 * @param queryDirs
	 *            Query directory
	 */
	public FileEnumerator(Context context, List<String> queryDirs) {
		super();
		if (context != null) {
			this.context = context.getApplicationContext();
		}
		queryDirectories = queryDirs;
		LeakTracer.m(this, "FileEnumerator");
	}

	private ScanObj nextFileScanObj() {
		// Covers both cases where open was never called or found no directories, and the case
		// where the walk is finished.
		if (visitedCache == null || pathStack == null || pathStack.isEmpty()) {
			Tracer.d(TAG, "PathStack is empty.");
			return null;
		}

		PathEntry entry = null;
		FileStat stat = null;
		FileUtils fileUtils = null;
		boolean resolved = false;
		boolean result = false;
		long lastModifiedTime = 0;
		// The loop keeps popping until it finds a regular file or the stack empties. Directories
		// only push children and so never end the loop themselves.
		do {
			entry = pathStack.pop();
			if (entry == null || PathEntry.getPath(entry) == null) {
				return null;
			}

			if (queryDirectories != null
					&& queryDirectories.contains(PathEntry.getPath(entry))) {
				pendingCacheAdd = true;
			}

			// The filter is checked on the path as pushed, before symlinks are resolved, so a link
			// into a filtered tree still passes this check.
			if (isFilterOutPath(PathEntry.getPath(entry))) {
				progress += PathEntry.getEntryWeight(entry);
				if(Tracer.isLoggable(TAG, Log.DEBUG)) {
					Tracer.d(TAG, PathEntry.getPath(entry) + " has been filtered out.");
				}
				continue;
			}

			fileUtils = new FileUtils(PathEntry.getPath(entry));
			/* File can not be directly read or not exists */
			if (!fileUtils.canRead()) {
				progress += PathEntry.getEntryWeight(entry);
				if(Tracer.isLoggable(TAG, Log.DEBUG)) {
					Tracer.d(TAG, PathEntry.getPath(entry) + " isn't allowed to read.");
				}
				continue;
			}

			stat = new FileStat();
			resolved = resolveEntry(entry, stat);
			// resolveEntry may have rewritten the entry path to a link target, so the timestamp is
			// read from the resolved path rather than from the original one.
			if (PathEntry.getPath(entry).equals(fileUtils.getPath())) {
				lastModifiedTime = fileUtils.getLastModifyTime();
			} else {
				FileUtils tmpFileUtils = new FileUtils(PathEntry.getPath(entry) ); 
				lastModifiedTime = tmpFileUtils.getLastModifyTime();
			}

			// The entry is skipped if it is already cached. A path that came through a link is
			// also skipped when any ancestor is cached, so a link into a tree already being walked
			// does not cause a second walk.
			if (resolved
					&& (!(PathEntry.isOriginalLink(entry) && visitedCache
							.containsAncestors(PathEntry.getPath(entry))) && !visitedCache
							.contains(PathEntry.getPath(entry)))) {
				// 2: directory, 1: regular file
				if (stat.getType() == 2) {
					expandDirectory(entry, pathStack, visitedCache);
					result = false;
				} else if (stat.getType() == 1) {
					progress += PathEntry.getEntryWeight(entry);
					result = true;
				} else {
					result = false;
					progress += PathEntry.getEntryWeight(entry);
					if(Tracer.isLoggable(TAG, Log.DEBUG)) {
						Tracer.d(TAG, PathEntry.getPath(entry)
								+ " is not FT_DIR or  FT_REG.");
					}
				}

				// Only link-derived paths are cached here; plain directories are cached by
				// expandDirectory while pendingCacheAdd is set.
				if (PathEntry.isOriginalLink(entry)) {
					visitedCache.add(PathEntry.getPath(entry));
					if(Tracer.isLoggable(TAG, Log.DEBUG)) {
						Tracer.d(TAG, "Add into cache : " + PathEntry.getPath(entry));
					}
				}
			} else {
				result = false;
				progress += PathEntry.getEntryWeight(entry);
				if(Tracer.isLoggable(TAG, Log.DEBUG)) {
					Tracer.d(
							TAG,
							PathEntry.getPath(entry) + "\n Is reasovled file : " + resolved + "\n Is Orig Link : "
									+ PathEntry.isOriginalLink(entry)
									+ "\n Ancestor contained in file cache : "
									+ visitedCache
											.containsAncestors(PathEntry.getPath(entry))
									+ "\n Contained in file cache : "
									+ visitedCache.contains(PathEntry.getPath(entry)));
				}
			}

		} while (result == false && (!pathStack.isEmpty()));

		// Reached with result false only when the stack ran dry on a skipped entry or a directory.
		if (!result) {
			return null;
		}

		// The timestamp is attached so CachedFileEnumerator can compare it with its modified-since
		// time.
		FileScanObj.FileInfo fileInfoObj = new FileScanObj.FileInfo(lastModifiedTime);
		FileScanObj ret = new FileScanObj(PathEntry.getPath(entry));
		ret.setFileInfoObject(fileInfoObj);
		return ret;
	}

	private static final String LEGACY_PATH = "/storage/emulated/legacy";


	/**
	 * Maps a path under the legacy emulated storage path to the external
	 * storage directory
	 * 
	 * @param filePath
	 *            File path
	 * @return The new file path, or null if the path is not a legacy path
	 */
	private String redirectLegacyPath(String filePath) {
		// For example, /storage/emulated/legacy/DCIM/a.jpg becomes the external storage directory
		// followed by /DCIM/a.jpg. Paths without the prefix return null and are left unchanged.
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}

		File externalStorageDirectory = Environment.getExternalStorageDirectory();
		if (externalStorageDirectory == null) {
			return null;
		}

		if (filePath.startsWith(LEGACY_PATH)) {
			Tracer.d(TAG, "filePath.startsWith(LEGACY_PATH)");
			// The offset 24 is the length of LEGACY_PATH. Since startsWith passed, indexOf returns
			// 0 and the substring keeps everything after the prefix.
			int index = filePath.indexOf(LEGACY_PATH) + 24;
			return externalStorageDirectory.toString()
					+ filePath.substring(index);
		}

		return null;
	}

	/**
	 * Tries the canonical path first, then the absolute path, then returns the input as it was.
	 */
	private String canonicalize(String path) {

		try {
			return new File(path).getCanonicalPath();
		} catch (Exception e) {
		}

		try {
			return new File(path).getAbsolutePath();
		} catch (Exception e) {
		}

		return path;
	}

	/**
	 * Rebuilds the walk state from queryDirectories each time; progress restarts at zero. With
	 * four directories, each is pushed with weight 0.25.
	 */
	private void initPathStack() {
		if (queryDirectories == null || queryDirectories.size() == 0) {
			return;
		}

		visitedCache = new FileNameHashCache(context);
		pathStack = new PathStack();

		progress = 0.0f;

		String path;
		for (int index = 0; index < queryDirectories.size(); ++index) {
			path = canonicalize(queryDirectories.get(index));
			if (path != null) {
				pathStack.push(path, 1.0f / queryDirectories.size());
			}
		}
	}

	private final static String TAG = "FileEnumerator";

	/**
	 * Lists the directory and pushes every non-empty child name with an equal share of the parent
	 * weight. For example, weight 0.5 with four names gives each child 0.125. An empty or
	 * unlistable directory adds its whole weight to progress at once instead.
	 */
	private void expandDirectory(PathEntry dirPath, PathStack stack,
			FileCache cache) {
		FileUtils file = new FileUtils(PathEntry.getPath(dirPath));
		String[] files = file.list();
		String prefix;
		if (files == null || files.length <= 0) {
			progress += PathEntry.getEntryWeight(dirPath);
		} else {

			prefix = PathEntry.getPath(dirPath);
			int count = 0;
			// Adds a slash so that a root such as / does not produce a double slash.
			if (PathEntry.getPath(dirPath).charAt(PathEntry.getPath(dirPath).length() - 1) != '/') {
				prefix += "/";
			}

			for (int index = 0; index < files.length; ++index) {
				if (files[index].length() > 0) {
					count++;
				}
			}

			if (count > 0) {
				float weight = PathEntry.getEntryWeight(dirPath) / count;
				for (int index = 0; index < files.length; ++index) {
					if (files[index].length() > 0) {
						stack.push(prefix + files[index], weight);
					}
				}
			} else {
				progress += PathEntry.getEntryWeight(dirPath);
			}
		}

		if (pendingCacheAdd == true) {
			cache.add(PathEntry.getPath(dirPath));
			if(Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "Add into cache : " + PathEntry.getPath(dirPath));
			}
			pendingCacheAdd = false;
		}
	}

	/**
	 * Rewrites the entry to its final target, following a legacy redirect and any chain of
	 * symbolic links. It returns false if a stat or resolve call fails or returns nothing, if a
	 * link loop is found, or if the result keeps a . or .. segment. fileStat is filled only on
	 * success.
	 */
	private boolean resolveEntry(PathEntry entry, FileStat fileStat) {
		boolean ret = true;
		boolean rst = true;
		boolean resolveSymlink;

		FileCache linkCache = null;
		FileStat newFileStat = null;
		do {
			resolveSymlink = false;

			String redirectPath = redirectLegacyPath(PathEntry.getPath(entry));
			if (redirectPath != null) {
				PathEntry.setPath(entry, redirectPath);
				PathEntry.setOriginalLink(entry, true);
			}

			try {
				newFileStat = JniFileStatHelper.getFileStat(PathEntry
						.getPath(entry));
				if (newFileStat == null) {
					ret = false;
					break;
				}
			} catch (Exception e) {
				Tracer.d(TAG, "getFileStat exception", e);
				ret = false;
				break;
			}

			// 6: symbolic link
			if (newFileStat.getType() == 6) {
				PathEntry.setOriginalLink(entry, true);
				if (linkCache == null) {
					linkCache = new FileNameHashCache(context);
				}
				// Every link in the chain is remembered, so a target that points back to an
				// earlier link stops the loop.
				linkCache.add(PathEntry.getPath(entry));

				try {
					String path = canonicalize(JniFileStatHelper
							.resolveSymLink(PathEntry.getPath(entry)));
					if (path != null) {
						PathEntry.setPath(entry, path);
						resolveSymlink = true;
					} else {
						ret = false;
						break;
					}
				} catch (Exception e) {
					if(Tracer.isLoggable(TAG, Log.DEBUG)) {
						Tracer.d(TAG, "Got exception when to resolve path = "
								+ PathEntry.getPath(entry) + ", e = "
								+ e.toString());
					}
					ret = false;
					break;
				}

				// Symbolic link loop
				if (linkCache.contains(PathEntry.getPath(entry))) {
					rst = false;
					break;
				}
			}
		} while (resolveSymlink == true);

		// The link set is local to one resolution and is emptied before returning.
		if (linkCache != null) {
			linkCache.clear();
		}

		// Reject paths that still contain relative segments
		if (rst == true) {
			if (PathEntry.getPath(entry).startsWith("./")
					|| PathEntry.getPath(entry).endsWith("/.")
					|| PathEntry.getPath(entry).contains("/./")
					|| PathEntry.getPath(entry).startsWith("../")
					|| PathEntry.getPath(entry).endsWith("/..")
					|| PathEntry.getPath(entry).contains("/../")) {
				rst = false;
			}
		}

		if (ret && rst && newFileStat != null && fileStat != null) {
			fileStat.copyFrom(newFileStat);
		}

		return ret && rst;
	}

	/**
	 * Add one path to filter out path list
	 *
	 * @param path
	 *            Path to be added
	 *
	 * @return boolean, true if success otherwise false
	 */
	public boolean addFilterOutPath(String path) {
		boolean result = false;
		if (filterOutPaths != null && path != null) {
			// ArrayList.add accepts duplicates, so this returns true whenever path is non-null.
			result = filterOutPaths.add(path);
		}
		return result;
	}

	@Override
	public void close() {
		// The stack object is kept and only emptied, so a later open replaces it with a fresh one.
		if (pathStack != null) {
			pathStack.clear();
		}

		if (visitedCache != null) {
			visitedCache.clear();
			visitedCache = null;
		}

		pendingObj = null;
		progress = 0.0f;
	}

	@Override
	public String getEnumeratorName() {
		return this.getClass().getName();
	}

	/**
	 * Returns scan directories
	 * 
	 * @return A list of directories to be scanned
	 */
	public List<String> getQueryDirectories() {
		return queryDirectories;
	}

	@Override
	public String getSupportedContentType() {
		return ContentType.FILE.getTypeString();
	}

	@Override
	public float getWeight() {
		return weight;
	}

	@Override
	public boolean hasNext() {
		if (pendingObj == null) {
			// Prefetching here advances the walk and progress before next is called, and next then
			// returns this same object.
			pendingObj = nextFileScanObj();
		}

		return pendingObj != null;
	}

	/**
	 * Check the specified path is the filter path or not
	 *
	 * @param path
	 *            Path to be checked
	 *
	 * @return boolean, true if the input path is a filter path, false otherwise
	 */
	protected boolean isFilterOutPath(String path) {
		// Entries are tested in order. /proc matches /proc and /proc/1/maps, but not /processed,
		// because the character after the prefix must be a slash.
		if (filterOutPaths == null || path == null) {
			return false;
		}

		int index = 0;
		while (index < filterOutPaths.size()) {
			if (!TextUtils.isEmpty(filterOutPaths.get(index)) == false) {
				return false;
			} else if (path.length() >= filterOutPaths.get(index).length()) {
				if (path.length() == filterOutPaths.get(index).length()) {
					if (path.equals(filterOutPaths.get(index)) == true) {
						return true;
					}
				} else if (path.length() > filterOutPaths.get(index).length()) {
					if (path.charAt(filterOutPaths.get(index).length()) == '/') {
						if (path.startsWith(filterOutPaths.get(index))) {
							return true;
						}

					}
				}

			}

			index++;
		}
		return false;
	}

	@Override
	public ScanObj next() {
		// Without a prior hasNext, the walk is advanced here directly.
		ScanObj value = pendingObj;
		if (value == null) {
			value = nextFileScanObj();
		}

		if (value != null) {
			// Progress is read when next runs, so it already includes the returned file's own
			// weight.
			value.attachToken("DeviceContentEnumerator.Progress", progress);
			value.setUrgency(urgency);
			if (thoroughScan) {
				value.setThoroughScan();
			}
		}

		pendingObj = null;
		return value;
	}

	@Override
	public void open() {
		initPathStack();
	}

	/**
	 * Remove all filter out path
	 *
	 * @return boolean, true if success; otherwise false
	 */
	public boolean removeAllFilterOutPath() {
		// Clears the built-in defaults too, so system pseudo-directories are walked afterwards
		// unless they are added back.
		if (filterOutPaths == null) {
			return false;
		}

		filterOutPaths.clear();
		return filterOutPaths.isEmpty();
	}

	/**
	 * Remove one path from filter out path list
	 *
	 * @param path
	 *            Path to be removed
	 *
	 * @return boolean, true if success; otherwise false
	 */
	public boolean removeFilterOutPath(String path) {
		boolean result = false;
		if (filterOutPaths != null && path != null) {
			// Removes only the first matching entry when duplicates exist.
			result = filterOutPaths.remove(path);
		}
		return result;
	}

	@Override
	public void reset() {
		// Drops the visited cache and stack, then reseeds them from queryDirectories, so the walk
		// starts over from the first directory.
		close();
		open();
	}

	/**
	 * Sets thorough scan for all the file objects.
	 */
	public final void setThoroughScan() {
		// There is no way to clear this flag; it applies to every object returned from then on.
		thoroughScan = true;
	}

	/**
	 * Sets the urgency value to be put into the ScanObj's.
	 * 
	 * @param urgency
	 *            Urgency value
	 */
	public final void setUrgency(int urgency) {
		this.urgency = urgency;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}

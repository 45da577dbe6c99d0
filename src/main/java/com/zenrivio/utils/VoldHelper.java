package com.zenrivio.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.zenrivio.android.debug.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class VoldHelper {
	public static String[] getRemovableDevices(Context context) {
		return collectRemovablePaths(context,
				Build.VERSION.SDK_INT);
	}

	/**
	 * Returns null below KitKat, for a null context, or when nothing is found. The order follows
	 * the HashSet.
	 */
	private static String[] collectRemovablePaths(Context context, int sdk_int) {

		String[] removablePaths = null;
		if (context == null || sdk_int < Build.VERSION_CODES.KITKAT) {
			return removablePaths;
		}

		File[] externalFileDirs = context.getExternalFilesDirs(null);
		Set<String> dedup = new HashSet<String>(2);
		String suffix = "/Android/data";
		if (externalFileDirs != null && externalFileDirs.length > 0) {
			for (File filePath : externalFileDirs) {
				if (filePath != null) {
					String absolutePath = filePath.getAbsolutePath();
					// Example: "/storage/sdcard1/Android/data/app/files" gives "/storage/sdcard1".
					// Directories without the suffix are skipped.
					int end = absolutePath.indexOf(suffix);
					if (end >= 0) {
						String extractedPath = absolutePath.substring(0, end);
						if (!TextUtils.isEmpty(extractedPath)) {
							if (dedup.add(extractedPath)) {
								if (Tracer.isLoggable(
										"MountsHelper",
										3)) {
									Tracer.d(
											"MountsHelper",
											"found removable device by getExternalFilesDirs(): "
													+ extractedPath);
								}
							}
						}
					}
				}
			}
		}
		// Added whether or not it is removable. The set drops it if it was already found above.
		File externalStorage = Environment.getExternalStorageDirectory();
		if (externalStorage != null) {
			String path = externalStorage.getAbsolutePath();
			if (!TextUtils.isEmpty(path)) {
				if (dedup.add(path)) {
					if (Tracer.isLoggable("MountsHelper",
							3)) {
						Tracer.d("MountsHelper",
								"found removable device by getExternalStorageDirectory() : "
										+ path);
					}
				}
			}
		}

		if (dedup.size() > 0) {
			removablePaths = dedup.toArray(new String[dedup.size()]);
		}

		return removablePaths;
	}

	/**
	 * Returns the third space-separated field of each line that starts with dev_mount. A missing,
	 * empty or unreadable file yields an empty list; a later failure yields the entries found up
	 * to that point.
	 */
	public static LinkedList<String> parseVoldConfig() {
		File voldFile = new File("/etc/vold.fstab");
		int nBytes = 0;
		int totalBytes = 0;
		byte[] varByte = null;
		byte[] buffer = new byte[1024];
		LinkedList<String> list = new LinkedList<String>();

		try {
			FileInputStream fs = new FileInputStream(voldFile);
			while ((nBytes = fs.read(buffer)) > 0) {
				if (varByte == null) {
					varByte = new byte[nBytes];
				} else {
					byte[] newByte = new byte[varByte.length + nBytes];
					System.arraycopy(varByte, 0, newByte, 0, varByte.length);
					varByte = newByte;
				}
				System.arraycopy(buffer, 0, varByte, totalBytes, nBytes);
				totalBytes = totalBytes + nBytes;
				// A read shorter than the buffer is taken as the end of the file.
				if (nBytes != buffer.length) {
					break;
				}
			}

			fs.close();
			String str = new String(varByte);
			String[] line = str.split("\\r?\\n");
			int i;

			for (i = 0; i < line.length; i++) {
				// Example: "dev_mount sdcard /mnt/sdcard auto" adds "/mnt/sdcard". Fields are
				// split on single spaces.
				String[] dev = line[i].split(" ");
				if (dev != null) {
					String value = dev[0];
					if (value != null) {
						if (value.equals("dev_mount")) {
							if (dev.length >= 3) {
								value = dev[2];
								if (value != null) {
									list.add(value);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {

		}

		return list;
	}

	/**
	 * Returns null for null or empty input. If any path starts with /storage/emulated/legacy, that
	 * path alone stands for emulated storage, and every /storage/emulated/ entry is dropped. Paths
	 * whose stat is null or has type 6 are dropped too.
	 */
	public static String[] filterOutDuplicatedPath(String[] inPaths) {
		String[] outPaths = null;
		boolean remove_emulated = false;
		if (inPaths != null && inPaths.length != 0) {
			ArrayList<String> filteredList = new ArrayList<String>();
			
			//check if /storage/emulated/legacy exists
			//if yes, remove all other /storage/emulated/*
			for (String srcPath : inPaths) {
				if (srcPath.startsWith("/storage/emulated/legacy")) {
					filteredList.add("/storage/emulated/legacy");
					remove_emulated = true;
					break;
				}
			}
			
			for (String srcPath : inPaths) {
				FileStat localFileState = JniFileStatHelper.getFileStat(srcPath);
				if (Tracer.isLoggable("MountsHelper",
						3)) {
					Tracer.d("MountsHelper", "src : " + srcPath);
				}

				if (localFileState == null) {
					Tracer.d("MountsHelper",
							"localFileState is null!");
				}

				else if (localFileState.getType() == 6) {
					if (Tracer.isLoggable("MountsHelper",
							3)) {
						Tracer.d("MountsHelper", srcPath
								+ " is a link");
					}
				} 
				else if (remove_emulated && (srcPath.startsWith("/storage/emulated/") || 
						srcPath.startsWith("/storage/emulated/legacy"))) {
					if (Tracer.isLoggable("MountsHelper",
							3)) {
						Tracer.d("MountsHelper", srcPath
								+ " is not a valid device");
					}
				} else {
					if (Tracer.isLoggable("MountsHelper",
							3)) {
						Tracer.d("MountsHelper", srcPath
								+ " is a valid device!");
					}
					filteredList.add(srcPath);
				}
			}

			outPaths = filteredList.toArray(new String[filteredList.size()]);
		}

		return outPaths;
	}
}

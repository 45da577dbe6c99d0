/*
 * Wraps one installed package as a scan object that carries no data bytes, only a URI. Its ID is
 * the package name. Its URI is the APK path looked up through PackageManager on every call. Its
 * display name is the app label, loaded once and then cached.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ScanObj;

/**
 * ScanObj implementation for application
 */
public class AppScanObj extends ScanObj {
	private final Context context;
	private final String packageName;
	/**
	 * Stays null until the first getDisplayName call fills it.
	 */
	private String displayName = null;

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 * @param pkgName
	 *            Package name
	 */
	public AppScanObj(final Context context, final String pkgName) {
		super(ContentType.APP.getTypeString());
		this.context = context.getApplicationContext();
		this.packageName = pkgName;
	}

	@Override
	public byte[] getData() {
		// No bytes are supplied; consumers read the package through getURI instead.
		return null;
	}

	@Override
	public String getDisplayName() {
		if (displayName == null) {
			// Any failure falls back to the package name and is cached, so the lookup is not
			// retried. Failures include an uninstalled package, or a label that is not a String
			// and so fails the cast.
			try {
				PackageManager pm = context.getPackageManager();
				ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
				displayName = (String) info.loadLabel(pm);
			} catch (Exception e) {
				displayName = packageName;
			}
		}
		return displayName;
	}

	@Override
	public String getID() {
		return packageName;
	}

	@Override
	public DataType getObjType() {
		return DataType.URI;
	}

	/**
	 * Retrieves the package name
	 * 
	 * @return package name
	 */
	public String getPkgName() {
		return packageName;
	}

	@Override
	public String getURI() {
		// Looked up again on each call rather than cached, so an uninstalled package yields null.
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			return (info != null) ? info.sourceDir : null;
		} catch (Exception e) {

		}
		return null;
	}
}

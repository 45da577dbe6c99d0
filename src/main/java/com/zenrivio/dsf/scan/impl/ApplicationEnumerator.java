package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ScanObj;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An implementation of {@link ContentEnumerator} for application enumerating
 *
 */
public class ApplicationEnumerator implements ContentEnumerator {
	/**
	 * Context
	 */
	protected final Context mContext;

	private final boolean userAppsOnly;
	private final boolean excludeUpdatedSystemApps;
	private final String singlePackage;
	private List<String> packageNames = null;
	private Iterator<String> iterator = null;
	private int totalCount;
	private int urgency;
	private boolean useGivenList = false;
	private List<String> givenList = null;
	private int index = 0;
	private float weight = 1.0f;

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 * @param pkgName
	 *            Package name
	 */
	public ApplicationEnumerator(Context context, String pkgName) {
		this.mContext = context.getApplicationContext();
		this.singlePackage = pkgName;
		this.userAppsOnly = false;
		this.excludeUpdatedSystemApps = false;
		LeakTracer.m(this, "ApplicationEnumerator");
	}

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 * @param userAppsOnly
	 *            If true, enumerate user apps only; if false, enumerate all
	 *            apps
	 */
	public ApplicationEnumerator(Context context, boolean userAppsOnly) {
		this.mContext = context.getApplicationContext();
		this.userAppsOnly = userAppsOnly;
		this.singlePackage = null;
		this.excludeUpdatedSystemApps = false;
		LeakTracer.m(this, "ApplicationEnumerator");
	}

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 * @param enumerateUserApp
	 *            Not used
	 * @param enumerateUpdatedSysApp
	 *            If true, system apps that have been updated are left out
	 */
	public ApplicationEnumerator(Context context,
			boolean enumerateUserApp,
			boolean enumerateUpdatedSysApp) {
		this.mContext = context.getApplicationContext();
		this.excludeUpdatedSystemApps = enumerateUpdatedSysApp;
		this.userAppsOnly = false;
		this.singlePackage = null;
		LeakTracer.m(this, "ApplicationEnumerator");
	}

	/**
	 * Constructor
	 *
	 * @param context
	 *            Context
	 * @param pkgNames
	 *            A list of package names
	 */
	public ApplicationEnumerator(Context context, List<String> pkgNames) {
		this.mContext = context.getApplicationContext();
		this.singlePackage = null;
		this.userAppsOnly = false;
		this.excludeUpdatedSystemApps = false;
		this.useGivenList = true;
		this.givenList = pkgNames;
	}

	private void addIfAllowed(List<String> list, ApplicationInfo info) {
		if (!bypassApp(info)) {
			list.add(info.packageName);
		}
	}

	private List<String> collectPackageNames() {
		List<String> result = new LinkedList<String>();
		if (singlePackage != null) {
			result.add(singlePackage);
			return result;
		}

		if (useGivenList) {
			result.addAll(givenList);
			return result;
		}

		List<ApplicationInfo> applist = null;
		PackageManager pm = getContext().getPackageManager();
		try {
			applist = pm != null ? pm
					.getInstalledApplications(0) : null;
		} catch (Exception ignoreE) {

		}

		if (applist != null) {
			for (ApplicationInfo info : applist) {
				if (userAppsOnly) {
					// If userAppOnly is specified, add packages that are
					// installed
					// in "/data" directory
					if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
							|| ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) {
						addIfAllowed(result, info);
					}
				} else if (excludeUpdatedSystemApps) {
					if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
							&& (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
						continue;
					}

					addIfAllowed(result, info);
				} else {
					addIfAllowed(result, info);
				}
			}
		}

		return result;
	}

	private void loadPackageList() {
		packageNames = collectPackageNames();
		iterator = packageNames.iterator();
		totalCount = packageNames.size();
	}

	/**
	 * An override point allows customized app filtering
	 * 
	 * @param appInfo
	 *            ApplicationInfo
	 * @return True if the specified app should be bypassed, false otherwise
	 */
	protected boolean bypassApp(ApplicationInfo appInfo) {
		return false;
	}

	@Override
	public void close() {
	}

	/**
	 * Returns the context
	 * 
	 * @return Context
	 */
	protected final Context getContext() {
		return mContext;
	}

	@Override
	public String getEnumeratorName() {
		return this.getClass().getName();
	}

	@Override
	public String getSupportedContentType() {
		return ContentType.APP.getTypeString();
	}

	@Override
	public float getWeight() {
		return weight;
	}

	@Override
	public boolean hasNext() {
		if (packageNames == null) {
			loadPackageList();
		}

		return iterator.hasNext();
	}

	@Override
	public ScanObj next() {
		if (packageNames == null) {
			loadPackageList();
		}

		String value;
		try {
			value = iterator.next();
		} catch (NoSuchElementException e) {
			return null;
		}

		AppScanObj scanObj = new AppScanObj(getContext(), value);
		index++;
		scanObj.attachToken("DeviceContentEnumerator.Progress",
				index < totalCount ? (float) index / totalCount : 1.0f);
		scanObj.setUrgency(urgency);
		return scanObj;
	}

	@Override
	public void open() {
	}

	@Override
	public void reset() {
		if (packageNames == null) {
			loadPackageList();
		}

		iterator = packageNames.iterator();
		index = 0;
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

/*
 * Static package-level helpers for the quarantine code. They answer whether a threat's target is a
 * non-updated system app, whether a package is enabled or disabled, return its PackageInfo, check
 * the CHANGE_COMPONENT_ENABLED_STATE permission, and open the system app-details screen. Most
 * lookups catch PackageManager exceptions and fall back to a fixed default, but isDisabled lets
 * them reach its caller.
 */
package com.zenrivio.dsf.threat.quarantine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;

public class QuarantineAppUtils {
	public static boolean isSystemApp(Context context, Threat threat) {
		if (threat == null)
			return false;
		// Non-APP threats are never system apps; equals is called on the object type, so that type
		// must not be null.
		if (!threat.getInfectedObjType().equals(ContentType.APP.getTypeString()))
			return false;
		return isSystemApp(context, threat.getInfectedObjID());
	}

	public static void startAppDetailScreen(Context context, String packageName) {
		startAppDetailScreen(context, packageName, false);
	}

	/**
	 * Opens the per-package details screen first and falls back to the general app list on
	 * ActivityNotFoundException. It returns false only for an empty name and otherwise returns
	 * true, even when both launches fail; newTask also clears the target task.
	 */
	public static boolean startAppDetailScreen(Context context, String packageName, boolean newTask) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			if (!TextUtils.isEmpty(packageName)) {
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
				// NEW_TASK lets the activity start from a non-Activity context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (newTask) {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				}
				// The package: URI tells settings which app's details to show.
				intent.setData(Uri.parse("package:" + packageName));
				context.startActivity(intent);
				return true;
			}
		} catch (ActivityNotFoundException ex) {
		}

		Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception ex) {

		}

		return true;
	}

	public static boolean isSystemApp(Context context, String pkg) {
		boolean isSystem = false;

		if (!TextUtils.isEmpty(pkg)) {
			try {
				PackageManager pm = context.getPackageManager();
				ApplicationInfo appInfo = pm.getApplicationInfo(pkg, 0);
				if (appInfo != null) {
					// For example, flags with only FLAG_SYSTEM give true, while FLAG_SYSTEM
					// together with FLAG_UPDATED_SYSTEM_APP give false.
					boolean system = ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
					// updated system apps are not treated as system apps
					if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
						isSystem = system;
					}
				}
			} catch (Exception e) {
				// An unknown package, or any other lookup failure, counts as not a system app.
				isSystem = false;
			}
		}

		return isSystem;
	}

	public static PackageInfo getPackageInfo(Context context, String pkgName) {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;

		try {
			// packageInfo stays null when the package isn't installed.
			packageInfo = pm.getPackageInfo(pkgName, 0);
		} catch (Exception ex) {

		}

		return packageInfo;
	}

	public static boolean hasQuarantinePermission(Context context) {
		// PERMISSION_DENIED = -1;
		// PERMISSION_GRANTED = 0;
		return context.checkPermission("android.permission.CHANGE_COMPONENT_ENABLED_STATE",
				android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Returns true for a null threat or an empty object id, and false for a non-APP threat.
	 * Otherwise it returns false only when the enabled setting is neither DEFAULT nor ENABLED, so
	 * DISABLED_USER gives false; if the lookup fails, the result stays true.
	 */
	public static boolean isApplicationEnable(Context context, Threat threat) {
		if (threat == null)
			return true;
		if (!ContentType.APP.getTypeString().equals(threat.getInfectedObjType()))
			return false;
		String objID = threat.getInfectedObjID();
		if (TextUtils.isEmpty(objID))
			return true;

		boolean result = true;
		try {
			PackageManager pm = context.getPackageManager();
			int setting = pm.getApplicationEnabledSetting(objID);
			if (PackageManager.COMPONENT_ENABLED_STATE_DEFAULT != setting
					&& PackageManager.COMPONENT_ENABLED_STATE_ENABLED != setting) {
				result = false;
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * DISABLED, DISABLED_USER and DISABLED_UNTIL_USED count as disabled, while DEFAULT and ENABLED
	 * do not. An unknown package's exception propagates, and QuarantineManager's loader uses it to
	 * tell uninstalled packages apart.
	 */
	public static boolean isDisabled(Context context, String pkg) {
		PackageManager pm = context.getPackageManager();
		int mEnableSetting = pm.getApplicationEnabledSetting(pkg);
		return (PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER == mEnableSetting
				|| PackageManager.COMPONENT_ENABLED_STATE_DISABLED == mEnableSetting || PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED == mEnableSetting);
	}
}

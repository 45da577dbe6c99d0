/*
 * Display data for one quarantined app, filled by QuarantineManager.getQuarantinedList from
 * PackageManager and the quarantine database.
 */
package com.zenrivio.dsf.threat.quarantine;

import android.graphics.drawable.Drawable;

public class QuarantinedApplication {
	public Drawable applicationIcon;

	public String applicationLabel;

	public String packageName;

	public String versionName;

	public QuarantineManager.QuarantinedThreat quarantinedThreat;
}

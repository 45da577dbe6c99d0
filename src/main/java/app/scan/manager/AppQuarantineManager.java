/*
 * Exposes app quarantine through a lazily created singleton that passes its calls on to a shared
 * QuarantineManager obtained from the application context. Package names are checked for null or
 * empty first. Quarantining first looks up the app's current threat in AppThreatManager, so an app
 * with no threat record is refused with false.
 */
package app.scan.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.quarantine.QuarantineManager;
import com.zenrivio.dsf.threat.quarantine.QuarantineManager.QuarantinedThreat;
import com.zenrivio.dsf.threat.quarantine.QuarantinedApplication;
import com.zenrivio.utils.ChangeObserver;

import java.util.List;

import virusscan.QuarantineManager2;
import virusscan.ToggleableManager;

/**
 * App quarantine manager.
 */
public class AppQuarantineManager extends ToggleableManager implements QuarantineManager2 {
	/**
	 * Guards creation of the singleton below.
	 */
	private static Object lock = new Object();
	private static AppQuarantineManager instance = null;

	private Context appContext = null;
	private QuarantineManager quarantineManager = null;

	/**
	 * Get instance of <code>AppQuarantineManager</code>
	 * @param context the application context
	 * @return the instance
	 */
	public static AppQuarantineManager getInstance(Context context) {
		// Creation happens under the lock, so concurrent first calls build a single instance. A
		// null context returns null only while no instance exists; once one exists, the context
		// argument is ignored.
		synchronized (lock) {
			if (instance == null) {
				if (context == null) {
					return null;
				}
				instance = new AppQuarantineManager(context);
			}

			return instance;
		}
	}
	
	@Override
	public int getQuarantinedCount() {
		return quarantineManager.getQuarantinedCount();
	}

	@Override
	public List<QuarantinedApplication> getQuarantinedList() {
		return quarantineManager.getQuarantinedList();
	}

	@Override
	public boolean isAvailable() {
		return quarantineManager.isAvailable();
	}

	@Override
	public boolean isQuarantined(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		return this.quarantineManager.isQuarantined(packageName);
	}

	@Override
	public boolean quarantineApplication(String packageName) {
		if(TextUtils.isEmpty(packageName)) {
			return false;
		}
		// The threat URI is built from the APP content type string and the package name.
		// AppThreatManager returns null here while it is disabled, so quarantining then fails with
		// false even for an infected app.
		Threat threat =  AppThreatManager.getInstance(appContext).getThreat(Threat.buildObjUri(ContentType.APP.getTypeString(), packageName));
		if(threat == null) {
			return false;
		}
		
		// The found threat is wrapped, so the underlying manager receives the threat record rather
		// than a bare package name.
		QuarantinedThreat quarantineThreat = new QuarantinedThreat(threat);
		return this.quarantineManager.quarantineApplication(quarantineThreat);
	}

	@Override
	public boolean restoreApplication(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}

		return quarantineManager.restoreApplication(packageName);
	}

	@Override
	public void addObserver(ChangeObserver observer) {
		quarantineManager.addObserver(observer);
	}

	@Override
	public void removeObserver(ChangeObserver observer) {
		quarantineManager.removeObserver(observer);
	}

	private AppQuarantineManager(Context context) {
		// Only the application context is kept, so the long-lived singleton holds no shorter-lived
		// context such as an Activity.
		this.appContext = context.getApplicationContext();
		this.quarantineManager = QuarantineManager.getInstance(appContext);
	}

	@Override
	protected void onDisabled() {
	}

	@Override
	public void clearData() {
		// Empties the quarantine database of the shared manager; this call does not check
		// isEnabled.
		this.quarantineManager.clearDB();
	}
}

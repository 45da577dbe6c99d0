/*
 * Keeps the set of trusted apps in a TrustedDb and tells TrustedAppListeners when it changes. The
 * singleton registers itself with PackageBroadcastReceiver when it is created. When a package is
 * removed rather than replaced, a background task deletes its trusted record if one exists.
 * Database access goes through stateLock. While disabled, the database methods other than
 * clearData return false or an empty list without touching the database.
 */
package app.scan.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.vsm.sdk.receiver.PackageBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import ignoredfiles.TrustedDb;
import virusscan.ToggleableManager;
import virusscan.TrustedAppManager.TrustedApp;
import virusscan.TrustedAppManager.TrustedAppListener;

/**
 * Trusted app manager; drops trusted entries of removed packages.
 */
public class TrustedAppManager extends ToggleableManager implements virusscan.TrustedAppManager, PackageBroadcastReceiver.PackageListener {
	private static final Object lock = new Object();
	private static TrustedAppManager instance = null;
	
	/**
	 * Serializes TrustedDb calls together with the listener notification that follows a change.
	 */
	private final Object stateLock = new Object();
	private TrustedDb trustedDb = null;
	private SnapshotList<TrustedAppListener> packageListeners = null;

	/**
	 * Get instance of TrustedAppManager
	 * @param context the application context
	 * @return the instance
	 */
	public static TrustedAppManager getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				if (context == null) {
					return null;
				}
				instance = new TrustedAppManager(context);
				// The listener is registered once, when the instance is first built inside the
				// lock.
				instance.registerReceiver();
			}
			
			return instance;
		}
	}
	
	@Override
	public void onReceive(Context aContext, Intent aIntent) {
		if (aIntent == null || aIntent.getAction() == null) {
			return;
		}
		
		String pintentAction = aIntent.getAction();
		if (pintentAction.equals(Intent.ACTION_PACKAGE_REMOVED)) {
			// EXTRA_REPLACING is true when a package is removed as part of an update; such
			// packages keep their trusted record.
			boolean isUpdating = aIntent.getBooleanExtra(
					Intent.EXTRA_REPLACING, false);
			
			Uri uri = aIntent.getData();
			// The package name is the scheme-specific part of the package URI; for example,
			// "package:com.example.app" gives "com.example.app".
			final String removedAppPkgName = uri != null ? uri
					.getSchemeSpecificPart() : null;
			
		    if (!isUpdating && removedAppPkgName != null) {
		        // The database check and delete run on BackgroundWorker instead of inside the
		        // broadcast callback.
		        BackgroundWorker.submit(new Runnable() {
					@Override
					public void run() {
						// Both isTrusted and delete check isEnabled, so nothing is removed while
						// the manager is disabled.
						if(TrustedAppManager.this.isTrusted(removedAppPkgName)) {
							TrustedAppManager.this.delete(removedAppPkgName);
						}
					}
		        });
		    }
	    }
	}
	
	@Override
	public boolean addTrustedApp(TrustedApp app) {
		if(!isEnabled()) {
			return false;
		}
		synchronized(this.stateLock) {
			this.trustedDb.addRecord(app.packageName, app.signature);
			// Listeners are called while stateLock is still held.
			this.notifyTrustedChanged();	
		}
		return true;
	}

	@Override
	public void addListener(TrustedAppListener listener) {
		this.packageListeners.add(listener);
	}

	private TrustedAppManager(Context context) {
		Context appContext = context.getApplicationContext();
		this.packageListeners = new SnapshotArrayList<TrustedAppListener>();
		this.trustedDb = TrustedDb.getInstance(appContext);
	}

	private void registerReceiver() {
		PackageBroadcastReceiver.addListener(this);
	}
	
	private void notifyTrustedChanged() {
		if (!isEnabled())
			return;
		
		for (TrustedAppListener listener : this.packageListeners.getSnapshot()) {
			listener.onTrustedAppChange();
		}
	}

	@Override
	public void removeListener(TrustedAppListener listener) {
		this.packageListeners.remove(listener);
	}

	@Override
	public void clearData() {
		synchronized(this.stateLock) {
			this.trustedDb.clearRecords();
		}
	}

	@Override
	protected void onDisabled() {
	}

	@Override
	public boolean delete(String packageName) {
		boolean isDeleted = false;
		if(!isEnabled()) {
			return isDeleted;
		}
		synchronized(this.stateLock) {
			// A removed-row count above zero means a record existed; listeners are notified even
			// when nothing was deleted.
			isDeleted = (this.trustedDb.removeRecord(packageName) > 0L);
			this.notifyTrustedChanged();
		}
		return isDeleted;
	}

	@Override
	public List<TrustedApp> getAllTrusted() {
		if(!isEnabled()) {
			// A fresh empty list is returned while disabled.
			return new ArrayList<TrustedApp>(0);
		}
		synchronized(this.stateLock) {
			return this.trustedDb.getRecords();
		}
	}

	@Override
	public boolean isTrusted(String packageName) {
		if(!isEnabled()) {
			return false;
		}
		synchronized(this.stateLock) {
			return this.trustedDb.isTrusted(packageName);
		}
	}
}

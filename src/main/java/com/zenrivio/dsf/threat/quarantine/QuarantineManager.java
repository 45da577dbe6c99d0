/*
 * Process-wide singleton that tracks apps quarantined by disabling them through PackageManager. It
 * keeps an in-memory map keyed by package name in step with QuarantineDatabase. Construction
 * registers package-changed and package-removed receivers and loads saved records on a
 * BackgroundWorker thread, dropping those whose app is no longer disabled. Quarantine, restore and
 * the receivers update both stores and notify observers through dispatchChange. Wherever both
 * locks are held, dbLock is taken before threatsLock.
 */
package com.zenrivio.dsf.threat.quarantine;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.ThreatManager;
import com.zenrivio.utils.AppIconHelper;
import com.zenrivio.utils.AsyncChangeObservable;
import com.zenrivio.utils.ChangeObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class QuarantineManager extends AsyncChangeObservable<ChangeObserver> {

	/**
	 * The application context.
	 */
	private final Context context;

	/**
	 * The current instance of the Quarantine Manager.
	 */
	private static QuarantineManager instance;

	/**
	 * Whether quarantine is available.
	 */
	private final boolean available;

	/**
	 * Persistent store of quarantined threats.
	 */
	private final QuarantineDatabase database;

	/**
	 * One quarantined threat, also the shape of a database row; fields default to empty strings
	 * rather than null.
	 */
	public static class QuarantinedThreat {
		public String pkg = "";

		public String tName = "";

		public String tType = "";

		public String tVariant = "";

		public String path = "";

		public String meta = "";

		public QuarantinedThreat() {
		}

		/**
		 * The object id becomes the package name and the element name becomes path; meta stays an
		 * empty string.
		 */
		public QuarantinedThreat(Threat threat) {
			pkg = threat.getInfectedObjID();
			tName = threat.getName();
			tType = threat.getType().getTypeString();

			tVariant = threat.getVariant();
			path = threat.getElementName();
		}
	}

	/**
	 * Keyed by package name; after loading it holds the database rows whose apps are still
	 * disabled.
	 */
	private final HashMap<String, QuarantinedThreat> threats = new HashMap<String, QuarantinedThreat>();
	private final Object threatsLock = new Object();
	private final Object dbLock = new Object();

	private QuarantineManager(Context context) {
		// Keeping only the application context means the singleton holds no Activity, and the
		// receivers are registered on that longer-lived context.
		this.context = context.getApplicationContext();
		database = new QuarantineDatabase(this.context);
		available = true;
		registerPackageChangedReceiver();
		registerPackageRemovedReceiver();
		// Loading runs asynchronously, so the map may still be empty when getInstance returns;
		// observers get a dispatchChange when loading finishes.
		loadThreads();
	}

	/**
	 * Returns null when no instance exists yet and context is null; after the first creation the
	 * argument is ignored.
	 */
	public static synchronized QuarantineManager getInstance(Context context) {
		if (null == instance) {
			if (null == context) {
				return null;
			}
			instance = new QuarantineManager(context);
		}
		return instance;
	}

	/**
	 * pkg, name and type must be non-empty; variant, path and meta are optional.
	 */
	private boolean isValid(QuarantinedThreat q) {
		return ((q != null) && !TextUtils.isEmpty(q.pkg) && !TextUtils.isEmpty(q.tName) && !TextUtils.isEmpty(q.tType));
	}

	private void loadThreads() {

		BackgroundWorker.submit(new Runnable() {

			@Override
			public void run() {
				boolean isDisabled = false;
				synchronized (dbLock) {
					Collection<QuarantinedThreat> records = database.getRecords();
					for (QuarantinedThreat record : records) {
						String pkg = record.pkg;
						try {
							isDisabled = QuarantineAppUtils.isDisabled(context, pkg);
						} catch (Exception ex) {
							// IllegalArgumentException, meaning the package is unknown, counts as
							// not disabled, so its row is deleted; any other failure keeps the
							// record as if the app were still disabled.
							isDisabled = !(ex instanceof IllegalArgumentException);
						}

						if (isDisabled) {
							synchronized (threatsLock) {
								threats.put(pkg, record);
							}
						} else {
							database.deleteRecord(pkg);
						}
					}
				}
				dispatchChange();
			}

		});
	}

	private void registerPackageChangedReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
		filter.addDataScheme("package");

		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String packageName = null;
				Uri data = intent.getData();
				if ((data != null)) {
					// For a package: URI, the scheme-specific part is the bare package name, so
					// package:com.example.app yields com.example.app.
					packageName = data.getSchemeSpecificPart();
				}

				if (packageName != null) {
					final String pkg = packageName;
					BackgroundWorker.submit(new Runnable() {
						@Override
						public void run() {
							// The disabled state is read on the worker thread, and
							// handlePackageChanged then either records the app or restores it.
							handlePackageChanged(pkg, QuarantineAppUtils.isDisabled(QuarantineManager.this.context, pkg));
						}
					});
				}
			}
		}, filter);
	}

	private void registerPackageRemovedReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String packageName = null;
				Uri data = intent.getData();
				if ((data != null)) {
					packageName = data.getSchemeSpecificPart();
				}

				if (packageName != null) {
					final String pkg = packageName;
					BackgroundWorker.submit(new Runnable() {
						@Override
						public void run() {
							// Both the map entry and the row are dropped, so an uninstalled app no
							// longer counts as quarantined.
							synchronized (dbLock) {
								synchronized (threatsLock) {
									threats.remove(pkg);
								}
								database.deleteRecord(pkg);
							}
							dispatchChange();
						}
					});
				}
			}
		}, filter);
	}

	/**
	 * Empties the map and the table without changing any app's enabled state, and sends no
	 * dispatchChange.
	 */
	public void clearDB() {
		synchronized (dbLock) {
			// dbLock is taken before threatsLock while clearing the map.
			synchronized (threatsLock) {
				threats.clear();
			}
			database.clearRecords();
		}
	}

	/**
	 * Returns the count of quarantined objects.
	 * 
	 * @return the count of quarantined objects.
	 */
	public int getQuarantinedCount() {

		synchronized (threatsLock) {
			return threats.size();
		}

	}

	/**
	 * Builds display entries for tracked apps that are still installed and disabled. Entries whose
	 * app is now enabled are removed from both map and database, and after the lock is released
	 * one dispatchChange is sent.
	 */
	@SuppressLint("NewApi")
	public List<QuarantinedApplication> getQuarantinedList() {
		List<QuarantinedApplication> list = new ArrayList<QuarantinedApplication>();
		boolean wasAppJustRestoredOrRemoved = false;
		PackageManager pm = null;
		synchronized (dbLock) {
			pm = context.getPackageManager();
			Iterator<QuarantinedThreat> iterator = threats.values().iterator();
			while (iterator.hasNext()) {
				QuarantinedThreat next = iterator.next();
				String pkg = next.pkg;
				PackageInfo packageInfo = null;

				try {
					packageInfo = pm.getPackageInfo(pkg, 0);
					// An installed app that is enabled again is routed to the removal branch by
					// clearing packageInfo.
					if (!QuarantineAppUtils.isDisabled(context, pkg)) {
						packageInfo = null;
					}
				} catch (Exception ex) {
					if (ex instanceof PackageManager.NameNotFoundException) {
						// continue skips both branches, so an uninstalled package keeps its map
						// entry here; the package-removed receiver is what deletes it.
						continue;
					}
				}

				if (packageInfo != null) {
					QuarantinedApplication temp = new QuarantinedApplication();
					temp.packageName = pkg;
					temp.versionName = packageInfo.versionName;
					temp.applicationLabel = packageInfo.applicationInfo.loadLabel(pm).toString();
					// Threat details are read fresh from the database for each app rather than
					// taken from the map entry.
					temp.quarantinedThreat = database.getRecord(pkg);
					temp.applicationIcon = AppIconHelper.getAppLogo(context, pkg);
					// Falls back to the app icon when getAppLogo gives null.
					if (temp.applicationIcon == null) {
						temp.applicationIcon = AppIconHelper.getAppIcon(context, pkg);
					}
					list.add(temp);
				} else {
					synchronized (threatsLock) {
						iterator.remove();
						database.deleteRecord(pkg);
					}

					wasAppJustRestoredOrRemoved = true;
				}
			}
		}

		// dispatchChange runs after dbLock is released.
		if (wasAppJustRestoredOrRemoved)
			dispatchChange();

		return list;
	}

	/**
	 * A disabled app that ThreatManager reports infected is recorded as quarantined. An enabled
	 * app that still has a record loses it and is re-reported as a threat with its stored details
	 * and current label. An empty pkg, or an enabled app with no record, returns without
	 * dispatching; every other path dispatches, even when nothing was recorded.
	 */
	public void handlePackageChanged(final String pkg, boolean isDisabled) {

		if (TextUtils.isEmpty(pkg))
			return;

		synchronized (dbLock) {
			if (isDisabled) {
				// The lookup key has the form app-type string, then ://, then the package name.
				String uri = ContentType.APP.getTypeString() + "://" + pkg;
				Threat threat = null;
				if (ThreatManager.getInstance().isInfected(uri)) {
					threat = ThreatManager.getInstance().getThreat(uri);
					quarantineInfectedApp(threat);
				}
			} else {
				QuarantinedThreat qRecord = database.getRecord(pkg);
				if (qRecord == null) {
					return;
				}

				synchronized (threatsLock) {
					threats.remove(pkg);
				}
				database.deleteRecord(pkg);
				PackageInfo packageInfo = QuarantineAppUtils.getPackageInfo(context, qRecord.pkg);
				PackageManager pm = context.getPackageManager();
				String applicationLabel = "";
				if (packageInfo != null) {
					applicationLabel = packageInfo.applicationInfo.loadLabel(pm).toString();
				}

				// The label stays empty when the package info can't be read.
				Threat reportedThreat = Threat.create(ContentType.APP.getTypeString(), qRecord.pkg,
						Threat.Type.getType(qRecord.tType), qRecord.tName, qRecord.tVariant, qRecord.path, 0,
						applicationLabel);
				ThreatManager.getInstance().reportThreat(reportedThreat);
			}
		}
		dispatchChange();
	}

	/**
	 * Returns whether the Quarantine Manager is available on the device.
	 * 
	 * @return whether the Quarantine Manager is available on the device.
	 */
	public boolean isAvailable() {
		return available;
	}

	public boolean isQuarantined(String pkg) {
		boolean result = false;
		synchronized (threatsLock) {
			result = threats.containsKey(pkg);
		}

		return result;
	}

	/**
	 * The package is disabled first, and only when that succeeds is it saved and added to the map;
	 * any exception returns false and records nothing.
	 */
	public boolean quarantineApplication(QuarantinedThreat object) {
		if (!isValid(object)) {
			return false;
		}

		if (available) {
			try {
				PackageManager pm = context.getPackageManager();
				// Flags of 0 let the system stop the app's process, unlike restoreApplication,
				// which passes DONT_KILL_APP.
				pm.setApplicationEnabledSetting(object.pkg, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
				synchronized (dbLock) {
					database.addRecord(object);
					synchronized (threatsLock) {
						String pkg = object.pkg;
						threats.put(pkg, object);
					}
				}
				dispatchChange();
			} catch (Exception e) {
				Tracer.d("QuarantineManager", "quarantineApplication()", e);
				return false;
			}
			return true;
		}

		return false;
	}

	/**
	 * Records an infected app without changing its enabled state, then reports its URI clean to
	 * ThreatManager. The type match ignores case, and no dispatchChange is sent here.
	 */
	public void quarantineInfectedApp(Threat threat) {
		if (threat != null) {
			ContentType ct = ContentType.APP;
			if (ct.getTypeString().equalsIgnoreCase(threat.getInfectedObjType())) {
				String pkg = threat.getInfectedObjID();
				synchronized (dbLock) {
					QuarantinedThreat qRecord = new QuarantinedThreat(threat);
					database.addRecord(qRecord);

					synchronized (threatsLock) {
						threats.put(pkg, qRecord);
					}

					ThreatManager.getInstance().reportClean(Threat.buildObjUri(ct.getTypeString(), pkg), Integer.MAX_VALUE);
				}
			}

		}
	}

	/**
	 * Unlike the enabled path in handlePackageChanged, restoring here does not re-report the
	 * threat to ThreatManager.
	 */
	public boolean restoreApplication(String pkg) {
		if (TextUtils.isEmpty(pkg)) {
			return false;
		}

		if (available) {
			try {
				PackageManager pm = context.getPackageManager();
				// DEFAULT returns the app to its manifest-declared state rather than forcing it
				// enabled.
				pm.setApplicationEnabledSetting(pkg, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
						PackageManager.DONT_KILL_APP);
				synchronized (dbLock) {
					synchronized (threatsLock) {
						threats.remove(pkg);
					}
					database.deleteRecord(pkg);
				}
				dispatchChange();
			} catch (Exception e) {
				Tracer.d("QuarantineManager", "restoreApplication()", e);
				return false;
			}
			return true;
		}

		return false;
	}

}

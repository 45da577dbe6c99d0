/*
 * Acts as the package verifier. It registers as an AppPreinstallReceiver listener only if it holds
 * the verification-agent permission and the config flag is on when it is built. Each
 * package-needs-verification broadcast starts a worker thread. The thread parses the pending
 * archive, asks every registered observer for a verdict, reports one combined allow or reject to
 * PackageManager, and then sends each observer an end callback. Observers are kept in a snapshot
 * list, so they can be added or removed while a verification thread is iterating.
 */
package com.zenrivio.systemprovider.pkginstall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.concurrent.SnapshotSortedList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapability;
import com.zenrivio.systemprovider.storage.SysProviderConfig;

public class SystemApplicationSecurityProvider implements AppPreInstallationMonitorCapability,
		AppPreinstallReceiver.OnPreinstallBroadcastListener {
	
	private Context context = null;
	private final boolean available;
	
	private final SnapshotSortedList<ObserverHolder> observers = new SnapshotSortedList<ObserverHolder>();
	
	public SystemApplicationSecurityProvider(Context context){
		this.context = context;
		// Evaluated once, and the permission is checked for this app's own package.
		available = isPermissionGranted(context.getPackageName(), 
				"android.permission.PACKAGE_VERIFICATION_AGENT") 
				&& SysProviderConfig.getInstance(this.context).isSystemVeriferEnabled();
        Tracer.d("SystemApplicationSecruityProvider", "mAvailable: " + available);
        if(available){
        	// Registration happens only here, so a provider built while unavailable never receives
        	// broadcasts, even if the setting is enabled later.
        	AppPreinstallReceiver.registerListener(this);
        }
	}
	
	public SystemApplicationSecurityProvider(Context context, AttributeSet attrs){
		this(context);
	}

	@Override
	public String getName() {
		return "mfe:AppPreInstallationMonitorCapability";
	}

	@Override
	public boolean isSupported() {
		// The flag is re-read on each call, so turning the setting off makes this false while the
		// constructor's listener registration stays in place.
		return (available && SysProviderConfig.getInstance(this.context).isSystemVeriferEnabled());
	}
	

	/*
	 * Asks the registered observers about the pending install and
	 * reports their verdict to the package manager.
	 */
	@SuppressLint({ "NewApi", "InlinedApi" })
	private class InstallVerificationThread extends Thread {
		private final Intent intent;

		public InstallVerificationThread(Intent i) {
			intent = i;
		}

		@Override
		public void run() {
			// For data "package:com.example.app" this gives "com.example.app"; any other form is
			// kept as is and only has to be non-empty.
			String pkgName = cleanPackageName(intent.getDataString());

			if(Tracer.isLoggable("SystemApplicationSecruityProvider", Log.DEBUG))
				Tracer.d("SystemApplicationSecruityProvider","Intent's package name: " + pkgName);

			if (!TextUtils.isEmpty(pkgName)) {
				String apkPath = intent.getDataString();
				if (apkPath.startsWith("file://")) {
					apkPath = apkPath.substring("file://".length());
				}
				// -1 is used when the extra is missing, and that value is still passed on to
				// verifyPendingInstall.
				int pendingId = intent.getIntExtra(PackageManager.EXTRA_VERIFICATION_ID, -1);
				if(Tracer.isLoggable("SystemApplicationSecruityProvider", Log.DEBUG))
					Tracer.d("SystemApplicationSecruityProvider","Get pendingId: " + pendingId);
				
				PackageInfo pInfo = null;
				try {
					// Try to get package Info first, if we can not get the package Info, just do nothing
					pInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
				} catch (Exception e) {
					if(Tracer.isLoggable("SystemApplicationSecruityProvider", Log.DEBUG)) {
						Tracer.d("SystemApplicationSecruityProvider","Error in getting pkgInfo",e);
					}
				}
				if(Tracer.isLoggable("SystemApplicationSecruityProvider", Log.DEBUG))
					Tracer.d("SystemApplicationSecruityProvider","mObservers size: " + observers.size());
				// An archive that cannot be parsed ends the thread with no verdict and no end
				// callbacks.
				if (pInfo == null) {
					return;
				}
				// Observers are asked in snapshot order; one combined verdict is sent, rejecting
				// if any observer rejects.
				boolean asked = false;
				boolean allowed = true;
				for (ObserverHolder holder : observers.getSnapshot()) {
					boolean access = holder.observer.onAppPreInstall(apkPath, pInfo.applicationInfo);
					// access is computed before the AND, so every observer is still called after a
					// rejection; the answers true, false, true give VERIFICATION_REJECT.
					allowed = allowed && access;
					asked = true;
				}
				// With no observers, no verdict is reported from this thread.
				if (asked) {
					applyVerificationResult(pendingId, allowed ? PackageManager.VERIFICATION_ALLOW : PackageManager.VERIFICATION_REJECT);
				}
				// End callbacks run only after the verdict has been sent.
				for (ObserverHolder holder : observers.getSnapshot()) {
					holder.observer.onAppPreInstallEnd(apkPath, pInfo.applicationInfo);
				}
			}
		}

	}

	/**
	 * Strips only a leading "package:" prefix; a null argument fails with NullPointerException at
	 * startsWith.
	 */
	private String cleanPackageName(String pkgName) {
		// if the content part of URI is package name: xxxxx
		if (pkgName.startsWith("package:")) {
			pkgName = pkgName.substring("package:".length());
		}
		return pkgName;
	}

	@Override
	@SuppressLint({ "NewApi", "InlinedApi" })
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			// Other actions are ignored, and each matching broadcast gets its own thread, so this
			// callback returns without waiting for observers.
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_NEEDS_VERIFICATION)) {
				new InstallVerificationThread(intent).start();
			} 
		}
	}
	
	@SuppressLint("NewApi")
	private void applyVerificationResult(int pendingId, int result) {
		// Any exception from reporting is caught and logged at debug level only, and the report is
		// not retried.
		try {
			PackageManager pm = context.getPackageManager();
			if (pm != null) {
				pm.verifyPendingInstall(pendingId, result);
				if(Tracer.isLoggable("SystemApplicationSecruityProvider", Log.DEBUG))
					Tracer.d("SystemApplicationSecruityProvider","Set pendingId: " + pendingId + ", preinstall scan: " + result);
			}
		} catch (Exception e) {
			if(Tracer.isLoggable("SystemApplicationSecruityProvider", Log.DEBUG))
				Tracer.d("SystemApplicationSecruityProvider",e.getMessage());
		}
	}

	/**
	 * Test if package: pkg has the permission: pm
	 */
	private boolean isPermissionGranted(String pkg, String pm) {
		PackageManager pkgManager = context.getPackageManager();
		if (pkgManager == null)
			return false;
		boolean granted = pkgManager.checkPermission(pm, pkg) == PackageManager.PERMISSION_GRANTED ? true : false;
		if(Tracer.isLoggable("SystemApplicationSecruityProvider", Log.DEBUG))
			Tracer.d("SystemApplicationSecruityProvider","isPermissonGranted() to " + pkg + " return: " + granted);
		return granted;
	}

	@Override
	public void registerObserver(AppPreInstallationObserver observer, int priority) {
		if(observer == null) {   
            return;   
        }		
		// Duplicates are not filtered, so registering the same observer twice adds two holders and
		// it is asked twice per install.
		ObserverHolder  holder = new ObserverHolder(observer, priority);
		observers.add(holder);
	}
	
	@Override   
    public void unregisterObserver(AppPreInstallationObserver observer) {   
        if(observer == null) {   
            return;   
        }   
  
        synchronized (observers) {   
            // Removes every holder whose observer is the same instance (compared by identity, not
            // equals), iterating a snapshot so that removal does not disturb the loop.
            for(ObserverHolder holder : observers.getSnapshot()) {   
                if(holder.observer == observer) {   
                	 observers.remove(holder);
                }   
            }   
        }   
    }   
}

/*
 * Collects child pre-installation monitor capabilities and an optional strategy, both passed in
 * through addItem during inflation. It answers isSupported and observer registration by handing
 * the collected list to the strategy. The default strategy is used until a strategy item arrives,
 * and each later strategy item replaces the previous one.
 */
package com.zenrivio.capability.applicationsecurity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.inflater.Inflater;
import com.zenrivio.capability.Capability;

import java.util.LinkedList;
import java.util.List;

public class AppPreInstallationMonitorCapabilityImpl implements
		AppPreInstallationMonitorCapability, Inflater.Parent<Object> {

	public static final String TAG = "AppPreInstallationMonitorCapabilityImpl";

	/**
	 * Children stay in insertion order, and the strategy walks them in that order, so earlier
	 * children are consulted first.
	 */
	private final List<Capability> capabilities = new LinkedList<Capability>();
	private AppPreInstallationMonitorCapabilityStrategy strategy = new DefaultAppPreInstallationMonitorCapabilityStrategy();

	public AppPreInstallationMonitorCapabilityImpl(Context context) {
	}

	public AppPreInstallationMonitorCapabilityImpl(Context context,
			AttributeSet attrs) {
		super();
	}

	@Override
	public void addItem(Object object) {
		// An object that is both a monitor capability and a strategy is kept only as a capability,
		// since this branch is tested first.
		if (object instanceof AppPreInstallationMonitorCapability) {
			capabilities.add((Capability) object);
			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "addItem() " + object.getClass().getName());
			}

		} else  if (object instanceof AppPreInstallationMonitorCapabilityStrategy) {
			// Replaces whatever strategy was active, including the default one.
			strategy = (AppPreInstallationMonitorCapabilityStrategy) object;
			if (Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG, "addItem() " + object.getClass().getName());
			}

		} else {
			if (Tracer.isLoggable(TAG, Log.WARN)) {
				Tracer.w(TAG,
						"addItem() doens't support "
								+ object.getClass().getName());
			}
		}
	}

	@Override
	public boolean isSupported() {
		// The whole child list goes to the strategy, which decides how the children's answers
		// combine.
		return strategy.isSupported(capabilities);
	}

	@Override
	public String getName() {
		return "mfe:AppPreInstallationMonitorCapability";
	}

	@Override
	public void onFinishInflate() {
		// DO NOTHING
	}

	@Override
	public void registerObserver(AppPreInstallationObserver observer, int interests) {
		if (strategy != null) {
			strategy.registerObserver(capabilities, observer, interests);
		}
	}

	@Override
	public void unregisterObserver(AppPreInstallationObserver observer) {
		if (strategy != null) {
			strategy.unregisterObserver(capabilities, observer);
		}		
	}
}

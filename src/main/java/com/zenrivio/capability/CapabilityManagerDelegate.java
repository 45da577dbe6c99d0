package com.zenrivio.capability;

import android.content.Context;

import com.zenrivio.android.framework.Framework;

/**
 * The delegate of {@link CapabilityManager}. It forward every 
 * call to the real CapabilityManager instance. So it can be taken as
 * a interface to {@link CapabilityManager} for more consistent
 * coding practice.   
 */
public class CapabilityManagerDelegate
implements CapabilityManager {
	/**
	 * The tag for logging.
	 */
	public static final String TAG = "CapabilityManagerDelegate";

	/**
	 * The delegate object for {@link CapabilityManager}
	 */
	private CapabilityManager delegate = null;

	/**
	 * Initialize with Context.
	 * @param context Context handler from application
	 */
	public CapabilityManagerDelegate(Context context) {
		// The service is looked up once; if the framework has no CapabilityManager registered,
		// delegate stays null for the life of this object.
		delegate = 
			(CapabilityManager)
			Framework.getInstance(context).getService(CapabilityManager.NAME);
	}

	@Override
	public Capability getCapability(String capabilityName) {
		// A missing service is reported the same way as a missing capability, by returning null,
		// so callers cannot tell the two apart.
		return (null == delegate) ? null : delegate.getCapability(capabilityName);
	}
}

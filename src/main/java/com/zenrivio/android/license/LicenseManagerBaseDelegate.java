/*
 * Forwards each LicenseManager call to an implementation fetched from the Framework service
 * registry under NAME. When no implementation is found, each method logs a warning instead.
 * isFeatureLicensed then returns false, the property getters return the caller's default, and
 * observer calls do nothing. A found implementation is kept in a static field so later delegates
 * skip the lookup. A failed lookup is not kept, so each new delegate tries again.
 */
package com.zenrivio.android.license;

import android.content.Context;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

public class LicenseManagerBaseDelegate implements LicenseManager {
    protected static final String TAG = "QogirManagerDelegate";
    /**
     * Set once in the constructor and never changed afterwards. It stays null when no
     * implementation was registered.
     */
    protected LicenseManager mImpl;

    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public LicenseManagerBaseDelegate(Context context) {
        // Reuses the implementation found by an earlier delegate. The registry is asked only while
        // sharedImpl is still null.
        if (null == (mImpl = sharedImpl)) {
            mImpl = (LicenseManager) Framework.getInstance(context).getService(NAME);
            // Only a non-null result is stored in sharedImpl, so a delegate created after the
            // service registers will still find it.
            if (null == mImpl) {
                Tracer.w(TAG, "Implementation not found.");
            } else sharedImpl = mImpl;
        }
    }

    /**
     * Checkup specified feature to determine if it is licensed by a profile.
     *
     * @param feature
     *      Feature name.
     * @param profile
     *      Profile name.
     * @return
     *      true if licensed, false if not.
     */
    @Override
    public boolean isFeatureLicensed(String feature, String profile) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference. The other methods follow the same pattern.
        LicenseManager impl = mImpl;
        if (null != impl) {
            return impl.isFeatureLicensed(feature, profile);
        }

        // With no implementation, every feature counts as unlicensed.
        Tracer.w(TAG, "check() returning false.");
        return false;
    }

    /**
     * Use this method to register a LicenseObserver to be notified when any
     * of the license related values changed.
     *
     * @param observer
     *      observer to be notified
     */
    @Override
    public void registerLicenseObserver(LicenseObserver observer) {
        LicenseManager impl = mImpl;
        if (null != impl) {
            impl.registerLicenseObserver(observer);
        } else Tracer.w(TAG, "registerObserver() do nothing.");
    }

    @Override
    public void unregisterLicenseObserver(LicenseObserver observer) {
        LicenseManager impl = mImpl;
        if (null != impl) {
            impl.unregisterLicenseObserver(observer);
        } else Tracer.w(TAG, "unregisterObserver() do nothing.");
    }

    @Override
    public String getLicenseProperty(String key, String defaultValue) {
        LicenseManager impl = mImpl;
        if (null != impl) {
            return impl.getLicenseProperty(key, defaultValue);
        }
        Tracer.w(TAG, "getString() returning default value.");
        return defaultValue;
    }

    @Override
    public boolean getLicenseProperty(String key, boolean defaultValue) {
        LicenseManager impl = mImpl;
        if (null != impl) {
            return impl.getLicenseProperty(key, defaultValue);
        }
        Tracer.w(TAG, "getBoolean() returning default value.");
        return defaultValue;
    }

    @Override
    public int getLicenseProperty(String key, int defaultValue) {
        LicenseManager impl = mImpl;
        if (null != impl) {
            return impl.getLicenseProperty(key, defaultValue);
        }
        Tracer.w(TAG, "getInt() returning default value.");
        return defaultValue;
    }

    @Override
    public long getLicenseProperty(String key, long defaultValue) {
        LicenseManager impl = mImpl;
        if (null != impl) {
            return impl.getLicenseProperty(key, defaultValue);
        }
        Tracer.w(TAG, "getLong() returning default value.");
        return defaultValue;
    }

    /**
     * volatile so a value stored by one thread's constructor is seen by delegates built on other
     * threads.
     */
    private static volatile LicenseManager sharedImpl = null;
}

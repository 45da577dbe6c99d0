/*
 * Forwards each LicenseManager call to the implementation registered under LicenseManager.NAME,
 * found through the Framework service lookup. The first successful lookup is stored in a static
 * field and reused by later delegates until nullifyInstance clears it. Each delegate copies that
 * implementation into its own field when built, so clearing the shared copy affects only delegates
 * made afterward. With no implementation, queries return fallback values (0, 0L or false) and the
 * other calls do nothing, most of them logging a warning.
 */
package com.zenrivio.license;

import android.content.Context;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * The delegate for the implementation of LicenseManager.
 */
public final class LicenseManagerDelegate implements LicenseManager {

    /**
     * Represents the real implementation of LicenseManager.
     */
    private LicenseManager service;
    
    /**
     * Represents a shared (singleton) instance of implementation of LicenseManager.
     * @see #LicenseManagerDelegate(Context)
     * @see #nullifyInstance()
     */
    private static volatile LicenseManager sharedInstance;
    
    /**
     * Constructs an instance of delegate class.
     * <p>This method retrieves a shared (singleton) instance of LicenseManager
     * implementation object to handle all the delegated calls from this 
     * delegate class.
     * @param context The context used to look up the implementation.
     * @see #nullifyInstance()
     */
    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public LicenseManagerDelegate(final Context context) {
        // Reuses the cached implementation so the framework lookup is skipped.
        service = sharedInstance;
        if(service == null) {
            // This lookup runs only while nothing is cached. A null result is not stored, so the
            // next construction tries the lookup again.
            service = (LicenseManager) Framework.getInstance(context).getService(LicenseManager.NAME);
            if(service != null) {
                sharedInstance = service;
            } else {
                Tracer.w("JunkFilouDelegate", "Implementation not found.");
            }
        }
    }
    
    /**
     * Just free singleton object.
     * @see #LicenseManagerDelegate(Context)
     */
    public static final void nullifyInstance() {
        // Delegates that already exist keep their own reference and go on forwarding to the old
        // implementation.
        sharedInstance = null;
    }
    /**
     * {@inheritDoc}
     * @see LicenseManager#getPreviousSubscriptionType()
     */
    @Override
    public int getPreviousSubscriptionType() {
        if(service != null)
        	return service.getPreviousSubscriptionType();
        else
            Tracer.w("JunkFilouDelegate", "getPreviousSubscriptionType() is returing 0.");
        // The fallback is PAYMENT_UNINITILIZED (0), the same value LicenseManagerImpl returns when
        // it has no service.
        return LicenseManager.PAYMENT_UNINITILIZED;
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#getSubscriptionExpiryTime()
     */
    @Override
    public long getSubscriptionExpiryTime() {
        if(service != null)
            return service.getSubscriptionExpiryTime();
        else
            Tracer.w("JunkFilouDelegate", "getSubscriptionExpiryTime() is returing 0.");
        return 0L;
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#getSubscriptionType()
     */
    @Override
    public int getSubscriptionType() {
        if(service != null)
        	return service.getSubscriptionType();
        else
            Tracer.w("JunkFilouDelegate", "getSubscriptionType() is returing 0.");
        return LicenseManager.PAYMENT_UNINITILIZED;
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#isFeatureEnabled(String)
     */
    @Override
    public boolean isFeatureEnabled(String sku) {
        // Returning false when unresolved makes FeaturesUri.isEnable report false for any
        // non-empty feature list.
        if(service != null) {
            return service.isFeatureEnabled(sku);
        }
        else
            Tracer.w("JunkFilouDelegate", "isFeatureEnabled() is returing false.");
        return false;
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#isFeaturePremium(String)
     */
    @Override
    public boolean isFeaturePremium(String sku) {
        // With no implementation, FeaturesUri.isPremium returns false for any non-empty feature
        // list.
        if(service != null) {
        	return service.isFeaturePremium(sku);
        }
        else
            Tracer.w("JunkFilouDelegate", "isFeaturePremium() is returing false.");
        return false;
    }

    @Override
    public boolean isFeatureAvailableWithCurrentUsersReputation(String sku) {
        if(service != null) {
            return service.isFeatureAvailableWithCurrentUsersReputation(sku);
        }
        // Unlike most other queries here, this fallback and the one in isActivationRequired log
        // nothing.
        return false;
    }

    @Override
    public boolean isActivationRequired(String sku) {
        if(service != null) {
            return service.isActivationRequired(sku);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#isFeatureVisible(String)
     */
    @Override
    public boolean isFeatureVisible(String sku) {
        // With no implementation, FeaturesUri.isVisible returns false for any non-empty feature
        // list.
        if(service != null) {
        	return service.isFeatureVisible(sku);
        }
        else
        	Tracer.w("JunkFilouDelegate", "isFeatureVisible() is returing false.");
        return false;
    }
    
    /**
     * {@inheritDoc}
     * @see LicenseManager#isLicenseTypeNotPremium()
     */
    @Override
    public boolean isLicenseTypeNotPremium() {
        if(service != null) {
            return service.isLicenseTypeNotPremium();
        } else {
            Tracer.w("JunkFilouDelegate", "Do nothing.");
        }
        // The fallback false is what the interface describes as a premium subscription.
        return false;
    }
    
    /**
     * {@inheritDoc}
     * @see LicenseManager#notifyLicenseChanged()
     */
    @Override
    public void notifyLicenseChanged() {
        if(service != null) {
            // Forwards synchronously; with no implementation, no observer is notified.
            service.notifyLicenseChanged();
        } else {
            Tracer.w("JunkFilouDelegate", "Do nothing.");
        }
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#notifyLicenseChangedAsync()
     */
    @Override
    public void notifyLicenseChangedAsync() {
        if(service != null) {
            service.notifyLicenseChangedAsync();
        } else {
            Tracer.w("JunkFilouDelegate", "Do nothing.");
        }
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#registerLicenseObserver(LicenseObserver)
     */
    @Override
    public void registerLicenseObserver(LicenseObserver listener) {
        if(service != null) {
            // An observer passed in while no implementation exists is kept nowhere, so it is not
            // notified even after an implementation is found later.
            service.registerLicenseObserver(listener);
        } else {
            Tracer.w("JunkFilouDelegate", "Do nothing.");
        }
    }

    /**
     * {@inheritDoc}
     * @see LicenseManager#unregisterLicenseObserver(LicenseObserver)
     */
    @Override
    public void unregisterLicenseObserver(LicenseObserver listener) {
        if(service != null) {
        	service.unregisterLicenseObserver(listener);
        } else {
            Tracer.w("JunkFilouDelegate", "Do nothing.");
        }
    }
}

/*
 * Implements LicenseManager on top of a single LicenseService that an inflater supplies through
 * addItem, and keeps its own list of LicenseObserver callbacks. Each license query first runs the
 * inherited initializationCheck(true), then forwards to the service. If no service was added, it
 * returns 0, PAYMENT_UNINITILIZED or false instead. initialize, reset and onLowMemory pass
 * straight to the service when one is present. Observer notification does not depend on the
 * service: notifyLicenseChanged walks the registered observers, and notifyLicenseChangedAsync
 * submits that same walk to BackgroundWorker.
 */
package com.zenrivio.license;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;

/**
 * The implementation of LicenseManager interface, backed by an inflated LicenseService.
 */
public class LicenseManagerImpl extends GenericDelegable implements LicenseManager, Inflater.Parent<Object> {
    
    /**
     * Final and created in the constructor; register, unregister and both notify methods all work
     * on this one list.
     */
    private final SnapshotArrayList<LicenseObserver> observers;
    
    /**
     * Stays null until addItem receives a LicenseService; at most one can ever be set.
     */
    private LicenseService licenseService = null;

    public LicenseManagerImpl(Context context) {
      this(context, null);
    }
    
    /**
     * The attrs parameter is accepted for the inflater's use but is not read here.
     */
    public LicenseManagerImpl(Context context, AttributeSet attrs) {
        super(context);
        observers = new SnapshotArrayList<LicenseObserver>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return LicenseManager.NAME;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getPreviousSubscriptionType() {
        initializationCheck(true);
        return (licenseService != null) ? licenseService.getPreviousSubscriptionType() : LicenseManager.PAYMENT_UNINITILIZED;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getSubscriptionExpiryTime() {
        initializationCheck(true);
        return (licenseService != null) ? licenseService.getSubscriptionExpiryTime() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSubscriptionType() {
        initializationCheck(true);
        return (licenseService != null) ? licenseService.getSubscriptionType() : LicenseManager.PAYMENT_UNINITILIZED;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addItem(Object item){
        // A second LicenseService throws IllegalStateException rather than replacing the first
        // one.
        if (item instanceof LicenseService) {
            if ( licenseService != null )
                throw new IllegalStateException("A Service has already been added");
            licenseService = (LicenseService)item;
        } else {
            // Items of any other type are ignored, with a warning written only when WARN is
            // loggable for this tag.
            if ( Tracer.isLoggable(LM_TAG, Log.WARN) ) {
                Tracer.w(LM_TAG, "addItem() doens't support "+item.getClass());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFinishInflate() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize() {
        // The service is initialized before the inherited initialize runs.
        if (licenseService != null)
            licenseService.initialize();
        super.initialize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFeatureEnabled(String sku) {
        initializationCheck(true);
        if (licenseService != null) {
                // The service is queried once for this log line and again for the returned value.
                Tracer.d(LM_TAG, "isFeatureEnabled -> "+sku+" "+licenseService.isFeatureEnabled(sku));
            return licenseService.isFeatureEnabled(sku);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFeaturePremium(String sku) {
        initializationCheck(true);
        return (licenseService != null) ? licenseService.isFeaturePremium(sku) : false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFeatureVisible(String sku) {
        initializationCheck(true);
        return (licenseService != null) ? licenseService.isFeatureVisible(sku) : false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isActivationRequired(String sku) {
        initializationCheck(true);
        return (licenseService != null) ? licenseService.isActivationRequired(sku) : false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFeatureAvailableWithCurrentUsersReputation(String sku) {
        initializationCheck(true);
        return (licenseService != null) ? licenseService.isFeatureAvailableWithCurrentUsersReputation(sku) : false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLicenseTypeNotPremium() {
        initializationCheck(true);
        // Passes this manager's own getSubscriptionType result to the service. For example, if the
        // service reports PAYMENT_TRIAL (1), it is then asked isLicenseTypeNotPremium(1).
        return (licenseService != null) ? licenseService.isLicenseTypeNotPremium(getSubscriptionType()) : false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        if ( licenseService != null )
            licenseService.reset();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLowMemory() {
        if ( licenseService != null )
            licenseService.onLowMemory();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerLicenseObserver(LicenseObserver observer) {
        observers.add(observer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregisterLicenseObserver(LicenseObserver observer) {
    	observers.remove(observer);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public void notifyLicenseChanged() {
        // Iterates the list's getSnapshot() result rather than the list itself, on the calling
        // thread.
        for ( LicenseObserver observer : observers.getSnapshot() ) {
            try {
                observer.onLicenseChanged();
            }  catch (Exception ex) {
                if ( Tracer.isLoggable(LM_TAG, Log.DEBUG) ) {
                    Tracer.e(LM_TAG, "notifyLicenseChanged() exception ", ex);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyLicenseChangedAsync() {
        // Returns at once; the notify pass runs later inside a TraceableRunnable tagged with
        // LM_TAG.
        BackgroundWorker.submit(new TraceableRunnable(LM_TAG, "notify") {
            @Override
            public void run() {
                LicenseManagerImpl.this.notifyLicenseChanged();
            }
        });
    }
    
    /**
     * Log tag for this class; as a static constant it can be used above its declaration.
     */
    private static final String LM_TAG = "JunkFilouImpl";
}

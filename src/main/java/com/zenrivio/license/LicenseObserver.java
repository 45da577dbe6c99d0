package com.zenrivio.license;

/**
 * This interface provides LicenseObserver, in which you can register a 
 * observer with the onLicenseChanged() callback.
 */
public interface LicenseObserver {

    /**
     * The major function is used to notify observers when user license
     * changes (most common of which is a user change from one license to another).
     * this function is invoked for all the observers who have register this
     * listener with current subscription type.For example, subscription type 
     * changes will fire this notify call. For immediate callback, you must register this
     * listener with <code>registerLicenseObserver</code> first
     * 
     * @see LicenseManager#registerLicenseObserver(LicenseObserver)
     */
	void onLicenseChanged();
}

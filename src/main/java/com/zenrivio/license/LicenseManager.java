package com.zenrivio.license;

/**
 * This interface is used to query the information of user licenses and register
 * user license change observer at runtime.
 */
public interface LicenseManager {

    /**
     * Gets the unique name of this plugin.
     */
    static final String NAME = "mfe.mls";
    
    /**
     * Subscription is uninitialized.
     * <p>This value is used to represent uninitialized subscription type.
     */
    static final int PAYMENT_UNINITILIZED = 0;

    /**
     * Subscription is trial period.
     * <p>This value is used to represent trial subscription type.
     */
    static final int PAYMENT_TRIAL = 1;

    /**
     * Subscription is free.
     * <p>This value is used to represent free subscription type.
     */
    static final int PAYMENT_FREE = 2;

    /**
     * Subscription is prepaid without unlimited period.
     * <p>This value is used to represent the subscription type with a prepaid upfront.
     */
    static final int PAYMENT_FULLPERIODIC = 3;

    /**
     * Subscription is prepaid but unlimited period.
     * <p>This value is used to represent the subscription type is unlimited period.
     */
    static final int PAYMENT_FULLUNLIMITED = 4;

    /**
     * Subscription is unregistered.
     * <p>This value is used to represent the subscription type is unregistered.
     */
    static final int PAYMENT_UNREGISTERED = 5;

    /**
     * Subscription is unregistered but expired.
     * <p>This value is used to represent the subscription type is unregistered but expired.
     */
    static final int PAYMENT_UNREGISTERED_EXPIRED = 6;

    /**
     * Gets current user subscription type.
     * @return The subscription type.
     * @see #isLicenseTypeNotPremium()
     */
    int getSubscriptionType();

    /**
     * Gets subscription type before current expired one.
     * @return The subscription type before current expired one.
     */
    int getPreviousSubscriptionType();

    /**
     * Gets the expire time of current subscription.
     * @return Subscription expiration time.
     */
    long getSubscriptionExpiryTime();

    /**
     * Check to see if current plugin is controlled by the license of specified resource name. If false, the 
     * plugin is always enabled under any subscription type and won't be notified while subscription type changes
     * @param sku the specified resource to be checked.
     * @return true if a specified resource is controlled by current subscription type. Otherwise, return false means it is always enabled.
     * @see #isFeaturePremium(String)
     */
    boolean isFeatureEnabled(String sku);

    /**
     * Check to see if current plugin is a premium feature by the license of a specified resource name. If false, the
     * plugin will be always disable under a expired subscription or visual by the sku value of a updated ALS
     * @param sku the specified resource to be checked.
     * @return true if current sku is a premium feature.
     * @see #isFeatureVisible(String)
     */
    boolean isFeaturePremium(String sku);

    /**
     * Check to see if current plugin shall be visible by the sku value of a updated ALS
     * <p><code>Note:</code> This API is only useful when user is under paid subscription and ALS has updated
     *         by the latest sku list
     * @param sku the specified resource to be checked.
     * @return true if current sku is avaialbe.
     * @see #isFeatureEnabled(String)
     * @see #isFeaturePremium(String)
     */
    boolean isFeatureVisible(String sku);

    /**
     * Check to see if current plugin need user activation to consume some functionality.
     * @param sku the specified resource to be checked.
     * @return true if current sku is under reputation.
     */
    boolean isActivationRequired(String sku);

    /**
     * Check to see if current plugin has available of some functionality with the current users reputation
     * @param sku the specified resource to be checked.
     * @return true if current sku has been under reputation.
     */
    boolean isFeatureAvailableWithCurrentUsersReputation(String sku);

    /**
     * Check to see if current user has subscription that is not premium. False means user subscription is premium.
     * @return true if subscription type is not premium. Otherwise if a unregisteredot uninitialize type is got, 
     *         the returned value is false.
     * @see #getSubscriptionType()
     */
    boolean isLicenseTypeNotPremium();

    /**
     * Registers the listener for changes from changing subscription event
     * @param listener The callback of user subscription type changed.
     * @see #unregisterLicenseObserver(LicenseObserver)
     */
    void registerLicenseObserver(LicenseObserver listener);

    /**
     * Unregisteres the listener for changes from changing subscription event
     * @param listener The callback of user subscription type changed.
     * @see #registerLicenseObserver(LicenseObserver)
     */
    void unregisterLicenseObserver(LicenseObserver listener);
    
    /**
     * The major function is used to fire a synchronized events to notify all the
     * observers who have register this listener with current subscription type.
     * For example, subscription type changes will fire this notify call.
     * @see #notifyLicenseChangedAsync()
     */
    void notifyLicenseChanged();

    /**
     * The major function is used to fire an asynchronized events from other threads
     * to notify all the observers who have register this listener with current
     * subscription type.
     * @see #notifyLicenseChanged()
     */
    void notifyLicenseChangedAsync();
}

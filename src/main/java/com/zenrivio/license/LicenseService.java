package com.zenrivio.license;

/**
 * This interface is used to query the information of user licenses at runtime.
 */
public interface LicenseService {
    
    /**
     * Notification that the system is running low on memory
     */
    void onLowMemory();

    /**
     * Resets all the services
     */
    void reset();
    
    /**
     * Will be called before any other methods. 
     */
    void initialize();
    
    /**
     * Gets current user subscription type.
     * @return The subscription type.
     * @see #isLicenseTypeNotPremium(int)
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
     * @param sku the specified resource to be check.
     * @return true if a specified resource is controlled by current subscription type. Otherwise, return false means it is always enabled.
     * @see #isFeaturePremium(String)
     */
    boolean isFeatureEnabled(String sku);

    /**
     * Check to see if current plugin is a premium feature by the license of a specified resource name. If false, the
     * plugin will be always disable under a expired subscription or visual by the sku value of a equal or former ALS
     * @param sku the specified resource to be check.
     * @return true if current sku is a premium feature.
     * @see #isFeatureVisible(String)
     */
    boolean isFeaturePremium(String sku);

    /**
     * Check to see if current plugin shall be visible by the sku value of a equal or former ALS
     * <p><code>Note:</code> This API is only useful when user is under paid subscription and ALS has updated
     *         by the latest sku list
     * @param sku the specified resource to be check.
     * @return true if current sku is avaialbe.
     * @see #isFeatureEnabled(String)
     * @see #isFeaturePremium(String)
     */
    boolean isFeatureVisible(String sku);

    /**
     * Check to see if current plugin need user activation to consume some functionality.
     * @param sku the specified resource to be check.
     * @return true if current sku is under reputation.
     */
    boolean isActivationRequired(String sku);

    /**
     * Check to see if current plugin has available of some functionality with the current users reputation
     * @param sku the specified resource to be check.
     * @return true if current sku has been under reputation.
     */
    boolean isFeatureAvailableWithCurrentUsersReputation(String sku);

    /**
     * Check to see if current user has subscription that is not premium. False means user subscription is premium.
     * @param type The subscription type from {@link #getSubscriptionType() getSubscriptionType} method.
     * @return true if subscription type is not premium. Otherwise if a unregistered or uninitialize type is got, 
     *         the returned value is false.
     * @see #getSubscriptionType()
     */
    boolean isLicenseTypeNotPremium(int type);
}

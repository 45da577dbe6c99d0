package com.zenrivio.bp.messaging;

import androidx.annotation.NonNull;

import com.zenrivio.bp.messaging.internal.provider.IConfigCallback;

import java.util.HashMap;
import java.util.Set;

/**
 * Contract a messaging provider queries for module-scoped context keys, config items, heartbeat
 * intervals and provider enablement.
 */
public interface IConfigProvider {

    /**
     * This API provides the device context keys for the given module
     * @param moduleName Module Name to get the list of device context keys,
     *                   Blueprint SDK modules will use their type name
     *                   apps can use whatever name
     * @return Context Keys
     */
    public Set<String> getDeviceContextKeys(@NonNull String moduleName);

    /**
     * This API is used by Blueprint which reads the list of keys registered for a given module
     *
     * @param moduleName Module Name to get the list of keys - provide Module Type for Blueprint modules
     * @return List of keys
     */
    public Set<String> getConfigContextKeys(@NonNull String moduleName);

    /**
     * This API is used by the application to define list of account context keys that needs to be
     * sent as part of initialization of Blueprint
     *
     * @return HashMap of account Context Keys with ProviderKey and Blueprint Key
     */
    public HashMap<String,String> getAccountContextKeyMap();

    /**
     * This API is used by the sdk/module to fetch a value given the key, stored via application
     * @param moduleName Module Name to get the item
     * @param key Key to get the item, Sdk/Blueprint SDK Module would use the Key Type associated
     * @param fromProvider  Flag to indicate if Provider has to be checked for the config Item
     */
    String getConfigItem(@NonNull String moduleName, @NonNull String key, @NonNull boolean fromProvider);

    /**
     * This API checks whether a provider is enabled
     * @param providerName Provider Name to check Enabled
     * @return true, if it s enabled in the current provider's source
     */
    boolean isProviderEnabled(@NonNull String providerName);

    /**
     * This API will get the heartbeat value for the given dataType
     * @param dataType Datatype to get the heartbeat for
     * @return heartbeat value for the given dataType
     */
    long getHeartBeatInterval(String dataType);

    /**
     * This API will set parameters for the given moduleName from provider
     * @param moduleName Module Name to be set
     * @param value parameters set as String
     * @return true when parameters are set to given module , false otherwise.
     */
    boolean setParams(@NonNull String moduleName, String value);

    /**
     * This API will set the config change callback
     * @param configCallback Callback
     */
    void setCallback(@NonNull IConfigCallback configCallback);

}

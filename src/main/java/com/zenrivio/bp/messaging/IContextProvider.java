package com.zenrivio.bp.messaging;

/**
 * Contract through which the app feeds user context values to the SDK and through which modules
 * read them back by Blueprint key.
 */
public interface IContextProvider {

    /**
     * This API is used by the application to communicate data which needs to be sent as part of
     * user context tracked on the device
     * @param key Blueprint key for the context-data
     * @param value value of the context-data
     * @param updateViaPush whether the update is pushed
     * @return true if the data was set
     */
    public boolean setContextData(String key,String value,boolean updateViaPush);

    /**
     * This API is used by the application to communicate when they are ready to register any context data
     * which needs to be communicated as part of user context tracked on the device
     * @param key Blueprint key for the context-data, can be service level(name split by :) or user context defined keys
     */
    boolean registerForContextData(String key);

    /**
     * This API is used by SDK/Blueprint modules to fetch context data
     * @param key Blueprint Key for context
     * @return value
     */
    String getContextData(String key);
}

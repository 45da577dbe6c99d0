package com.zenrivio.bp.messaging;

import android.content.Context;

import com.zenrivio.bp.messaging.exception.GeneralException;
import com.zenrivio.bp.messaging.inapp.MessagingInAppListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messaging backend contract covering connection lifecycle, context forwarding, in-app campaigns
 * and event tracking.
 */
public interface IServiceProvider {

    /**
     * Opts in or out of in-app campaigns
     */
    public void optOutInAppCampaign(boolean optOut);

    /**
     * Registers custom templates provided by app which contains its layout and code to render and
     * perform actions
     */
    public void setCustomInAppMessageTemplates(Context context,List<ICustomInAppMessageTemplate> customTemplates);


    /**
     * Sets the user id which helps in reporting messages to server
     */
    public void setUserId(Context context,String userId);


    /**
     * This API is used by SDK or Blueprint SDK Modules to check whether the given keys are valid
     */
    public boolean isValidKeys(Map<String,String>keys);

    /**
     * This API is used by SDK or Blueprint SDK Modules to set the config as part of initialization
     */
    public void connect(Context context, Map<String,String>keys) throws GeneralException;

    /**
     * This API is used by SDK or Blueprint SDK Modules to clear data provider on logout/disconnect
     */
    public void disconnect(Context context) throws GeneralException;

    /**
     * Sets the provider which will be used to override config data
     */
    public void setIConfigProvider(IConfigProvider provider);

    /**
     * This API is used by the sdk to communicate data to the provider such as account configuration
     */
    public void setAccountContext(Map<String, Object> map);

    /**
     * This API is used by the sdk to communicate data to the provider such as device details
     */
    public void setDeviceContext(Map<String, Object> map);

    /**
     * This API is used by the sdk to communicate data to the provider such as user details
     */
    public void setUserContext(Map<String, Object> map);

    /**
     * This API is used by the sdk/module to communicate the change in applcation status
     */
    public void setAppStatus(String status);

    /**
     *  This API is used by the sdk to communicate channel info to the provider
     */
    public void setChannelDetail(HashMap<String, HashMap<String, String>> channelInfo);

    /**
     *  Sets the listener used to get campaign events from the implementing provider
     */
    public void setInAppMessageListener(Context context,MessagingInAppListener listener);

    /**
     * This API is used by the sdk/modules to tell the provider to show an in-app message
     */
    public void showInApp();


    /**
     * Track Event For Given Event with the properties and value
     * @param event event name
     * @param value value associated with event
     * @param trackParams Basic data types supported - Integer, Float, Boolean, JSONArray, Json,
     *                    Location, Date, milliseconds, String yyyy/mm/dd
     */
    void trackEvent(String event,Double value,TrackParams trackParams);
    /**
     * Track Event For Given Event with the properties and value
     * @param event event name
     * @param value value associated with event
     * @param props Basic data types supported - Integer, Float, Boolean, JSONArray, Json,
     *                    Location, Date, milliseconds, String yyyy/mm/dd
     */
    void trackEvent(String event,Double value,Map<String,?> props);

    /**
     * Track State For Given Event with the properties
     * @param event event name
     * @param action Advance/Resume/Pause
     * @param sourceName source name
     * @param props properties
     */
    void trackState(String event,int action,String sourceName,Map<String,?> props);

    void logout();

    /**
     * Can throw GeneralException, so callers must handle a failed sync.
     */
    void sync(Context context) throws GeneralException;
}

package com.zenrivio.bp.messaging.internal.usercontext;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenrivio.bp.messaging.IServiceProvider;
import com.zenrivio.bp.messaging.MessagingServices;
import com.zenrivio.bp.messaging.internal.constants.User_Context_Type;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.persistance.store.MsgPropertyStore;
import com.zenrivio.bp.messaging.internal.persistance.store.MsgUserStore;
import com.zenrivio.bp.messaging.internal.policy.MessagingPolicyDefault;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class provides context information such as the unique id of the
 * device, user/device/account data passed by the subscriber application and
 * the user context used for policy requests.
 */
public class UserInfoClient {

    private Context context = null;

    private static final String logTag = "UserInfoClient";

    /**
     * Constructor definition for UserInfoClient
     *
     * @param context Containing App context which will be used to query to
     *                retrieve the cached user data in app
     */
    public UserInfoClient(Context context) {
        this.context = context;

    }

    /**
     * Merges the given values into the stored policy user context. Known keys
     * go to the top level, the rest into "additional_info".
     *
     * @param systemConfigUpdate values to merge; known keys are removed from it
     */
    private boolean mergeIntoPolicyContext(Map<String, Object> systemConfigUpdate) {
        // Any failure while parsing or storing is logged and false is returned; the stored context stays as it was.
        try {

            MsgPropertyStore msgPropertyStore = getMsgPropertyStore();
            String policyContext = msgPropertyStore.get("POLICY_PARAMS_CONTEXT");
            Map<String, Object> newContext = new HashMap<>();
            Map<String, Object> newAdditionalInfo = new HashMap<>();
            if (CommonUtils.isValidString(policyContext)) {
                // The stored value is a JSON object whose "additional_info" entry is itself a
                // nested JSON string, so it is taken out and parsed separately.
                newContext = CommonUtils.jsonToObjectMap(policyContext);
                if (newContext.containsKey("additional_info")) {
                    String infoString = (String) newContext.remove("additional_info");
                    if (CommonUtils.isValidString(infoString)) {
                        newAdditionalInfo = CommonUtils.jsonToObjectMap(infoString);
                    }
                }
            }

            // Each of the four top-level keys is removed from the update as it is moved, so the
            // loop below copies only the leftover keys into "additional_info".
            if (systemConfigUpdate.containsKey("affid")) {
                newContext.put("affid", systemConfigUpdate.remove("affid"));
            }
            if (systemConfigUpdate.containsKey("location")) {
                newContext.put("location", systemConfigUpdate.remove("location"));
            }
            if (systemConfigUpdate.containsKey("device_type")) {
                newContext.put("device_type", systemConfigUpdate.remove("device_type"));
            }
            if (systemConfigUpdate.containsKey("device_os")) {
                newContext.put("device_os", systemConfigUpdate.remove("device_os"));
            }
            // Leftover keys overwrite earlier values of the same name in "additional_info"; other
            // earlier entries are kept.
            for (Map.Entry<String, Object> configData : systemConfigUpdate.entrySet()) {
                newAdditionalInfo.put(configData.getKey(), configData.getValue());
            }
            // "additional_info" is written back as a JSON string, not a nested object, matching
            // how it is read above.
            newContext.put("additional_info", CommonUtils.createJsonFromMap(newAdditionalInfo));
            String policyUserContext = CommonUtils.createJsonFromMap(newContext);
            return msgPropertyStore.set("POLICY_PARAMS_CONTEXT", policyUserContext);
        } catch (Exception e) {
            Tracer.e(logTag, "Exception while updating policy user config : " + e.getMessage());
            return false;
        }
    }

    /**
     * Method to clear user account context from the store
     *
     */
    public void clearAccountContext() {
        // Only keys in the stored account context are removed; a null result from getContextData
        // makes this throw.
        Map<String, Object> userContext = getContextData(User_Context_Type.ACCOUNT);
        MsgUserStore msgUserStore = getMsgUserStore();
        Set<String> items = userContext.keySet();
        for (String removeKey : items) {
            msgUserStore.remove(removeKey);
        }
    }

    /**
     * This method would query MsgUserStore for the given keys and return the
     * cached values in a map
     *
     * @return Map, or null on error
     */
    public Map<String , Object> getCachedValuesForKeys(Set<String> keys) {
        Map<String,Object> data = null;
        try {
            // Returns null, not an empty map, when the store throws.
            data = getMsgUserStore().getCachedValuesForKeys(keys);
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in getCachedValuesForKeys :" + e.getMessage());
        }

        return data;
    }

    /*
        * This method would query MsgUserStore with context and return the
        * cached values in a map
        *
        * @return Map
        */
    public Map<String, Object> getContextData(User_Context_Type context) {
        try {
            // Reads without the flag passed as true elsewhere; returns null on any error.
            return getMsgUserStore().getContextBasedOnType(context,false);
        } catch (Exception e) {
            return null;
        }
    }

    /*
       * This method would query MsgUserStore and return the cached values in a map
       *
       * @return Map
       */
    public Map<String, Object> getContextData() {
        try {
            return getMsgUserStore().getContextData();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This method would query MsgUserStore with context and return the
     * context base on type
     *
     * @return Map
     */
    public Map<String, Object> getContextByType(User_Context_Type context) {
        try {
            return getMsgUserStore().getContextBasedOnType(context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return new object of MsgPropertyStore.
     */
    protected MsgPropertyStore getMsgPropertyStore() {
        // A new store is built on each call, so each call reads current persisted values.
        return new MsgPropertyStore(context);
    }

    /**
     * @return new object of MsgUserStore.
     */
    protected MsgUserStore getMsgUserStore() {
        return new MsgUserStore(context);
    }

    /**
     * @return unique id of the device stored in the property store, or an empty string
     */
    public String getUniqueid() {
        try {
            // Returns "" when the id is missing, invalid or unreadable, never null.
            String guid = getMsgPropertyStore().get("Device_Id");
            if (CommonUtils.isValidString(guid)) {
                return guid;
            }
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in getUniqueid :" + e.getMessage());
        }
        return "";
    }

    /*
     * @return FormatedContext data for GC-Policy
     */
    public String getUserContextForPolicy(String nodeId) {
        // Returns null for an invalid node id and also for any failure while building the context.
        if (!CommonUtils.isValidString(nodeId)) {
            Tracer.e(logTag, "Invalid arguments passed to getUserContextForPolicy");
            return null;
        }

        try {
            String policyContext = getMsgPropertyStore().get("POLICY_PARAMS_CONTEXT");
            HashMap<String, String> userContextMap = new HashMap<String, String>();
            HashMap<String, String> userAdditionalParams = new HashMap<String, String>();

            if (!TextUtils.isEmpty(policyContext)) {
                userContextMap = CommonUtils.jsonToMap(policyContext);
                if (userContextMap.containsKey("additional_info")) {
                    String additionalInfo = userContextMap.remove("additional_info");
                    if (!TextUtils.isEmpty(additionalInfo)) {
                        userAdditionalParams = CommonUtils.jsonToMap(additionalInfo);
                    }
                }
            }

            // These two entries always override any stored values with the same keys.
            userAdditionalParams.put("pp_appid", nodeId);
            userAdditionalParams.put("msg_sdk_version", MessagingServices.getVersionName());
            userContextMap.put("additional_info", CommonUtils.createJsonFromHashMap(
                    userAdditionalParams));
            // Added on every request.
            userContextMap.put("keepoldpolicy", "true");

            return CommonUtils.createJsonFromHashMap(userContextMap);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This method pushes the cached device id and the cached user, device and
     * account context to the provider. The cached data is not cleared.
     *
     * @param provider the provider to which the values are pushed.
     */
    public void processCachedDataToProvider(@NonNull IServiceProvider provider) {
        try {
            String guid = getMsgPropertyStore().get("Device_Id");
            // An empty device id is not pushed.
            if (!TextUtils.isEmpty(guid)) { provider.setUserId(context, guid); }
            Map<String, Object> userContext, deviceContext,
                    accountContext;

            MsgUserStore msgUserStore = getMsgUserStore();
            // Only the USER, DEVICE and ACCOUNT contexts read with the flag false are pushed, and
            // each is written back with the flag true after it reaches the provider.
            userContext = msgUserStore.getContextBasedOnType(User_Context_Type.USER, false);
            if (userContext != null && !userContext.isEmpty()) {
                provider.setUserContext(userContext);
                msgUserStore.set(userContext, User_Context_Type.USER, true);
            }
            deviceContext = msgUserStore.getContextBasedOnType(User_Context_Type.DEVICE, false);
            if (deviceContext != null && !deviceContext.isEmpty()) {
                provider.setDeviceContext(deviceContext);
                msgUserStore.set(deviceContext, User_Context_Type.DEVICE, true);
            }
            accountContext = msgUserStore.getContextBasedOnType(User_Context_Type.ACCOUNT, false);
            if (accountContext != null && !accountContext.isEmpty()) {
                provider.setAccountContext(accountContext);
                msgUserStore.set(accountContext, User_Context_Type.ACCOUNT, true);
            }
        } catch (Exception e) {
            // An exception stops the remaining pushes, so a failure on the user context skips the
            // device and account contexts.
            Tracer.e(logTag, "Exception in processCachedDataToProvider :" + e.getMessage());
        }
    }

    /**
     * Method to store user account data to data store when it differs from
     * the stored account context.
     *
     * @param accountContext User context value
     * @return the changed items, or null
     *
     */
    public Map<String, Object> updateAccountContextToStore(Map<String, Object> accountContext) {
        Map<String, Object> updatedContext = null;
        // A null or empty map returns null without touching the store.
        if (accountContext == null || accountContext.isEmpty()) {
            Tracer.i(logTag, "Invalid map passed to updateAccountContextToStore()");
            return null;
        }
        try {
            User_Context_Type type =  User_Context_Type.ACCOUNT;
            // Compares the new account values with the stored ones; the full map is written only
            // when something differs.
            updatedContext = CommonUtils.updatedItemsFromPreviousMap(accountContext,
                    getContextData(type));

            if (updatedContext != null && !updatedContext.isEmpty()) {
                // Writes the whole given map, not only the changed items.
                getMsgUserStore().set(accountContext, type, false);
            }
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in updateAccountContextToStore :" + e.getMessage());
        }
        return updatedContext;
    }

    /**
     * Method to store user/device context data to data store.
     *
     * @param data      Map containing the user/device data.
     * @param overWrite boolean flag which when set to true, will overwrite the
     *                  existing values in the cache
     *
     */
    public boolean updateContextToStore(Map<String, Object> data, User_Context_Type type, boolean
            overWrite) {
       try {
           if (data == null || data.isEmpty()) {
               return false;
           }

           // Null or empty data returns false without a store call.
           return getMsgUserStore().set(data, type, overWrite);

       } catch (Exception e) {
           Tracer.e(logTag, "Exception in updateContextToStore :" + e.getMessage());
       }
       return false;
    }

    /**
     * Method to merge the static context data relevant to the policy
     * configuration into the policy user context.
     *
     * @param data      Map containing the user/device data.
     *
     */
    public boolean updateStaticContextToPolicyConfig(Map<String, Object> data) {
       try {
           if (data == null || data.isEmpty()) {
               return false;
           }
           MessagingPolicyDefault policyDefault = new MessagingPolicyDefault();
           // Only the keys listed by the default policy are merged.
           Set<String> namespaceKeySet = policyDefault.getConfigContextKeys();
           updateUserContextToPolicyConfig(data, namespaceKeySet);
           return true;

       } catch (Exception e) {
           Tracer.e(logTag, "Exception in updateContextToStore :" + e.getMessage());
       }
       return false;
    }

    /**
     * Method to merge the relevant user/device data that differs from the
     * cached context into the policy user context.
     *
     * @param userData      Map containing the user/device data.
     * @return true if anything was merged
     *
     */
    @SuppressWarnings({"unchecked","ConstantConditions"})
    public boolean updateUserContextToPolicyConfig(Map<String, Object> userData,
                                                   Set<String> relevantUserDataKeys) {
        if (userData == null || userData.isEmpty()
                || relevantUserDataKeys == null || relevantUserDataKeys.isEmpty()) {
            return false;
        }
        Map<String, Object> systemConfigUpdate = new HashMap<>();
        // Values are compared with the cached context as strings, so 1 and "1" count as equal.
        Map<String, Object> sourceData = getContextData();
        boolean sendUpdate;


        for (String key : relevantUserDataKeys) {
            sendUpdate = false;
            if (userData.containsKey(key)) {
                // A key present with a null value makes toString throw; the exception is not
                // caught here.
                String userValue = userData.get(key).toString();
                if (sourceData != null && sourceData.containsKey(key)) {
                    sendUpdate = !sourceData.get(key).toString().equals(userValue);
                } else {
                    // A key missing from the cache always counts as changed.
                    sendUpdate = true;
                }

                if (sendUpdate) {
                    // The product affiliate is stored under "affid"
                    if (key.equalsIgnoreCase("Product_Affiliate")) {
                        // The value goes under "affid", which mergeIntoPolicyContext then moves to
                        // the top level.
                        systemConfigUpdate.put("affid", userData.get(key));
                    } else {
                        systemConfigUpdate.put(key, userData.get(key));
                    }
                }
            }
        }

        // The policy context is rewritten only when at least one relevant value changed.
        if (!systemConfigUpdate.isEmpty()) {
            return mergeIntoPolicyContext(systemConfigUpdate);
        }
        return false;
    }
}

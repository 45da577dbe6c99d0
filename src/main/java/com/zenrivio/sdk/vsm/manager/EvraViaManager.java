package com.zenrivio.sdk.vsm.manager;

import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;
import com.zenrivio.sdk.vsm.scan.EvraVia;
import com.zenrivio.sdk.vsm.threat.VSMAction;
import com.zenrivio.sdk.vsm.threat.common.VSMActionType;

import java.util.List;

/**
 * EvraViaManager
 * Manages the detected threats and provides action support which allows the application to customize
 * the action flow if needed.
 */
public interface EvraViaManager {

    enum VSMACTIONS {
        /**
         * Check if application is deleted
         */
        CHECK_VANISHED_APP,
        /**
         * Check if file is deleted
         */
        CHECK_VANISHED_FILE,
        /**
         * Check if message is deleted
         */
        CHECK_VANISHED_MSG,
        /**
         * Delete application
         */
        DELETE_APP,
        /**
         * Delete application asynchronously
         */
        ASYNC_DELETE_APP,
        /**
         * Delete file
         */
        DELETE_FILE,
        /**
         * Delete file asynchronously
         */
        ASYNC_DELETE_FILE,
        /**
         * Delete message
         */
        DELETE_MSG,
        /**
         * Delete message asynchronously
         */
        ASYNC_DELETE_MSG,
        /**
         * Remove application from device administrator
         */
        REMOVE_DEVICE_ADMIN,
        /**
         * Remove application from system device administrator
         */
        SYS_REMOVE_DEVICE_ADMIN,
        /**
         * To whitelist the application
         */
        TRUST_APP,
        /**
         * To quarantine the threat object
         */
        QUARANTINE_APP,
        /**
         * To ignore the file object
         */
        IGNORE_FILE,
        /**
         * To restore the file
         */
        RESTORE_FILE,
    }

    /**
     * Holds an action along with its priority
     */
    class VSMActionHolder {
        private final VSMAction action;
        private final int actionPriority;

        public VSMActionHolder(VSMAction action, int p) {
            this.action = action;
            actionPriority = p;
        }

        public VSMAction getAction() {
            return action;
        }

        public int getActionpriority() {
            return actionPriority;
        }
    }

    /**
     * Filter to handle the threats of a content type itself.
     **/
    interface EvraViaFilter {
        /**
         * The filter contentType
         *
         * @return the filter contentType
         */
        VSMContentType filteredContentType();

        /**
         * The method in the filter to report Threat
         *
         * @param threat The threat
         * @return the EvraVia object detected
         * @see EvraVia
         */
        EvraVia reportThreat(EvraVia threat);

        /**
         * The method in the filter to report Clean
         *
         * @param clean  the clean object
         * @param weight the weight number
         */
        void reportClean(String clean, int weight);

    }

    /**
     * VSMActionResultListener
     */
    interface VSMActionResultListener {
        /**
         * The previously executed action finishes with execution status
         *
         * @param action  action executed
         * @param result result of the action executed
         */
        void onActionFinished(VSMActionType action, boolean result);
    }

    /**
     * EvraViaObserver is used to observer the threat
     *
     * @see EvraViaManager#registerThreatChangeObserver
     * @see EvraViaManager#unregisterThreatChangeObserver
     */
    interface EvraViaObserver {
        /**
         * An newly detected threat
         *
         * @param threat a detected threat
         * @see EvraVia
         */
        void onAdded(EvraVia threat);

        /**
         * Notify the changed threat and old threat
         *
         * @param newOne   detected threat
         * @param oldOne an old threat
         * @see EvraVia
         */
        void onChanged(EvraVia newOne, EvraVia oldOne);

        /**
         * Return a clean threat
         *
         * @param threat a detected threat
         * @see EvraVia
         */
        void onRemoved(EvraVia threat);

        /**
         * Get list of cared VSMContentType
         *
         * @return list of cared VSMContentType
         * @see VSMContentType
         */
        List<VSMContentType> getCaredContentTypes();
    }

    /**
     * Add a threat.
     *
     * @param async  whether the threat is added asynchronously
     * @param threat a EvraVia
     * @return the result of adding the threat
     */
	boolean addThreat(boolean async, EvraVia threat);

    /**
     * Check whether the infected object of the threat has vanished.
     *
     * @param objName the threat to check
     * @return whether the infected object has vanished
     */
    boolean checkVanished(EvraVia objName);

    /**
     * Process an external object with the given action.
     *
     * @param actionType action type to take
     * @param objName the name of infected obj
     * @param data    the data passed to the action
     * @return the result of processing
     */
    boolean processExternalObj(VSMActionType actionType, String objName, Object data);

    /**
     * Process an external infected object with the given action.
     *
     * @param actionType action type to take
     * @param infectedObj the infected object
     * @param data   the data passed to the action
     * @param async  true if VSM needs to handle async scenario
     * @return the result of processing
     */
    boolean processExternalObj(VSMActionType actionType, VSMInfectedObj infectedObj, Object data, boolean async);

	/**
     * Add custom action
     *
     * @param actionHolder VSMActionHolder to add
     * @see EvraViaManager#removeCustomAction
     */
    void addCustomAction(VSMActionHolder actionHolder);

    /**
     * Remove custom action
     *
     * @param actionHolder VSMActionHolder to remove
     * @see EvraViaManager#addCustomAction
     */
    void removeCustomAction(VSMActionHolder actionHolder);

    /**
     * Add built-in action
     *
     * @param action ACTION to add
     * @see EvraViaManager#removeAction
     * @see EvraViaManager.VSMACTIONS
     */
    void addAction(VSMACTIONS action);

    /**
     * Remove built-in action
     *
     * @param action ACTION to remove
     * @see EvraViaManager#addAction
     * @see EvraViaManager.VSMACTIONS
     */
    void removeAction(VSMACTIONS action);


    // Filter

    /**
     * Add the filter of the EvraViaManager
     *
     * @param filter the filter of the EvraVia
     * @see EvraViaManager#removeFilterToResolveThreat
     */
    void addFilterToResolveThreat(EvraViaFilter filter);

    /**
     * Remove filter of VSMContentType
     *
     * @param filter the filtered VSMContentType
     * @see EvraViaManager#addFilterToResolveThreat
     */
    void removeFilterToResolveThreat(VSMContentType filter);

    /**
     * Report is clean and weight
     *
     * @param clean  the clean object
     * @param weight the weight status
     */
    void reportClean(String clean, int weight);


    /**
     * Get the threat of an infected object.
     *
     * @param objectUri the uri of infected obj
     * @return the threat
     */
    EvraVia getThreat(String objectUri);

    /**
     * Get the threats in an object.
     *
     * @param objectName the name of infected obj
     * @return the threats
     * @see EvraVia
     */
    List<EvraVia> getThreatInObject(String objectName);

    /**
     * Register the threatObserver.
     *
     * @param threatObserver the threatObserver called
     * @see EvraViaManager.EvraViaObserver
     * @see EvraViaManager#unregisterThreatChangeObserver
     */
    void registerThreatChangeObserver(EvraViaObserver threatObserver);

    /**
     * unRegister the threatObserver.
     *
     * @param threatObserver the threatObserver called
     * @see EvraViaManager.EvraViaObserver
     * @see EvraViaManager#registerThreatChangeObserver
     */
    void unregisterThreatChangeObserver(EvraViaObserver threatObserver);

    /**
     * whether of not it is infected
     *
     * @param objectName the name of infected obj
     * @return is infected
     */
    boolean isInfected(String objectName);

    /**
     * Get url of infected obj
     *
     * @return the url of infected obj
     */
    List<String> getAllInfectedObjList();

    /**
     * Get the infected Obj count
     *
     * @return the InfectedObj count
     */
    int getInfectedObjCount();

    /**
     * Take action on a threat
     *
     * @param actionType action to take on the threat
     * @param threat   the threat
     * @param param    optional parameter for the action.
     * @param listener callback to listen result of processing  call
     */
    void processThreat(VSMActionType actionType, EvraVia threat, Object param, VSMActionResultListener listener);

    /**
     * Take action on an infected object
     *
     * @param actionType   {@link VSMActionType} to take
     * @param objUri the uri of infected obj
     * @param param  optional parameter for the action.
     * @param listener callback to listen result of update
     */
    void processInfectedObj(VSMActionType actionType, String objUri, Object param, VSMActionResultListener listener);

    /**
     * clear data
     */
    void clearData();

}

package com.zenrivio.sdk.vsm.manager;

import java.util.List;

/**
 * VSMTrustedThreatManager
 * VSMTrustedThreatManager lets the client application whitelist apps.
 */
public interface VSMTrustedThreatManager {


    /**
     * VSMTrustedChangeObserver is used to observe the trusted apps
     *
     * @see VSMTrustedThreatManager#registerTrustedChangeObserver
     */
    interface VSMTrustedChangeObserver {

        void onTrustedAppChange();
    }

    class VSMTrustedObject {
        private String packageName;
        private String infection;

        public VSMTrustedObject(String packageName, String infection) {
            this.packageName = packageName;
            this.infection = infection;
        }

        public String getInfection() {
            return infection;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    /**
     * add the app as a trusted app
     *
     * @param trustedObject the trusted object
     */
    boolean add(VSMTrustedObject trustedObject);

    /**
     * get all trusted objects
     *
     * @return all trusted objects
     */
    List<VSMTrustedObject> getAllTrusted();

    /**
     * check whether an app is trusted or not
     *
     * @param packageName the packagename of the trusted app
     * @return true: trusted, false: not
     */
    boolean isTrusted(String packageName);

    /**
     * delete an app as a trusted app
     *
     * @param packageName the packagename of the trusted app
     */
    boolean delete(String packageName);

    /**
     * register an trustedChangeObserver
     *
     * @param trustedChangeObserver the trustedChangeObserver of the trusted app
     * @see VSMTrustedThreatManager.VSMTrustedChangeObserver
     * @see VSMTrustedThreatManager#unregisterTrustedChangeObserver
     */
    void registerTrustedChangeObserver(VSMTrustedChangeObserver trustedChangeObserver);

    /**
     * unregister an trustedChangeObserver
     *
     * @param trustedChangeObserver the trustedChangeObserver of the trusted app
     * @see VSMTrustedThreatManager.VSMTrustedChangeObserver
     * @see VSMTrustedThreatManager#registerTrustedChangeObserver
     */
    void unregisterTrustedChangeObserver(VSMTrustedChangeObserver trustedChangeObserver);


    /**
     * clear trusted threat
     */
    void clearData();

}

package com.zenrivio.sdk.vsm.manager;

import android.graphics.drawable.Drawable;

import com.zenrivio.sdk.vsm.scan.EvraVia;

import java.util.List;

/**
 * VSMQuarantineManager allows to retrieve a list of all the quarantined applications.
 */
public interface VSMQuarantineManager {

    /**
     * Quarantine object containing info of
     * the application which has been quarantined
     */
    public class VSMQuarantinedApplication {
        private String packageName;
        private VSMQuarantinedThreat quarantinedThreat;
        private String applicationLabel;
        private String versionName;
        private Drawable applicationIcon;

        /**
         * Only the package name is set here; the threat, label, version and icon stay null until
         * their setters are called.
         */
        public VSMQuarantinedApplication (String packageName) {
            this.packageName = packageName;
        }

        /**
         * @return The package name of the application
         */

        public String getPackageName() {
            return packageName;
        }

        /**
         * @return The VSMQuarantinedThreat object of the application
         */

        public VSMQuarantinedThreat getQuarantinedThreat() {
            return quarantinedThreat;
        }

        /**
         * @return The label of the application
         */

        public String getApplicationLabel() {
            return applicationLabel;
        }

        /**
         * @return The version name of the application
         */

        public String getVersionName() {
            return versionName;
        }

        /**
         * @return The icon of the application
         */

        public Drawable getApplicationIcon() {
            return applicationIcon;
        }

        /**
         * @param quarantinedThreat The VSMQuarantinedThreat object of the application
         */

        public void setQuarantinedThreat(VSMQuarantinedThreat quarantinedThreat) {
            this.quarantinedThreat = quarantinedThreat;
        }

        /**
         * @param applicationLabel The label of the application
         */

        public void setApplicationLabel(String applicationLabel) {
            this.applicationLabel = applicationLabel;
        }

        /**
         * @param versionName The version of the application
         */

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * @param applicationIcon The icon of the application
         */

        public void setApplicationIcon(Drawable applicationIcon) {
            this.applicationIcon = applicationIcon;
        }
    }

    /**
     * Quarantined threat object containing info of
     * the threat
     */
    public class VSMQuarantinedThreat {
        /**
         * The no-arg constructor leaves empty strings and a null type.
         */
        private String packageName = "";
        private String threatName = "";
        private String threatVariant = "";
        private EvraVia.TYPE threatType = null;
        private String threatPath = "";

        public VSMQuarantinedThreat() {
        }

        public VSMQuarantinedThreat(EvraVia threat) {
            // The threat's infected object id is taken as the package name, since quarantined
            // threats belong to applications.
            this.packageName = threat.getInfectedObjID();
            this.threatName = threat.getName();
            this.threatType = threat.getType();
            this.threatVariant = threat.getVariant();
            // The threat's element name is stored as the threat path.
            this.threatPath = threat.getElementName();
        }

        /**
         * @return The name of the application which has this threat
         */

        public String getPackageName() {
            return packageName;
        }

        /**
         * @return The name of the threat
         */

        public String getThreatName() {
            return threatName;
        }

        /**
         * @return The variant of the threat
         */

        public String getThreatVariant() {
            return threatVariant;
        }

        /**
         * @return The type of the threat
         */

        public EvraVia.TYPE getThreatType() {
            return threatType;
        }

        /**
         * @return The path of the threat
         */
        public String getThreatPath() {
            return threatPath;
        }
    }

    /**
     * Implement the observer interface to receive quarantined list change callback
     * notification.
     */
    interface VSMQuarantineChangeObserver {

        /**
         * Callback from a valid quarantine manager on receiving a change in quarantine state
         */
        void onQuarantinedChanged();
    }

    /**
     * Quarantines an application.
     *
     * @param pkgName The package name of the application to be quarantined.
     *
     * @return True if the application is successfully quarantined else false.
     */
    boolean quarantineApplication(String pkgName);

    /**
     * Restores an application.
     *
     * @param pkgName The package name of the application to be restored.
     *
     * @return True if the application is successfully restored else false.
     */
    boolean restoreApplication(String pkgName);

    /**
     * Check if an application is quarantined.
     *
     * @param pkgName The package name of the application.
     *
     * @return True if the application is quarantined else false.
     */
    boolean isQuarantined(String pkgName);

    /**
     * Get the number of applications quarantined.
     *
     * @return The number of applications quarantined.
     */
    int getQuarantinedCount();

    /**
     * Get a list of all quarantined applications.
     *
     * @return List of VSMQuarantinedApplication.
     */
    List<VSMQuarantinedApplication> getQuarantinedList();

    /**
     * Clear quarantine application/threat data
     */
    void clearData();

    /**
     * Register an observer to receive quarantined change notifications.
     * <b>Note</b> Ensure unregistration once the observer work is done.
     * @see VSMQuarantineChangeObserver#onQuarantinedChanged()
     *
     * @param quarantineChangeObserver The observer to handle callback
     */
    void registerQuarantinedChangeObserver(VSMQuarantineChangeObserver quarantineChangeObserver);

    /**
     * Unregisters the observer to stop receiving notifications.
     * @see VSMQuarantineChangeObserver#onQuarantinedChanged()
     *
     * @param quarantineChangeObserver The observer to unregister.
     */
    void unregisterQuarantinedChangeObserver(VSMQuarantineChangeObserver quarantineChangeObserver);

    /**
     * Method to check if the Quarantine feature is available or not
     * @return boolean - true if feature is available otherwise false.
     */
    boolean isAvailable();
}

package com.zenrivio.sdk.vsm.manager;

import com.zenrivio.sdk.vsm.scan.EvraVia;

import java.util.List;

/**
 * VSMIgnoreFileManager allows management of Ignored files
 *
 */
public interface VSMIgnoreFileManager {

    /**
     * VSM Ignored Threat object containing info of
     * the ignored threat
     */
    class VSMIgnoredFile {
        private String infectedObjectPath = "";
        private String infectedObjectId = "";
        private String infectedObjectName = "";
        private EvraVia.TYPE infectedObjectType;
        private String infectedObjectVariant = "";

        public VSMIgnoredFile() {
            // No arg constructor
        }

        /**
         * Copies the threat's fields. An object built with the no-arg constructor keeps empty
         * strings and a null type.
         */
        public VSMIgnoredFile(EvraVia infectedObj) {
            this.infectedObjectId = infectedObj.getInfectedObjID();
            this.infectedObjectName = infectedObj.getName();
            this.infectedObjectVariant = infectedObj.getVariant();
            this.infectedObjectType = infectedObj.getType();
            // The element name of the threat is stored as the path, which is the value isIgnored
            // is checked against.
            this.infectedObjectPath = infectedObj.getElementName();
        }

        public String getInfectedObjectPath() {
            return infectedObjectPath;
        }

        public String getInfectedObjectId() {
            return infectedObjectId;
        }

        public String getInfectedObjectName() {
            return infectedObjectName;
        }

        public EvraVia.TYPE getInfectedObjectType() {
            return infectedObjectType;
        }

        public String getInfectedObjectVariant() {
            return infectedObjectVariant;
        }
    }

    /**
     * Implement the observer interface to receive ignored list change callback
     * notification.
     */
    interface VSMIgnoreFileChangeObserver {

        /**
         * Callback from a valid ignore file manager on receiving a change in ignored state
         * @param ignoredFile The ignored file that caused this change
         */
        void onIgnoreFileChange(VSMIgnoredFile ignoredFile);
    }

    /**
     * Returns a list of all ignore files.
     *
     * @return List of {@link VSMIgnoredFile}
     */
    List<VSMIgnoredFile> getAllIgnored();

    /**
     * Adds a threat to the ignored list
     *
     * @param ignoredFile object to be ignored
     * @return True/False based on the operation result
     */
    boolean add(VSMIgnoredFile ignoredFile);

    /**
     * Removes a threat from the ignored list
     *
     * @param ignoredFile object to be deleted
     * @return True/False based on the operation result
     */
    boolean delete(VSMIgnoredFile ignoredFile);

    /**
     * Checks if the threat is in the ignored list
     *
     * @param path file path
     * @return True if file is ignored
     */
    boolean isIgnored(String path);

    /**
     * Removes all ignored entries.
     */
    void clearData();

    /**
     * Register an observer to receive ignored file change notifications.
     * <b>Note</b> Ensure unregistration once the observer work is done.
     * @see VSMIgnoreFileChangeObserver#onIgnoreFileChange(VSMIgnoredFile)
     *
     * @param changeObserver The observer to handle callback
     */
    void registerIgnoredChangeObserver(VSMIgnoreFileChangeObserver changeObserver);

    /**
     * Unregisters the observer to stop receiving notifications.
     * @see VSMIgnoreFileChangeObserver#onIgnoreFileChange(VSMIgnoredFile)
     *
     * @param changeObserver The observer to unregister.
     */
    void unregisterIgnoredChangeObserver(VSMIgnoreFileChangeObserver changeObserver);
}

package virusscan;

import java.util.List;

/**
 * Trusted app manager to provide trust access to apps, marking them as trust
 * threats.
 */
public interface TrustedAppManager {
    /**
     * Represents an trusted threat element.
     */
    class TrustedApp {
        /** Package name of the trusted app. */
        public String packageName;

        /** Signature key of the trusted threat. */
        public String signature;

        /**
         * Constructs a trusted threat with given parameters.
         *
         * @param name The package name of the trusted threat.
         * @param key The signature key of the trusted threat.
         */
        public TrustedApp(String name, String key) {
            // The fields are public and not final, so the pair can be changed after it has been
            // added to a list.
            packageName = name;
            signature = key;
        }
    }

    /**
     * Listener interface to retrieve trusted threat operated events.
     */
    interface TrustedAppListener {
        /**
         * Called when trusted threat data has changed.
         */
        void onTrustedAppChange();
    }

    /**
     * Adds specified app info the trusted list.
     *
     * @param app The application to add.
     * @return True if successfully added, otherwise false.
     */
    boolean addTrustedApp(TrustedApp app);

    /**
     * Checks if given app is in the trusted threat.
     *
     * @param pkg The package name.
     * @return True if in trusted threat, otherwise false.
     */
    boolean isTrusted(String pkg);

    /**
     * Deletes specified app out of trusted threat.
     *
     * @param pkg The package name of the app to delete out.
     * @return True if successfully deleted, otherwise false.
     */
    boolean delete(String pkg);

    /**
     * Clears all data.
     */
    void clearData();

    /**
     * Attaches a listener to be notified when changes occur in trusted threat.
     *
     * @param listener For listener to be notified.
     */
    void addListener(TrustedAppListener listener);

    /**
     * Detaches a listener from receiving trusted app notifications.
     *
     * @param listener Event delegate to detach.
     */
    void removeListener(TrustedAppListener listener);

    /**
     * Gets all trusted threat.
     *
     * @return A list of all trusted threat.
     */
    List<TrustedApp> getAllTrusted();
}

package virusscan;

import com.zenrivio.dsf.threat.quarantine.QuarantinedApplication;
import com.zenrivio.utils.ChangeObserver;

import java.util.List;

/**
 * QuarantineManager2 interface to quarantine, restore and manage quarantined
 * files.
 */
public interface QuarantineManager2 {
    /**
     * Quarantines the specified path.
     *
     * @param path
     *            Application full path (.apk)to quarantine it.
     * @return true if successfully quarantined the specified path else false.
     */
    boolean quarantineApplication(String path);

    /**
     * Restores a quarantined application.
     *
     * @param path
     *            The path of the quarantined application.
     * @return true if successfully restored the quarantined application else
     *         false.
     */
    boolean restoreApplication(String path);

    /**
     * Clears all quarantined data.
     */
    void clearData();

    /**
     * Checks if the specified path is quarantined.
     *
     * @param path
     *            The path of the application.
     * @return true if the specified path is quarantined else false.
     */
    boolean isQuarantined(String path);

    /**
     * Returns the count of all the quarantined items.
     *
     * @return Count of all the quarantined items.
     */
    int getQuarantinedCount();

    /**
     * Returns list of quarantined items.
     *
     * @return A list of quarantine applications.
     */
    List<QuarantinedApplication> getQuarantinedList();

    /**
     * Returns whether the quarantine manager is ready for quarantine activities.
     *
     * @return <tt>true</tt> if ready, otherwise <tt>false</tt>.
     */
    boolean isAvailable();

    /**
     * Adds observer to Quarantine Manager.
     *
     * @param observer
     *            The observer to add.
     */
    void addObserver(ChangeObserver observer);

    /**
     * Removes observer from Quarantine Manager.
     *
     * @param observer
     *            Observer to remove.
     */
    void removeObserver(ChangeObserver observer);
}

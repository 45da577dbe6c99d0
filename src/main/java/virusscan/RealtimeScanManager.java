package virusscan;

import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.ScanPolicy;

import java.util.List;

/**
 * Abstraction of object scanning in the real time.
 * <p>
 * This class does not need to know what to scan, instead, it picks object
 * enumerators and object scanners of the received object to scan.
 */
public interface RealtimeScanManager {

    /**
     * Handles real time scan observer updates.
     */
    interface RealtimeObserver {
        /**
         * Called when real time scan has a status update.
         *
         * @param command Current RTS command.
         * @param status Current RTS status.
         */
        void onStatus(String command, String status);

        /**
         * Notifies when an object is scanned.
         *
         * @param obj The scan object scanned.
         * @param result The scan result.
         */
        void onObjectScanned(ScanObj obj, int result);

        /**
         * Called when one or more threats are found during scan.
         *
         * @param pkgName Package name of the application.
         * @param signature Application signature.
         * @param infections Reported threat list.
         */
        void onThreatsFound(String pkgName, String signature,
                List<InfectedObj> infections);

        /**
         * Notifies an infection has been found.
         *
         * @param infection An infection just detected.
         */
        void onInfected(InfectedObj infection);
    }

    /**
     * Interface for real time scanning components to provide effective
     * {@link ObjectScanner} and {@link ScanPolicy} instances, according to
     * different scanning sources.
     */
    interface ScannerProvider {
        /**
         * Retrieves effective {@link ObjectScanner} instances for specific
         * source.
         *
         * @param source The specific source.
         * @return A list of {@link ObjectScanner} instances for the scan source.
         */
        List<ObjectScanner> getScanners(String source);

        /**
         * Retrieves effective {@link ScanPolicy} instances for specific source.
         *
         * @param source The specific source.
         * @return A list of {@link ScanPolicy} instances applied for given source.
         */
        List<ScanPolicy> getPolicies(String source);
    }

    /**
     * Adds a {@link ContentEnumerator} instance to assist object scanning.
     *
     * @param name The enumerator's name identifier.
     * @param enumerator The content enumerator that can be used to retrieve data from an object.
     */
    void addContentEnumerator(String name, ContentEnumerator enumerator);

    /**
     * Attaches an object for callback notification when real time scan status
     * changes.
     *
     * @param observer The handler to attach.
     */
    void addObserver(RealtimeObserver observer);

    /**
     * Detaches a {@link RealtimeObserver} instance from this scan manager.
     *
     * @param observer The {@link RealtimeObserver} instance to detach.
     */
    void removeObserver(RealtimeObserver observer);

    /**
     * Sets the specified {@link ScannerProvider} to provide effective
     * {@link ObjectScanner} and {@link ScanPolicy} instances, according to
     * different scanning sources.
     *
     * @param manager The {@link ScannerProvider} to set.
     */
    void setScannerProvider(ScannerProvider manager);

    /**
     * Returns the {@link ScannerProvider} instance.
     *
     * @return The {@link ScannerProvider} instance.
     */
    ScannerProvider getScannerProvider();

    /**
     * Scans a {@link ScanObj} immediately.
     *
     * @param obj The target scan object.
     * @param id The identifier of the object.
     */
    void scanObject(ScanObj obj, int id);
}

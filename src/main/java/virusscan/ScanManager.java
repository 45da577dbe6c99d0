package virusscan;

import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ProgressReport;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.ScanPolicy;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Generic interface for scan manager.
 */
public interface ScanManager {

    /**
     * Interface for checking and controlling a scan request, e.g. checking
     * scan progress or requesting a stop.
     */
    interface ScanTask2 {

        /**
         * Returns the scan request associated with this scan task.
         *
         * @return the scan request.
         */
        ScanRequest2 getRequest();

        /**
         * Returns progress interface associated with this scan task.
         *
         * @return the scan progress associated with this scan task.
         */
        ProgressReport getProgress();

        /**
         * Requests the scan to cancel.
         * This method is used together with
         * {@link ScanManager#cancelScans(ScanFilter, boolean)}.
         */
        void cancel();
    }

    /**
     * Abstract representation of a scan request so framework/application could
     * describe properties of the scan request.
     */
    class ScanRequest2 {
        /**
         * Policies (if any) to apply during the scan.
         */
        public final List<ScanPolicy> policies;

        /**
         * Object scanners to use.
         */
        public final List<ObjectScanner> scanners;

        /**
         * Content enumerators to use.
         */
        public final List<ContentEnumerator> contents;

        /**
         * Creates a new ScanRequest with the specified parameters.
         *
         * @param policies
         *            List of policies (if any) to apply during the scan.
         * @param scanners
         *            List of object scanners to use.
         * @param contents
         *            List of content enumerators to use.
         * @throws IllegalArgumentException
         *             if scanners or contents is null.
         */
        public ScanRequest2(List<ScanPolicy> policies,
                            List<ObjectScanner> scanners, List<ContentEnumerator> contents)
                throws IllegalArgumentException {
            // Policies may be null but scanners and contents may not, so a request always has
            // something to scan with and something to scan.
            if ((scanners == null) || (contents == null)) {
                throw new IllegalArgumentException(
                        "type, scanners and contents can not be null.");
            }

            // A null policy list becomes an empty list, so readers of this field never need a null
            // check.
            if (policies != null) {
                // The caller's lists are copied, so later changes to them do not alter a request
                // that has already been submitted.
                this.policies = new LinkedList<ScanPolicy>(policies);
            } else {
                // The empty list is immutable, so adding policies to a request built without any
                // throws UnsupportedOperationException.
                this.policies = Collections.emptyList();
            }

            // Scanner and content lists are copied as well; the final fields only fix the
            // references, not the list contents.
            this.scanners = new LinkedList<ObjectScanner>(scanners);
            this.contents = new LinkedList<ContentEnumerator>(contents);
        }
    }

    /**
     * Event delegate to pass to scan manager so to receive scan events.
     */
    interface ScanEvents {

        /**
         * Called when scan is about to start.
         *
         * @param task
         *            The scan task object which is starting.
         */
        void onScanStarted(ScanTask2 task);

        /**
         * Called when scan finished and infections found.
         *
         * @param task
         *            The scan task object which found infection(s).
         * @param threatCount
         *            Total count of threats.
         * @param report
         *            Total infections in this scan.
         */
        void onInfectionsFound(ScanTask2 task, int threatCount,
                               List<InfectedObj> report);

        /**
         * Called when new infected found or change.
         *
         * @param task
         *            The scan task object.
         * @param infection
         *            The new found infection.
         */
        void onInfected(ScanTask2 task, InfectedObj infection);

        /**
         * Called when an object is scanned.
         *
         * @param task
         *            The task object which is scanning the object.
         * @param obj
         *            The object just scanned.
         */
        void onObjectScanned(ScanTask2 task, ScanObj obj);

        /**
         * Called when an object's progress has changed.
         *
         * @param task
         *            The task object which is scanning the object.
         * @param obj
         *            The object currently being scanned.
         * @param progress
         *            Current object scan progress.
         */
        void onObjectProgress(ScanTask2 task, ScanObj obj, int progress);

        /**
         * Called when a scan finished.
         *
         * @param task
         *            The task object which finished scanning.
         */
        void onScanFinished(ScanTask2 task);
    }

    /**
     * Interface for filtering specific scan.
     */
    public interface ScanFilter {
        /**
         * Accepts the given scan based on the actual implementation.
         *
         * @param task
         *            The scan task to be checked for.
         * @param running
         *            True if the scan is running, false otherwise.
         * @return True to accept (to cancel, etc.), false to reject.
         */
        boolean accept(ScanTask2 task, boolean running);
    }

    /**
     * Gets current status about if scan manager is idle.
     *
     * @return True if is, false otherwise.
     */
    boolean isIdle();

    /**
     * Starts a scan with the given request.
     *
     * @param request
     *            The scan request to start.
     * @param events
     *            The scan event handler.
     * @return A scan task object representing the task, or <code>null</code> if
     *         failed to schedule the scan.
     */
    ScanTask2 startScan(ScanRequest2 request, ScanEvents events);

    /**
     * Starts a background scan with the given request.
     *
     * @param request
     *            The scan request to start.
     * @param events
     *            The scan event handler.
     * @return A scan task object representing the task, or <code>null</code> if
     *         failed to schedule the scan.
     */
    ScanTask2 startBackgroundScan(ScanRequest2 request, ScanEvents events);

    /**
     * Cancels a scan.
     * <p>
     * You may have to call this method together with calling the {@link
     * ScanTask2#cancel()} method to let it take effect.
     *
     * @param filter
     *            The scan filter to judge if accepted.
     * @param blocking
     *            The flag of if needs to block the current thread for the
     *            cancel operation.
     */
    void cancelScans(ScanFilter filter, boolean blocking);

    /**
     * Add a {@link ScanEvents} delegate to receive events from scan manager.
     *
     * @param events
     *            The event handler to receive events from scan manager.
     */
    void addScanListener(ScanEvents events);

    /**
     * Remove the {@link ScanEvents} from scan manager.
     *
     * @param events
     *            The event handler to remove.
     */
    void removeScanListener(ScanEvents events);

    /**
     * Finds the scans matched by the given filter.
     *
     * @param filter
     *            The scan filter to match.
     * @return A list containing matched scan task objects.
     */
    Collection<ScanTask2> findScans(ScanFilter filter);
}

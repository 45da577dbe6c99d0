package virusscan;

import android.text.TextUtils;

import com.zenrivio.mcs.McsUpdate;
import com.zenrivio.mcs.engine.McsEnv;

import org.json.JSONException;

/**
 * Interface to manage/control McsUpdate package updates behaviors.
 * <p>
 * A special interface for McsUpdate related operations. This is aimed to accept
 * {@link UpdateRequest} to perform update, so you will have to make sure to
 * construct all update requests as you planned.
 */
public interface McsUpdateManager {
    /**
     * Enumerates the states of an update task.
     */
    enum UpdateState2 {
        /**
         * The update task is ready.
         */
        Ready,

        /**
         * The update service is connecting the peer update server.
         */
        Connecting,

        /**
         * The update service is downloading files.
         */
        Downloading,

        /**
         * The update service is installing files.
         */
        Installing,

        /**
         * The update service is canceling.
         */
        Canceling,

        /**
         * The update service has been canceled.
         */
        Canceled,

        /**
         * The update has failed.
         */
        Failed,

        /**
         * The update has successfully completed.
         */
        Succeeded
    }

    /**
     * Interface for checking and controlling update progress.
     */
    interface UpdateTask2 {
        /**
         * Returns the associated update request object.
         *
         * @return The update request object.
         */
        UpdateRequest getUpdateRequest();

        /**
         * Gets current task progress.
         *
         * @return The progress of this task.
         */
        float getProgress();

        /**
         * Returns whether there is any actual update applied.
         *
         * @return True if any actual update, otherwise false.
         */
        boolean isUpdated();

        /**
         * Returns the state of this update task.
         *
         * @return The state of this task.
         */
        UpdateState2 getState();

        /**
         * Cancels current update task.
         */
        void cancel();
    }

    /**
     * Interface for filtering the given update task.
     */
    interface UpdateFilter {
        /**
         * Accepts given update task.
         *
         * @param task
         *            The given update task.
         * @param running
         *            If this task is running.
         * @return True if is, otherwise false.
         */
        boolean accept(UpdateTask2 task, boolean running);
    }

    /**
     * Event handler to receive events from the update engine.
     */
    interface UpdateListener {
        /**
         * Called when an update task is started.
         *
         * @param task
         *            The update task to start.
         */
        void onUpdateStarted(UpdateTask2 task);

        /**
         * Called when an update task is finished,
         *
         * @param task
         *            The update task to finish.
         * @param result
         *            The update result.
         */
        void onUpdateFinished(UpdateTask2 task, McsUpdate.Result result);

        /**
         * Called when an update task is cancelled,
         *
         * @param task
         *            The update task to cancel.
         */
        void onUpdateCancelled(UpdateTask2 task);

        /**
         * The update status has been changed.
         *
         * @param status The update status.
         */
        void onStatusChanged(McsUpdate.Status status) throws JSONException;
    }

    /**
     * A class represents an update request that includes the individual file names for McsUpdate
     * library to validate and update properly.
     */
    class UpdateRequest {
        /**
         * The request type: 1 for a single file, 2 for separate files.
         */
        public final int type;

        /**
         * The full filename to dat file, with extension.
         */
        public final String datFile;

        /**
         * The full filename to engine file, with extension.
         */
        public final String engineFile;

        /**
         * The full filename to combined file(engine+dat), with extension.
         */
        public final String unifiedFile;

        /**
         * Additional file name, with extension.
         */
        public final String extraFile;

        /**
         * The filename of a single-file request.
         */
        public final String fileName;

        /**
         * Proxy instance to use or null for no proxy.
         */
        public final McsEnv.McsProxy proxy;

        /**
         * Whether to force the update.
         */
        public final boolean forceUpdate;

        /**
         * Download timeout in ms unit.
         */
        public final int timeout;

        /**
         * Constructs an update request.
         *
         * @param type
         *            Type of request.
         * @param engineFile
         *            Full engine file name to update.
         * @param datFile
         *            Full dat file name to update.
         * @param unifiedFile
         *            Combined package name to update.
         * @param extraFile
         *            Additional file name to update.
         * @param fileName
         *            Short file name from server.
         * @param proxy
         *            Proxy (if any) which need to use.
         * @param forceUpdate
         *            Requests to force update engine.
         * @param timeout
         *            The download connect timeout(ms).
         */
        public UpdateRequest(int type, String engineFile, String datFile, String unifiedFile,
                             String extraFile, String fileName, McsEnv.McsProxy proxy,
                             boolean forceUpdate, int timeout) {
            // For type 1 a fileName is required, though an empty one is accepted. For type 2 at
            // least one of the four file names must be non-empty. Any other type passes this
            // check.
            if (((type == 1) && (fileName == null))
                    || ((type == 2) && (TextUtils.isEmpty(unifiedFile)
                    && TextUtils.isEmpty(engineFile) && TextUtils.isEmpty(datFile)
                    && TextUtils.isEmpty(extraFile)))) {
                throw new IllegalArgumentException(
                        "Please make sure you have passed valid update request."
                );
            }

            // Fields are stored as given; there are no copies or defaults, and the timeout is not
            // range-checked.
            this.type = type;
            this.engineFile = engineFile;
            this.datFile = datFile;
            this.unifiedFile = unifiedFile;
            this.extraFile = extraFile;
            this.fileName = fileName;
            this.proxy = proxy;
            this.forceUpdate = forceUpdate;
            this.timeout = timeout;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (!(obj instanceof UpdateRequest)) {
                result = false;
            } else {
                UpdateRequest rhs = (UpdateRequest) obj;
                if (type != rhs.type) {
                    result = false;
                } else {
                    // Only the fields that matter for the type are compared. For example, two
                    // type-1 requests with the same fileName but different engine files are equal.
                    // For any other type, requests are equal when their types match.
                    switch (type) {
                        case 1:
                            if (!TextUtils.equals(fileName, rhs.fileName)) {
                                result = false;
                            }
                            break;

                        case 2:
                            // TextUtils.equals treats two nulls as equal, but a null and an empty
                            // string differ.
                            if (!TextUtils.equals(datFile, rhs.datFile)
                                    || !TextUtils.equals(engineFile, rhs.engineFile)
                                    || !TextUtils.equals(unifiedFile, rhs.unifiedFile)
                                    || !TextUtils.equals(extraFile, rhs.extraFile)) {
                                result = false;
                            }
                            break;
                    }
                }
            }

            return result;
        }

        @Override
        public int hashCode() {
            // The hash covers only the fields that equals() compares for the type, so requests
            // that equals() accepts hash the same. Null fields are skipped.
            String hashString = Integer.toString(type);

            if (type == 1 && fileName != null) {
                hashString += fileName;
            }

            if (type == 2) {
                if (engineFile != null) {
                    // Fields are joined with no separator. For example, type 2 with engineFile
                    // "ab" and type 2 with engineFile "a" plus datFile "b" give the same string.
                    hashString += engineFile;
                }

                if (datFile != null) {
                    hashString += datFile;
                }

                if (unifiedFile != null) {
                    hashString += unifiedFile;
                }

                if (extraFile != null) {
                    hashString += extraFile;
                }
            }

            return hashString.hashCode();
        }
    }

    /**
     * Returns current engine version.
     *
     * @return Current engine version.
     */
    String getEngineVersion();

    /**
     * Returns current dat version.
     *
     * @return Current dat version.
     */
    String getDATVersion();

    /**
     * Returns current unified definition version.
     *
     * @return Current unified definition version.
     */
    String getUnifiedVersion();

    /**
     * Attaches an object for callback notification when an update task status.
     *
     * @param listener The handler that implements the interface.
     */
    void addListener(UpdateListener listener);

    /**
     * Detaches an object for callback notification when an update task status.
     *
     * @param listener The handler that implements the interface.
     */
    void removeListener(UpdateListener listener);

    /**
     * Constructs and starts an update task. Returned object can be used to check
     * current update status.
     *
     * @param request
     *            The request object that includes mcs update resource names
     *            please see {@link UpdateRequest} for details.
     * @param listener
     *            The update result listener.
     * @return Update task object.
     */
    UpdateTask2 startUpdate(UpdateRequest request, UpdateListener listener);

    /**
     * Cancels an update.
     * <p>
     * You may have to call this method together with calling the {@link UpdateTask2#cancel()}
     * method to make it take effect.
     *
     * @param filter
     *            The user specified {@link UpdateFilter} instance.
     * @param blocking
     *            Specifies if the canceling process should be blocking until
     *            canceled.
     */
    void cancelUpdates(final UpdateFilter filter, final boolean blocking);

    /**
     * Returns currently active update task.
     * @return The current active task, or null if not available.
     */
    UpdateTask2 getCurrentTask();
}

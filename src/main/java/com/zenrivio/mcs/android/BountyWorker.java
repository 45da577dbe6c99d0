/*
 * A WorkManager worker that runs one bounty upload. It reads a database name plus server and
 * network settings from its input Data, opens an Mcs instance with them, calls uploadBounty,
 * optionally logs the counts, and closes the instance. An exception from the upload asks
 * WorkManager to retry. A nonzero error from opening or closing becomes a failure carrying
 * FAILURE_ERROR. Otherwise the result is success, including when no database name was given and
 * nothing ran.
 */
package com.zenrivio.mcs.android;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenrivio.mcs.McsBase;
import com.zenrivio.mcs.McsException;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsProperty;

public class BountyWorker extends Worker {
    private final Context context;

    public BountyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        String sourceDatabase = getInputData().getString("MCS_PARAM_DATABASE");
        String bountyServerUrl = getInputData().getString("MCS_PROP_BOUNTY_SERVER_URL");
        String bountyServerAppKey = getInputData().getString("MCS_PROP_BOUNTY_SERVER_APP_KEY");
        String bountyServerSharedKey = getInputData().getString("MCS_PROP_BOUNTY_SERVER_SHARED_KEY");
        // getLong returns 0 for absent keys, and 0 is treated as unset for the timeouts and the
        // logging switch.
        long canUseCaveBounty = getInputData().getLong("MCS_PROP_CAN_USE_CAVE_BOUNTY", 0);
        long approvalOfUsersToUpload = getInputData().getLong("MCS_PROP_APPROVAL_OF_USERS_TO_UPLOAD", 0);
        long connectTimeout = getInputData().getLong("MCS_PROP_NETWORK_TIMEOUT_CONNECT", 0);
        long receiveTimeout = getInputData().getLong("MCS_PROP_NETWORK_TIMEOUT_RECEIVE", 0);
        long sendTimeout = getInputData().getLong("MCS_PROP_NETWORK_TIMEOUT_SEND", 0);
        long enableLogOfAutoUpload = getInputData().getLong("MCS_PARAM_ENABLE_LOG_OF_AUTO_UPLOAD", 0);

        boolean isFailure = false;
        int failureCode = 0;

        if (null != sourceDatabase) {    // database name is required
            // Parameter 33 is set to true and parameter 1 to the database name.
            McsParameter[] mcsParams = {
                    new McsParameter(33, true),
                    new McsParameter(1, sourceDatabase),
            };

            McsProperty.Set mcsPropertySet = new McsProperty.Set();
            // These five properties are set whatever the input holds, so a missing string input
            // reaches McsProperty as null.
            mcsPropertySet.set("8500", new McsProperty(bountyServerUrl));
            mcsPropertySet.set("8501", new McsProperty(bountyServerAppKey));
            mcsPropertySet.set("8502", new McsProperty(bountyServerSharedKey));
            mcsPropertySet.set("8504", new McsProperty(canUseCaveBounty));
            mcsPropertySet.set("8505", new McsProperty(approvalOfUsersToUpload));

            // Each timeout is added only when it is positive, so 0 or a negative value leaves that
            // key out of the set.
            if (connectTimeout > 0) {
                mcsPropertySet.set("2001", new McsProperty(connectTimeout));
            }
            if (receiveTimeout > 0) {
                mcsPropertySet.set("2002", new McsProperty(receiveTimeout));
            }
            if (sendTimeout > 0) {
                mcsPropertySet.set("2003", new McsProperty(sendTimeout));
            }

            Mcs mcs = null;
            try {
                mcs = new Mcs(context, mcsParams, mcsPropertySet);
            } catch (McsException exception) {
                // On a constructor failure mcs stays null, so the upload and close are both
                // skipped and only failureCode records the error.
                failureCode = exception.getError();
            }
            if (null != mcs) {
                try {
                    McsBase.BountyResult result = mcs.uploadBounty();
                    if ((0 != enableLogOfAutoUpload) && (null != result)) {
                       String msg = "Status=" + result.getStatus() + ", " +
                                    "NumInQueue=" + result.getNumInQueue() + ", " +
                                    "NumUrlGenerated=" + result.getNumUrlGenerated() + ", " +
                                    "NumUploaded=" + result.getNumUploaded();
                       Log.i("BountyWorker", msg);
                    }
                } catch (McsException exception) {
                    // An upload exception sets isFailure but does not skip the close below.
                    isFailure = true;
                }
                try {
                    mcs.close();
                } catch (McsException exception) {
                    // A close error sets failureCode, but if the upload also failed, the retry
                    // check below wins and this code is not returned.
                    failureCode = exception.getError();
                }
            }
        }

        // Retry is checked first. For example, if the upload throws and the close throws too, the
        // worker retries and the close error is dropped.
        if (isFailure) {
            return ListenableWorker.Result.retry();
        }
        // An McsException whose error is 0 is indistinguishable from no error here and ends in
        // success.
        if (0 != failureCode) {
            return ListenableWorker.Result.failure(new Data.Builder().putInt("FAILURE_ERROR", failureCode).build());
        }
        return (ListenableWorker.Result.success());
    }
}

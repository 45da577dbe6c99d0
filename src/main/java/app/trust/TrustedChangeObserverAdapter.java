/*
 * Forwards the virusscan library's trusted-app change callback to a VSMTrustedChangeObserver. It
 * logs each notification at debug level when the tracer allows it.
 */
package app.trust;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.vsm.manager.VSMTrustedThreatManager.VSMTrustedChangeObserver;

import virusscan.TrustedAppManager.TrustedAppListener;

public class TrustedChangeObserverAdapter implements TrustedAppListener {
    /**
     * May be null; the adapter then only logs.
     */
    private final VSMTrustedChangeObserver observer;

    public TrustedChangeObserverAdapter(VSMTrustedChangeObserver ob) {
        observer = ob;
    }

    @Override
    public void onTrustedAppChange() {
        if(Tracer.isLoggable(MCS_TRUSTED_OBS_ADPT_TAG, Log.DEBUG)){
            // Logs true or false for whether an observer is attached, before anything is
            // forwarded.
            Tracer.d(MCS_TRUSTED_OBS_ADPT_TAG, "Notifying onTrustedAppChange:"+(observer != null));
        }

        // With no observer the notification ends here, after the log line.
        if (observer != null)
            observer.onTrustedAppChange();
    }

    private static final String MCS_TRUSTED_OBS_ADPT_TAG="McsTrustedObsAdapter";
}

/*
 * Adapts the SDK's VSMTrustedThreatManager calls onto the TrustedAppManager that VirusScanManager
 * holds under "sdk:TrustedThreatMgr". Each method fetches that manager afresh, logs and returns
 * false, null or nothing when it is missing, and otherwise delegates. Trusted objects are
 * converted with TrustedObjectConverter in both directions. The observer map pairs each SDK
 * observer with the adapter given to addListener, so the same instance can later be passed to
 * removeListener.
 */
package app.vsm;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.vsm.manager.VSMTrustedThreatManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.trust.TrustedChangeObserverAdapter;
import app.trust.TrustedObjectConverter;
import virusscan.TrustedAppManager;
import virusscan.VirusScanManager;

/**
 * This file contains implementation of VSMTrustedThreatManager
 */
public class TrustedThreatManagerImpl implements VSMTrustedThreatManager {

    private Context context;
    /**
     * One TrustedChangeObserverAdapter per registered observer, kept so that unregistering can
     * hand back the exact listener instance.
     */
    private Map<VSMTrustedChangeObserver, TrustedChangeObserverAdapter> observerMap;
    /**
     * Same tag string as ThreatManagerImpl, so log lines from both classes carry the same tag.
     */
    private static final String LOG_TAG="EvraViaMgrImpl";

    public TrustedThreatManagerImpl(Context context){
        this.context = context.getApplicationContext();
        this.observerMap = new HashMap<VSMTrustedChangeObserver, TrustedChangeObserverAdapter>();
    }

    /**
     * Resolved on every call; null when VirusScanManager.getInstance or getManager returns null. A
     * manager of a different type under the key throws ClassCastException.
     */
    private TrustedAppManager getTrustedMgr() {
        VirusScanManager mgr = VirusScanManager.getInstance(context);
        TrustedAppManager trustedAppMgr = null;
        if (mgr != null) {
            trustedAppMgr = (TrustedAppManager)mgr.getManager("sdk:TrustedThreatMgr");
        }
        return trustedAppMgr;
    }

    @Override
    public boolean add(VSMTrustedObject vsmTrustedObject) {
        TrustedAppManager mgr = getTrustedMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Trusted Threat Mgr is null");
            }
            return false;
        }
        // The SDK object is converted to the library form before it is stored. The boolean comes
        // from addTrustedApp, or is false when the manager is missing.
        return mgr.addTrustedApp(TrustedObjectConverter.toLibraryObject(vsmTrustedObject));
    }

    @Override
    public void clearData() {
        TrustedAppManager mgr = getTrustedMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Trusted Threat Mgr is null");
            }
            return;
        }
        // Only the manager's data is cleared; observerMap is not touched.
        mgr.clearData();
    }

    @Override
    public boolean delete(String s) {
        TrustedAppManager mgr = getTrustedMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Trusted Threat Mgr is null");
            }
            return false;
        }
        return mgr.delete(s);
    }

    @Override
    public List<VSMTrustedObject> getAllTrusted() {
        TrustedAppManager mgr = getTrustedMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Trusted Threat Mgr is null");
            }
            return null;
        }
        // Null here means the manager was missing; otherwise the result is whatever the converter
        // builds from getAllTrusted.
        return TrustedObjectConverter.toTrustedObjects(mgr.getAllTrusted());
    }

    @Override
    public boolean isTrusted(String s) {
        TrustedAppManager mgr = getTrustedMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Trusted Threat Mgr is null");
            }
            return false;
        }
        // False covers both an untrusted key and a missing manager.
        return mgr.isTrusted(s);
    }

    @Override
    public void registerTrustedChangeObserver(VSMTrustedChangeObserver vsmTrustedChangeObserver) {
        TrustedAppManager mgr = getTrustedMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Trusted Threat Mgr is null");
            }
            return;
        }
        // Duplicate registrations are ignored, and nothing is recorded while the manager is
        // missing.
        if(!observerMap.containsKey(vsmTrustedChangeObserver)) {
            TrustedChangeObserverAdapter adapter = new
                    TrustedChangeObserverAdapter(vsmTrustedChangeObserver);
            observerMap.put(vsmTrustedChangeObserver, adapter);
            mgr.addListener(adapter);
        }
    }

    @Override
    public void unregisterTrustedChangeObserver(VSMTrustedChangeObserver vsmTrustedChangeObserver) {
        TrustedAppManager mgr = getTrustedMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Trusted Threat Mgr is null");
            }
            return;
        }
        // Unknown observers find no adapter and are ignored; the listener is removed from the
        // manager before the map entry is dropped.
        TrustedChangeObserverAdapter adapterToDelete = observerMap.get(vsmTrustedChangeObserver);
        if (adapterToDelete != null) {
            mgr.removeListener(adapterToDelete);
            observerMap.remove(vsmTrustedChangeObserver);
        }
    }
}

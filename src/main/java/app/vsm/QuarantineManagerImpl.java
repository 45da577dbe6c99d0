package app.vsm;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.quarantine.QuarantineManager;
import com.zenrivio.dsf.threat.quarantine.QuarantinedApplication;
import com.zenrivio.sdk.vsm.manager.VSMQuarantineManager;
import com.zenrivio.utils.ChangeObserver;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import virusscan.QuarantineManager2;
import virusscan.VirusScanManager;

/**
 * SDK quarantine manager over the library's application quarantine.
 */
public class QuarantineManagerImpl implements VSMQuarantineManager {

    private static final String LOG_TAG = "QuarantineMgrImpl";

    private final Context context;
    private final Map<VSMQuarantineChangeObserver, ChangeObserver> observerMap;

    public QuarantineManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.observerMap = new HashMap<VSMQuarantineChangeObserver, ChangeObserver>();
    }

    private QuarantineManager2 getQuarantineMgr() {
        VirusScanManager mgr = VirusScanManager.getInstance(context);
        QuarantineManager2 quarantineMgr = null;
        if (mgr != null) {
            quarantineMgr = (QuarantineManager2) mgr.getManager("sdk:QuarantineMgr");
        }
        if (quarantineMgr == null && Tracer.isLoggable(LOG_TAG, Log.ERROR)) {
            Tracer.e(LOG_TAG, "VSM Quarantine Mgr is null");
        }
        return quarantineMgr;
    }

    private static VSMQuarantinedApplication toQuarantinedApplication(QuarantinedApplication app) {
        VSMQuarantinedApplication vsmApp = new VSMQuarantinedApplication(app.packageName);
        vsmApp.setApplicationLabel(app.applicationLabel);
        vsmApp.setVersionName(app.versionName);
        vsmApp.setApplicationIcon(app.applicationIcon);
        QuarantineManager.QuarantinedThreat threat = app.quarantinedThreat;
        if (threat != null) {
            Threat coreThreat = Threat.create(ContentType.APP.getTypeString(), threat.pkg,
                    Threat.Type.getType(threat.tType), threat.tName, threat.tVariant, threat.path, 0,
                    threat.pkg);
            vsmApp.setQuarantinedThreat(new VSMQuarantinedThreat(new EvraViaImpl(coreThreat)));
        }
        return vsmApp;
    }

    @Override
    public boolean quarantineApplication(String pkgName) {
        QuarantineManager2 mgr = getQuarantineMgr();
        return mgr != null && mgr.quarantineApplication(pkgName);
    }

    @Override
    public boolean restoreApplication(String pkgName) {
        QuarantineManager2 mgr = getQuarantineMgr();
        return mgr != null && mgr.restoreApplication(pkgName);
    }

    @Override
    public boolean isQuarantined(String pkgName) {
        QuarantineManager2 mgr = getQuarantineMgr();
        return mgr != null && mgr.isQuarantined(pkgName);
    }

    @Override
    public int getQuarantinedCount() {
        QuarantineManager2 mgr = getQuarantineMgr();
        return mgr == null ? 0 : mgr.getQuarantinedCount();
    }

    @Override
    public List<VSMQuarantinedApplication> getQuarantinedList() {
        QuarantineManager2 mgr = getQuarantineMgr();
        if (mgr == null) {
            return null;
        }
        List<VSMQuarantinedApplication> apps = new ArrayList<VSMQuarantinedApplication>();
        List<QuarantinedApplication> list = mgr.getQuarantinedList();
        if (list != null) {
            for (QuarantinedApplication app : list) {
                apps.add(toQuarantinedApplication(app));
            }
        }
        return apps;
    }

    @Override
    public void clearData() {
        QuarantineManager2 mgr = getQuarantineMgr();
        if (mgr != null) {
            mgr.clearData();
        }
    }

    @Override
    public void registerQuarantinedChangeObserver(final VSMQuarantineChangeObserver quarantineChangeObserver) {
        QuarantineManager2 mgr = getQuarantineMgr();
        if (mgr == null || observerMap.containsKey(quarantineChangeObserver)) {
            return;
        }
        ChangeObserver observer = new ChangeObserver() {
            @Override
            public void onChanged() {
                quarantineChangeObserver.onQuarantinedChanged();
            }
        };
        observerMap.put(quarantineChangeObserver, observer);
        mgr.addObserver(observer);
    }

    @Override
    public void unregisterQuarantinedChangeObserver(VSMQuarantineChangeObserver quarantineChangeObserver) {
        QuarantineManager2 mgr = getQuarantineMgr();
        if (mgr == null) {
            return;
        }
        ChangeObserver observer = observerMap.remove(quarantineChangeObserver);
        if (observer != null) {
            mgr.removeObserver(observer);
        }
    }

    @Override
    public boolean isAvailable() {
        QuarantineManager2 mgr = getQuarantineMgr();
        return mgr != null && mgr.isAvailable();
    }
}

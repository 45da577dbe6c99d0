package managers;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.vsm.manager.VSMIgnoreFileManager;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scan.device.ScanUtils;
import virusscan.IgnoreList;
import virusscan.VirusScanManager;

/**
 * SDK ignored files manager over the library's ignore list.
 */
public class IgnoreFileManagerImpl implements VSMIgnoreFileManager {

    private static final String LOG_TAG = "IgnoreFileMgrImpl";

    private final Context context;
    private final Map<VSMIgnoreFileChangeObserver, IgnoreList.IgnoreListener> observerMap;

    public IgnoreFileManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.observerMap = new HashMap<VSMIgnoreFileChangeObserver, IgnoreList.IgnoreListener>();
    }

    private IgnoreList getIgnoreMgr() {
        VirusScanManager mgr = VirusScanManager.getInstance(context);
        IgnoreList ignoreList = null;
        if (mgr != null) {
            ignoreList = (IgnoreList) mgr.getManager("sdk:IgnoreFileMgr");
        }
        if (ignoreList == null && Tracer.isLoggable(LOG_TAG, Log.ERROR)) {
            Tracer.e(LOG_TAG, "VSM Ignore File Mgr is null");
        }
        return ignoreList;
    }

    private static IgnoreList.IgnoredItem toIgnoredItem(VSMIgnoredFile file) {
        IgnoreList.IgnoredItem item = new IgnoreList.IgnoredItem();
        item.path = file.getInfectedObjectId();
        item.elementName = file.getInfectedObjectPath();
        item.threatName = file.getInfectedObjectName();
        item.variant = file.getInfectedObjectVariant();
        if (file.getInfectedObjectType() != null) {
            item.threatType = ScanUtils.toThreatType(file.getInfectedObjectType()).getTypeString();
        }
        return item;
    }

    private static VSMIgnoredFile toIgnoredFile(IgnoreList.IgnoredItem item) {
        Threat threat = Threat.create(ContentType.FILE.getTypeString(), item.path,
                Threat.Type.getType(item.threatType), item.threatName, item.variant, item.elementName, 0,
                item.label);
        return new VSMIgnoredFile(new EvraViaImpl(threat));
    }

    @Override
    public List<VSMIgnoredFile> getAllIgnored() {
        IgnoreList mgr = getIgnoreMgr();
        if (mgr == null) {
            return null;
        }
        List<VSMIgnoredFile> files = new ArrayList<VSMIgnoredFile>();
        for (IgnoreList.IgnoredItem item : mgr.getAllIgnored()) {
            files.add(toIgnoredFile(item));
        }
        return files;
    }

    @Override
    public boolean add(VSMIgnoredFile ignoredFile) {
        IgnoreList mgr = getIgnoreMgr();
        return mgr != null && mgr.addItem(toIgnoredItem(ignoredFile));
    }

    @Override
    public boolean delete(VSMIgnoredFile ignoredFile) {
        IgnoreList mgr = getIgnoreMgr();
        return mgr != null && mgr.removeItem(toIgnoredItem(ignoredFile));
    }

    @Override
    public boolean isIgnored(String path) {
        IgnoreList mgr = getIgnoreMgr();
        return mgr != null && mgr.isIgnored(path);
    }

    @Override
    public void clearData() {
        IgnoreList mgr = getIgnoreMgr();
        if (mgr != null) {
            mgr.clearData();
        }
    }

    @Override
    public void registerIgnoredChangeObserver(final VSMIgnoreFileChangeObserver changeObserver) {
        IgnoreList mgr = getIgnoreMgr();
        if (mgr == null || observerMap.containsKey(changeObserver)) {
            return;
        }
        IgnoreList.IgnoreListener listener = new IgnoreList.IgnoreListener() {
            @Override
            public void onIgnoreChanged(IgnoreList.IgnoredItem item) {
                changeObserver.onIgnoreFileChange(item == null ? null : toIgnoredFile(item));
            }
        };
        observerMap.put(changeObserver, listener);
        mgr.addListener(listener);
    }

    @Override
    public void unregisterIgnoredChangeObserver(VSMIgnoreFileChangeObserver changeObserver) {
        IgnoreList mgr = getIgnoreMgr();
        if (mgr == null) {
            return;
        }
        IgnoreList.IgnoreListener listener = observerMap.remove(changeObserver);
        if (listener != null) {
            mgr.removeListener(listener);
        }
    }
}

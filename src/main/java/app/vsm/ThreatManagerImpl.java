/*
 * Adapts the SDK's EvraViaManager calls onto the ThreatRegistry that VirusScanManager holds under
 * the key "sdk:ThreatMgr". Each public method fetches the registry afresh through getThreatMgr.
 * When the registry is missing, the method logs an error and returns a neutral value: nothing,
 * false, 0 or null. Otherwise it converts its arguments and delegates: URIs go through
 * ContentTypeMapper.toObjectId, SDK action types become type strings, action constants become
 * ActionResult objects via toAction, and SDK threat wrappers are unwrapped to the library Threat.
 * Threats coming back from the registry are wrapped again in EvraViaImpl, and the only state kept
 * here is the observer map, which ties each SDK observer to the adapter registered with the
 * registry.
 */
package app.vsm;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;
import com.zenrivio.dsf.threat.actions.AsyncDeleteAppAction;
import com.zenrivio.dsf.threat.actions.AsyncDeleteFileAction;
import com.zenrivio.dsf.threat.actions.AsyncDeleteMessageAction;
import com.zenrivio.dsf.threat.actions.CheckVanishedAppAction;
import com.zenrivio.dsf.threat.actions.CheckVanishedFileAction;
import com.zenrivio.dsf.threat.actions.CheckVanishedMessageAction;
import com.zenrivio.dsf.threat.actions.DeleteAppAction;
import com.zenrivio.dsf.threat.actions.DeleteFileAction;
import com.zenrivio.dsf.threat.actions.DeleteMessageAction;
import com.zenrivio.dsf.threat.actions.QuarantineAppAction;
import com.zenrivio.dsf.threat.actions.RemoveDeviceAdminAction;
import com.zenrivio.dsf.threat.actions.SysRemoveDeviceAdminAction;
import com.zenrivio.sdk.vsm.manager.EvraViaManager;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;
import com.zenrivio.sdk.vsm.scan.EvraVia;
import com.zenrivio.sdk.vsm.threat.common.VSMActionType;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.ActionResultAdapter;
import app.adapter.ContentTypeMapper;
import app.adapter.CustomActionAdapter;
import app.adapter.ThreatFilterAdapter;
import app.adapter.ThreatObserverAdapter;
import app.scan.adapter.InfectedObjWrapper;
import app.threat.IgnoreFileAction;
import app.threat.RestoreIgnoreFileAction;
import app.threat.TrustAppAction;
import virusscan.ThreatRegistry;
import virusscan.ThreatRegistry.ActionResult;
import virusscan.VirusScanManager;

/**
 * This class is an implementation of EvraViaManager
 */

public class ThreatManagerImpl implements EvraViaManager {

    /**
     * Application context taken in the constructor; it is passed to VirusScanManager on every
     * lookup and to each Action built by toAction.
     */
    private Context context;
    /**
     * One adapter per registered SDK observer; keeping it lets unregisterThreatChangeObserver hand
     * the registry the exact instance it was given, since a newly built adapter would be a
     * different object.
     */
    private Map<EvraViaObserver, ThreatObserverAdapter> observerMap;
    private static final String LOG_TAG="EvraViaMgrImpl";

    public ThreatManagerImpl( Context context) {
        // Keeps the application context rather than the caller's, which may be an Activity or
        // Service with a shorter life.
        this.context = context.getApplicationContext();
        this.observerMap = new HashMap<EvraViaObserver, ThreatObserverAdapter>();
    }

    /**
     * Builds a fresh Action for the constant and pairs it with a priority: 5 for
     * SYS_REMOVE_DEVICE_ADMIN and 10 for every other listed case. A constant with no case falls to
     * default and yields an ActionResult holding a null action and priority 0, which addAction and
     * removeAction pass on to the registry unchanged.
     */
    private ActionResult toAction(VSMACTIONS theAction) {
        Action action = null;
        int priority = 0;

        switch(theAction) {
            case CHECK_VANISHED_APP:
                action = new CheckVanishedAppAction(context);
                priority = 10;
                break;
            case CHECK_VANISHED_FILE:
                action = new CheckVanishedFileAction(context);
                priority = 10;
                break;
            case CHECK_VANISHED_MSG:
                action = new CheckVanishedMessageAction(context);
                priority = 10;
                break;
            case DELETE_APP:
                action = new DeleteAppAction(context);
                priority = 10;
                break;
            case ASYNC_DELETE_APP:
                action = new AsyncDeleteAppAction(context);
                priority = 10;
                break;
            case DELETE_FILE:
                action = new DeleteFileAction(context);
                priority = 10;
                break;
            case ASYNC_DELETE_FILE:
                action = new AsyncDeleteFileAction(context);
                priority = 10;
                break;
            case DELETE_MSG:
                action = new DeleteMessageAction(context);
                priority = 10;
                break;
            case ASYNC_DELETE_MSG:
                action = new AsyncDeleteMessageAction(context);
                priority = 10;
                break;
            case REMOVE_DEVICE_ADMIN:
                action = new RemoveDeviceAdminAction(context);
                priority = 10;
                break;
            case SYS_REMOVE_DEVICE_ADMIN:
                action = new SysRemoveDeviceAdminAction(context);
                priority = 5;
                break;
            case TRUST_APP:
                action = new TrustAppAction(context);
                priority = 10;
                break;
            case QUARANTINE_APP:
                action = new QuarantineAppAction(context);
                priority = 10;
                break;
            case IGNORE_FILE:
                action = new IgnoreFileAction(context);
                priority = 10;
                break;
            case RESTORE_FILE:
                action = new RestoreIgnoreFileAction(context);
                priority = 10;
                break;
            default: break;
        }
        return new ActionResult(action, priority);
    }

    /**
     * Looks up the registry on every call instead of caching it. Returns null when
     * VirusScanManager.getInstance or getManager returns null; a manager of another type under the
     * key throws ClassCastException at the cast.
     */
    private ThreatRegistry getThreatMgr() {
        VirusScanManager mgr = VirusScanManager.getInstance(context);
        ThreatRegistry threatMgr = null;
        if (mgr != null) {
            threatMgr = (ThreatRegistry)mgr.getManager(
                    "sdk:ThreatMgr");
        }
        return threatMgr;
    }

    //////////////////////////////////////////////////////////////////
    // EvraViaManager Implementation
    //////////////////////////////////////////////////////////////////
    @Override
    public void addAction(VSMACTIONS theAction) {
        // Every public method begins with this lookup and null check. When the registry is
        // unavailable the call is dropped after logging, and no exception reaches the caller.
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            // The isLoggable check skips the log call when the ERROR level is off for this tag.
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // The ActionResult holds newly created Action instances, so adding the same constant twice
        // hands the registry two distinct objects; how such duplicates are treated is decided
        // inside ThreatRegistry.
        ActionResult res = toAction(theAction);
        mgr.addActionResult(res);
    }


    @Override
    public void addCustomAction(VSMActionHolder actionHolder) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // The caller's action is wrapped in CustomActionAdapter so the registry receives a library
        // Action, and the holder's priority is used as is.
        Action action = new CustomActionAdapter(context, actionHolder.getAction());
        ActionResult res = new ActionResult(action, actionHolder.getActionpriority());
        mgr.addActionResult(res);
    }

    @Override
    public void addFilterToResolveThreat(EvraViaFilter evraViaFilter) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // The SDK filter is wrapped as a threat acceptor. No reference to the wrapper is kept in
        // this class, so it cannot later be removed from here by instance.
        ThreatFilterAdapter acceptor = new ThreatFilterAdapter(evraViaFilter);
        mgr.addThreatAcceptor(acceptor);
    }

    @Override
    public boolean addThreat(boolean bFilter, EvraVia evraVia) {
        // bFilter is forwarded unchanged to applyThreatAction; the result is the registry's
        // answer, or false when the registry is missing.
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return false;
        }
        // The cast requires a EvraViaImpl; any other EvraVia implementation throws
        // ClassCastException.
        return mgr.applyThreatAction(bFilter, ((EvraViaImpl)evraVia).getThreat());
    }

    @Override
    public boolean checkVanished(EvraVia evraVia) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return false;
        }
        // Answers from the registry's isHandled for the unwrapped Threat. As in addThreat, the
        // argument must be an EvraViaImpl, and a missing registry gives false.
        return mgr.isHandled(((EvraViaImpl)evraVia).getThreat());
    }

    @Override
    public void clearData() {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // Delegates entirely; nothing held in this class, including observerMap, is cleared.
        mgr.clearData();
    }

    @Override
    public List<String> getAllInfectedObjList() {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            // A missing registry gives null, so callers must check for null as well as for an
            // empty list.
            return null;
        }
        return mgr.getAllInfectedObjList();
    }

    @Override
    public int getInfectedObjCount() {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            // A missing registry reports 0, the same value as a registry with no infected objects.
            return 0;
        }
        return mgr.getInfectedObjCount();
    }

    @Override
    public EvraVia getThreat(String uri) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return null;
        }
        // The URI is first mapped to the registry's object id. A lookup that finds nothing yields
        // null, and a found Threat is wrapped in a new EvraViaImpl on each call.
        Threat threat = mgr.getThreat(ContentTypeMapper.toObjectId(uri));
        if (threat != null) {
            return new EvraViaImpl(threat);
        }
        return null;
    }

    @Override
    public List<EvraVia> getThreatInObject(String uri)
    {
        ThreatRegistry mgr = getThreatMgr();
        List<EvraVia> threatList = null;
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return null;
        }
        List<Threat> threats = mgr.getThreatInObject(ContentTypeMapper.toObjectId(uri));
        // Null and empty results both come back as null, so this method never returns an empty
        // list. When threats exist, each one is wrapped in a new EvraViaImpl in the registry's
        // order; for example, two threats give a two-element list.
        if (threats!=null && threats.size()>0) {
            threatList = new ArrayList<EvraVia>(threats.size());
            for (Threat lt : threats) {
                EvraVia vt = new EvraViaImpl(lt);
                threatList.add(vt);
            }
        }
        return threatList;
    }

    @Override
    public boolean isInfected(String uri) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return false;
        }
        // False covers both an uninfected object and a missing registry.
        return mgr.isInfected(ContentTypeMapper.toObjectId(uri));
    }

    @Override
    public void processInfectedObj(VSMActionType actionType, String uri,
                                   Object thirdPartyObject,
                                   VSMActionResultListener vsmActionResultListener) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // The request is sent only when a listener is supplied; with a null listener nothing
        // reaches the registry and the call returns silently.
        if(vsmActionResultListener!=null) {
            ActionResultAdapter actionListener = new ActionResultAdapter(vsmActionResultListener);
            String objId = ContentTypeMapper.toObjectId(uri);
            // The SDK action type is converted to the library type string, and the listener is
            // wrapped in ActionResultAdapter so results flow back to the caller.
            mgr.requestAction(ContentTypeMapper.toActionType(actionType).getTypeString(), objId, thirdPartyObject, actionListener);
        }
    }

    @Override
    public void processThreat(VSMActionType actionType,
                              EvraVia evraVia,
                              Object thirdPartyObject,
                              VSMActionResultListener vsmActionResultListener) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // Same rule as processInfectedObj: a null listener skips the request entirely. The threat
        // must be an EvraViaImpl to be unwrapped.
        if(vsmActionResultListener!=null) {
            ActionResultAdapter actionListener = new ActionResultAdapter(vsmActionResultListener);
            mgr.reportThreat(ContentTypeMapper.toActionType(actionType).getTypeString(), ((EvraViaImpl)evraVia).getThreat(),
                    thirdPartyObject, actionListener);
        }
    }

    @Override
    public boolean processExternalObj(VSMActionType actionType,
                                      String uri,
                                      Object thirdPartyObject) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return false;
        }
        String objId = ContentTypeMapper.toObjectId(uri);
        // Unlike the listener-based methods, this applies the action directly and returns the
        // registry's boolean result.
        return mgr.applyAction(ContentTypeMapper.toActionType(actionType).getTypeString(), objId, thirdPartyObject);
    }

    @Override
    public boolean processExternalObj(VSMActionType vsmActionType,
                                      VSMInfectedObj vsmInfectedObj,
                                      Object thirdPartyObject,
                                      boolean bFilterOnly) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return false;
        }
        // The infected object must be an InfectedObjWrapper for the cast to succeed, and
        // bFilterOnly is forwarded unchanged to registerInfection.
        return mgr.registerInfection(ContentTypeMapper.toActionType(vsmActionType).getTypeString(),
                ((InfectedObjWrapper)vsmInfectedObj).getInfectedObj(), thirdPartyObject, bFilterOnly);
    }

    @Override
    public void registerThreatChangeObserver(EvraViaObserver evraViaObserver) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // A second registration of the same observer is ignored, so the registry holds at most one
        // adapter per observer. The map entry is made only once the registry exists, so a
        // registration tried while it is missing leaves no trace and can be repeated.
        if (!observerMap.containsKey(evraViaObserver)) {
            ThreatObserverAdapter adapter = new ThreatObserverAdapter(evraViaObserver);
            observerMap.put(evraViaObserver,adapter);
            mgr.addThreatObserver(adapter);
        }
    }

    @Override
    public void removeAction(VSMACTIONS theAction) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // toAction creates new Action instances, so this removal depends on how ThreatRegistry
        // matches ActionResult values, not on the instance that addAction registered.
        ActionResult actionResult = toAction(theAction);
        mgr.removeActionResult(actionResult);
    }


    @Override
    public void removeCustomAction(VSMActionHolder vsmActionHolder) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // As in removeAction, a new adapter and ActionResult are built from the holder rather than
        // reusing those made in addCustomAction.
        Action action = new CustomActionAdapter(context, vsmActionHolder.getAction());
        ActionResult res = new ActionResult(action, vsmActionHolder.getActionpriority());
        mgr.removeActionResult(res);
    }

    @Override
    public void removeFilterToResolveThreat(VSMContentType vsmContentType) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // Removal is by content type through clearObject, not by the filter object that was passed
        // to addFilterToResolveThreat.
        mgr.clearObject(ContentTypeMapper.toContentType(vsmContentType));
    }

    @Override
    public void reportClean(String uri, int vsmScanSource) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // vsmScanSource is forwarded unchanged after the URI is mapped to an object id.
        mgr.reportClean(ContentTypeMapper.toObjectId(uri), vsmScanSource);
    }

    @Override
    public void unregisterThreatChangeObserver(EvraViaObserver evraViaObserver) {
        ThreatRegistry mgr = getThreatMgr();
        if (mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"VSM Threat Mgr is null");
            }
            return;
        }
        // Fetches the adapter created at registration. An observer that was never registered, or
        // was already removed, finds null and the call does nothing; otherwise the registry is
        // told before the map entry is dropped.
        ThreatObserverAdapter adapter = observerMap.get(evraViaObserver);
        if (adapter != null) {
            mgr.removeThreatObserver(adapter);
            observerMap.remove(evraViaObserver);
        }

    }
}

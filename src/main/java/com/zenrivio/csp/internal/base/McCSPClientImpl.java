/*
 * Wires up the core client: InitializeCore loads the key store for a fixed app id, then creates
 * the event dispatcher, the telemetry client (only when the instrumentation flag is on) and the
 * analytics model, and registers for internal "policyrefresh" events. UnInitializeCore tears these
 * down and resets each configured database connection. Static fields hold the context, dispatcher,
 * telemetry client and analytics model, so the static getters return null until InitializeCore has
 * run. routerProc and the static callbacks forward event data to client apps as broadcasts, trying
 * LocalBroadcastManager first.
 */
package com.zenrivio.csp.internal.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.common.interfaces.IResult;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsModel;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.enrollment.CspNetwork;
import com.zenrivio.csp.internal.base.enrollment.basic.CspBasicEnrollClient;
import com.zenrivio.csp.internal.base.enrollment.context.CspContextEnrollModel;
import com.zenrivio.csp.internal.base.environment.CspEnvironmentStore;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventContext;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventDispatcher;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventIdentity;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventPacket;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventRegistrationSerializer;
import com.zenrivio.csp.internal.base.eventdispatcher.CspInternalEventRegistration;
import com.zenrivio.csp.internal.base.eventdispatcher.IEventDispatcher;
import com.zenrivio.csp.internal.base.eventdispatcher.IEventsListener;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.telemetry.ITelemetry;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.InstruUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.HashMap;
import java.util.UUID;

public class McCSPClientImpl implements IEventsListener{
    /**
     * Static but assigned by the instance constructor, so it is null until getInstance has run
     * once; the static callbacks use it.
     */
    private static Context context = null;
    private static String TAG = McCSPClientImpl.class.getSimpleName();
    private static CspEventDispatcher eventDispatcher = null;
    private static ITelemetry telemetryClient = null;
    private String registrationToken;
    /**
     * Read by CspTelemetrySessionWrap through isTelemetryEnabled; it starts true and
     * InitializeCore replaces it with the stored flag.
     */
    private static boolean instruEnabled = true;
    private static AnalyticsModelImpl analyticsModel = null;
    /**
     * Used as a set of app ids, with each key mapped to itself. A policy refresh event for an app
     * id removes its entry.
     */
    private HashMap<String, String> alwaysHitServerPolicyMap = new HashMap<>();

    private static volatile McCSPClientImpl instance;

    private McCSPClientImpl(Context context) {
        this.context = context;
    }

    /** Get McCSPClientImpl instance */
    public static McCSPClientImpl getInstance(Context c) {
        // Double-checked locking on the volatile field. Only the context from the first call is
        // kept; later arguments are ignored.
        if (instance == null) {
            synchronized (McCSPClientImpl.class) {
                if (instance == null) {
                    instance = new McCSPClientImpl(c);
                }
            }
        }
        return instance;
    }

    public void notifyResult(IResult result){
        Tracer.i(TAG, "Notifying result for obj:" + result );
        if (result != null && result.isResultCallback()) {
            result.getResultCallback().onResult(result);
        }
    }

    /**
     * Gets app id analytics model.
     *
     * @return the analytics model
     */
    public static IAnalyticsModel getAnalyticsModel() {
        return (analyticsModel);
    }

    public static IEventDispatcher getCspEventDispatcherClient() {
        return (IEventDispatcher)eventDispatcher;
    }

    public static ITelemetry getCspTelemetryClient() {
        return telemetryClient;
    }

    public static boolean isTelemetryEnabled() {
        return instruEnabled;
    }

    /**
     * Must run after getInstance has supplied a context. Returns false without touching anything
     * else when the key store for the fixed app id cannot be loaded.
     */
    public boolean InitializeCore() {

        Tracer.i(TAG, "Initializing core");

        if (context == null) {
            return false;
        }
        CspTokenKeyStore keyStore = CspTokenKeyStore.getTokenKeyStore(context, "CSP_APP_ID_PLACEHOLDER");
        if (keyStore == null) {
            Tracer.e(TAG,"Failed to instantiate static data for CSP App Id");
            return false;
        }

        eventDispatcher = CspEventDispatcher.getInstance(context);

        instruEnabled = InstruUtils.getInstruFlag(context);

        if (true == instruEnabled) {
            // With the flag off no client is created, so getCspTelemetryClient may return null and
            // callers check for it.
            telemetryClient = new TelemetryImpl(context, eventDispatcher);
        }

        analyticsModel = new AnalyticsModelImpl(context, true, true);
        analyticsModel.initialize();

        CspInternalEventRegistration eventReg = new CspInternalEventRegistration();
        CspEventContext builder = new CspEventContext();

        builder.setRegistrationData("coreSdk");

        CspEventIdentity evtId = new CspEventIdentity();
        evtId.setPpAppId("CSP_APP_ID_PLACEHOLDER");
        evtId.setEventAppid("CSP_APP_ID_PLACEHOLDER");
        evtId.setCategory("internal");

        evtId.setId("policyrefresh");
        eventReg.setContext(builder);
        eventReg.setIdentity(evtId);
        eventReg.setListener(this);
        // Kept so UnInitializeCore can unregister exactly this registration.
        registrationToken = UUID.randomUUID().toString();

        eventDispatcher.internalRegister(eventReg, registrationToken);

        // Returns the core service's init result once everything above is set up.
        return true && CspCoreService.getInstance(context).init();
    }

    public void UnInitializeCore() {
        CspCoreService.getInstance(context).stop();
        if(eventDispatcher != null) {
            eventDispatcher.internalUnregister(registrationToken);
            eventDispatcher.deInit();
        }

        if(telemetryClient != null)
            telemetryClient.deinit();

        if(analyticsModel != null)
            analyticsModel.stop();

        // reset db connections
        DBCategory dBcats[] = CspDbConfig.getDbList().toArray(new DBCategory[0]);
        for(int i=0; i<dBcats.length; i++) {
            ICspDatabase db = CspDbFactory.getInstance().getDB(dBcats[i]);
            db.resetDBConnection(context);
        }
    }

    public boolean EnrollSelf(CspNetwork network) {
        CspComponent caller = new CspComponent();
        caller.setModule("daemon");
        caller.setName("network = ");

        CspBasicEnrollClient bs = new CspBasicEnrollClient(context);
        bs.setParent(caller);
        String devId = bs.getDeviceId();
        // Enrollment of the network is skipped, returning false, when no device id can be
        // obtained.
        if (devId == null || devId.isEmpty()) {
            return false;
        }
        return new CspContextEnrollModel(context).updateNetwork(network);
    }

    public String getCachedDeviceId() {
        CspBasicEnrollClient client = new CspBasicEnrollClient(context, "CSP_APP_ID_PLACEHOLDER", true, false);
        String deviceId = client.getDeviceId();
        // Null becomes "", so callers never receive null.
        return deviceId == null ? "" : deviceId;
    }

    public boolean SetEnvironment(String envName) {
        return new CspEnvironmentStore(context).setEnvironment(envName);
    }

    @Override
    public boolean onNewEvent(CspEventPacket packet, CspEventContext context) {
        if(packet != null && packet.getData() != null ) {
            String ppappId = packet.getData();
            if(CoreUtils.isAppIdValid(ppappId)) {
                alwaysHitServerPolicyMap.remove(ppappId);
                if(analyticsModel != null)
                    analyticsModel.handlePolicyRefresh(ppappId);
            }
        }
        return false;
    }

    /**
     * Deserializes the registration data to find the intent action. Returns true only when
     * LocalBroadcastManager found at least one receiver.
     */
    public boolean routerProc(CspEventPacket packet, CspEventContext context)   {
        if (packet == null || context == null) {
            Tracer.e(TAG, "routerProc fails - invalid argument" );
            return false;
        }
        CspEventRegistrationSerializer ser = new CspEventRegistrationSerializer();
        if(!ser.load(context.getRegistrationData())) {
            return false;
        }
        /* send intent to client */
        Intent iLocalBroadcast = new Intent(ser.getIntentFilter());
        iLocalBroadcast.putExtra("event_data", packet.getData());
        iLocalBroadcast.putExtra("registration_data" , context.getRegistrationData());
        iLocalBroadcast.putExtra("context_data" , context.getPassThruData());
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(McCSPClientImpl.context);
        if (lbm.sendBroadcast(iLocalBroadcast)) {
            Tracer.d(TAG, "Sending data to Client");
            return true;
        }

        String component = ser.getReciever();
        if(!StringUtils.isValidString(component)) {
            // Falls back to the pass-through data as the receiver class name when the registration
            // names none.
            component = context.getPassThruData();
        }

        if(StringUtils.isValidString(component)) {
            Tracer.d(TAG,"Trying to sending data to Client via broadcast");
            Intent iBroadcast = new Intent(iLocalBroadcast);
            iBroadcast.setComponent(new ComponentName(McCSPClientImpl.context.getPackageName(), component));
            // Explicit broadcast to a component in this app's own package; its delivery is not
            // checked, so this path still returns false.
            McCSPClientImpl.context.sendBroadcast(iBroadcast);
        }

        Tracer.e(TAG, "Could not send data via localbroadcast");
        return false;
    }

    public static void OnUpdateDataCB(Context context, String cspEventId, String cspData) {
        // Empty cspData is accepted; only null is rejected.
        if (cspEventId == null || cspEventId.isEmpty() || cspData == null || context == null) {
            Tracer.e(TAG, "OnUpdateDataCB fails - invalid argument");
            return;
        }

        /* send intent to client */
        Intent iLocalBroadcast = new Intent(cspEventId);
        iLocalBroadcast.putExtra("data", cspData);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        if (lbm.sendBroadcast(iLocalBroadcast)) {
            Tracer.d(TAG, "Sending data to Client");
        }
        else
        {
            Tracer.e(TAG, "Could not send data");
        }
    }

    public static void OnDeviceIdChange(String intentAction, String deviceId) {
        // The local broadcast needs both values non-empty, but the connection handler below is
        // updated in every case, even with a null or empty device id.
        if (intentAction != null && !intentAction.isEmpty() && deviceId != null && !deviceId.isEmpty()) {

            /* send intent to existing client apps */
            Intent iLocalBroadcast = new Intent(intentAction);
            iLocalBroadcast.putExtra("deviceid", deviceId);
            // Uses the static context, which exists only after getInstance has run.
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
            if (lbm.sendBroadcast(iLocalBroadcast)) {
                Tracer.d(TAG, "Sending new device id to Client");
            } else {
                Tracer.e(TAG, "Could not send new device id");
            }
        }

        /* Update all clients */
        CSPConnectionHandler handler = CSPConnectionHandler.getInstance(context);
        handler.updateDeviceIdChangeToClients(deviceId);
    }

    public static CspErrorInfo buildApiErrorInfo(CspErrorType errorType, String errorString){
        CspErrorInfo error = new CspErrorInfo();
        error.setErrorType(errorType);
        error.setErrorDescription(errorString);
        return error;
    }

    public boolean isAppIdExistsInAlwaysHitServerPolicyMap(String appId) {
        return alwaysHitServerPolicyMap.containsKey(appId);
    }

    /**
     * Marks an app id until the next policy refresh event for it clears the entry in onNewEvent.
     */
    public void setAppIdInAlwaysHitServerPolicyMap(String appId) {
        alwaysHitServerPolicyMap.put(appId,appId);
    }
}

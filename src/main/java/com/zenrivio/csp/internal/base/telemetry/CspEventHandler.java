/*
 * Receives function calls and raw events from telemetry callers and routes them by the cached CSP
 * policy: dropped, reported in full, or aggregated through CspAggregationModel. load must run
 * first, since both handlers return early until it has registered with the event dispatcher. That
 * registration makes the dispatcher call onNewEvent, which reloads the policy. PolicyEngine holds
 * the policy values both handlers read, and unload removes the registration and stops handling.
 */
package com.zenrivio.csp.internal.base.telemetry;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventContext;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventIdentity;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventPacket;
import com.zenrivio.csp.internal.base.eventdispatcher.CspInternalEventRegistration;
import com.zenrivio.csp.internal.base.eventdispatcher.IEventDispatcher;
import com.zenrivio.csp.internal.base.eventdispatcher.IEventsListener;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.policy.PolicyUtils;
import com.zenrivio.csp.internal.constants.BooleanMethodReturnType;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class CspEventHandler implements IEventsListener {
    private static final String logTag = CspEventHandler.class.getSimpleName();
    Context context;
    private CspAggregationModel aggregationModel;
    private PolicyEngine policyEngine;
    private String registrationId;
    IEventDispatcher dispatcher;
    /**
     * Set only by a successful dispatcher registration; both handlers ignore input while it is
     * false.
     */
    boolean loaded = false;
    public CspEventHandler(Context context,CspAggregationModel aggregationModel){
        this.context= context;
        this.aggregationModel = aggregationModel;
        this.policyEngine = new PolicyEngine(context);
    }


    /**
     * Protected, so a subclass can replace the engine built by the constructor.
     */
    protected void setPolicyEngine(PolicyEngine policyEngine){
        this.policyEngine = policyEngine;
    }

    protected CspPolicyClientV2 getCspPolicyClientV2(){
        return new CspPolicyClientV2(this.context,false);
    }
    /**
     * A second call returns true at once. The policy is read even when the dispatcher is null, but
     * loaded then stays false, so no events are handled.
     */
    public boolean load(IEventDispatcher dispatcher){
        if(loaded)
            return true;
        this.dispatcher = dispatcher;
        policyEngine.reloadPolicy();
        if(dispatcher != null) {
            Tracer.i(logTag, "trying to register with eventdispatcher for policy refresh");
            CspInternalEventRegistration cspevent = new CspInternalEventRegistration();
            cspevent.setListener(this);
            CspEventContext context = new CspEventContext();
            context.setRegistrationData("telemetry.csppolicy");
            cspevent.setContext(context);
            CspEventIdentity cspEventIdentity = new CspEventIdentity();
            cspEventIdentity.setPpAppId("YOUR_CSP_APP_ID");
            cspEventIdentity.setEventAppid("YOUR_CSP_APP_ID");
            cspEventIdentity.setId("policyrefresh");
            cspEventIdentity.setCategory("core");
            cspevent.setIdentity(cspEventIdentity);
            // The registration is stored under a random id, which unload later passes back to the
            // dispatcher.
            registrationId = UUID.randomUUID().toString();
            loaded =  dispatcher.internalRegister(cspevent,registrationId);
        }
        else
            Tracer.e(logTag,"Dispatch object is empty");

        if(!loaded)
            Tracer.e(logTag,"load failure");
        return loaded;
    }

    static String getLogTag() {
        return logTag;
    }


    /**
     * Function calls are aggregated only when loaded and when the policy's function-call
     * aggregation flag is on; they have no full-report path.
     */
    public void onHandleFunctionCall(CspTelemetryOrigin origin, CspTelemetryFunctionCall functionCall){
        if(!loaded)
            return;
        if ( origin == null || functionCall == null)
        {
            return;
        }

        if(!policyEngine.isFunctionCallAggregationEnabled(origin.getComponent())){
            Tracer.i(logTag, "FCAggregation is disabled.So dropping fc event.");
            return;
        }
        if(aggregationModel != null) {
            aggregationModel.postFunctionCall(origin,functionCall);
        }
    }

    /**
     * Bypasses aggregation and converts the single event into a report; both callers have already
     * checked that rawEvent is non-null.
     */
    void reportFully(CspTelemetryOrigin origin, CspTelemetryRawEvent rawEvent){
        Tracer.i(logTag,"Doing full report for"+rawEvent.getName());
        CspTelemetryReport report = new CspTelemetryReport(context);
        report.ConvertToCSPReport(origin,rawEvent);
    }

    /**
     * The component's flag picks the path: 0 drops the event, 1 reports it fully, 2 aggregates it;
     * a null flag or any other value does nothing.
     */
    public void onHandleRawEvent(CspTelemetryOrigin origin, CspTelemetryRawEvent rawEvent){
        if(!loaded)
            return;
        if(origin == null || rawEvent == null)
            return;
        Integer reportingmechanism = policyEngine.getComponentFlag(origin.getComponent());
        if(reportingmechanism == null)
            return;
        switch (reportingmechanism){
            case 0:
                Tracer.i(logTag,"Events disabled for component:"+origin.getComponent());
                break;
            case 1:
                Tracer.i(logTag, "Full reporting for component:"+origin.getComponent());
                reportFully(origin,rawEvent);
                break;
            case 2:
                if(aggregationModel != null) {
                    Tracer.i(logTag, "doing aggregation for component:"+origin.getComponent());
                    BooleanMethodReturnType<Long> result = aggregationModel.postRawEvent(origin, rawEvent);
                    if (result.isResult()) {
                        long totalcount = result.getValue();
                        // After aggregation, full reports continue while the bucket's total is
                        // within the type's threshold: with threshold 3, events 1 to 3 are
                        // reported fully and event 4 onward is only aggregated. A missing
                        // threshold means no full report.
                        Integer threshold = policyEngine.getEventThreshold(rawEvent.getType());
                        if (threshold != null && totalcount <= threshold) {
                            reportFully(origin, rawEvent);
                        } else {
                            Tracer.i(logTag,"Threshold crossed" + (totalcount) + ".So no full reporting for event"+rawEvent.getName());

                        }
                    }
                }
                else
                    Tracer.e(logTag, "Aggregation model is empty.So dropping");
                break;
        }
    }



    /**
     * Any packet delivered for the policy refresh registration triggers a reload; packet and
     * context are not read.
     */
    @Override
    public boolean onNewEvent(CspEventPacket packet, CspEventContext context) {
        if(policyEngine !=null)
        policyEngine.reloadPolicy();
        return true;
    }

    /**
     * Does nothing unless load reached registration; otherwise it unregisters and clears loaded so
     * later events are ignored and a later load registers again.
     */
    public void unload(){
        Tracer.i(logTag,"unloading eventhandler");
        if(registrationId != null && !registrationId.isEmpty()) {
            if(dispatcher!=null)
                dispatcher.internalUnregister(registrationId);
            dispatcher = null;
            loaded = false;
        }
    }

    /**
     * Inner class, so reloadPolicy can use the outer getCspPolicyClientV2; each of its three
     * policy values is replaced as a whole on reload.
     */
    class PolicyEngine {
        /**
         * Off until a policy is loaded.
         */
        AtomicBoolean functionCallAggregation = new AtomicBoolean(false);
        /**
         * Null until a policy loads and again whenever no cached policy is found, which makes
         * every lookup return null.
         */
        ConcurrentHashMap<String, Integer> componentsToFlag;
        ConcurrentHashMap<String,Integer> eventThresholds;

        /**
         * The context argument is neither stored nor used.
         */
        public PolicyEngine(Context context) {
        }

        /**
         * Returns the single policy-wide flag; the component argument is not consulted.
         */
        public boolean isFunctionCallAggregationEnabled(String component){
            return functionCallAggregation.get();
        }

        /**
         * An exact component entry wins, otherwise the "default" entry; a null component goes
         * straight to "default".
         */
        public Integer getComponentFlag(String component){
            if(componentsToFlag!=null) {
                if(component != null && componentsToFlag.containsKey(component))
                    return componentsToFlag.get(component);
                else if(componentsToFlag.containsKey("default"))
                    return componentsToFlag.get("default");
            }
            return null;
        }

        /**
         * Looks up by event type with the same "default" fallback as component flags.
         */
        public Integer getEventThreshold(String type){
            if(eventThresholds!= null){
                if(eventThresholds.containsKey(type))
                    return eventThresholds.get(type);
                else if(eventThresholds.containsKey("default"))
                    return eventThresholds.get("default");
            }
            return null;
        }

        /**
         * Reads only the cached policy for the app id. With general settings present, all three
         * values are replaced; otherwise aggregation is switched off and both maps are nulled,
         * which stops both function-call aggregation and raw event handling.
         */
        public void reloadPolicy (){
            Tracer.i(getLogTag(), "reloading the policy");
            CspComponent cspComponent = new CspComponent("telemetry","telpolicyengine = ");
            CspPolicyClientV2 client = getCspPolicyClientV2();
            client.setParent(cspComponent);
            CspPolicyInfo policyInfo =client.getSerializedPolicy("YOUR_CSP_APP_ID", PolicyLookup.cache);
            if(policyInfo!= null && policyInfo.getPolicy() !=null && policyInfo.getPolicy().getGeneralSettings() != null) {
                Tracer.i(getLogTag(), "Got cached policy for csp appid.");
                functionCallAggregation = new AtomicBoolean(policyInfo.getPolicy().getGeneralSettings().isFunctionCallAggregation());
                componentsToFlag = PolicyUtils.parsePolicyElementForAppAndFillMap(policyInfo.getPolicy().getGeneralSettings().getComponentsToFlag());
                eventThresholds = PolicyUtils.parsePolicyElementForAppAndFillMap(policyInfo.getPolicy().getGeneralSettings().getEventTypestothreshold());
                Tracer.i(getLogTag(), "isFCAggregationEnabled:" + functionCallAggregation.get()+", componenttoflag:"+policyInfo.getPolicy().getGeneralSettings().getComponentsToFlag() + ", eventthreshold:"+ policyInfo.getPolicy().getGeneralSettings().getEventTypestothreshold());
            }
            else {
                Tracer.e(getLogTag(), "No cached policy found for CSP Appid.So telemetry sdk will be in OFF conditon");
                functionCallAggregation = new AtomicBoolean(false);
                componentsToFlag = null;
                eventThresholds = null;
            }

        }
    }
}

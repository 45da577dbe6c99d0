/*
 * Keeps the device's context-enrollment state in step with local stores and the server. Callers
 * pass in per-app enrollment data, app status changes and network sightings. Each accepted change
 * is written to its store, stamps g_contextEnrollModifiedTime in CdcPropertyStore, sets a trigger
 * flag on the scheduler's enrollment upload task, and reschedules that task with a delay or
 * interval taken from policy. forceSync builds the request context from stored timestamps and runs
 * the enroll client under a static lock shared by every instance; on success it records
 * g_contextEnrollUploadedTime. A network not seen before skips the scheduler and calls forceSync
 * directly.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.Context;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.common.constants.CspErrorType;
import com.zenrivio.csp.internal.base.CspComponent;
import com.zenrivio.csp.internal.base.enrollment.CspNetwork;
import com.zenrivio.csp.internal.base.enrollment.CspNetworkStore;
import com.zenrivio.csp.internal.base.errorexception.CspErrorInfo;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventDispatcher;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventIdentity;
import com.zenrivio.csp.internal.base.eventdispatcher.CspEventPacket;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.policy.CspPolicyClientV2;
import com.zenrivio.csp.internal.base.policy.CspPolicyDefault;
import com.zenrivio.csp.internal.base.policy.CspPolicyInfo;
import com.zenrivio.csp.internal.base.policy.CspPolicySerializer;
import com.zenrivio.csp.internal.base.scheduler.CspTaskScheduler;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;
import com.zenrivio.csp.internal.base.servicediscovery.CspAppIdStore;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;
import com.zenrivio.csp.internal.constants.ContextEnrollmentTriggerFlag;
import com.zenrivio.csp.internal.constants.NetworkType;
import com.zenrivio.csp.internal.constants.PolicyLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Context Enrollment model
 *
 */
public class CspContextEnrollModel {
    private static final String TAG = CspContextEnrollModel.class.getSimpleName();
    private Context context;
    /**
     * Set only by forceSync after a failed enroll. A later success does not clear it, so it keeps
     * the last failure.
     */
    private CspErrorInfo errorInfo;
    /**
     * Static, so forceSync calls from every instance in the process run one at a time. Fair mode
     * hands the lock out in the order it was requested.
     */
    private static final ReentrantLock lock = new ReentrantLock(true);
    /**
     * Fallback task frequency for data-change uploads, used when the policy's data-change delay is
     * zero or negative.
     */
    private final int dataChangeDelayDefault=300;
    /**
     * Fallback task frequency for periodic uploads, used when the policy's upload interval is zero
     * or negative.
     */
    private final long uploadIntervalDefault=86400;
    /**
     * Compared against the difference of two DeviceUtils.getCurrentTime values in updateNetwork.
     */
    private final long lastSeenUpdateInterval = 900; //15 minutes
    /**
     * Constructor
     *
     * @param context
     */
    public CspContextEnrollModel(Context context) {
        this.context = context;

    }

    /**
     * get enrollment data
     *
     * @param appId
     * @return
     */
    public String getEnrollmentData(String appId) {
        // Builds a new store on each call and returns whatever it holds for the app. Only non-null
        // results are logged.
        CspEnrollmentDataStore enrollDataStore = new CspEnrollmentDataStore(context);

        String enrollData = enrollDataStore.get(appId);
        if (enrollData != null) {
            String str = String.format("The enrollment data returned for appid: %s is: %s",appId,enrollData);
            Tracer.i(TAG,str);
        }

        return enrollData;
    }

    /**
     * Package-private factories used by the methods below. Each call gets a fresh client, data
     * object or store bound to this Context.
     */
    CspContextEnrollClient createEnrollClient() {
        return new CspContextEnrollClient(context);
    }

    CspEnrollmentData createEnrollmentData(){
        return new CspEnrollmentData();
    }

    CspEnrollmentDataStore createEnrollmentDataStore() {
        return new CspEnrollmentDataStore(context);
    }

    CspEnrollmentDataUploadTask getUploadTask()
    {
        // The scheduler may have no such task, so the result can be null; callers check for that.
        CspEnrollmentDataUploadTask task = (CspEnrollmentDataUploadTask)CspTaskScheduler.getInstance(context).getTask(ETaskType.ENROLLMENT_DATA_UPLOAD_TASK);
        return task;
    }
    /**
     * Context enrollment
     *
     * @throws CspGeneralException
     */
    public void forceSync(String trigger_flag) throws CspGeneralException {
        // The lock is taken before the context is built. This keeps the timestamp reads and the
        // later uploaded-time write in one unit against other forceSync calls. The finally block
        // releases it even when an exception is thrown.
        lock.lock();
        try {
            // This local map named context shadows the Context field, which is why this.context is
            // used for the property store.
            HashMap<String, String> context = buildEnrollmentContext();
            context.put("trigger_Flag", trigger_flag);
            CdcPropertyStore property_store = new CdcPropertyStore(this.context);

            final CspContextEnrollClient contextEnrollClient = createEnrollClient();
            // Only the exact flag network selects module daemon. Every other flag, including null,
            // selects scheduler.
            if("network".equals(trigger_flag)){
                contextEnrollClient.setModule("daemon");
            }else {
                contextEnrollClient.setModule("scheduler");
            }

            contextEnrollClient.setCspContext(context);

            boolean res = contextEnrollClient.doEnroll();

            // On failure the client's error info is kept for getCspErrorInfo. A NETWORK error
            // throws with the message Network Error; anything else, including missing error info,
            // throws the generic message. The uploaded time is then not written, so the next build
            // still reports the previous state.
            if (!res) {
                this.errorInfo = contextEnrollClient.getCspErrorInfo();
                if (this.errorInfo != null && this.errorInfo.getErrorType() == CspErrorType.NETWORK) {
                    Tracer.e(TAG, "context enrollment failed due to Network Error");
                    throw new CspGeneralException("Network Error", "Network Error");
                } else {
                    Tracer.e(TAG, "context enrollment failed");
                    throw new CspGeneralException("context enrollment failed", "context enrollment failed");
                }
            }

            // reset status after successful context enroll
            property_store.set("g_contextEnrollUploadedTime", String.valueOf(DeviceUtils.getCurrentTime()));

        } finally
        {
            lock.unlock();
        }
    }

    /**
     * Obtains the network store
     * @return
     */
    CspNetworkStore createNetworkStore(){
        return new CspNetworkStore(context);
    }

    /**
     * gets the error details when enrollment failed
     * @return error Info
     */
    public CspErrorInfo getCspErrorInfo() {
        return this.errorInfo;
    }

    /**
     * Should Enroll Immediately
     * @param appId
     * @param changedItems
     * @return
     */
    private boolean shouldEnrollImmediately(String appId, ArrayList<String> changedItems,ArrayList<String> changedUserInfoItems)
    {

        // Policy is read cache-first through a client built without the scheduler; if it cannot be
        // read, the answer is false. Root keys are checked first, and user-info keys only when no
        // root key matched. The result is true when either list hits its policy key list while the
        // matching immediate-upload switch is on.
        boolean isRootChange = false;
        boolean isAdditionalChange=false;
        // Get policy info
        CspPolicyClientV2 policyClient =createPolicyClient(false);
        // Get Serialized policy
        CspPolicyInfo policyInfo = policyClient.getSerializedPolicy(appId, PolicyLookup.cacheThenServer);

        if(policyInfo == null){
            Tracer.i(TAG,"Failed to get policy for appid "+appId+". So no context enroll immediate");
            return false;
        }
        CspPolicySerializer policy = policyInfo.getPolicy();

        if(policy.getGeneralSettings().isEnrollmentDataImmediateUploadEnabled() &&
                hasChangedKeys(policy.getGeneralSettings().getKeysForImmediateEnrollment(),changedItems)){
            isRootChange = true;
        }

        Tracer.i(TAG, "Root change is :" + isRootChange);
        if(!isRootChange){
            if(policy.getGeneralSettings().isEnrollmentDataImmediateUploadEnabledForUserInfo() &&
                    hasChangedKeys(policy.getGeneralSettings().getUserInfoKeysForImmediateEnrollment(),changedUserInfoItems)){
                isAdditionalChange=true;
            }
            Tracer.i(TAG, "AdditionalInfoChange is : " + isAdditionalChange);
            // The root result is false at this point, so the user-info result becomes the answer.
            isRootChange=isAdditionalChange;
        }

        return isRootChange;
    }
    /**
     * Build Enrollment Context Data
     * @return context data
     */
    private HashMap<String, String> buildEnrollmentContext()
    {
        // The returned map always holds is_enrolled and userinfo_modified as the strings true or
        // false. It also holds dbsetup_time and dbupgrade_time when those are stored and
        // non-empty.
        String lastContextenrollTime = "0";
        String lastUserInfoModifiedTime="0";
        long longcontextenrollTime=0;
        long longuserInfochangeTime=0;
        boolean isFirstTimeEnroll=false;
        HashMap<String, String> context = new HashMap<String, String>();

        // Get system context data
        String[] arr ={"dbsetup_time", "dbupgrade_time"};

        CdcPropertyStore property_store = new CdcPropertyStore(this.context);
        for(int i=0;i<arr.length;i++)
        {
            String str = property_store.get(arr[i]);
            if(str!= null && !str.isEmpty())
            {
                context.put(arr[i], str);
            }
        }

        lastContextenrollTime=property_store.get("g_contextEnrollUploadedTime");

        // check isPreviouslyEnrolled. If not enrolled, we are trying first context enroll.
        try {
            // Long.parseLong(null) also throws NumberFormatException, so a time that was never
            // stored and an unparseable one both become 0.
            longcontextenrollTime=Long.parseLong(lastContextenrollTime);
        }catch (NumberFormatException e){
            Tracer.i(TAG,"NumberFormatException while parsing uploadedTime in forceSync. Setting to 0");
            lastContextenrollTime = "0";
            longcontextenrollTime=0;
        }

        // Any positive uploaded time means an earlier enroll succeeded. isFirstTimeEnroll is true
        // in that case and is used only in the log below.
        if(longcontextenrollTime > 0){
            isFirstTimeEnroll=true;
            context.put("is_enrolled", "true");
        }
        else {
            context.put("is_enrolled", "false");
        }

        lastUserInfoModifiedTime=property_store.get("g_userinfochangedTime");

        try {
            longuserInfochangeTime=Long.parseLong(lastUserInfoModifiedTime);
        }catch (NumberFormatException e){
            Tracer.i(TAG,"NumberFormatException while parsing userInfoModifiedTime in forceSync. Setting to 0");
            lastUserInfoModifiedTime = "0";
            longuserInfochangeTime=0;
        }

        // Example: user info changed at 500 with the last upload at 400 gives true. A change at
        // 300 with an upload at 400, or no recorded change (0), gives false.
        if(longuserInfochangeTime > 0 && longuserInfochangeTime > longcontextenrollTime){
            context.put("userinfo_modified", "true");
        }
        else {
            context.put("userinfo_modified", "false");
        }

        Tracer.i(TAG,"lastuploadedTime : "+lastContextenrollTime+", isFirstContext: "+isFirstTimeEnroll+", " +
                "lastUserInfoMod : "+lastUserInfoModifiedTime+" isUserInfoChange : "+(longuserInfochangeTime > 0 && longuserInfochangeTime > longcontextenrollTime));
        //Userinfo flag is false if userinfo modified time is not greater than last context update time.
        return context;
    }

    /**
     * useScheduler is passed straight to the client: false from shouldEnrollImmediately, true from
     * scheduleUploadTask.
     */
    CspPolicyClientV2 createPolicyClient(boolean useScheduler) {
        CspPolicyClientV2 client = new CspPolicyClientV2(this.context, useScheduler);
        return client;
    }

    /**
     * has Changed keys
     * @param policyKeys
     * @param changedKeys
     * @return
     */
    private boolean hasChangedKeys(String policyKeys, ArrayList<String> changedKeys)
    {
        // An empty change list returns false before the policy value is examined, so even a *
        // policy matches nothing then.
        if(changedKeys.isEmpty())
        {
            Tracer.i(TAG,"No changed item. So, no data change");
            return false;
        }

        // A policy value of * in any case accepts any non-empty change list.
        if(policyKeys.equalsIgnoreCase("*"))
        {
            Tracer.i(TAG,"* is present. So, any change return true");
            return true;
        }

        // check policy keys
        HashMap<String , Boolean> presentKeyMap = StringUtils.splitAndFillMap(policyKeys, "\\|");
        if(presentKeyMap == null || presentKeyMap.isEmpty()){
            Tracer.i(TAG,"Unable to parse policy items : " + policyKeys);
            return false;
        }
        boolean status = StringUtils.mapContainsAny(presentKeyMap,changedKeys);
        return status;
    }

    /**
     * update application status
     * @param appId
     * @param status
     * @return
     */
    public boolean updateAppStatus(String appId,String status){
        // Returns true when the status is already stored or the upload task was scheduled. Returns
        // false for an empty or core app id, a failed store, or an unavailable scheduler or upload
        // task.
        if(appId == null || appId.isEmpty()){
            Tracer.e(TAG,"appid empty");
            return false;
        }

        CspPolicyDefault defaultPolicy = new CspPolicyDefault();
        if(defaultPolicy.isCspCoreApp(appId)) {
            Tracer.i(TAG, "appid is core appid- No update app status required: " + appId);
            return false;
        }

        CspAppIdStore appStore=new CspAppIdStore(this.context);
        String storedAppStatus = appStore.get(appId);

        // compareTo equal to 0 means an exact string match. An unchanged status returns early
        // without touching the modified time or the scheduler.
        if(storedAppStatus != null && !storedAppStatus.isEmpty() && storedAppStatus.compareTo(status)==0){
            Tracer.i(TAG,String.format("Last seen state same as current state appid:%s state:%s",appId,status));
            return true;
        }
        // update to dB
        if(!appStore.store(appId, status)) {
            Tracer.e(TAG, "Store failed during Uninstallation of " + appId);
            return false;
        }
        // update modified timestamp
        CdcPropertyStore property_store = new CdcPropertyStore(this.context);
        property_store.set("g_contextEnrollModifiedTime", String.valueOf(DeviceUtils.getCurrentTime()));

        // Send notification to task to schedule after dataChangeDelay minutes
        CspEnrollmentDataUploadTask task = (CspEnrollmentDataUploadTask)CspTaskScheduler.getInstance(this.context).getTask(ETaskType.ENROLLMENT_DATA_UPLOAD_TASK);

        // set trigger flag as app status update
        if(task!=null)
        {
            // The APPSTATUS flag is set before scheduling. This keeps the app-status reason on the
            // task when it is rescheduled below.
            task.setTriggerFlag(ContextEnrollmentTriggerFlag.APPSTATUS.getValue());
        }
        Tracer.i(TAG,"Notifying scheduler as app status has changed");
        // take a chance on scheduler
        if(scheduleUploadTask(true))
        {
            return true;
        }
        Tracer.i(TAG,"Scheduler is not available . So hit server directly");
        return false;
    }

    /**
     * true picks the short data-change delay and false the periodic upload interval. Policy is
     * read for the core app id through a scheduler-enabled client whose parent component is named
     * policy in module core. If no policy is found, no frequency is set, but the scheduler is
     * still notified and true is returned. False comes only from a missing scheduler or a missing
     * upload task.
     */
    private boolean scheduleUploadTask(boolean isDataChangeSchedule){
        CspTaskScheduler scheduler = CspTaskScheduler.getInstance(context);
        if(scheduler ==null){
            Tracer.i(TAG, "Scheduler is not available for this.");
            return false;
        }

        // set policy client parent name as "policy"
        CspComponent policyClientParent = new CspComponent();
        policyClientParent.setName("policy");
        policyClientParent.setModule("core");

        CspPolicyClientV2 policyClient =createPolicyClient(true);
        policyClient.setParent(policyClientParent);

        // Get Serialized policy
        CspPolicyInfo policyInfo = policyClient.getSerializedPolicy("YOUR_CORE_APP_ID", PolicyLookup.cacheThenServer);

        if(policyInfo != null && policyInfo.getPolicy() != null) {
            CspPolicySerializer policy = policyInfo.getPolicy();

            // set frequency and reschedule
            if(isDataChangeSchedule)
            {
                long interval = dataChangeDelayDefault;
                // Example: a policy delay of 0 keeps 300, while a delay of 120 sets the frequency
                // to 120.
                if(policy.getGeneralSettings().getContextEnrollDataChangeDelay() >0){
                    interval = policy.getGeneralSettings().getContextEnrollDataChangeDelay();
                }
                CspEnrollmentDataUploadTask uploadTask = (CspEnrollmentDataUploadTask) scheduler.getTask(ETaskType.ENROLLMENT_DATA_UPLOAD_TASK);
                if(uploadTask==null) {
                    return false;
                }
                uploadTask.setTaskFrequency(interval);
            }
            else
            {
                long interval = uploadIntervalDefault;
                if(policy.getGeneralSettings().getEnrollmentDataUploadInterval() >0){
                    interval = policy.getGeneralSettings().getEnrollmentDataUploadInterval();
                }
                CspEnrollmentDataUploadTask uploadTask = (CspEnrollmentDataUploadTask) scheduler.getTask(ETaskType.ENROLLMENT_DATA_UPLOAD_TASK);
                if(uploadTask==null) {
                    return false;
                }
                uploadTask.setTaskFrequency(interval);
            }
        }
        // Notified in both branches and also when policy was unavailable, so the task is
        // rescheduled at whatever frequency it already has.
        CspTaskScheduler.getInstance(context).notify(context);
        return true;
    }

    /**
     * update enrollment parameters in cache
     *
     * @param appId
     * @param passeddata
     * @param replaceExisting
     * @return
     */
    public boolean updateEnrollmentParams(String appId, String passeddata, boolean replaceExisting){
        // Merges the caller's JSON into the app's stored enrollment data, then decides whether to
        // write, flag, schedule and announce it. Returns false for an invalid app id or
        // unparseable passed or stored data; otherwise true, whether or not anything changed.
        boolean shouldNotify=false;
        boolean isAdditionalChange=false;
        if(!CoreUtils.isAppIdValid(appId)){
            return false;
        }

        CspEnrollmentData passedEnrollData=new CspEnrollmentData();
        if(!passedEnrollData.load(passeddata)){
            Tracer.e(TAG,"Failed to load enrollment data passed to SetEnrollmentData");
            return  false;
        }
        // Set modified time
        String modifiedTime =String.valueOf(DeviceUtils.getCurrentTime());
        // store modified timestamp to DB
        CdcPropertyStore property_store = new CdcPropertyStore(this.context);
        // get current changed data
        CspEnrollmentDataStore enrollStore = createEnrollmentDataStore();
        String storedData = enrollStore.get(appId);
        boolean writeTODB=false;
        boolean isFirstTimeCall= false;
        // In this first-data branch nothing is merged and shouldEnrollImmediately is never
        // consulted.
        if(storedData == null || storedData.isEmpty())
        {
            // enroll as no data present
            writeTODB=true;
            isFirstTimeCall = true;
            // first data for this app is uploaded immediately
            shouldNotify = true;
        }
        else if(replaceExisting)
        {
            // Replace mode writes even when nothing differs; the immediate-upload decision still
            // comes from policy below.
            writeTODB=true;
        }

        if(!isFirstTimeCall)
        {
            // Merge to existing one
            // read cached one
            CspEnrollmentData storedEnrollData=createEnrollmentData();

            if(!storedEnrollData.load(storedData)){

                Tracer.i(TAG,"Failed to load enrollment data cached in DB");
                return  false;
            }
            // finds changed members only
            Tracer.i(TAG,"Going to find changed items");
            // merge for root data
            ArrayList<String> changedMembersList = new ArrayList<String>();

            // changedMembersList is filled by simpleMergeMaps with the keys it reports as changed.
            // The merge runs in replace mode too, only to find those keys.
            HashMap<String,String> mergedData = StringUtils.simpleMergeMaps(
                    storedEnrollData.getMembers()
                    ,passedEnrollData.getMembers(),true,changedMembersList);

            Tracer.i(TAG,"Root Changed Count : "+changedMembersList.size());

            // merge for additional info

            ArrayList<String> changedAdditionalMembersList = new ArrayList<>();

            HashMap<String,String> mergedAdditionalData = StringUtils.simpleMergeMaps(
                    storedEnrollData.getCspAdditionalEnrollmentInfo().getAdditionalMembers()
                    ,passedEnrollData.getCspAdditionalEnrollmentInfo().getAdditionalMembers(),true,changedAdditionalMembersList);

            Tracer.i(TAG, "Additional Info change count : " + changedAdditionalMembersList.size());

            // lastmodifiedtime is restamped on every write, so it is dropped from the changed
            // keys. A difference only in that stamp then neither forces a merge-mode write nor
            // matches policy keys.
            if(changedMembersList.contains("lastmodifiedtime"))
            {
                // remove modified time
                changedMembersList.remove("lastmodifiedtime");
            }
            // In merge mode the merged maps replace the passed data, so keys only in the stored
            // copy survive. The write then happens only if some root or user-info key changed. In
            // replace mode the passed data is stored as given.
            if(!replaceExisting)
            {
                // actual merged items set
                passedEnrollData.setMembers(mergedData);
                passedEnrollData.getCspAdditionalEnrollmentInfo().setAdditionalMembers(mergedAdditionalData);

                writeTODB = (changedMembersList.size() > 0 || changedAdditionalMembersList.size() > 0);
                Tracer.i(TAG,"Final Merged Item : "+passedEnrollData.toJSON());

            }
            // check whether to enroll immediately based on policy
            shouldNotify = shouldEnrollImmediately(appId,changedMembersList,changedAdditionalMembersList);

            // Drives the g_userinfochangedTime stamp that buildEnrollmentContext later compares
            // with the upload time.
            isAdditionalChange=!changedAdditionalMembersList.isEmpty();
        }
        else
        {
            // Check for additional info members
            if(passedEnrollData.getCspAdditionalEnrollmentInfo().getAdditionalMembers()!=null
                    && !passedEnrollData.getCspAdditionalEnrollmentInfo().getAdditionalMembers().isEmpty())
            {
                isAdditionalChange=true;
            }
        }

        // write to DB
        if(writeTODB)
        {
            // set modified time
            passedEnrollData.setMembersData("lastmodifiedtime", String.valueOf(DeviceUtils.getCurrentTime()));
            enrollStore.store(appId,passedEnrollData.toJSON(),replaceExisting);

            property_store.set("g_contextEnrollModifiedTime", modifiedTime);
            Tracer.i(TAG,"Replace existing shouldNotify = "+shouldNotify+"storedData ="+storedData+"passedData = " + passeddata);

            // buildEnrollmentContext compares this stamp with g_contextEnrollUploadedTime to
            // report userinfo_modified.
            if(isAdditionalChange)
            {
                property_store.set("g_userinfochangedTime",modifiedTime);
                Tracer.i(TAG, "UserInfo changed time : " + modifiedTime);
            }


            // Send notification to task to schedule after dataChangeDelay minutes
            CspEnrollmentDataUploadTask task = getUploadTask();

            // set trigger flag as enroll_immediate / enroll_regular based on shouldNotify flag.
            if(task!=null)
            {
                // An immediate flag overrides any pending one. A regular change only fills an
                // empty flag, so a pending immediate or app-status flag is kept.
                if(shouldNotify) {
                    task.setTriggerFlag( ContextEnrollmentTriggerFlag.ENROLL_IMMEDIATE.getValue());
                }
                else {
                    String triggerFlag;
                    triggerFlag = task.getTriggerFlag();
                    if(triggerFlag == null || triggerFlag.isEmpty())
                    {
                        task.setTriggerFlag( ContextEnrollmentTriggerFlag.ENROLL_REGULAR.getValue());
                    }
                }
            }

            Tracer.i(TAG,"Notifying scheduler enrollment params  change flag= "+shouldNotify);
            // true reschedules with the data-change delay, false with the periodic interval. The
            // result is ignored.
            scheduleUploadTask(shouldNotify);

            // Post data changed event
            CspEventPacket eventPacket = new CspEventPacket();
            // The event carries the raw JSON the caller passed, not the merged data that was
            // stored.
            eventPacket.setData(passeddata);

            CspEventIdentity cspEventIdentity= new CspEventIdentity();
            cspEventIdentity.setEventAppid(appId);
            cspEventIdentity.setCategory("core");
            cspEventIdentity.setId("contextdata.set");

            eventPacket.setIdentity(cspEventIdentity);
            eventPacket.setVersion("v1");
            CspEventDispatcher.getInstance(context).post(eventPacket);
        }
        else
        {
            Tracer.i(TAG,"No Change detected to write . So exiting");
        }
        return true;
    }

    /**
     * update network info
     * @param network
     * @return
     */
    public boolean updateNetwork(CspNetwork network){
       // The UNKNOWN type is rejected by comparing enum values.
       if(network.getType().getValue()==NetworkType.UNKNOWN.getValue()){
           Tracer.i(TAG,"Invalid network type passed ");
           return false;
       }

        CspNetworkStore networkStore = createNetworkStore();
        HashMap<String, CspNetwork> networks = networkStore.get();

        // A known network returns true without enrolling. The stored times are copied onto the
        // passed object, and the store is rewritten only when last-seen is empty or old enough.
        CspNetwork enrolledNetwork = networks.get(network.getNetworkID());
        if(enrolledNetwork != null)
        {
            Tracer.i(TAG, String.format("Already enrolled for this network %s", network.getNetworkID()));
            network.setLastEnrolledTime(enrolledNetwork.getLastEnrolledTime());
            network.setLastSeenTime(enrolledNetwork.getLastSeenTime());
            boolean updateNetwork = false;
            if(network.getLastSeenTime() == null || network.getLastSeenTime().isEmpty()){
                updateNetwork = true;
            }else {
                // lastseen time is not empty. check current time is greater than 15 mins
                long lastSeenTime = Long.parseLong(network.getLastSeenTime());
                // Example: last seen 1000 and now 1500 gives 500, below 900, so nothing is
                // written. At now 2000 the gap is 1000, so the last-seen time and the store are
                // updated.
                if((DeviceUtils.getCurrentTime() - lastSeenTime) < lastSeenUpdateInterval ){
                    Tracer.i(TAG,"No need to update last seen time because last updated within 15 minutes");
                }
                else
                {
                    updateNetwork = true;
                }
            }

            if(updateNetwork){
                network.setLastSeenTime(String.valueOf(DeviceUtils.getCurrentTime()));
                networkStore.store(network);
            }

            // already enrolled
            return true;
        }
        // store the network modified time
        CdcPropertyStore property_store=new CdcPropertyStore(this.context);
        // Stamped before the enroll, so it stays set even if forceSync fails.
        property_store.set("g_contextEnrollModifiedTime",String.valueOf(DeviceUtils.getCurrentTime()));

        // The network is stored only after a successful enroll. Any exception from forceSync is
        // caught and reported as false, so the network stays unknown and a later call tries again.
        try {
            forceSync(ContextEnrollmentTriggerFlag.NETWORK.getValue());
            Tracer.i(TAG,"context enroll is successfull.Updating network store");
            return networkStore.store(network);
        } catch (Exception e) {
            Tracer.e(TAG,"failed enrolling device : " + e.getMessage());
            Tracer.e(TAG, "checkAndSync() passed but failed during storing network info ");
            return false;
        }
    }

}

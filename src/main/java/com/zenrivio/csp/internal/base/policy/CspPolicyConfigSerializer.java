/*
 * Holds one policy in two forms: the raw key/value map it was loaded from, and typed fields read
 * from that map's keys. loadJSON accepts a parsed JSON object or a JSON string. It runs the whole
 * read once on a throwaway instance, and only if that succeeds does it store the map from
 * StringUtils.convertKeyToLowerCase and fill this instance's fields. refresh re-reads the fields
 * from the stored map through toRefreshJson without replacing the map. toJSON goes the other way,
 * writing the stored map first and then every field over it. The field setters touch only fields,
 * so the next refresh or load replaces whatever they set.
 */
package com.zenrivio.csp.internal.base.policy;

import com.zenrivio.csp.common.api.exception.CspGeneralException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new instance has every numeric field at 0, every boolean false, and every String and
 * keyvalueItems null until a load, refresh or setter changes them. populateFromJSON also builds
 * one through the implicit no-argument constructor for its scratch pass.
 */
public class CspPolicyConfigSerializer {
    /**
     * Tag given to every Tracer.e call in this class, so all its error paths log under the same
     * module name.
     */
    private static final String MODULE = "CspPolicyConfigSerializer";

    /**
     * Raw policy entries kept next to the typed fields. A storing load replaces it,
     * setKeyvalueItem adds to it, refresh reads the fields back from it, and toJSON copies it into
     * its output before the fields. It stays null until one of those paths assigns it, and a null
     * map makes toJSON emit fields only.
     */
    private HashMap<String, String> keyvalueItems;

    // Policy specific attributes
    private int policyExpiry;
    /**
     * Read from policyrefresh_task_interval. Like most int and long fields here, toJSON writes it
     * back as a decimal string rather than a JSON number, so 3600 comes out as "3600".
     */
    private int policyRefershInterval;
    private int custompolicyRefershInterval;
    private int analyticsServerFlag;
    private int reporteventFlume;
    /**
     * This flag and the six after it are read with extractIntOrBooleanFlagFromJSON and written by
     * toJSON as the strings "true" or "false", not as JSON booleans.
     */
    private boolean enabledEventDataCollection;
    private boolean enabledLogEvent;
    private boolean enabledExceptionEvent;
    private boolean enabledWarningEvent;
    private boolean enabledInstruEvent;
    private boolean enabledGenAppEvent;
    private boolean enabledTrackingEvent;
    private int logEventUploadInterval;
    private int exceptionEventUploadInterval;
    private int warningEventUploadInterval;
    private int instruEventUploadInterval;
    private int genAppEventUploadInterval;
    private int trackingEventUploadInterval;
    private int enrollmentDataUploadInterval;
    private int maxNonceCount;
    private int contextUploadInterval;
    private int contextEnrollDataChangeDelay;
    private int enrollmentSyncInterval;
    private int contextDataCollectionInterval;
    /**
     * Kept as the raw string read from keys_for_immediate_enrollment. This class never splits or
     * checks it, and toJSON drops the key when the field is null.
     */
    private String keysForImmediateEnrollment;
    private String userInfoKeysForImmediateEnrollment;
    /**
     * Unlike the seven enabled flags above, this one and the next are written by toJSON as JSON
     * booleans rather than strings. The next one is also read under a mixed-case key that refresh
     * can only find through toRefreshJson.
     */
    private boolean enrollmentDataImmediateUploadEnabled;
    private boolean enrollmentDataImmediateUploadEnabledForUserInfo;
    private int retryServerCount;
    private int serverDownTTL;
    private boolean karmaEnabled;
    /**
     * Has no access modifier, unlike most fields here, so classes in the same package can read or
     * assign it directly without the setter. The same holds for the other package-private fields
     * further down.
     */
    String ftParameters;
    String ftParametersExtended;
    /**
     * This field and the four after it are written by toJSON as a JSON number or JSON boolean
     * rather than a string, unlike the other long fields further down.
     */
    private long messagingChannelValidatorInterval;
    private long schedulerPeriodicLatencySecs;
    private long schedulerPeriodicDeadlineSecs;
    private long lifecycleUploadMinTime;
    private boolean lifeCycleUploadEnabled;

    /**
     * First of the five cdc TTL fields. After any load or refresh that gets past the TTL reads,
     * each holds either the policy's value or the fallback 30, never the constructor's 0.
     */
    private int ttlDeepSecurity;
    private int ttlDeviceList;
    private int ttlUnprotectedDeviceList;
    private int ttlUpdateDevice;
    private int ttlDiscoverDevice;
    private int deviceDiscoveryUploadInterval;
    private int firstDeviceUploadttl;
    private int maxDevicesInUpload;
    private int deviceHistoryAgeInDays;

    /**
     * Read under a mixed-case key, dd_maxDevicesSeenInLastNdays. This group's four int keys are
     * among the ten that toRefreshJson copies from the stored map under their exact spelling, so
     * that refresh can find them.
     */
    int maxDevicesSeenInLastNdays;
    int maxDeviceAgeFilterInDays;
    int maxDevicesToUploadForCrowdedNetwork;
    int maxNetworkCount;
    String networkHeuristics;

    // Exponential Retry
    String exponentialRetryStats;
    /**
     * Read under er_exponential_Retry, and its neighbour under er_Reporting_Enabled. Both are
     * mixed-case keys that refresh reaches only through toRefreshJson, and toJSON writes both as
     * "true"/"false" strings.
     */
    boolean enabledExponentialRetry;
    boolean exponentialRetryReportEnabled;

    // Randomization
    int pendingSinceInterval;
    /**
     * Kept as the raw string from randomization_time_range. This class never parses it into
     * bounds.
     */
    String randomizationRange;
    boolean randomizationFeatureEnabled;
    boolean randomizationReportEnabled;

    /**
     * Of the four task intervals, only this one is an int. The other three are read with
     * extractLongFromJSON, and all four go back out through toJSON as decimal strings.
     */
    private int genericCacheTaskInterval;

    private long messageFlushInterval;

    private long channelTaskInterval;

    private long messageAckTaskInterval;

    //ReporingEngine properties
    private String customEvents;
    private boolean reportRejectedEvent;
    /**
     * Raw string from re_sourceids_blacklist, passed through unparsed. toJSON omits the key when
     * the field is null.
     */
    private String sourceIDsBlackList;
    private boolean sizeRestrictionEnabled;
    private int maxPerEventSize;
    private int maxBatchUploadSize;
    private String meteringNodes;
    private boolean logDataEnabled;
    private int logByteCount;

    //Telemetry properties
    private boolean functionCallAggregation;
    private String componentsToFlag;
    /**
     * Read from and written to the key spelled tel_events_thresold, so any rename must change both
     * places together or the round trip through toJSON loses the value.
     */
    private String eventTypestothreshold;
    /**
     * tel_uploadInterval and tel_syncInterval are mixed-case keys, so refresh reads these two
     * fields only through the copies toRefreshJson adds.
     */
    private int telemetryUploadInterval;
    private int telemetrySyncInterval;

    //Scheduler properties
    private String schedulerMinOS;
    /**
     * The five scheduler settings are held as raw strings, the charging and battery ones included.
     * They are read with the one-argument extractStringFromJSON overload rather than the
     * four-argument form used for the other strings.
     */
    private String schedulerNetworkType;
    private String schedulerRequiresCharging;
    private String schedulerRequiresBatteryNotLow;
    private String schedulerOverrideDeadlineSeconds;

    /**
     * load json from a json object
     */
    public boolean loadJSON(JSONObject json_obj) {
        // A null object fails here with a log line and leaves keyvalueItems and every field
        // untouched. Any other object goes to populateFromJSON with storing on, where the scratch
        // pass decides whether this instance changes.
        if (json_obj == null) {
            Tracer.e(MODULE, "null json object passed in loadJSON()");
            return false;
        }
        return populateFromJSON(json_obj, true);
    }

    /**
     * Parses the text with a fresh CspJsonSerializer, then feeds the parsed object through the
     * same storing path as the JSONObject overload. A CspGeneralException from parsing returns
     * false and logs the whole input string, and nothing in this instance changes in that case.
     */
    public boolean loadJSON(String jsonStr) {
        CspJsonSerializer jSerializer = getNewCspJsonSerializer();

        try {
            jSerializer.loadJSON(jsonStr, false);
            // The parsed object is loaded again into two more serializers inside populateFromJSON,
            // one for the scratch pass and one for the storing pass, so one call uses three
            // serializers in all.
            return populateFromJSON(jSerializer.getJsonObject(), true);
        } catch (CspGeneralException e) {
            Tracer.e(MODULE, "Exception in loading json object = " + jsonStr);
            return false;
        }
    }

    /**
     * private method for populating data from a JSON object
     */
    private boolean populateFromJSON(JSONObject json_obj, boolean bStoreData) {
        // A load is first read into a scratch instance, so a failing load leaves this one as it was.
        if (bStoreData && !new CspPolicyConfigSerializer().populateFromJSON(json_obj, false))
            return false;

        // Each pass gets its own serializer, so the scratch pass and the storing pass share no
        // parsing state.
        CspJsonSerializer jSerializer = getNewCspJsonSerializer();

        try {
            // Only a storing call replaces keyvalueItems, just below. refresh passes false, so it
            // reads the stored map without swapping it for the map extracted from its own rebuilt
            // input.
            jSerializer.loadJSON(json_obj);

            /*
             * Policy specific configurations
             */
            if (bStoreData)
                this.keyvalueItems = StringUtils.convertKeyToLowerCase(jSerializer.extractAllKeyValuesFromJson());

            try {
                // Unlike most lookups after it, this one passes true as its second argument and
                // sits in its own try. Any exception it throws sets policyExpiry to -1 and the
                // load carries on, and toJSON later writes that value as "-1".
                this.policyExpiry = jSerializer.extractIntFromJSON("policy_expiry", true, false);
            } catch (Exception ex) {
                this.policyExpiry = -1;
            }

            // From here on, a lookup that throws ends the pass in the outer catch, apart from the
            // five TTLs that have their own fallback. Fields are therefore filled strictly in this
            // order, up to the first failing key.
            this.policyRefershInterval = jSerializer.extractIntFromJSON("policyrefresh_task_interval", false, false);
            this.custompolicyRefershInterval = jSerializer.extractIntFromJSON("custompolicyrefresh_task_interval",
                    false, false);
            this.analyticsServerFlag = jSerializer.extractIntFromJSON("analytics_server_flag", false, false);
            this.reporteventFlume = jSerializer.extractIntFromJSON("reportevent_flume", false, false);
            // Flags are read through extractIntOrBooleanFlagFromJSON. Whatever type the policy
            // used for them, toJSON writes them back as the strings "true" or "false".
            this.enabledEventDataCollection = jSerializer.extractIntOrBooleanFlagFromJSON("event_data_collection", false, false);
            this.enabledLogEvent = jSerializer.extractIntOrBooleanFlagFromJSON("log_event_enabled", false, false);
            this.enabledExceptionEvent = jSerializer.extractIntOrBooleanFlagFromJSON("exception_event_enabled", false, false);
            this.enabledInstruEvent = jSerializer.extractIntOrBooleanFlagFromJSON("instru_event_enabled", false, false);
            this.enabledGenAppEvent = jSerializer.extractIntOrBooleanFlagFromJSON("genappevent_event_enabled", false, false);
            this.enabledWarningEvent = jSerializer.extractIntOrBooleanFlagFromJSON("warning_event_enabled", false, false);
            this.enabledTrackingEvent = jSerializer.extractIntOrBooleanFlagFromJSON("tracking_event_enabled", false, false);
            this.logEventUploadInterval = jSerializer.extractIntFromJSON("log_event_upload_interval", false, false);
            this.exceptionEventUploadInterval = jSerializer.extractIntFromJSON("exception_event_upload_interval", false, false);
            this.warningEventUploadInterval = jSerializer.extractIntFromJSON("warning_event_upload_interval", false, false);
            this.instruEventUploadInterval = jSerializer.extractIntFromJSON("instru_event_upload_interval", false, false);
            this.genAppEventUploadInterval = jSerializer.extractIntFromJSON("genappevent_event_upload_interval", false, false);
            this.trackingEventUploadInterval = jSerializer.extractIntFromJSON("tracking_event_upload_interval", false, false);
            this.enrollmentDataUploadInterval = jSerializer.extractIntFromJSON("enrollment_data_upload_interval", false, false);
            this.contextUploadInterval = jSerializer.extractIntFromJSON("context_upload_interval", false, false);
            this.maxNonceCount = jSerializer.extractIntFromJSON("maxnonce_count", false, false);
            this.contextEnrollDataChangeDelay = jSerializer.extractIntFromJSON("contextenroll_datachange_delay", false, false);
            this.enrollmentSyncInterval = jSerializer.extractIntFromJSON("enrollment_sync_interval", false, false);
            this.contextDataCollectionInterval = jSerializer.extractIntFromJSON("context_data_collection_interval", false, false);
            this.keysForImmediateEnrollment = jSerializer.extractStringFromJSON("keys_for_immediate_enrollment", false, false, false);
            this.userInfoKeysForImmediateEnrollment = jSerializer.extractStringFromJSON("user_info_keys_for_immediate_enrollment", false, false, false);
            this.enrollmentDataImmediateUploadEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("enrollment_data_immediate_upload_enabled", false, false);
            // One of the ten mixed-case keys. The stored map may hold it under a different case
            // after a load, so toRefreshJson puts it back under this exact spelling before refresh
            // reads it.
            this.enrollmentDataImmediateUploadEnabledForUserInfo = jSerializer.extractIntOrBooleanFlagFromJSON("enrollment_data_immediate_upload_enabled_For_User_Info", false, false);
            // Neither value is range-checked in this class; 0 or a negative number passes through
            // to the getters as read.
            this.retryServerCount = jSerializer.extractIntFromJSON("server_down_retrycount", false, false);
            this.serverDownTTL = jSerializer.extractIntFromJSON("server_down_ttl", false, false);
            // Both parameter strings are stored exactly as extracted, and toJSON writes them back
            // under the same keys.
            this.ftParameters = jSerializer.extractStringFromJSON("csp_ft_params", false, false, false);
            this.ftParametersExtended = jSerializer.extractStringFromJSON("csp_ft_extended_params", false, false, false);

            // Device discovery
            try {
                // The TTL reads repeat the policy_expiry pattern with a fallback of 30 instead of
                // -1. Each sits in its own try, so one failing key does not reset the others.
                this.ttlDeepSecurity = jSerializer.extractIntFromJSON("cdc_ttl_deep_security", true, false);
            } catch (Exception e) {
                this.ttlDeepSecurity = 30;
            }

            try {
                this.ttlDeviceList = jSerializer.extractIntFromJSON("cdc_ttl_device_list", true, false);
            } catch (Exception e) {
                this.ttlDeviceList = 30;
            }
            try {
                this.ttlUnprotectedDeviceList = jSerializer.extractIntFromJSON("cdc_ttl_unprotected_device_list", true, false);
            } catch (Exception e) {
                this.ttlUnprotectedDeviceList = 30;
            }
            try {
                this.ttlUpdateDevice = jSerializer.extractIntFromJSON("cdc_ttl_update_device", true, false);
            } catch (Exception e) {
                this.ttlUpdateDevice = 30;
            }
            // Like the other TTLs, this lookup falls back to 30 when an exception is thrown.
            try {
                this.ttlDiscoverDevice = jSerializer.extractIntFromJSON("cdc_ttl_discover_device", true, false);
            } catch (Exception e) {
                this.ttlDiscoverDevice = 30;
            }

            // Back to unwrapped lookups. A failure on devicediscovery_upload_interval or any later
            // key fails the pass, even though the five TTLs above have already taken their values
            // or fallbacks.
            this.deviceDiscoveryUploadInterval = jSerializer.extractIntFromJSON("devicediscovery_upload_interval", false, false);
            this.firstDeviceUploadttl = jSerializer.extractIntFromJSON("cdc_ttl_firstdevice_upload", false, false);
            this.maxDevicesInUpload = jSerializer.extractIntFromJSON("cdc_maxdevices_per_upload", false, false);
            this.deviceHistoryAgeInDays = jSerializer.extractIntFromJSON("cdc_age_devicehistory_days", false, false);

            // Read under its exact mixed-case spelling. During refresh, this key and the next
            // three are found only because toRefreshJson copies them under this spelling from
            // whatever case the stored map holds.
            this.maxDevicesSeenInLastNdays = jSerializer.extractIntFromJSON("dd_maxDevicesSeenInLastNdays", false, false);
            this.maxDeviceAgeFilterInDays = jSerializer.extractIntFromJSON("dd_maxDeviceAgeFilterInDays", false, false);
            this.maxDevicesToUploadForCrowdedNetwork = jSerializer.extractIntFromJSON("dd_maxDevicesToUploadForCrowdedNetwork", false, false);
            this.maxNetworkCount = jSerializer.extractIntFromJSON("dd_maxNetworkCount", false, false);
            this.networkHeuristics = jSerializer.extractStringFromJSON("dd_networkheuristics", false, false, false);

            // er_exponentialRetryStats and the two flag keys after it also use mixed-case
            // spellings that toRefreshJson restores before refresh reads them.
            this.exponentialRetryStats = jSerializer.extractStringFromJSON("er_exponentialRetryStats", false, false, false);
            this.enabledExponentialRetry = jSerializer.extractIntOrBooleanFlagFromJSON("er_exponential_Retry", false, false);
            this.exponentialRetryReportEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("er_Reporting_Enabled", false, false);

            this.pendingSinceInterval = jSerializer.extractIntFromJSON("randomization_pending_interval", false, false);
            this.randomizationRange = jSerializer.extractStringFromJSON("randomization_time_range", false, false, false);
            this.randomizationFeatureEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("randomization_enabled", false, false);
            this.randomizationReportEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("randomization_reporting_enabled", false, false);

            this.genericCacheTaskInterval = jSerializer.extractIntFromJSON("genericcache_task_interval", false, false);
            // These three intervals are read as longs. The last key, message_ack_interval, fills
            // messageAckTaskInterval, whose name does not follow its key.
            this.messageFlushInterval = jSerializer.extractLongFromJSON("message_flush_interval", false, false);
            this.channelTaskInterval = jSerializer.extractLongFromJSON("channel_task_interval", false, false);
            this.messageAckTaskInterval = jSerializer.extractLongFromJSON("message_ack_interval", false, false);

            //reading ReportingEngine properties from policy
            this.customEvents = jSerializer.extractStringFromJSON("custom_events", false, false, false);
            // The reporting-engine strings are kept unparsed. toJSON writes them back verbatim and
            // drops any that are null.
            this.sourceIDsBlackList = jSerializer.extractStringFromJSON("re_sourceids_blacklist", false, false, false);
            this.meteringNodes = jSerializer.extractStringFromJSON("re_metering_nodes", false, false, false);
            this.sizeRestrictionEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("re_size_restriction_enabled", false, false);
            this.reportRejectedEvent = jSerializer.extractIntOrBooleanFlagFromJSON("re_report_rejected_event", false, false);
            // Sizes are read as plain ints with no bounds. toJSON writes re_max_upload_size_batch
            // before re_max_size_event, the reverse of this order, which makes no difference
            // inside a JSON object.
            this.maxPerEventSize = jSerializer.extractIntFromJSON("re_max_size_event", false, false);
            this.maxBatchUploadSize = jSerializer.extractIntFromJSON("re_max_upload_size_batch", false, false);
            this.logDataEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("re_log_data_enabled", false, false);
            this.logByteCount = jSerializer.extractIntFromJSON("re_log_byte_count", false, false);

            //reading Telemetry properties from policy
            this.functionCallAggregation = jSerializer.extractIntOrBooleanFlagFromJSON("tel_fcaggregation_enabled", false, false);
            this.componentsToFlag = jSerializer.extractStringFromJSON("tel_components_flag", false, false, false);
            this.eventTypestothreshold = jSerializer.extractStringFromJSON("tel_events_thresold", false, false, false);
            this.telemetryUploadInterval = jSerializer.extractIntFromJSON("tel_uploadInterval", false, false);
            this.telemetrySyncInterval = jSerializer.extractIntFromJSON("tel_syncInterval", false, false);

            //reading Scheduler properties from policy
            this.schedulerMinOS = jSerializer.extractStringFromJSON("sch_job_min_os");
            // The charging and battery entries read here stay strings, even though their getters
            // are named like boolean queries.
            this.schedulerNetworkType = jSerializer.extractStringFromJSON("sch_network_type");
            this.schedulerOverrideDeadlineSeconds = jSerializer.extractStringFromJSON("sch_override_deadline_sec");
            this.schedulerRequiresCharging = jSerializer.extractStringFromJSON("sch_rqrs_charging");
            this.schedulerRequiresBatteryNotLow = jSerializer.extractStringFromJSON("sch_rqrs_battery_not_low");

            this.karmaEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("karma_enabled", false, false);

            // Read as longs. toJSON writes these two and lifecycle_upload_min_time back as JSON
            // numbers, and lifecycle_upload_enabled as a JSON boolean.
            this.schedulerPeriodicLatencySecs = jSerializer.extractLongFromJSON("sch_periodic_latency", false, false);
            this.schedulerPeriodicDeadlineSecs = jSerializer.extractLongFromJSON("sch_periodic_deadline", false, false);
            this.lifecycleUploadMinTime = jSerializer.extractLongFromJSON("lifecycle_upload_min_time", false, false);
            this.lifeCycleUploadEnabled = jSerializer.extractIntOrBooleanFlagFromJSON("lifecycle_upload_enabled", false, false);

            this.messagingChannelValidatorInterval = jSerializer.extractLongFromJSON("message_validator_interval", false, false);

            // For the scratch pass, this true is what lets the storing pass begin. For the storing
            // pass and for refresh, it means every field now reflects the input, with fallbacks
            // where the wrapped lookups threw.
            return true;
        } catch (Exception ex) {
            // During a refresh, the fields assigned before the failing key keep their new values.
            // The later fields keep their old ones, so a false return from refresh can leave a mix
            // of two policies. A failing load stops at the scratch check above, before
            // keyvalueItems or any field of this instance changes.
            Tracer.e(MODULE, "Exception in load :" + ex.getMessage());
            return false;
        }
    }

    /**
     * Returns the value from the last load or refresh, or from setAnalyticsServerFlag if called
     * since. The same holds for every plain getter in this class.
     */
    public int getAnalyticsServerFlag() {
        return this.analyticsServerFlag;
    }

    public long getChannelTaskInterval() {
        return this.channelTaskInterval;
    }

    public String getComponentsToFlag() {
        return this.componentsToFlag;
    }

    public int getContextDataCollectionInterval() {
        return this.contextDataCollectionInterval;
    }

    public int getContextEnrollDataChangeDelay() {
        return this.contextEnrollDataChangeDelay;
    }

    public int getContextUploadInterval() {
        return this.contextUploadInterval;
    }

    public String getCustomEvents() {
        return this.customEvents;
    }

    public int getCustompolicyRefershInterval() {
        return this.custompolicyRefershInterval;
    }

    public int getDeviceDiscoveryUploadInterval() { return this.deviceDiscoveryUploadInterval; }

    public int getDeviceHistoryAgeInDays() {
        return this.deviceHistoryAgeInDays;
    }

    public int getEnrollmentDataUploadInterval() {
        return this.enrollmentDataUploadInterval;
    }

    public int getEnrollmentSyncInterval() {
        return this.enrollmentSyncInterval;
    }

    public String getEventTypestothreshold() {
        return this.eventTypestothreshold;
    }

    public int getExceptionEventUploadInterval() {
        return this.exceptionEventUploadInterval;
    }

    public String getExponentialRetryStats() {
        return this.exponentialRetryStats;
    }

    public int getFirstDeviceUploadttl() {
        return this.firstDeviceUploadttl;
    }

    public String getFtParameters() {
        return this.ftParameters;
    }

    public String getFtParametersExtended() {
        return this.ftParametersExtended;
    }

    public int getGenAppEventUploadInterval() {
        return this.genAppEventUploadInterval;
    }

    public int getGenericCacheTaskInterval() {
        return this.genericCacheTaskInterval;
    }

    public int getInstruEventUploadInterval() {
        return this.instruEventUploadInterval;
    }

    public String getKeysForImmediateEnrollment() {
        return this.keysForImmediateEnrollment;
    }

    /**
     * Returns the stored map itself, not a copy, so entries a caller adds or removes are what the
     * next refresh and toJSON see.
     */
    public HashMap<String, String> getKeyvalueItems() {
        return this.keyvalueItems;
    }

    public long getLifecycleUploadMinTime() {
        return this.lifecycleUploadMinTime;
    }

    public int getLogByteCount() {
        return logByteCount;
    }

    public int getLogEventUploadInterval() {
        return this.logEventUploadInterval;
    }

    public int getMaxBatchUploadSize() {
        return this.maxBatchUploadSize;
    }

    public int getMaxDeviceAgeFilterInDays() {
        return this.maxDeviceAgeFilterInDays;
    }

    public int getMaxDevicesInUpload() {
        return this.maxDevicesInUpload;
    }

    public int getMaxDevicesSeenInLastNdays() {
        return this.maxDevicesSeenInLastNdays;
    }

    public int getMaxDevicesToUploadForCrowdedNetwork() {
        return this.maxDevicesToUploadForCrowdedNetwork;
    }

    public int getMaxNetworkCount() {
        return this.maxNetworkCount;
    }

    public int getMaxNonceCount() {
        return this.maxNonceCount;
    }

    public int getMaxPerEventSize() {
        return this.maxPerEventSize;
    }

    public long getMessageAckTaskInterval() {
        return this.messageAckTaskInterval;
    }

    public long getMessageFlushInterval() {
        return this.messageFlushInterval;
    }

    public long getMessagingChannelValidatorInterval() {
        return this.messagingChannelValidatorInterval;
    }

    public String getMeteringNodes() {
        return this.meteringNodes;
    }

    public String getNetworkHeuristics() {
        return this.networkHeuristics;
    }

    /**
     * Create an empty JSON Object
     */
    public JSONObject getNewJsonObject() {
        // toJSON takes its output object from this factory. toRefreshJson builds its JSONObject
        // directly, so overriding this has no effect on refresh.
        return new JSONObject();
    }

    /**
     * Create a new CspJsonserializer
     */
    public CspJsonSerializer getNewCspJsonSerializer() {
        // Used by loadJSON(String) and by each pass of populateFromJSON. The scratch pass runs on
        // a plain CspPolicyConfigSerializer, so a subclass override reaches the storing pass but
        // not that check.
        return new CspJsonSerializer();
    }

    public int getPendingSinceInterval() {
        return this.pendingSinceInterval;
    }

    /**
     * Holds -1 when the policy_expiry lookup threw during the last load or refresh; otherwise it
     * holds the value as read.
     */
    public int getPolicyExpiry() {
        return this.policyExpiry;
    }

    public int getPolicyRefershInterval() {
        return this.policyRefershInterval;
    }

    public String getRandomizationRange() {
        return this.randomizationRange;
    }

    public int getReporteventFlume() {
        return this.reporteventFlume;
    }

    public int getRetryServerCount() {
        return this.retryServerCount;
    }

    public String getSchedulerMinOS() {
        return this.schedulerMinOS;
    }

    public String getSchedulerNetworkType() {
        return this.schedulerNetworkType;
    }

    public String getSchedulerOverrideDeadlineSeconds() {
        return this.schedulerOverrideDeadlineSeconds;
    }

    public long getSchedulerPeriodicDeadlineSecs() {
        return this.schedulerPeriodicDeadlineSecs;
    }

    public long getSchedulerPeriodicLatencySecs() {
        return this.schedulerPeriodicLatencySecs;
    }

    public int getServerDownTTL() {
        return this.serverDownTTL;
    }

    public String getSourceIDsBlackList() {
        return this.sourceIDsBlackList;
    }

    public int getTelemetrySyncInterval() {
        return this.telemetrySyncInterval;
    }

    public int getTelemetryUploadInterval() {
        return this.telemetryUploadInterval;
    }

    public int getTrackingEventUploadInterval() {
        return this.trackingEventUploadInterval;
    }

    /**
     * Holds 30 when cdc_ttl_deep_security could not be read. The other four TTL getters follow the
     * same rule for their own keys.
     */
    public int getTtlDeepSecurity() {
        return this.ttlDeepSecurity;
    }

    public int getTtlDeviceList() {
        return this.ttlDeviceList;
    }

    public int getTtlDiscoverDevice() {
        return this.ttlDiscoverDevice;
    }

    public int getTtlUnprotectedDeviceList() {
        return this.ttlUnprotectedDeviceList;
    }

    public int getTtlUpdateDevice() {
        return this.ttlUpdateDevice;
    }

    public String getUserInfoKeysForImmediateEnrollment() {
        return this.userInfoKeysForImmediateEnrollment;
    }

    public int getWarningEventUploadInterval() {
        return this.warningEventUploadInterval;
    }

    public boolean isEnabledEventDataCollection() {
        return this.enabledEventDataCollection;
    }

    public boolean isEnabledExceptionEvent() {
        return this.enabledExceptionEvent;
    }

    public boolean isEnabledExponentialRetry() {
        return this.enabledExponentialRetry;
    }

    public boolean isEnabledGenAppEvent() {
        return this.enabledGenAppEvent;
    }

    public boolean isEnabledInstruEvent() {
        return this.enabledInstruEvent;
    }

    public boolean isEnabledLogEvent() {
        return this.enabledLogEvent;
    }

    public boolean isEnabledTrackingEvent() {
        return this.enabledTrackingEvent;
    }

    public boolean isEnabledWarningEvent() {
        return this.enabledWarningEvent;
    }

    public boolean isEnrollmentDataImmediateUploadEnabled() {
        return this.enrollmentDataImmediateUploadEnabled;
    }

    public boolean isEnrollmentDataImmediateUploadEnabledForUserInfo() {
        return this.enrollmentDataImmediateUploadEnabledForUserInfo;
    }

    public boolean isExponentialRetryReportEnabled() {
        return this.exponentialRetryReportEnabled;
    }
    public boolean isFunctionCallAggregation() { return this.functionCallAggregation; }

    public boolean isKarmaEnabled() {
        return this.karmaEnabled;
    }

    public boolean isLifeCycleUploadEnabled() {
        return this.lifeCycleUploadEnabled;
    }

    public boolean isSizeRestrictionEnabled() {
        return this.sizeRestrictionEnabled;
    }

    /**
     * Re-populates the fields from the stored key/value items
     */
    public boolean refresh() {
        // Passing false skips the scratch check and keeps the same keyvalueItems map. Entries
        // added with setKeyvalueItem therefore take effect here, while values set through field
        // setters are overwritten. For example, after setServerDownTTL(60), refresh resets
        // serverDownTTL from the map's server_down_ttl entry.
        try {
            return this.populateFromJSON(this.toRefreshJson(this.keyvalueItems), false);
        } catch (JSONException e) {
            // Only a JSONException from building the input is caught here. A failure while reading
            // fields is already logged and returned as false by populateFromJSON.
            Tracer.e(MODULE, "Exception in refresh :" + e.getMessage());
            return false;
        }
    }

    /**
     * Builds the refresh input from the stored items and adds the mixed-case keys that
     * populateFromJSON reads under their original spelling.
     */
    private JSONObject toRefreshJson(HashMap<String, String> items) throws JSONException {
        // Starts from a copy of every stored entry under its stored key.
        JSONObject json = new JSONObject(items);
        // These ten are every key that populateFromJSON reads with capital letters. A new
        // mixed-case key added there must be added here too, or refresh will look it up only under
        // its exact spelling.
        String[] mixedCaseKeys = { "dd_maxDevicesSeenInLastNdays", "dd_maxDeviceAgeFilterInDays",
                "dd_maxDevicesToUploadForCrowdedNetwork", "dd_maxNetworkCount", "er_exponentialRetryStats",
                "er_exponential_Retry", "er_Reporting_Enabled", "tel_uploadInterval", "tel_syncInterval",
                "enrollment_data_immediate_upload_enabled_For_User_Info" };
        // With a null map the loop is skipped, and no mixed-case key is added.
        if (items != null) {
            for (String key : mixedCaseKeys) {
                for (String stored : items.keySet()) {
                    // An entry already present under the exact spelling is kept. If several stored
                    // keys match ignoring case, only the first one met in HashMap iteration order
                    // is copied. For example, stored {"dd_maxnetworkcount": "5"} yields both that
                    // key and "dd_maxNetworkCount": "5". Each lookup scans all stored keys, so the
                    // cost is ten times the map size.
                    if (!json.has(key) && stored.equalsIgnoreCase(key)) json.put(key, items.get(stored));
                }
            }
        }
        return json;
    }
    
    public boolean isLogDataEnabled() {
        return logDataEnabled;
    }

    public boolean isRandomizationFeatureEnabled() {
        return this.randomizationFeatureEnabled;
    }

    public boolean isRandomizationReportEnabled() {
        return this.randomizationReportEnabled;
    }

    public boolean isReportRejectedEvent() {
        return this.reportRejectedEvent;
    }

    /**
     * Returns the raw string read from sch_rqrs_battery_not_low despite the "is" prefix; turning
     * it into a boolean is left to the caller, as with isSchedulerRequiresCharging below.
     */
    public String isSchedulerRequiresBatteryNotLow() {
        return this.schedulerRequiresBatteryNotLow;
    }

    public String isSchedulerRequiresCharging() {
        return this.schedulerRequiresCharging;
    }

    /**
     * Like every single-field setter in this class, this changes only the field. toJSON shows the
     * new value at once, but keyvalueItems keeps the old entry, so the next refresh or storing
     * load restores the policy's value.
     */
    public void setAnalyticsServerFlag(int analyticsServerFlag) {
        this.analyticsServerFlag = analyticsServerFlag;
    }

    public void setChannelTaskInterval(long channelTaskInterval) {
        this.channelTaskInterval = channelTaskInterval;
    }

    public void setComponentsToFlag(String componentsToFlag) {
        this.componentsToFlag = componentsToFlag;
    }

    public void setContextDataCollectionInterval(int contextDataCollectionInterval) {
        this.contextDataCollectionInterval = contextDataCollectionInterval;
    }

    public void setContextEnrollDataChangeDelay(int contextEnrollDataChangeDelay) {
        this.contextEnrollDataChangeDelay = contextEnrollDataChangeDelay;
    }

    public void setContextUploadInterval(int contextUploadInterval) {
        this.contextUploadInterval = contextUploadInterval;
    }

    public void setCustomEvents(String customEvents) {
        this.customEvents = customEvents;
    }

    public void setCustompolicyRefershInterval(int custompolicyRefershInterval) {
        this.custompolicyRefershInterval = custompolicyRefershInterval;
    }

    public void setDeviceDiscoveryUploadInterval(int deviceDiscoveryUploadInterval) {
        this.deviceDiscoveryUploadInterval = deviceDiscoveryUploadInterval;
    }

    public void setDeviceHistoryAgeInDays(int deviceHistoryAgeInDays) {
        this.deviceHistoryAgeInDays = deviceHistoryAgeInDays;
    }

    public void setEnabledExponentialRetry(boolean enabledExponentialRetry) {
        this.enabledExponentialRetry = enabledExponentialRetry;
    }

    public void setEnrollmentDataImmediateUploadEnabled(boolean enrollmentDataImmediateUploadEnabled) {
        this.enrollmentDataImmediateUploadEnabled = enrollmentDataImmediateUploadEnabled;
    }

    public void setEnrollmentDataImmediateUploadEnabledForUserInfo(boolean enrollmentDataImmediateUploadEnabledForUserInfo) {
        this.enrollmentDataImmediateUploadEnabledForUserInfo = enrollmentDataImmediateUploadEnabledForUserInfo;
    }

    public void setEnrollmentDataUploadInterval(int enrollmentDataUploadInterval) {
        this.enrollmentDataUploadInterval = enrollmentDataUploadInterval;
    }

    public void setEnrollmentSyncInterval(int enrollmentSyncInterval) {
        this.enrollmentSyncInterval = enrollmentSyncInterval;
    }

    public void setEventTypestothreshold(String eventTypestothreshold) {
        this.eventTypestothreshold = eventTypestothreshold;
    }

    public void setExceptionEventUploadInterval(int exceptionEventUploadInterval) {
        this.exceptionEventUploadInterval = exceptionEventUploadInterval;
    }

    public void setExponentialRetryReportEnabled(boolean exponentialRetryReportEnabled) {
        this.exponentialRetryReportEnabled = exponentialRetryReportEnabled;
    }

    public void setExponentialRetryStats(String exponentialRetryStats) {
        this.exponentialRetryStats = exponentialRetryStats;
    }

    public void setFirstDeviceUploadttl(int firstDeviceUploadttl) {
        this.firstDeviceUploadttl = firstDeviceUploadttl;
    }

    public void setFtParameters(String ftParameters) {
        this.ftParameters = ftParameters;
    }

    public void setFtParametersExtended(String ftParametersExtended) {
        this.ftParametersExtended = ftParametersExtended;
    }

    public void setFunctionCallAggregation(boolean functionCallAggregation) { this.functionCallAggregation = functionCallAggregation; }

    public void setGenAppEventUploadInterval(int genAppEventUploadInterval) {
        this.genAppEventUploadInterval = genAppEventUploadInterval;
    }

    public void setGenericCacheTaskInterval(int genericCacheTaskInterval) {
        this.genericCacheTaskInterval = genericCacheTaskInterval;
    }

    public void setInstruEventUploadInterval(int instruEventUploadInterval) {
        this.instruEventUploadInterval = instruEventUploadInterval;
    }

    public void setKarmaEnabled(boolean karmaEnabled) {
        this.karmaEnabled = karmaEnabled;
    }

    public void setKeysForImmediateEnrollment(String keysForImmediateEnrollment) {
        this.keysForImmediateEnrollment = keysForImmediateEnrollment;
    }

    /**
     * Creates the map on first use and replaces any existing entry with the same key. The key is
     * stored exactly as given, without going through StringUtils.convertKeyToLowerCase, and the
     * fields stay as they are until refresh. For example, setKeyvalueItem("server_down_ttl", "60")
     * followed by refresh() re-reads serverDownTTL from that entry.
     */
    public void setKeyvalueItem(String key, String val) {
        if(this.keyvalueItems == null) this.keyvalueItems = new HashMap<String, String>();
        this.keyvalueItems.put(key, val);
    }

    /**
     * Keeps the caller's map by reference, so later changes to it show up in refresh and toJSON.
     * Passing null makes toJSON write the fields only.
     */
    public void setKeyvalueItems(HashMap<String, String> keyvalueItems) {
        this.keyvalueItems = keyvalueItems;
    }

    public void setLifeCycleUploadEnabled(boolean lifeCycleUploadEnabled) {
        this.lifeCycleUploadEnabled = lifeCycleUploadEnabled;
    }

    public void setLifecycleUploadMinTime(long lifecycleUploadMinTime) {
        this.lifecycleUploadMinTime = lifecycleUploadMinTime;
    }

    public void setLogByteCount(int logByteCount) {
        this.logByteCount = logByteCount;
    }

    public void setLogDataEnabled(boolean logDataEnabled) {
        this.logDataEnabled = logDataEnabled;
    }

    public void setLogEventUploadInterval(int logEventUploadInterval) {
        this.logEventUploadInterval = logEventUploadInterval;
    }

    public void setMaxBatchUploadSize(int maxBatchUploadSize) {
        this.maxBatchUploadSize = maxBatchUploadSize;
    }

    public void setMaxDeviceAgeFilterInDays(int maxDeviceAgeFilterInDays) {
        this.maxDeviceAgeFilterInDays = maxDeviceAgeFilterInDays;
    }

    public void setMaxDevicesInUpload(int maxDevicesInUpload) {
        this.maxDevicesInUpload = maxDevicesInUpload;
    }

    public void setMaxDevicesSeenInLastNdays(int maxDevicesSeenInLastNdays) {
        this.maxDevicesSeenInLastNdays = maxDevicesSeenInLastNdays;
    }

    public void setMaxDevicesToUploadForCrowdedNetwork(int maxDevicesToUploadForCrowdedNetwork) {
        this.maxDevicesToUploadForCrowdedNetwork = maxDevicesToUploadForCrowdedNetwork;
    }

    public void setMaxNetworkCount(int maxNetworkCount) {
        this.maxNetworkCount = maxNetworkCount;
    }

    public void setMaxNonceCount(int maxNonceCount) {
        this.maxNonceCount = maxNonceCount;
    }

    public void setMaxPerEventSize(int maxPerEventSize) {
        this.maxPerEventSize = maxPerEventSize;
    }

    public void setMessageAckTaskInterval(long messageAckTaskInterval) {
        this.messageAckTaskInterval = messageAckTaskInterval;
    }

    public void setMessageFlushInterval(long messageFlushInterval) {
        this.messageFlushInterval = messageFlushInterval;
    }

    public void setMessagingChannelValidatorInterval(long channelValidatorInterval) {
        this.messagingChannelValidatorInterval = channelValidatorInterval;
    }

    public void setMeteringNodes(String meteringNodes) {
        this.meteringNodes = meteringNodes;
    }

    public void setNetworkHeuristics(String networkHeuristics) {
        this.networkHeuristics = networkHeuristics;
    }

    public void setPendingSinceInterval(int pendingSinceInterval) {
        this.pendingSinceInterval = pendingSinceInterval;
    }

    /**
     * A value set here is written by toJSON as its decimal string. -1 is also the value a failed
     * policy_expiry lookup produces, so the two cases look the same in the output.
     */
    public void setPolicyExpiry(int policyExpiry) {
        this.policyExpiry = policyExpiry;
    }

    public void setPolicyRefershInterval(int policyRefershInterval) {
        this.policyRefershInterval = policyRefershInterval;
    }

    public void setRandomizationFeatureEnabled(boolean randomizationFeatureEnabled) {
        this.randomizationFeatureEnabled = randomizationFeatureEnabled;
    }

    public void setRandomizationRange(String randomizationRange) {
        this.randomizationRange = randomizationRange;
    }

    public void setRandomizationReportEnabled(boolean randomizationReportEnabled) {
        this.randomizationReportEnabled = randomizationReportEnabled;
    }

    public void setReportRejectedEvent(boolean reportRejectedEvent) {
        this.reportRejectedEvent = reportRejectedEvent;
    }

    public void setReporteventFlume(int reporteventFlume) {
        this.reporteventFlume = reporteventFlume;
    }

    public void setRetryServerCount(int retryServerCount) {
        this.retryServerCount = retryServerCount;
    }

    public void setSchedulerMinOS(String schedulerMinOS) {
        this.schedulerMinOS = schedulerMinOS;
    }

    public void setSchedulerNetworkType(String schedulerNetworkType) {
        this.schedulerNetworkType = schedulerNetworkType;
    }

    public void setSchedulerOverrideDeadlineSeconds(String schedulerOverrideDeadlineSeconds) {
        this.schedulerOverrideDeadlineSeconds = schedulerOverrideDeadlineSeconds;
    }

    public void setSchedulerPeriodicDeadlineSecs(long schedulerPeriodicDeadlineSecs) {
        this.schedulerPeriodicDeadlineSecs = schedulerPeriodicDeadlineSecs;
    }

    public void setSchedulerPeriodicLatencySecs(long schedulerPeriodicLatencySecs) {
        this.schedulerPeriodicLatencySecs = schedulerPeriodicLatencySecs;
    }

    public void setSchedulerRequiresBatteryNotLow(String schedulerRequiresBatteryNotLow) {
        this.schedulerRequiresBatteryNotLow = schedulerRequiresBatteryNotLow;
    }

    public void setSchedulerRequiresCharging(String schedulerRequiresCharging) {
        this.schedulerRequiresCharging = schedulerRequiresCharging;
    }

    public void setServerDownTTL(int serverDownTTL) {
        this.serverDownTTL = serverDownTTL;
    }

    public void setSourceIDsBlackList(String sourceIDsBlackList) {
        this.sourceIDsBlackList = sourceIDsBlackList;
    }

    public void setTelemetrySyncInterval(int telemetrySyncInterval) {
        this.telemetrySyncInterval = telemetrySyncInterval;
    }

    public void setTelemetryUploadInterval(int telemetryUploadInterval) {
        this.telemetryUploadInterval = telemetryUploadInterval;
    }

    public void setTrackingEventUploadInterval(int trackingEventUploadInterval) {
        this.trackingEventUploadInterval = trackingEventUploadInterval;
    }

    public void setTtlDeepSecurity(int ttlDeepSecurity) {
        this.ttlDeepSecurity = ttlDeepSecurity;
    }

    public void setTtlDeviceList(int ttlDeviceList) {
        this.ttlDeviceList = ttlDeviceList;
    }

    public void setTtlDiscoverDevice(int ttlDiscoverDevice) {
        this.ttlDiscoverDevice = ttlDiscoverDevice;
    }

    public void setTtlUnprotectedDeviceList(int ttlUnprotectedDeviceList) {
        this.ttlUnprotectedDeviceList = ttlUnprotectedDeviceList;
    }

    public void setTtlUpdateDevice(int ttlUpdateDevice) {
        this.ttlUpdateDevice = ttlUpdateDevice;
    }

    public void setUserInfoKeysForImmediateEnrollment(String userInfoKeysForImmediateEnrollment) {
        this.userInfoKeysForImmediateEnrollment = userInfoKeysForImmediateEnrollment;
    }

    public void setWarningEventUploadInterval(int warningEventUploadInterval) {
        this.warningEventUploadInterval = warningEventUploadInterval;
    }

    /**
     * The setb… setters assign the same fields that the isEnabled… getters return.
     * setbEnabledSizeRestriction pairs with isSizeRestrictionEnabled.
     */
    public void setbEnabledEventDataCollection(boolean enabledEventDataCollection){
        this.enabledEventDataCollection=enabledEventDataCollection;
    }

    public void setbEnabledExceptionEvent(boolean enabledExceptionEvent){
        this.enabledExceptionEvent=enabledExceptionEvent;
    }

    public void setbEnabledGenAppEvent(boolean enabledGenAppEvent){
        this.enabledGenAppEvent=enabledGenAppEvent;
    }

    public void setbEnabledInstruEvent(boolean enabledInstruEvent){
        this.enabledInstruEvent=enabledInstruEvent;
    }

    public void setbEnabledLogEvent(boolean enabledLogEvent){
        this.enabledLogEvent=enabledLogEvent;
    }

    public void setbEnabledSizeRestriction(boolean sizeRestrictionEnabled){
        this.sizeRestrictionEnabled=sizeRestrictionEnabled;
    }

    public void setbEnabledTrackingEvent(boolean enabledTrackingEvent){
        this.enabledTrackingEvent=enabledTrackingEvent;
    }

    public void setbEnabledWarningEvent(boolean enabledWarningEvent){
        this.enabledWarningEvent=enabledWarningEvent;
    }


    /**
     * Get in JSON format
     * @return the JSON object, or null if a JSONException occurs
     */
    public JSONObject toJSON() {
        JSONObject json_obj;

        try {
            // Built through getNewJsonObject, so a subclass can supply the output object.
            json_obj = this.getNewJsonObject();

            // Stored entries go in first, so each known key written below replaces any stored
            // value under the same exact spelling. For example, a stored server_down_ttl of "10"
            // with serverDownTTL set to 60 comes out as "60".
            if(this.keyvalueItems != null) {
                Set<String> keys = this.keyvalueItems.keySet();
                Iterator<String> iter = keys.iterator();
                while(iter.hasNext()) {
                    String k = iter.next();
                    // Keys are copied as stored. An entry whose value is null is not added, since
                    // JSONObject.put with a null value removes the key.
                    json_obj.put(k, this.keyvalueItems.get(k));
                }
            }
            /* policy_expiry */
            json_obj.put("policy_expiry", String.valueOf(this.policyExpiry));
            // Ints, longs and most flags go out as decimal or "true"/"false" strings via
            // String.valueOf. The output can therefore hold quoted values where the input had
            // numbers or booleans.
            json_obj.put("policyrefresh_task_interval", String.valueOf(this.policyRefershInterval));
            json_obj.put("custompolicyrefresh_task_interval", String.valueOf(this.custompolicyRefershInterval));
            json_obj.put("analytics_server_flag", String.valueOf(this.analyticsServerFlag));
            json_obj.put("reportevent_flume", String.valueOf(this.reporteventFlume));
            json_obj.put("event_data_collection", String.valueOf(this.enabledEventDataCollection));
            json_obj.put("log_event_enabled", String.valueOf(this.enabledLogEvent));
            json_obj.put("exception_event_enabled", String.valueOf(this.enabledExceptionEvent));
            json_obj.put("warning_event_enabled", String.valueOf(this.enabledWarningEvent));
            json_obj.put("instru_event_enabled", String.valueOf(this.enabledInstruEvent));
            json_obj.put("genappevent_event_enabled", String.valueOf(this.enabledGenAppEvent));
            json_obj.put("tracking_event_enabled", String.valueOf(this.enabledTrackingEvent));
            json_obj.put("log_event_upload_interval", String.valueOf(this.logEventUploadInterval));
            json_obj.put("exception_event_upload_interval", String.valueOf(this.exceptionEventUploadInterval));
            json_obj.put("warning_event_upload_interval", String.valueOf(this.warningEventUploadInterval));
            json_obj.put("instru_event_upload_interval", String.valueOf(this.instruEventUploadInterval));
            json_obj.put("genappevent_event_upload_interval", String.valueOf(this.genAppEventUploadInterval));
            json_obj.put("tracking_event_upload_interval", String.valueOf(this.trackingEventUploadInterval));
            json_obj.put("enrollment_data_upload_interval", String.valueOf(this.enrollmentDataUploadInterval));
            json_obj.put("context_upload_interval", String.valueOf(this.contextUploadInterval));
            json_obj.put("maxnonce_count", String.valueOf(this.maxNonceCount));
            json_obj.put("contextenroll_datachange_delay", String.valueOf(this.contextEnrollDataChangeDelay));
            json_obj.put("enrollment_sync_interval", String.valueOf(this.enrollmentSyncInterval));
            json_obj.put("context_data_collection_interval", String.valueOf(this.contextDataCollectionInterval));
            // A null String field here removes the key, including any copy placed by the loop
            // above, because JSONObject.put with a null value deletes the mapping. The same
            // applies to every String field written below.
            json_obj.put("keys_for_immediate_enrollment", this.keysForImmediateEnrollment);
            json_obj.put("user_info_keys_for_immediate_enrollment", this.userInfoKeysForImmediateEnrollment);
            // These two flags go out as JSON booleans, unlike the other flags, which are written
            // as strings.
            json_obj.put("enrollment_data_immediate_upload_enabled", this.enrollmentDataImmediateUploadEnabled);
            json_obj.put("enrollment_data_immediate_upload_enabled_For_User_Info", this.enrollmentDataImmediateUploadEnabledForUserInfo);
            json_obj.put("server_down_retrycount", String.valueOf(this.retryServerCount));
            json_obj.put("server_down_ttl", String.valueOf(this.serverDownTTL));
            json_obj.put("csp_ft_params", this.ftParameters);
            json_obj.put("csp_ft_extended_params", this.ftParametersExtended);

            //Device discovery
            json_obj.put("cdc_ttl_deep_security", String.valueOf(this.ttlDeepSecurity));
            json_obj.put("cdc_ttl_device_list", String.valueOf(this.ttlDeviceList));
            json_obj.put("cdc_ttl_unprotected_device_list", String.valueOf(this.ttlUnprotectedDeviceList));
            json_obj.put("cdc_ttl_update_device", String.valueOf(this.ttlUpdateDevice));
            json_obj.put("cdc_ttl_discover_device", String.valueOf(this.ttlDiscoverDevice));
            json_obj.put("devicediscovery_upload_interval", String.valueOf(this.deviceDiscoveryUploadInterval));
            json_obj.put("cdc_ttl_firstdevice_upload", String.valueOf(this.firstDeviceUploadttl));
            json_obj.put("cdc_maxdevices_per_upload", String.valueOf(this.maxDevicesInUpload));
            json_obj.put("cdc_age_devicehistory_days", String.valueOf(this.deviceHistoryAgeInDays));

            // JSON keys are case-sensitive. A stored entry that differs from one of these
            // mixed-case keys only in case is not replaced, so both spellings can appear in the
            // output, possibly with different values.
            json_obj.put("dd_maxDevicesSeenInLastNdays", String.valueOf(this.maxDevicesSeenInLastNdays));
            json_obj.put("dd_maxDeviceAgeFilterInDays", String.valueOf(this.maxDeviceAgeFilterInDays));
            json_obj.put("dd_maxDevicesToUploadForCrowdedNetwork", String.valueOf(this.maxDevicesToUploadForCrowdedNetwork));
            json_obj.put("dd_maxNetworkCount", String.valueOf(this.maxNetworkCount));
            json_obj.put("dd_networkheuristics", this.networkHeuristics);

            json_obj.put("er_exponentialRetryStats", this.exponentialRetryStats);
            json_obj.put("er_exponential_Retry", String.valueOf(this.enabledExponentialRetry));
            json_obj.put("er_Reporting_Enabled", String.valueOf(this.exponentialRetryReportEnabled));

            json_obj.put("randomization_pending_interval", String.valueOf(this.pendingSinceInterval));
            json_obj.put("randomization_time_range", this.randomizationRange);
            json_obj.put("randomization_enabled", String.valueOf(this.randomizationFeatureEnabled));
            json_obj.put("randomization_reporting_enabled", String.valueOf(this.randomizationReportEnabled));

            json_obj.put("genericcache_task_interval", String.valueOf(this.genericCacheTaskInterval));
            json_obj.put("message_flush_interval", String.valueOf(this.messageFlushInterval));
            json_obj.put("channel_task_interval", String.valueOf(this.channelTaskInterval));
            json_obj.put("message_ack_interval", String.valueOf(this.messageAckTaskInterval));

            //ReportingEngine
            json_obj.put("custom_events", this.customEvents);
            json_obj.put("re_sourceids_blacklist", this.sourceIDsBlackList);
            json_obj.put("re_metering_nodes", this.meteringNodes);
            json_obj.put("re_size_restriction_enabled", String.valueOf(this.sizeRestrictionEnabled));
            json_obj.put("re_report_rejected_event", String.valueOf(this.reportRejectedEvent));
            json_obj.put("re_max_upload_size_batch", String.valueOf(this.maxBatchUploadSize));
            json_obj.put("re_max_size_event", String.valueOf(this.maxPerEventSize));
            json_obj.put("re_log_data_enabled",String.valueOf(this.logDataEnabled));
            json_obj.put("re_log_byte_count",String.valueOf(this.logByteCount));

            //Telemetry
            json_obj.put("tel_fcaggregation_enabled", String.valueOf(this.functionCallAggregation));
            json_obj.put("tel_components_flag", this.componentsToFlag);
            json_obj.put("tel_events_thresold", this.eventTypestothreshold);
            json_obj.put("tel_uploadInterval", String.valueOf(this.telemetryUploadInterval));
            json_obj.put("tel_syncInterval", String.valueOf(this.telemetrySyncInterval));

            //Scheduler
            json_obj.put("sch_job_min_os", this.schedulerMinOS);
            json_obj.put("sch_network_type", this.schedulerNetworkType);
            json_obj.put("sch_override_deadline_sec", this.schedulerOverrideDeadlineSeconds);
            json_obj.put("sch_rqrs_battery_not_low", this.schedulerRequiresBatteryNotLow);
            json_obj.put("sch_rqrs_charging", this.schedulerRequiresCharging);
            // Written as JSON numbers rather than strings, like lifecycle_upload_min_time and
            // message_validator_interval below.
            json_obj.put("sch_periodic_latency", this.schedulerPeriodicLatencySecs);
            json_obj.put("sch_periodic_deadline", this.schedulerPeriodicDeadlineSecs);

            json_obj.put("karma_enabled", String.valueOf(this.karmaEnabled));

            json_obj.put("lifecycle_upload_min_time", this.lifecycleUploadMinTime);
            // Written as a JSON boolean, unlike karma_enabled just above, which goes out as a
            // string.
            json_obj.put("lifecycle_upload_enabled", this.lifeCycleUploadEnabled);
            json_obj.put("message_validator_interval", this.messagingChannelValidatorInterval);

            // The result holds every stored entry with a non-null value, plus the field keys
            // written above whose values are not null.
            return json_obj;
        } catch (JSONException e) {
            // Returns null rather than a partly filled object, so callers must check the result
            // before using it.
            return null;
        }
    }
}

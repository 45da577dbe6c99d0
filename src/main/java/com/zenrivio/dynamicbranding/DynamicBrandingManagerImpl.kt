/*
 * Downloads branding content and resource files on a background worker and applies the
 * configuration, provision and general info it receives to settings. It tracks progress in two
 * state values, brandingState and secondaryState, where -1 means running. startDynamicBranding
 * sets the main state to running and submits doDynamicBranding2, which runs a DynamicBrandingTask,
 * stores the final result under stateLock, wakes waiters and schedules a retry if the run failed.
 * startDynamicResourceBranding follows the same path for the resource state through
 * doSecondaryDynamicBranding2. The onReceive* methods write settings, forward to the one
 * cooperator and save backup JSON files, which restoreBackups later reapplies and deletes.
 * setBrandingId, reset and waitForDynamicBranding block on stateChanged until the main state is no
 * longer running.
 */
package com.zenrivio.dynamicbranding

import android.content.Context
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.debug.TraceableHandler
import com.zenrivio.android.debug.TraceableRunnable
import com.zenrivio.android.framework.GenericDelegable
import com.zenrivio.android.inflater.Inflater
import com.zenrivio.android.storage.SettingsBatchWriter
import com.zenrivio.provider.Device
import com.zenrivio.provider.Product
import com.zenrivio.utils.FileUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * Serves as the manager, as the cooperator that runBrandingTask hands to each DynamicBrandingTask,
 * and as an inflater parent whose addItem accepts a cooperator, observers, or an object that is
 * both.
 */
class DynamicBrandingManagerImpl(context: Context?) : GenericDelegable(context), DynamicBrandingManager,
    DynamicBrandingCooperator, Inflater.Parent<Any> {
    /**
     * Holds the only downstream cooperator. addItem replaces any earlier one, and every forwarded
     * callback is skipped while this is null.
     */
    private var cooperator: DynamicBrandingCooperator? = null

    // State values: -1 while running, 0 after success, -2 otherwise.
    private var brandingState = -1
    /**
     * secondaryState is set to running under stateLock; the resource worker writes its result without it.
     */
    private var secondaryState = -2
    /**
     * Shared worker handler. It schedules retryRunnable and is also passed to the observable.
     */
    private val workerHandler: Handler = BackgroundWorker.getHandler()
    /**
     * Kept as a single instance so that removeCallbacks in doDynamicBranding2 can cancel a pending
     * retry. Its empty url makes runBrandingTask fall back to the secondary_url setting.
     */
    private val retryRunnable =
        Runnable { startDynamicBranding(null, "") }
    /**
     * Guards brandingState and branding id changes. Because the lock is reentrant, a thread that
     * already holds it can call getDynamicBrandingState and lock again.
     */
    private val stateLock: ReentrantLock = ReentrantLock()
    /**
     * Signalled after every locked write to brandingState, which wakes the await loops in reset,
     * setBrandingId and waitForDynamicBranding.
     */
    private val stateChanged: Condition = stateLock.newCondition()
    private val observable = DynamicBrandingObservable(workerHandler)

    /*
     * Constructor
     */
    init {
        // Only a traceable handler takes a default event label. A plain Handler is used as it is.
        if (workerHandler is TraceableHandler) {
            workerHandler.setDefaultEvent("DynamicBrandingManagerImpl", "worker")
        }
    }

    /*
     * Private functions
     */
    private fun clearDownloadDirs() {
        val context = context
        // Ends with a separator so a configured directory name can be appended directly, e.g.
        // ".../files/" + "branding".
        val workspace = context.filesDir.absolutePath + File.separator
        // Pending backup files are reapplied to settings and deleted before the download
        // directories are emptied.
        restoreBackups()
        var directory = DynamicBrandingConfigSettings.getString(
            context,
            "download_dir",
            "branding"
        )
        // Empties the main download directory, download_dir, which defaults to "branding".
        FileUtils.emptyDir(File(workspace + directory))
        directory = DynamicBrandingConfigSettings.getString(
            context,
            "secondary_dir",
            "plugin"
        )
        // Empties the resource directory, secondary_dir, which defaults to "plugin".
        // runBrandingTask gives this same directory to the task as its workspace.
        FileUtils.emptyDir(File(workspace + directory))
    }

    /**
     * Runs on the worker after startDynamicBranding has set brandingState to -1. It must always
     * leave a non-running state under the lock; otherwise every loop waiting while brandingState
     * is -1 would wait forever.
     */
    private fun doDynamicBranding2(url: String?) {
        val tag = "DynamicBrandingManagerImpl"
        val context = context
        // Cancels any scheduled retry, so a manual start does not also leave a later retry
        // pending.
        workerHandler.removeCallbacks(retryRunnable)
        observable.onDynamicBrandingStart()
        val ret = runBrandingTask(url)
        // The secondary finish event fires for the main run too, before the main finish event that
        // is sent under the lock.
        observable.onSecondaryDynamicBrandingFinish(ret)

        val bidChanged: Boolean
        stateLock.lock()
        try {
            // A missing branding id falls back to an empty one
            bidChanged = if (5 == ret) {
                // Cleanup clears referrer settings, versions and download directories, and only
                // happens when the stored id is not already empty. setBrandingIdLocked2 returns
                // false, and does nothing, when it is.
                setBrandingIdLocked2(
                    "",
                    true
                )
            } else {
                false
            }

            // Signal the main branding state
            observable.onDynamicBrandingFinish(ret)
            // Both states are set from the same result under the lock, so a waiter woken by
            // signalAll sees the final value and never the running value -1. A resource run that
            // is still active keeps its own state.
            brandingState =
                if (ret == 0) 0 else -2
            // A resource run still in progress keeps its -1. Otherwise the resource state mirrors
            // the main result: ret 0 sets both states to 0, and ret 3 sets both to -2.
            if (-1 != secondaryState) {
                secondaryState = brandingState
            }
            stateChanged.signalAll()
        } finally {
            stateLock.unlock()
        }

        // Trigger a BidChanged event
        if (bidChanged) {
            // Called after the lock is released, so the cooperator's callback runs without holding
            // stateLock.
            this.cooperator?.onChangeBrandingId("")
        }

        // Retry after the configured interval (two hours by default) if it failed.
        if (ret != 0) {
            // The interval is read in seconds. For example, a setting of 1800 is raised to 3600
            // and posted as 3,600,000 ms, while the default of 7200 becomes 7,200,000 ms.
            var interval = DynamicBrandingConfigSettings.getInt(
                context,
                "retry_interval",
                7200
            )
            if (interval < 60 * 60) {
                interval = 60 * 60 // minimum 1hr
            }
            // The retry calls startDynamicBranding, which marks the main state as running again
            // before it submits a new run.
            workerHandler.postDelayed(retryRunnable, interval * 1000L)
        }
        McLog.d(tag, "doDynamicBranding() finished.")
    }

    /**
     * Runs on the worker after startDynamicResourceBranding has set secondaryState to -1. The
     * returned result is not used by the submitting runnable.
     */
    private fun doSecondaryDynamicBranding2(url: String?, lastUpdated: String): Int {
        val tag = "DynamicBrandingManagerImpl"
        McLog.d(tag, "doSecondaryDynamicBranding() started.")
        val retVal: Int
        val context = context
        observable.onDynamicBrandingStart()
        // When secondary branding is disabled, no task runs and the result is 8, so secondaryState
        // becomes -2 and res_last_updated stays unchanged.
        if (isSecondaryBrandingEnabled(context)) {
            McLog.d(tag, "doSecondaryDynamicBranding() running")
            retVal = runBrandingTask(url)
            observable.onSecondaryDynamicBrandingFinish(retVal)
        } else {
            // Secondary branding is disabled
            retVal = 8
        }
        if (retVal == 0) {
            // Stored only on success, so a later call with the same non-empty updateValue is
            // answered as up to date without downloading.
            DynamicBrandingConfigSettings.setString(context, "res_last_updated", lastUpdated)
        }
        // Any non-zero result leaves -2, so the next startDynamicResourceBranding is not refused
        // as already in progress.
        secondaryState =
            if (retVal == 0) 0 else -2
        observable.onDynamicBrandingFinish(retVal)
        McLog.d(tag, "doSecondaryDynamicBranding() finished. ret:$retVal")
        return retVal
    }

    /**
     * Null until a resource run succeeds. A null value never equals a non-empty updateValue.
     */
    private val resourceLastUpdated: String?
        get() = DynamicBrandingConfigSettings.getString(context, "res_last_updated", null)

    /**
     * Treated as enabled when the secondary_branding setting is absent.
     */
    private fun isSecondaryBrandingEnabled(aContext: Context): Boolean {
        val secondaryUrlEnable = DynamicBrandingConfigSettings.getBoolean(aContext, "secondary_branding",
                true)
        return secondaryUrlEnable
    }

    /**
     * Restores the config, provision and general backups in that order and skips any file that
     * does not exist. Each file is deleted after its attempt, even a failed one, so a corrupt
     * backup is tried only once.
     */
    private fun restoreBackups() {
        val context = context
        val workspace = context.filesDir.absolutePath + File.separator
        val tag = "DynamicBrandingManagerImpl"
        var input = File(workspace + CONSTANT_CONFIG_BACKUP_FILE)
        if (input.isFile) {
            try {
                val json = readJsonFile(input)
                val storage = DynamicBrandingConfigSettings.getString(context,
                    "legacy.config_manager",
                    "legacy.config_manager")
                McLog.d(tag, "restoreDynamicBrandingSettings(): config = $json")
                // A null backup object is passed, so restoring the settings does not build a new
                // backup.
                writeSettings(context, json, storage, null)
            } catch (e: Exception) {
                McLog.w(tag, "restoring configurations", e)
            }
            input.delete()
        }
        input = File(workspace + "provision_backup.txt")
        if (input.isFile) {
            try {
                val json = readJsonFile(input)
                val storage = DynamicBrandingConfigSettings.getString(context,
                    DynamicBrandingConstants.Config.DEFAULT_PROVISION_STORAGE,
                    DynamicBrandingConstants.Config.DEFAULT_PROVISION_STORAGE)
                McLog.d(tag, "restoreDynamicBrandingSettings(): provision = $json")
                writeSettings(context, json, storage, null)
            } catch (e: Exception) {
                McLog.w(tag, "restoring provision", e)
            }
            input.delete()
        }
        input = File(workspace + "general_backup.txt")
        if (input.isFile) {
            try {
                val json = readJsonFile(input)
                // Reads the same gen_storage key with the same default as onReceiveGeneralInfo, so
                // the restored values land in the storage they came from.
                val storage = DynamicBrandingConfigSettings.getString(context,
                    "gen_storage",
                    "legacy.config_manager")
                McLog.d(tag, "restoreDynamicBrandingSettings(): gen = $json")
                writeSettings(context, json, storage, null)
            } catch (e: Exception) {
                McLog.w(tag, "restoring general info", e)
            }
            input.delete()
        }
    }

    /**
     * Runs a DynamicBrandingTask synchronously on the calling thread and returns its integer
     * result, where 0 means success. The main and resource runs both use this method, so both
     * download into the same secondary_dir workspace.
     */
    private fun runBrandingTask(url: String?): Int {
        val context = context
        val version = Product.getString(context, "product_fullVersion")
        val bid = getBrandingId()
        val clientId = DynamicBrandingReferrerSettings.getString(
            context, "pk",
            ""
        )
        var url1 = url
        // A null or empty url falls back to the secondary_url setting, which in turn defaults to
        // secondaryUrl from the built-in config.
        if (url1.isNullOrEmpty()) {
            val config = DynamicBrandingConstants.BrandingDefaultConfig(
                context
            )
            url1 = DynamicBrandingConfigSettings.getString(
                context,
                "secondary_url",
                config.secondaryUrl
            )
        }
        val directory = DynamicBrandingConfigSettings.getString(
            context,
            "secondary_dir",
            "plugin"
        )
        // With the defaults this gives ".../files/plugin", with no trailing separator.
        val workspace = context.filesDir.absolutePath + File.separator + directory
        val branding = DynamicBrandingTask(
            context,
            url1,
            bid,
            workspace,
            clientId,
            this
        )
        val ret = branding.run()
        // Records the product version only on success. setBrandingIdLocked2 clears it again when
        // it runs with cleanup.
        if (ret == 0) {
            DynamicBrandingConfigSettings.setString(
                context, "secondary_version", version
            )
        }
        return ret
    }

    /**
     * Callers hold stateLock, which signalAll requires. Returns true only when the stored id
     * changes. For example, setting "abc" while "abc" is stored returns false and touches nothing.
     */
    private fun setBrandingIdLocked2(bid: String?, cleanup: Boolean): Boolean {
        val tag = "DynamicBrandingManagerImpl"
        McLog.d(tag, "setBrandingIdLocked($bid, $cleanup)")
        val context = context
        if (bid == getBrandingId()) {
            return false
        }

        // cleanup
        if (cleanup) {
            // The referrer settings are cleared before the new bid is written, so the new id
            // survives the clear.
            DynamicBrandingReferrerSettings.clear(context)
        }

        // Update the Branding ID
        DynamicBrandingReferrerSettings.setString(context, "bid", bid)

        // Reset content version
        if (cleanup) {
            // Resetting both versions and emptying the download directories means content for the
            // old id is not treated as current.
            DynamicBrandingConfigSettings.setString(
                context,
                "content_version", ""
            )
            DynamicBrandingConfigSettings.setString(
                context,
                "secondary_version",
                ""
            )
            clearDownloadDirs()
        }
        // A running state is left alone, so the active run still writes its own result. Otherwise
        // the state drops to -2, since any earlier success applied to the previous id.
        if (-1 != brandingState) {
            brandingState = -2
            stateChanged.signalAll()
        }
        return true
    }

    /*
     * Overrides
     */
    override fun addItem(child: Any) {
        // An object that is both a cooperator and an observer is registered in both roles.
        // Unsupported types are only logged.
        var ret = false
        if (child is DynamicBrandingCooperator) {
            this.cooperator = child
            ret = true
        }
        if (child is DynamicBrandingObserver) {
            registerDynamicBrandingObserver(child)
            ret = true
        }
        if (!ret) {
            McLog.w("DynamicBrandingManagerImpl", "addItem() don't support " + child.javaClass)
        }
    }

    /**
     * Returns an empty string when no id is stored.
     */
    override fun getBrandingId(): String? {
        initializationCheck(true)
        return DynamicBrandingReferrerSettings.getString(context, "bid", "")
    }

    /**
     * Read under the lock so it sees the value from the last locked write.
     */
    override fun getDynamicBrandingState(): Int {
        initializationCheck(true)
        stateLock.lock()
        return try {
            brandingState
        } finally {
            stateLock.unlock()
        }
    }

    override fun getName(): String {
        return "mfe.dynamic-branding"
    }

    /**
     * Starts from -2 and wakes any waiter before the base class initializes.
     */
    override fun initialize() {
        stateLock.lock()
        try {
            brandingState = -2
            stateChanged.signalAll()
        } finally {
            stateLock.unlock()
        }
        super.initialize()
    }

    /**
     * True if either the main run or the resource run is active. The main state is read through
     * the locking getter, which can relock when the caller already holds stateLock.
     */
    override fun isDynamicResourceBrandingInProgress(): Boolean {
        return -1 == getDynamicBrandingState() || -1 == secondaryState
    }

    /**
     * Changes only the stored bid, without cleanup, so referrer settings and downloads are kept.
     * Unlike setBrandingId, it does not wait for a running branding.
     */
    override fun onChangeBrandingId(bid: String?) {
        var bidChanged = false
        stateLock.lock()
        try {
            bidChanged = setBrandingIdLocked2(bid, false)
        } finally {
            stateLock.unlock()
        }
        if (bidChanged) {
            this.cooperator?.onChangeBrandingId(bid)
        }
    }

    override fun onFinishInflate() {}
    /**
     * This and the next three request hooks only forward to the cooperator, and do nothing when
     * none is set.
     */
    override fun onPrepareRequestEntry(entry: Map<String, Any>?) {
        this.cooperator?.onPrepareRequestEntry(entry)
    }

    override fun onPrepareRequestHeader(header: MutableMap<String, String>?) {
        this.cooperator?.onPrepareRequestHeader(header)
    }

    override fun onPrepareSecondaryRequestEntry(entry: Map<String, Any>?) {
        this.cooperator?.onPrepareSecondaryRequestEntry(entry)
    }

    override fun onPrepareSecondaryRequestHeader(header: MutableMap<String, String>?) {
        this.cooperator?.onPrepareSecondaryRequestHeader(header)
    }

    /**
     * Stores the configuration under cfg_storage, forwards it, and saves backup to
     * config_backup.txt for restoreBackups. It then derives user attributes that are only logged;
     * the country code is the only one that also sets a preference flag.
     */
    override fun onReceiveConfiguration(configuration: JSONObject, backup: JSONObject) {
        val entryTag = "DynamicBrandingManagerImpl"
        var values: String? = ""
        McLog.d(entryTag, "onReceiveConfiguration(): json = $configuration")
        // print the keys
        val keys = configuration.keys()
        // A value that cannot be read is skipped silently, so logging never stops the update.
        for (key in keys) {
            try {
                McLog.d(entryTag, "key = $key value = " + configuration.get(key))
            } catch (e: Exception) {
            }
        }
        val context = context
        val storage = DynamicBrandingConfigSettings.getString(context,
            "cfg_storage",
            "legacy.config_manager")
        writeSettings(context, configuration, storage, backup)

        // Fire CONFIG update Event to cooperator.
        this.cooperator?.onReceiveConfiguration(configuration, backup)


        // Backup the settings
        McLog.d(entryTag, "onReceiveConfiguration(): backup = $backup")
        try {
            // A failed backup write is only logged, because the settings have already been
            // written.
            writeJsonFile(backup, File(context.filesDir.toString() + File.separator + CONSTANT_CONFIG_BACKUP_FILE))
        } catch (e: Exception) {
            McLog.w(entryTag, "onReceiveConfiguration()", e)
        }

        //================== device_type ============
        val isTablet = if (DynamicBrandingReferrerSettings.getBoolean(context, "force_tablet", false)) {
            true
        } else if (DynamicBrandingReferrerSettings.getBoolean(context, "force_phone", false)) {
            false
        } else if (Product.getBoolean(context, "force_tablet")) {
            true
        } else if (!Product.getBoolean(context, "force_phone")) {
            Device.getBoolean(
                context,
                "is_tablet"
            )
        } else {
            false
        }
        val deviceType = if (isTablet) "tablet" else "phone"

        //================== application_version ============
        val appVersion = Product.getString(context, "product_fullVersion")

        //================== affiliate and sku_code ============
        var affiliateId = ""
        var skuCode = ""
        try {
            // The unified pair is used unless it is missing, empty or the literal "null". In that
            // case the tablet or phone pair is read instead, and a missing key throws
            // JSONException, which leaves both values empty.
            if (configuration.has("AFFID_SKU_PAIR_UNIFIED")) {
                values =
                    configuration.getString("AFFID_SKU_PAIR_UNIFIED")
            }
            if (TextUtils.isEmpty(values) || values!!.equals("null", ignoreCase = true)) {
                if (isTablet) {
                    values =
                        configuration.getString("AFFID_SKU_PAIR_TAB")
                } else {
                    values = configuration.getString("AFFID_SKU_PAIR")
                }
            }
            // Expects "affiliate,sku": "A1,S2" gives affiliateId "A1" and skuCode "S2". A value
            // without a comma leaves both empty.
            val valueArr: Array<String> = values!!.split(",").toTypedArray()
            if (valueArr.size >= 2) {
                affiliateId = valueArr[0]
                skuCode = valueArr[1]
            }
        } catch (e: JSONException) {
        }

        //================== isForcedRegistration ============
        var isForcedRegistration = ""
        // A missing or unreadable FORCE_REGISTRATION leaves the value as "".
        try {
            val forceRegistration =
                configuration.getBoolean("FORCE_REGISTRATION")
            if (forceRegistration) {
                isForcedRegistration = "true"
            } else {
                isForcedRegistration = "false"
            }
        } catch (e: JSONException) {
        }

        //================== isUpgrade ============
        var isUpgrade = ""
        // "true" only when a stored, non-empty content_version differs from the current full
        // version, e.g. "1.0" stored while running "1.1".
        val lastVersion = DynamicBrandingConfigSettings.getString(
            context,
            "content_version", null
        )
        if (!TextUtils.isEmpty(lastVersion)) {
            if (lastVersion == appVersion) {
                isUpgrade = "false"
            } else {
                isUpgrade = "true"
            }
        } else {
            isUpgrade = "false"
        }

        //================== branding id ============
        val brId = getBrandingId()


        //================== dynamic branding device country code ============
        var simOperatorCountry = Device.getString(context, "sim_op_conuntry")
        // When the SIM country is empty, the network country is used only when the device is not
        // roaming.
        if (TextUtils.isEmpty(simOperatorCountry)) {
            val telephonyManager =  context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val isRoaming = telephonyManager.isNetworkRoaming
            if (!isRoaming) {
                simOperatorCountry = Device.getString(context, "net_op_conuntry")
            }
        }


        McLog.d(entryTag, "user_attribute Device Type $deviceType")
        McLog.d(entryTag, "user_attribute Application Version $appVersion")
        McLog.d(entryTag, "user_attribute Affiliate $affiliateId")
        McLog.d(entryTag, "user_attribute Forced Registration $isForcedRegistration")
        McLog.d(entryTag, "user_attribute Is Upgrade $isUpgrade")
        McLog.d(entryTag, "user_attribute Branding ID $brId")
        McLog.d(entryTag, "user_attribute Package ID $skuCode")
        McLog.d(entryTag, "user_attribute country code $simOperatorCountry")


        // The flag is true only for a non-null, non-empty country code.
        if (simOperatorCountry != null && !TextUtils.isEmpty(simOperatorCountry)) {
            DynamicBrandingPreferences.setCountryCodeSentToAnalytics(
                context,
                true
            )
        } else {
            DynamicBrandingPreferences.setCountryCodeSentToAnalytics(
                context,
                false
            )
        }
    }

    /**
     * Reapplies pending backups first, then dispatches the known file names found in baseDir. A
     * null baseDir returns before the cooperator is called, and a path that cannot be listed skips
     * straight to the cooperator.
     */
    override fun onReceiveContent(baseDir: String?) {
        restoreBackups()

        // Default handling.
        if (baseDir == null) {
            return
        }
        val contents = File(baseDir).listFiles()
        if (contents != null) {
            for (content in contents) {
                // Lowercasing with Locale.US lets "CONFIG_INFO.TXT" match whatever the device
                // locale is.
                val file = content.name.lowercase(Locale.US)
                try {
                    // Each handler gets an empty backup object, so it also overwrites its backup
                    // file with "{}". Other file names are ignored.
                    when (file) {
                        "config_info.txt" -> onReceiveConfiguration(
                            readJsonFile(content), JSONObject()
                        )

                        "provision_info.txt" -> onReceiveProvision(
                            readJsonFile(content), JSONObject()
                        )

                        "general_info.txt" -> onReceiveGeneralInfo(
                            readJsonFile(content), JSONObject()
                        )
                    }
                } catch (e: Exception) {
                    // A failure in one file is logged and the loop continues with the rest.
                    McLog.w(
                        "DynamicBrandingManagerImpl",
                        "Handling content: $file", e
                    )
                }
            }
        }

        // Call the cooperators.
        this.cooperator?.onReceiveContent(baseDir)
    }

    /**
     * Follows the same pattern as onReceiveConfiguration, using gen_storage with default
     * "legacy.config_manager" and the backup file general_backup.txt, which restoreBackups reads.
     */
    override fun onReceiveGeneralInfo(generalInfo: JSONObject, backup: JSONObject) {
        val entryTag = "DynamicBrandingManagerImpl"
        McLog.d(entryTag, "onReceiveGeneralInfo(): json = $generalInfo")
        val context = context
        val storage = DynamicBrandingConfigSettings.getString(context,
            "gen_storage",
            "legacy.config_manager")
        writeSettings(context, generalInfo, storage, backup)

        // Fire GENERAL update Event to cooperator.
        this.cooperator?.onReceiveGeneralInfo(generalInfo, backup)


        // Backup the settings
        McLog.d(entryTag, "onReceiveGeneralInfo(): backup = $backup")
        try {
            writeJsonFile(backup, File(context.filesDir.toString() + File.separator + "general_backup.txt"))
        } catch (e: Exception) {
            McLog.w(entryTag, "onReceiveGeneralInfo()", e)
        }

    }

    /**
     * Uses provision_storage for settings and provision_backup.txt for the backup that
     * restoreBackups later reapplies.
     */
    override fun onReceiveProvision(provision: JSONObject, backup: JSONObject) {
        val entryTag = "DynamicBrandingManagerImpl"
        McLog.d(entryTag, "onReceiveProvision(): json = $provision")
        val context = context
        val storage = DynamicBrandingConfigSettings.getString(context,
            "provision_storage",
            DynamicBrandingConstants.Config.DEFAULT_PROVISION_STORAGE)
        writeSettings(context, provision, storage, backup)

        // Fire Provision update Event to cooperator.
        this.cooperator?.onReceiveProvision(provision, backup)


        // Backup the settings
        McLog.d(entryTag, "onReceiveProvision(): backup = $backup")
        try {
            writeJsonFile(backup, File(context.filesDir.toString() + File.separator + "provision_backup.txt"))
        } catch (e: Exception) {
            McLog.w(entryTag, "onReceiveProvision()", e)
        }
    }

    /**
     * Resource content is only passed on to the cooperator; nothing is stored here.
     */
    override fun onReceiveSecondaryContent(baseDir: String?) {
        this.cooperator?.onReceiveSecondaryContent(baseDir)
    }

    override fun registerDynamicBrandingObserver(observer: DynamicBrandingObserver) {
        // Registered as a global observer, unlike the one-shot observers that the start methods
        // add.
        observable.addGlobalObserver(observer)
    }

    /**
     * Waits for any running main branding, then resets the config settings, empties the download
     * directories and wakes waiters. The cooperator is then told the resulting id.
     */
    override fun reset() {
        val context = context
        stateLock.lock()
        try {

            // Wait if it is still initializing.
            while (-1 == brandingState) {
                try {
                    stateChanged.await()
                } catch (e: Exception) {
                }
            }

            // Reset the settings.
            brandingState = -2
            DynamicBrandingConfigSettings.reset(context)
            // Referrer settings, including bid, are kept when campaign_name exists, so the
            // cooperator then receives the kept id.
            if (!DynamicBrandingReferrerSettings.contains(context, "campaign_name")) {
                DynamicBrandingReferrerSettings.reset(context)
            }
            clearDownloadDirs()
            stateChanged.signalAll()
        } finally {
            stateLock.unlock()
        }
        this.cooperator?.onChangeBrandingId(getBrandingId())
        super.reset()
    }

    /**
     * A null id is treated as an empty one. Waiting first means the cleanup in
     * setBrandingIdLocked2 never runs while brandingState is -1.
     */
    override fun setBrandingId(bidBase: String?) {
        initializationCheck(true)
        val bid = bidBase ?: ""
        var bidChanged = false
        stateLock.lock()
        try {

            //wait if it is still initializing.
            while (-1 == brandingState) {
                try {
                    stateChanged.await()
                } catch (e: Exception) {
                }
            }
            bidChanged = setBrandingIdLocked2(bid, true)
        } finally {
            stateLock.unlock()
        }
        if (bidChanged) {
            this.cooperator?.onChangeBrandingId(bid)
        }
    }

    override fun startDynamicBranding(observer: DynamicBrandingObserver?, url: String) {
        initializationCheck(true)
        stateLock.lock()
        try {
            observer?.apply {
                // The flag passed is brandingState != 0, evaluated before the state is set to
                // running.
                observable.addOneshotObserver(this, brandingState != 0)
            }

            // Set under the lock before submitting, so waitForDynamicBranding called right after
            // this blocks until doDynamicBranding2 stores its result.
            brandingState = -1
            BackgroundWorker.submit(object : TraceableRunnable("DynamicBrandingManagerImpl", "do") {
                override fun run() {
                    doDynamicBranding2(url)
                }
            })
        } finally {
            stateLock.unlock()
        }
    }

    /**
     * Returns true when the resources are already up to date or a run was started, and false when
     * either run is in progress. An empty updateValue always starts a download. For example, with
     * "v3" stored and updateValue "v3", it returns at once and registers no observer.
     */
    override fun startDynamicResourceBranding(
        url: String,
        updateValue: String,
        observer: DynamicBrandingObserver?
    ): Boolean {
        initializationCheck(true)
        if (!TextUtils.isEmpty(updateValue) && updateValue == resourceLastUpdated) {

            // Already up to date.
            McLog.d("DynamicBrandingManagerImpl", "Dynamic Branding resource up to date:$updateValue")
            return true
        }

        // Add this observer to the list
        observer?.apply {
            observable.addOneshotObserver(this, brandingState != 0)
        }

        stateLock.lock()
        try {
            // Checking and marking as running in one locked section keeps two callers from both
            // starting a resource run.
            if (isDynamicResourceBrandingInProgress()) {
                McLog.i(
                    "DynamicBrandingManagerImpl",
                    "Dynamic Branding already in progress:$brandingState"
                )
                return false
            }

            // Start a background task to download the resources, if not in running state.
            secondaryState = -1 // secondaryState is used. Don't use brandingState
        } finally {
            stateLock.unlock()
        }
        // Submitted after unlocking; secondaryState is already -1, so concurrent callers are
        // refused.
        BackgroundWorker.submit(object :
            TraceableRunnable("DynamicBrandingManagerImpl", "dosecondary") {
            override fun run() {
                doSecondaryDynamicBranding2(url, updateValue)
            }
        })
        return true
    }

    override fun unregisterDynamicBrandingObserver(observer: DynamicBrandingObserver?) {
        observable.removeObserver(observer)
    }

    /**
     * Blocks until the main state is not -1, and returns at once when no run is active.
     * Interruptions are ignored.
     */
    @FindBugsSuppressWarnings("WA_NOT_IN_LOOP")
    override fun waitForDynamicBranding() {
        stateLock.lock()
        try {
            while (-1 == brandingState) {
                try {
                    stateChanged.await()
                } catch (e: Exception) {
                }
            }
        } finally {
            stateLock.unlock()
        }
    }

    companion object {
        /*
         * Constants
         */
        const val CONSTANT_CONFIG_BACKUP_FILE = "config_backup.txt"

        /*
         * Private static functions
         */
        private fun writeSettings(
            context: Context, json: JSONObject, defStorage: String?,
            backup: JSONObject?
        ) {
            // Applies all JSON entries through one SettingsBatchWriter, with defStorage as the
            // default storage, and then commits the batch.
            val settings = SettingsBatchWriter(context)
            settings.set(json, defStorage, backup)
            settings.commit()
        }

        /**
         * Parses only the first line, starting from its first "{". For example, the line x={"a":1}
         * yields {"a":1}. An empty file yields an empty object, and a first line with no "{" makes
         * substring throw.
         */
        private fun readJsonFile(file: File): JSONObject {
            val json: JSONObject
            val inputStream = FileInputStream(file)
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val line = reader.readLine()
                if (null != line) {
                    json = JSONObject(line.substring(line.indexOf("{", 0)))
                } else {
                    json = JSONObject()
                }
            } finally {
                // Closing the reader also closes the stream. The stream is closed directly only
                // when the reader was never created.
                if (null != reader) {
                    reader.close()
                } else {
                    inputStream.close()
                }
            }
            return json
        }

        @Throws(Exception::class)
        private fun writeJsonFile(json: JSONObject, file: File) {
            // Writes the object as a single line, replacing any existing file, which is the form
            // readJsonFile reads back.
            val outputStream = FileOutputStream(file)
            var writer: BufferedWriter? = null
            try {
                writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                writer.write(json.toString())
            } finally {
                if (null != writer) {
                    writer.close()
                } else {
                    outputStream.close()
                }
            }
        }
    }
}

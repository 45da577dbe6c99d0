/*
 * Drives one-time start-up of the core: InitializeCore first runs the version upgrade and
 * per-database integrity checks and moves device-id storage to encrypted form. It then applies the
 * environment, initializes the client, records the database setup time, schedules periodic work
 * and registers activity callbacks. The upgrade path renames an existing database file to a backup
 * name, merges it back through DBUtils and deletes the backup, reporting each step to a telemetry
 * session. The static initialized flag set by InitializeCore is read back by isCoreInitialized,
 * which also requires every category database file and no pending version change.
 */
package com.zenrivio.csp.internal.base.utils;

import android.app.Application;
import android.content.Context;

import com.zenrivio.csp.core.CoreAPI;
import com.zenrivio.csp.internal.base.CspActivityLifeCycleListener;
import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.CspTokenKeyStore;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.DBUtils;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.enrollment.CspDeviceIdStore;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollInfo;
import com.zenrivio.csp.internal.base.enrollment.context.CdcPropertyStore;
import com.zenrivio.csp.internal.base.enrollment.context.CspEnrollmentDataStore;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.factory.CspSchedulerFactory;
import com.zenrivio.csp.internal.base.security.CspSecurityContext;
import com.zenrivio.csp.internal.constants.SecurityToken;
import com.zenrivio.csp.service.CspPeriodicWorkManager;

import java.io.File;
import java.util.List;

public class CoreUtils {

    private static final String logTag = "CoreUtils";
    /**
     * Holds the client's result from the last InitializeCore; isCoreInitialized starts from it but
     * can still report false.
     */
    public static boolean initialized = false;
    /**
     * Written only through setDbCreationTime and copied into the property store by
     * storeDbCreationTime when no setup time is stored yet.
     */
    public static String mDbCreationTime = "";

    /**
     * Order matters: the upgrade and integrity checks run before the client initializes, so it
     * opens already migrated files, and the environment is applied before initialization too.
     * Returns the client's initialization result, and the remaining steps run whatever that result
     * is.
     */
    public static boolean InitializeCore(Context context)
    {
        // Check for upgrade of database.
        handleDbUpgrade(context);

        // Apply environment configuration
        applyEnvironment(context);

        // After upgrade is handled we need to initialize CSP.
        initialized = McCSPClientImpl.getInstance(context).InitializeCore();
        // Runs after client initialization because it opens every category database and stops
        // early if any of them fails to open.
        storeDbCreationTime(context);

        // Schedule the periodic work
        CspPeriodicWorkManager.schedulePeriodic(context, true, 0);

        //Register lifecycle callbacks for activity pause/resume events.
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new CspActivityLifeCycleListener(context));

        // The device id is backed up only when no backup exists yet, so later runs keep the first
        // saved value.
        String backupCd = SharedPrefUtils.getBackUpCd(context);
        if(null == backupCd || backupCd.isEmpty()) {

            Tracer.d(logTag, "Backing up old cd");
            String oldCd = SharedPrefUtils.getDeviceID(context);
            Tracer.d(logTag, "Old cd= " + oldCd);

            if (null != oldCd && !oldCd.isEmpty()) {

                Tracer.d(logTag, "Storing id = " + oldCd);
                // Only ids under 50 characters are saved, while checkCDIntegrity rejects ids over
                // 50. A 49-character id is backed up; an id of exactly 50 passes the check but is
                // not saved.
                if (oldCd.length() < 50)
                    SharedPrefUtils.backUpCD(context, oldCd);
            }
        }
        return initialized;
    }

    private static void upgradeLegacyDb(Context context, String cspDbPath, CspTelemetrySessionWrap telemetrySession) {
        // With a null backup name nothing is renamed or merged.
        String tempDbName = CspDbConfig.getDbBackUpFileName("csp.db");

        if (tempDbName != null) {
            // String.replace swaps every occurrence of csp.db in the path, so the backup stays in
            // the same folder under the backup name.
            String tempDbPath = cspDbPath.replace("csp.db", tempDbName);

            // The legacy file is moved aside first so the merge reads from the backup while the
            // category databases are written; the backup is deleted after the merge.
            FileUtils.renameFile(cspDbPath, tempDbPath);
            telemetrySession.PUSH_LOG("Source db has been renamed from csp.db to " +  tempDbName, null);

            DBUtils.mergeToAllDBs(context, tempDbPath, telemetrySession);
            //Delete the temp db after upgrade.
            telemetrySession.PUSH_LOG("MergeToAllDBs successful. Deleting temp db", null);
            Tracer.d(logTag, "DB Upgrade Over. Deleting temp db");

            FileUtils.deleteFile(tempDbPath);
        }
    }

    /**
     * Each category file is renamed to its backup name, merged back into its category through
     * DBUtils.mergeDB, and the backup is deleted, one category at a time in CspDbConfig list
     * order.
     */
    private static void mergeCategoryDbs(Context context, CspTelemetrySessionWrap telemetrySession) {
        List<DBCategory> dbList = CspDbConfig.getDbList();
        for (DBCategory dbcategory : dbList) {
            String path = context.getDatabasePath(dbcategory.getDBFileName()).getAbsolutePath();
            String tempDbName = CspDbConfig.getDbBackUpFileName(dbcategory.getDBFileName());
            String tempPath = path.replace(dbcategory.getDBFileName(), tempDbName);

            FileUtils.renameFile(path, tempPath);
            DBUtils.mergeDB(context, tempPath, dbcategory);
            telemetrySession.PUSH_LOG("Data has been merged from"+ tempPath + "to" + dbcategory, null);
            FileUtils.deleteFile(tempPath);
            Tracer.i(logTag, tempDbName + " deleted successfully.");
            telemetrySession.PUSH_LOG(tempDbName + " deleted successfully.", null);
        }
    }

    private static void cancelOldScheduler(Context context)
    {
        Tracer.i(logTag, "Cancelling old scheduler during CSP upgrade.");
        CspSchedulerFactory.cancelAlarmScheduler(context);
    }

    /**
     * Returns the given id unless it is null, empty or longer than 50 characters, in which case a
     * stored backup replaces it if one exists. For example, a 60-character id with backup abc
     * yields abc, and with no backup the 60-character id comes back unchanged.
     */
    public static String checkCDIntegrity(Context context, String cd)
    {
        if(cd == null || cd.isEmpty() || cd.length() > 50)
        {
            Tracer.d(logTag, "Fall back cd");
            // Restore from the backup of cd/deviceId
            String FallbackCD = SharedPrefUtils.getBackUpCd(context);

            if(FallbackCD !=null && !FallbackCD.isEmpty()) {
                cd = FallbackCD;
            }
        }

        return cd;
    }

    /********** SDK UPGRADE TO NEW VERSION *****************************/

    private static void handleDbUpgrade(Context context)
    {
        Tracer.i(logTag, "Inside handling csp db upgrade");
        // Check if it is an upgrade or fresh installation
        int oldSdkVersion = SharedPrefUtils.getSDKVersion(context);
        // Read before upgradeToNewVersion stores the new version, so it reflects the previous
        // install: any stored version above zero counts as an upgrade.
        boolean isUpgrade = (oldSdkVersion > 0) ? true : false;
        Tracer.d(logTag, "Is upgrade = " + isUpgrade);
        if (SharedPrefUtils.isNewVersion(context)) {
            Tracer.i(logTag, "It is new version. Performing upgrade");
            upgradeToNewVersion(context);
        }

        //Perform DB Integrity check on every existing db
        performDBIntegrityCheck2(context);

        // Called on every start, not only after a version change; the work inside is gated by the
        // encryption setting.
        encryptDeviceIdIfNeeded(context, isUpgrade);

    }

    /**
     * Encrypts the enrollment data and the device id stored in plain text, if encryption is not yet enabled,
     * and then enables the encryption setting.
     */
    private static void encryptDeviceIdIfNeeded(Context context, boolean isUpgrade) {
        // The whole block is skipped once the encryption setting reads true.
        if(!SharedPrefUtils.isEncryptionEnabled(context, false))
        {
            try {

                CspEnrollmentDataStore store = new CspEnrollmentDataStore(context);
                // A failure here is only logged, so the device id step below still runs.
                store.encryptDataOnUpgrade();

            } catch (Exception e) {
                Tracer.e(logTag, e.getMessage());
            }

            Tracer.d(logTag, "Encrypting device id");
            final CspDeviceIdStore deviceIdStore = new CspDeviceIdStore(context);
            final CspEnrollInfo enrollInfo = deviceIdStore.get();

            if (enrollInfo != null) {
                String did = enrollInfo.getCspDeviceId().getDeviceId();
                Tracer.d(logTag, "Device id from db = " + did);
                if (StringUtils.isValidString(did)) {
                    // The setting is turned on before store(...) re-saves the entry, so the
                    // re-save happens with encryption already enabled; an entry without a valid id
                    // is left as it was.
                    SharedPrefUtils.setIsEncryptionEnabled(context, true);
                    deviceIdStore.store(enrollInfo);
                }
            }
        }

        // Set in every case, including when no enrollment entry or valid id was found.
        SharedPrefUtils.setIsEncryptionEnabled(context, true);
    }

    private static void performDBIntegrityCheck2(Context context) {
        Tracer.i(logTag, "performDBIntegrityCheck() called");
        List<DBCategory> dbList = CspDbConfig.getDbList();
        for (DBCategory dbcategory : dbList) {
            ICspDatabase iDb = CspDbFactory.getInstance().getDB(dbcategory);
            // Only database files already on disk are checked, so a fresh install skips every
            // category.
            if (FileUtils.isFileExist(context, context.getDatabasePath(iDb.getDbName()))) {
                try {
                    iDb.openDB(context, true);//Get java level lock to avoid conflict with other thread.
                    // The class-level lock lets only one thread at a time run a table check among
                    // callers that lock on CoreUtils.class.
                    synchronized (CoreUtils.class)
                    {
                        iDb.performTableIntegrityCheck(context);
                    }
                } catch (Exception e) {
                    Tracer.e(logTag, "Exception during DB integrity check of database : " + dbcategory.getDBFileName()
                            + ". Exception details :" + e.getMessage());
                }
                finally {
                    // Runs even when openDB throws, so the database is closed before the next
                    // category.
                    iDb.closeDB();
                }
            }
        }
    }

    /**
     * Chooses one migration source in priority order: already split category databases (detected
     * by the PP file), then csp.db in the databases folder, then csp.db in the files folder.
     */
    private static void performDBUpgrade(Context context)
    {
        CspTelemetrySessionWrap telemetrySession = new CspTelemetrySessionWrap();
        try {
            telemetrySession.setOrigin("CSP_APP_ID_PLACEHOLDER", "telemetry", "coreapi",
                    "CoreUtils.performDBUpgrade");

            if (FileUtils.isFileExist(context, context.getDatabasePath(DBCategory.PP.getDBFileName()))) {

                Tracer.d(logTag, "New version detected with already split DB");
                telemetrySession.PUSH_LOG("New version detected with already split DB", null);
                mergeCategoryDbs(context, telemetrySession);

            } else if (FileUtils
                    .isFileExist(context, context.getDatabasePath("csp.db"))) {

                Tracer.d(logTag, "DB upgrade needed from csp.db in database folder");
                telemetrySession.PUSH_LOG("DB upgrade needed from csp.db in database folder", null);
                String path = context.getDatabasePath("csp.db").getAbsolutePath();
                if (path != null) {
                    upgradeLegacyDb(context, path, telemetrySession);
                }
            } else if (FileUtils.isFileExist(context, context.getFileStreamPath(("csp.db")))) {
                Tracer.d(logTag, "DB upgrade needed from csp.db in files folder");
                telemetrySession.PUSH_LOG("DB upgrade needed from csp.db in files folder", null);
                String path = DBUtils.getCspDBPath(context);
                if (path != null) {
                    upgradeLegacyDb(context, path, telemetrySession);
                }
            }

            // Reached even when no branch matched, so the upgrade time is recorded on every
            // version change that gets here without an exception.
            Tracer.d(logTag, "DB upgrade successful");
            telemetrySession.PUSH_LOG("DB upgrade successful", null);
            CdcPropertyStore cdcPropertyStore = new CdcPropertyStore(context);
            cdcPropertyStore.set("dbupgrade_time", String.valueOf(DeviceUtils.getCurrentTime()));
        } finally {
            // Reported in finally, so logs pushed before an exception are still sent.
            telemetrySession.report();
        }
    }

    /**
     * Returns the value of the first token keyed ac, or an empty string when the tokens could not
     * be built or none has that key.
     */
    public static String getAuthenticationCode(Context context, String appKey, String deviceId, String clientId)
    {
        SecurityToken[] tokens = getSecurityTokens(context, appKey, deviceId, clientId);
        String authCode = "";

        if(tokens == null)
            return authCode;

        for(SecurityToken set : tokens)
        {
            if("ac".equals(set.getKey())) {
                authCode = set.getValue();
                break;
            }
        }

        return authCode;
    }

    public static String getDbCreationTime() {
        return mDbCreationTime;
    }

    /**
     * Returns null when no token key store exists for the app id or when any step throws, and the
     * exception is only logged. A null clientId is passed on as an empty string.
     */
    public static SecurityToken[] getSecurityTokens(Context context, String uri, String verb, String clientId)
    {
        SecurityToken[] tokens = null;
        try {
            CspTokenKeyStore tokenKeyStore=  CspTokenKeyStore.getTokenKeyStore(context, "CSP_APP_ID_PLACEHOLDER");
            String nClientId = (clientId == null ? "" : clientId);
            if(tokenKeyStore != null)
            {
                CspSecurityContext mCspSecurityContext = new CspSecurityContext(tokenKeyStore.getAppKey(),
                        tokenKeyStore.getSharedKey(), nClientId, "", "",
                        tokenKeyStore.getSecureHashIterationCount(), 0);

                mCspSecurityContext.setEmptyValue(true);
                tokens = mCspSecurityContext.getTokens(uri, verb, "", "",
                        "", false);
            }
        } catch (Exception e) {
            Tracer.e(logTag, "Exception in getSecurityTokens() : " + e.getMessage());
        }
        return tokens;
    }

    public static int getVersionCode(Context context) {
        try {
            final String ConstVersionName = getVersionName();
            final String[] arr = ConstVersionName.split("\\.");
            String versionCode = arr[0] + arr[1]
                    + arr[2] + arr[3];
            return Integer.valueOf(versionCode);
        } catch (Exception e) {
            Tracer.e("Constants", "Exception while forming version code for version name " + getVersionName()
                    + ":" + e.getMessage());
        }
        return -1;
    }

    public static String getVersionName() {
        return CoreAPI.CORE_API_INSTANCE.getVersion();
    }

    /**
     * The new version is stored only after the database upgrade and scheduler cancel both return,
     * so an exception from either leaves the old version in place for the next start.
     */
    private static void upgradeToNewVersion(Context context)
    {
        performDBUpgrade(context);
        cancelOldScheduler(context);
        //Just update the version
        int versionCode = getVersionCode(context);
        SharedPrefUtils.setSDKVersion(context, versionCode);
    }

    /**
     * Reads the environment through EnvUtils and hands it to the client, returning the client's
     * result.
     */
    private static boolean applyEnvironment(Context context)
    {
        boolean isSet = false;

        String env = EnvUtils.getEnvironment(context);
        Tracer.i(logTag, "Setting environment to :" + env);
        isSet = McCSPClientImpl.getInstance(context).SetEnvironment(env);

        return isSet;
    }

    public static boolean isAppIdValid(String appId) {
        // Valid means 1 to 64 characters.
        return (appId != null && !appId.isEmpty() && appId.length() <= 64);
    }

    /**
     * Returns false when any category database file is missing. Otherwise it returns the
     * initialized flag, except that a pending version change also forces false so that the caller
     * runs InitializeCore again with the upgrade.
     */
    public static boolean isCoreInitialized(Context context)
    {
        boolean isDbExists = true;
        boolean initStatus  = initialized;//CSP is initialized and not in a new version scenario.
        List<DBCategory> dbList = CspDbConfig.getDbList();
        for (DBCategory dbcategory : dbList) {
            File dbFile = context.getDatabasePath(dbcategory.getDBFileName());
            // Once one file is missing, the flag stays false for the rest of the loop.
            if(isDbExists == false || FileUtils.isFileExist(context, dbFile) == false)
            {
                isDbExists = false;
            }
        }

        if(false == isDbExists)
        {
            initStatus = false;// Not all db files are exits.Hence no core initialized
        }
        else if(true == initStatus)
        {
            // Only when core initialize and db exists, we check for new version upgrade.
            if(SharedPrefUtils.isNewVersion(context)) {
                initStatus = false;//During SDK upgrade it is not fully initialized.Hence this will trigger core initialization with upgrade
            }
        }

        return initStatus;
    }

    public static void setDbCreationTime(String dbCreationTime) {
        mDbCreationTime = dbCreationTime;
    }

    /**
     * Each category is opened and closed only to confirm that it opens; if any open returns false,
     * the method returns without writing. The setup time is written once, and later calls keep the
     * first value.
     */
    public static void storeDbCreationTime(Context context)
    {

        CdcPropertyStore cdcPropertyStore = null ;
        List<DBCategory> list =  CspDbConfig.getDbList();
        for(DBCategory dbCategory:  list) {
            ICspDatabase cspDbCategory = CspDbFactory.getInstance().getDB(dbCategory);
            try {
                if (false == cspDbCategory.openDB(context, false)) {
                    return;
                }
            }
            finally {
                cspDbCategory.closeDB();
            }
        }

        cdcPropertyStore = new CdcPropertyStore(context);
        String initTime = cdcPropertyStore.get("dbsetup_time");

        if(null == initTime || initTime.isEmpty()) {
            cdcPropertyStore.set("dbsetup_time", getDbCreationTime());
        }
    }
}

/*
 * Static getters and setters over Android SharedPreferences. Most values live in a preference file
 * named after their own PreferenceKeyType string and use that same string as the entry key.
 * getLong, setLong and the encryption flag instead share the single file "csp_persistent_pref".
 * Every write uses commit(), so the value is on disk before the setter returns. The device ID is
 * decrypted and integrity-checked on read, and the backup CD is stored Base64-encoded. A missing
 * string reads as "", except in getBackUpCd, which returns null.
 */
package com.zenrivio.csp.internal.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zenrivio.csp.internal.base.encryption.EncryptionManager;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.constants.PreferenceKeyType;

public class SharedPrefUtils
{

   /**
    * Any key passed to getLong or setLong shares this file with the encryption flag, so it must
    * differ from that key's string, or the long and boolean types would clash on read.
    */
   private static SharedPreferences getPersistentPrefs(Context context)
   {
      return context.getSharedPreferences("csp_persistent_pref",
            Context.MODE_PRIVATE);
   }

   public static void backUpCD(final Context ctx, final String cd)
   {
      final SharedPreferences prefs = ctx.getSharedPreferences(
            PreferenceKeyType.KEY_BACKUP_CD.toString(), Context.MODE_PRIVATE);
      // Encodes the platform-default-charset bytes of cd, which must be non-null; Base64.DEFAULT
      // adds line breaks, and the matching decode in getBackUpCd accepts them.
      String encodedCD = Base64.encodeToString(cd.getBytes(),
            Base64.DEFAULT);
      prefs.edit()
            .putString(PreferenceKeyType.KEY_BACKUP_CD.toString(), encodedCD)
            .commit();
   }

   public static String getBackUpCd(final Context ctx)
   {
      final SharedPreferences prefs = ctx.getSharedPreferences(
            PreferenceKeyType.KEY_BACKUP_CD.toString(), Context.MODE_PRIVATE);
      String encodedBackupCD = prefs.getString(
            PreferenceKeyType.KEY_BACKUP_CD.toString(), null);
      // An absent or empty stored value yields null, not "", so callers must check for null.
      if (encodedBackupCD != null && !encodedBackupCD.isEmpty())
      {
         String backupCd = new String(
               Base64.decode(encodedBackupCD, Base64.DEFAULT));
         return backupCd;
      }
      return null;
   }

   public static String getBaiduID(Context context)
   {
      // Returns "" when no ID has been saved with setBaiduID.
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_BAIDU_ID.toString(), Context.MODE_PRIVATE);
      String channelId = prefs.getString(
            PreferenceKeyType.KEY_BAIDU_ID.toString(), "");
      return channelId;

   }

   public static boolean getBooleanStateForKey(Context ctx, String key)
   {
      // Generic flag store: the key names both the preference file and the entry, and an unset key
      // reads as false.
      SharedPreferences prefs = ctx.getSharedPreferences(key,
            Context.MODE_PRIVATE);
      return prefs.getBoolean(key, false);
   }

   public static String getCookieStoreJson(Context context)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_COOKIE_STORE.toString(), Context.MODE_PRIVATE);
      String cookeStoreJson = prefs.getString(
            PreferenceKeyType.KEY_COOKIE_STORE.toString(), "");
      return cookeStoreJson;
   }

   public static String getDeviceID(Context context)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_DEVICE_ID.toString(), Context.MODE_PRIVATE);
      String serviceId = prefs.getString(
            PreferenceKeyType.KEY_DEVICE_ID.toString(), "");

      // An empty value means nothing was ever stored, and it is returned without attempting
      // decryption.
      if (serviceId.isEmpty())
      {
         return serviceId;
      } else
      {
         try
         {
            // The stored value is decrypted with EncryptionManager and then passed through
            // CoreUtils.checkCDIntegrity; any exception from either step yields "", the same
            // result as absence.
            String decryptedDeviceId = EncryptionManager.decrypt(context,
                  serviceId);
            String checkedServiceId = CoreUtils.checkCDIntegrity(context,
                  decryptedDeviceId);
            return checkedServiceId;
         } catch (Exception e)
         {
            Tracer.e("SharedPref", e.getMessage());
            return "";
         }
      }
   }

   public static String getHardwareIdGUID(Context context)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_HARDWARE_GUID.toString(),
            Context.MODE_PRIVATE);
      String hardwareId = prefs.getString(
            PreferenceKeyType.KEY_HARDWARE_GUID.toString(), "");
      return hardwareId;
   }

   public static long getLifeCycleEventTriggered(final Context ctx)
   {
      final SharedPreferences prefs = ctx.getSharedPreferences(
            PreferenceKeyType.KEY_LIFECYCLE_EVENT_UPLOADED.toString(), Context.MODE_PRIVATE);
      // Returns 0 when no time has been recorded with setLifeCycleEventTriggered.
      return prefs.getLong(PreferenceKeyType.KEY_LIFECYCLE_EVENT_UPLOADED.toString(), 0);
   }

   public static long getLong(Context context, String key, long defaultValue)
   {
      SharedPreferences prefs = getPersistentPrefs(context);

      return prefs.getLong(key, defaultValue);
   }

   public static int getSDKVersion(Context context)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_SDK_VERSION.toString(), Context.MODE_PRIVATE);
      // A default of 0 makes isNewVersion return true for any positive version code on the first
      // run.
      return prefs.getInt(PreferenceKeyType.KEY_SDK_VERSION.toString(), 0);
   }

   public static String getSoftwareIdGUID(Context context)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_SOFTWARE_GUID.toString(),
            Context.MODE_PRIVATE);
      String hardwareId = prefs.getString(
            PreferenceKeyType.KEY_SOFTWARE_GUID.toString(), "");
      return hardwareId;

   }

   public static boolean isEncryptionEnabled(Context context,
            boolean defaultOption)
   {
      SharedPreferences prefs = getPersistentPrefs(context);

      boolean isEncryptionEnabled = prefs.getBoolean(
            PreferenceKeyType.KEY_ENCRYPTION_ENABLED.toString(), defaultOption);
      return isEncryptionEnabled;
   }

   public static boolean isFirstDataCollectionTiggerTask(Context context)
   {
      SharedPreferences prefs = context
            .getSharedPreferences(
                  PreferenceKeyType.KEY_FIRST_DATA_COLLECTION_TRIGGER_CALL
                        .toString(), Context.MODE_PRIVATE);
      String key = prefs
            .getString(PreferenceKeyType.KEY_FIRST_DATA_COLLECTION_TRIGGER_CALL
                  .toString(), "");
      // Returns true until setIsFirstDataCollectionTriggerTask stores a non-empty value; after
      // that it returns false.
      return !StringUtils.isValidString(key);
   }

   public static boolean isNewVersion(Context ctx)
   {
      int preference = getSDKVersion(ctx);
      int currentCode = CoreUtils.getVersionCode(ctx);

      // Example: stored 0 (never set) and version code 12 gives true; after setSDKVersion(ctx, 12)
      // it gives false. A lower current code also gives false.
      return preference < currentCode;
   }

   public static void setBaiduID(Context context, String channelId)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_BAIDU_ID.toString(), Context.MODE_PRIVATE);
      prefs.edit()
            .putString(PreferenceKeyType.KEY_BAIDU_ID.toString(), channelId)
            .commit();

   }

   public static void setBooleanStateForKey(Context ctx, String key, boolean state)
   {
      SharedPreferences prefs = ctx.getSharedPreferences(key,
            Context.MODE_PRIVATE);
      prefs.edit().putBoolean(key, state).commit();
   }

   public static void setDeviceID(Context context, String deviceId)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_DEVICE_ID.toString(), Context.MODE_PRIVATE);
      // The string is stored verbatim, while getDeviceID decrypts whatever is stored, so a value
      // that must read back needs to be in the form EncryptionManager.decrypt accepts.
      prefs.edit()
            .putString(PreferenceKeyType.KEY_DEVICE_ID.toString(), deviceId)
            .commit();
   }

   public static void setHardwareIdGUID(Context context, String hardwareId)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_HARDWARE_GUID.toString(),
            Context.MODE_PRIVATE);
      prefs.edit()
            .putString(PreferenceKeyType.KEY_HARDWARE_GUID.toString(),
                  hardwareId).commit();
   }

   public static void setIsEncryptionEnabled(Context context,
         boolean enableEncryption)
   {
      SharedPreferences prefs = getPersistentPrefs(context);
      prefs.edit()
            .putBoolean(PreferenceKeyType.KEY_ENCRYPTION_ENABLED.toString(),
                  enableEncryption).commit();
   }

   public static void setIsFirstDataCollectionTriggerTask(Context context)
   {
      SharedPreferences prefs = context
            .getSharedPreferences(
                  PreferenceKeyType.KEY_FIRST_DATA_COLLECTION_TRIGGER_CALL
                        .toString(), Context.MODE_PRIVATE);
      // The key's own string is stored as the value; only its being non-empty matters to
      // isFirstDataCollectionTiggerTask.
      prefs.edit()
            .putString(
                  PreferenceKeyType.KEY_FIRST_DATA_COLLECTION_TRIGGER_CALL
                        .toString(),
                  PreferenceKeyType.KEY_FIRST_DATA_COLLECTION_TRIGGER_CALL
                        .toString()).commit();
   }

   public static void setLifeCycleEventTriggered(final Context ctx, final long time)
   {
      final SharedPreferences prefs = ctx.getSharedPreferences(
            PreferenceKeyType.KEY_LIFECYCLE_EVENT_UPLOADED.toString(), Context.MODE_PRIVATE);
      prefs.edit()
            .putLong(PreferenceKeyType.KEY_LIFECYCLE_EVENT_UPLOADED.toString(), time)
            .commit();
   }

   public static void setLong(Context context, String key, long value)
   {
      SharedPreferences prefs = getPersistentPrefs(context);
      prefs.edit().putLong(key, value).commit();

   }

   public static void setSDKVersion(Context context, int latestCode)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_SDK_VERSION.toString(), Context.MODE_PRIVATE);
      // Storing the current version code here is what turns isNewVersion false for that code.
      prefs.edit()
            .putInt(PreferenceKeyType.KEY_SDK_VERSION.toString(), latestCode)
            .commit();
   }

   public static void setSoftwareIdGUID(Context context, String hardwareId)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_SOFTWARE_GUID.toString(),
            Context.MODE_PRIVATE);
      prefs.edit()
            .putString(PreferenceKeyType.KEY_SOFTWARE_GUID.toString(),
                  hardwareId).commit();
   }

   public static void updateCookieStoreInPreference(Context context,
         String cookieStore)
   {
      SharedPreferences prefs = context.getSharedPreferences(
            PreferenceKeyType.KEY_COOKIE_STORE.toString(), Context.MODE_PRIVATE);
      // Replaces the whole stored cookie JSON string; getCookieStoreJson returns "" until this has
      // been called.
      prefs.edit()
            .putString(PreferenceKeyType.KEY_COOKIE_STORE.toString(),
                  cookieStore).commit();
   }
}

/*
 * Turns platform actions into security events for the ASF security manager and turns the answers
 * into decisions. Each send* method wraps one action in an event and passes it to
 * SecurityEventSender.sendEvent: an activity start, a broadcast, a mount, Bluetooth or location
 * access, or a package install, delete, update, start or stop. In the decision methods a missing
 * answer (null or NONE) allows, and so does an exception. TIMEOUT and DELIVERY_ERROR fall back per
 * method, often allowing system apps and denying user apps, and device admin packages escape
 * several denials. Two pieces of static state are shared: callingPackage, set by setCallingPackage
 * and cleared by the next package or app event, and a short-lived cache of PackageInfo from
 * allowed deletions that lets sendAppStopEvent still describe a removed app.
 */
package com.intel.asf;

import android.app.AppGlobals;
import android.app.admin.IDevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageParser;
import android.content.pm.UserInfo;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AsfAosp {
    /**
     * Maps a package name to the PackageInfo captured when its deletion was allowed. Only
     * sendPackageDeleteEvent writes it and only sendAppStopEvent reads it, both while synchronized
     * on this map, so a stop event for a just-removed package can still carry its info.
     */
    private static Map<String, CachedPackageInfo> packageInfoCache =
            new HashMap<String, CachedPackageInfo>();

    // This class wraps a PackageInfo and expires it after 5 minutes.
    private static class CachedPackageInfo {
        private PackageInfo packageInfo;
        /**
         * Deadline on the System.nanoTime clock, which is monotonic, so changes to the wall clock
         * neither extend nor shorten an entry's life.
         */
        private long expiresAtNanos;

        public CachedPackageInfo(PackageInfo packageInfo) {
            this.packageInfo = packageInfo;
            // Example: an entry created at nanoTime 1,000,000,000,000 expires at
            // 1,300,000,000,000, that is 300 s later.
            this.expiresAtNanos = System.nanoTime() + 300000000000L;
        }

        public PackageInfo getPackageInfo() {
            return packageInfo;
        }

        /**
         * The comparison is strict, so an entry checked exactly at its deadline already counts as
         * expired.
         */
        public boolean isValidAt(long nanos) {
            return nanos < expiresAtNanos;
        }
    }

    public static final int ASF_VERSION_1 = 1;
    public static final int ASF_VERSION_2 = 2;
    public static final boolean ENABLE = true;
    public static final String ACTION_LAUNCH_SECURITY_CLIENT =
            "com.intel.asf.intent.action.LAUNCH_SECURITY_CLIENT";
    public static final String LAUNCH_SECURITY_MANAGER_PERMISSION =
            "com.intel.asf.permission.LAUNCH_SECURITY_MANAGER";
    public static final String ACTION_LAUNCH_SECURITY_MANAGER =
            "com.intel.asf.intent.action.LAUNCH_SECURITY_MANAGER";

    /**
     * Flags passed to getPackageInfo when the system-app update, app start and app stop events
     * look up package details.
     */
    public static final int SECURITY_PACKAGEINFO_FLAGS = 29023;

    /**
     * Only MOUNT and UNMOUNT are used here, and only by ordinal, so callers of
     * sendMountUnmountEvents pass 5 or 6; reordering the constants changes those values.
     */
    public enum Type {
      MODIFY,
      CLOSE_WRITE,
      DELETE,
      QUEUE_OVERFLOW,
      SERVICE_TERMINATED,
      MOUNT,
      UNMOUNT
    }

    public static final int PLATFORM_ASF_VERSION = ASF_VERSION_2;
    public static final int BT_IN = 0;
    public static final int BT_OUT = 1;
    private static SecurityManager securityManager = null;
    private static InterprocessSecurityManager interprocessSecurityManager = null;
    private static final SecurityEventResponse allowResponse = SecurityEventResponse.ALLOW;
    /**
     * Fallbacks used by install, delete and app start when the manager times out or cannot be
     * reached: system packages get ALLOW and user packages get DENY.
     */
    private static final SecurityEventResponse systemFallbackResponse = allowResponse;
    private static final SecurityEventResponse userFallbackResponse = SecurityEventResponse.DENY;

    /**
     * Name of the package behind the next install or delete request. It stands in when an event's
     * PackageInfo lacks a name, and each package or app event that builds its event resets it to
     * null, so it applies to one event only.
     */
    private static String callingPackage = null;
    /**
     * Drops every expired entry from packageInfoCache. Callers must hold the map's lock, and
     * removal goes through the iterator so the walk over the entry set stays valid.
     */
    private static void evictExpiredEntries() {
        Iterator<Map.Entry<String, CachedPackageInfo>> iter =
                packageInfoCache.entrySet().iterator();
        long nowNanos = System.nanoTime();

        while (iter.hasNext()) {
          CachedPackageInfo info = iter.next().getValue();
          if (!info.isValidAt(nowNanos)) {
            iter.remove();
          }
        }
    }

    /**
     * Returns an Intent with which the security manager can be launched.
     *
     * @param callback  the runnable passed on to the launcher
     * @return An Intent with which the manager can be launched.
     */
    public static Intent getLaunchIntent(final Runnable callback) {
        // Delegates to AsfLaunch without changing the intent it returns.
        return AsfLaunch.getLaunchIntent(callback);
    }

    /**
     * For a given Android container, ask it to launch the ASF host-side components.
     *
     * @param context  the host-side context
     * @param userId  the user id for the container
     */
    public static void launchAsfForContainer(Context context, int userId) {
      AsfLaunch.launchAsfForContainer(context, userId);
    }


    /**
     * Returns true only if the device policy service reports an active admin for the package in
     * the calling process's user. A missing service or a RemoteException yields false, so the
     * package gets no exemption.
     */
    private static boolean isDeviceAdminPackage (String packageName) {
         //Ignore DeviceAdmins
         IDevicePolicyManager dpm = IDevicePolicyManager.Stub.asInterface(
                 ServiceManager.getService(Context.DEVICE_POLICY_SERVICE));
         if (dpm != null) {
             try {
               if (dpm.packageHasActiveAdmins(packageName, UserHandle.myUserId()) ) {
                 return true;
               }
             } catch (RemoteException e) {
               Log.e("AsfAosp", "Exception while retrieving DA package names.");
             }
          }
          return false;
    }

    /**
     * Sets the package name of the package that attempted to delete a package or install a new
     * package.
     *
     * @param callingPackage  the name of the calling package
     */
    public static void setCallingPackage(String callingPackage) {
        AsfAosp.callingPackage = callingPackage;
    }

    /**
     * Returns true to let the activity start and false to block it. No answer (null or NONE)
     * allows. A timeout or delivery error denies unless the destination is an installed system
     * app. A non-ALLOW answer is still overridden when the source or destination package is a
     * device admin, and any exception allows.
     */
    public static boolean sendStartActivityEvent(ActivityInfo curActivityInfo,
                                                         String srcPackageName,
                                                         String destPackageName,
                                                         Intent intent,
                                                         int flags,
                                                         UserInfo destUser) {
      try {
        // Get AsfUserInfo wrapper of UserInfo
        AsfUserInfo userInfo =
            (destUser != null ? new AsfUserInfo(destUser.id, destUser.name, destUser.flags) : null);

        // Get Container id
        int containerId = Container.getContainerIdFromUserInfo(destUser);

        InterprocessSecurityEvent event = new InterprocessSecurityEvent(
            InterprocessSecurityEvent.Type.START_ACTIVITY, curActivityInfo, srcPackageName,
            destPackageName, intent, userInfo, containerId);

        SecurityEventResponse response = SecurityEventSender.sendEvent(event);
        if (response == null || response == SecurityEventResponse.NONE) {
          return true;
        }

        if (response == SecurityEventResponse.TIMEOUT
            || response == SecurityEventResponse.DELIVERY_ERROR) {
          response = SecurityEventResponse.DENY;
          Log.i("AsfAosp", "Timeout from ASF client or delivery error for START_ACTIVITY event");
          // The lookup runs for user id 0 with no flags; a package the manager cannot resolve
          // gives null and keeps the DENY.
          IPackageManager pm = AppGlobals.getPackageManager();
          ApplicationInfo curAppInfo = null;
          if (pm != null) {
            curAppInfo = pm.getApplicationInfo(destPackageName, 0, 0);
          }
          if ((curAppInfo != null) && ((curAppInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
            response = SecurityEventResponse.ALLOW;
          }
        }

        if (response == SecurityEventResponse.ALLOW) {
          return true;
        }
        // Example: the manager answers DENY for a start from a device admin app into a regular
        // app; the second check is false, so the start still proceeds.
        if (!isDeviceAdminPackage(destPackageName) && !isDeviceAdminPackage(srcPackageName)) {
          Log.w("AsfAosp", "aborting START_ACTIVITY due to security policy");
          return false;
        }
        return true;
      } catch (Exception e) {
        Log.e("AsfAosp", "Error in ASF sendDirectedIntentEvent(): " + e);
        e.printStackTrace();
        return true;
      }
    }


    /**
     * Returns the recipients that must not get the broadcast, or null to deliver to all. A
     * REMOVE_INTENT_RECIPIENTS answer supplies the list, minus device admin packages. A timeout or
     * delivery error removes every destination that is an installed, non-system, non-admin app,
     * and any other answer or an exception removes nothing.
     */
    public static List sendBroadcastIntentEvent(String srcPackageName,
        List<String> destPackageNames, Intent intent, UserInfo destUser) {

        List<String> removedPackageList = null;
        try {
            // Get AsfUserInfo wrapper of UserInfo
            AsfUserInfo userInfo =
                (destUser != null ? new AsfUserInfo(destUser.id, destUser.name, destUser.flags)
                                   : null);

            // Get Container Id
            int containerId = Container.getContainerIdFromUserInfo(destUser);

            SecurityEvent event = new InterprocessSecurityEvent(
                        InterprocessSecurityEvent.Type.BROADCAST_INTENT, intent,
                        srcPackageName, destPackageNames, userInfo, containerId);

            SecurityEventResponse response = SecurityEventSender.sendEvent(event);

            // Created up front so the timeout branch can add to it; the REMOVE branch replaces it
            // with the manager's list.
            removedPackageList = new ArrayList<String>();
            if (response == null || response == SecurityEventResponse.NONE) {
                return null;
            } else if (response == SecurityEventResponse.ALLOW) {
                return null;
            } else if (response == SecurityEventResponse.REMOVE_INTENT_RECIPIENTS) {
                Log.i("AsfAosp", "Remove Response from client for BROADCAST_INTENT.");
                // Device admin entries are removed from this returned list in place through its
                // iterator; a null list is returned as null.
                removedPackageList = response.getRemovedIntentRecipients();
                if (removedPackageList != null) {
                    Iterator<String> iter = removedPackageList.iterator();
                    while (iter.hasNext()) {
                        String detail = iter.next();
                        //Ignore DeviceAdmins
                        if (isDeviceAdminPackage(detail)) {
                            Log.i("AsfAosp", "DA package, Remove from List");
                            iter.remove();
                        }
                    }
                }
            } else if (response == SecurityEventResponse.TIMEOUT
                    || response == SecurityEventResponse.DELIVERY_ERROR){
                // Default will be system allow, user deny
                Log.e("AsfAosp", "timeout or delivery error for BROADCAST_INTENT event.");
                // Example: destinations [a, b], where a is a user app and b a system app, give
                // [a]. Names the package manager cannot resolve stay off the list, so those
                // packages still receive the broadcast.
                for (String detail : destPackageNames) {
                   IPackageManager PackageMgr = AppGlobals.getPackageManager();
                   ApplicationInfo appInfo = null;
                   if (PackageMgr != null) {
                       appInfo = PackageMgr.getApplicationInfo(detail, 0, 0);
                   }
                   if ((appInfo != null) && !isDeviceAdminPackage(appInfo.packageName)
                       && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                      //If package is User app and the package is not DA
                      removedPackageList.add(detail);
                  }
               }
               return removedPackageList;
            } else {
               Log.e("AsfAosp", "invalid " + response +
                     " response received from security manager");
               return null;
            }

        } catch (Exception e) {
            Log.e("AsfAosp", "Error in ASF sendIntentsBroadcastEvent(): " + e);
            e.printStackTrace();
            return null;
        }
        // Reached only from the REMOVE_INTENT_RECIPIENTS branch.
        return removedPackageList;
    }

    /**
     * Returns false only when the manager answers something other than ALLOW. No answer, a timeout
     * and a delivery error all allow, and an unknown type is logged and allowed without sending.
     * Example: type 5, MOUNT.ordinal(), sends a MOUNT event for mountPoint.
     */
    public static boolean sendMountUnmountEvents(int type, String mountPoint) {
        SecurityEvent event;
        if (type == Type.MOUNT.ordinal()) {
            event = new FilesystemSecurityEvent(FilesystemSecurityEvent.Type.MOUNT, mountPoint);
        } else if (type == Type.UNMOUNT.ordinal()) {
            event = new FilesystemSecurityEvent(FilesystemSecurityEvent.Type.UNMOUNT, mountPoint);
        } else {
            Log.e("AsfAosp", "Invalid event type..");
            return true;
        }

        SecurityEventResponse response = SecurityEventSender.sendEvent(event);
        if (response == null || response == SecurityEventResponse.NONE
                || response == SecurityEventResponse.TIMEOUT
                || response == SecurityEventResponse.DELIVERY_ERROR) {
            response = allowResponse;
        }
        return (response == SecurityEventResponse.ALLOW);
    }

    /**
     * Reports this process's pid and uid along with the package, direction and address. A null
     * package is allowed without sending, and null, NONE, TIMEOUT or DELIVERY_ERROR all become
     * ALLOW, so only an explicit non-ALLOW answer returns false.
     */
    public static boolean sendBluetoothAccessEvent(String destPackageName, int direction, String bdAddress) {
        if (destPackageName == null) {
            return true;
        }
        SecurityEventResponse response = SecurityEventSender.sendEvent(new DeviceSecurityEvent(
                DeviceSecurityEvent.Type.DEVICE_ACCESS, DeviceSecurityEvent.Device.BLUETOOTH,
                android.os.Process.myPid(), android.os.Process.myUid(), destPackageName, direction, bdAddress));

        if (response == null) {
            response = allowResponse;
        } else if (response == SecurityEventResponse.NONE
                || response == SecurityEventResponse.TIMEOUT
                || response == SecurityEventResponse.DELIVERY_ERROR) {
            Log.w("AsfAosp", "No client response, client timeout, or delivery error");
            response = SecurityEventResponse.ALLOW;
        }
        if (response == SecurityEventResponse.ALLOW) {
            return true;
        } else {
            Log.w("AsfAosp", "aborting Bluetooth access due to security policy");
            return false;
        }
    }

    /**
     * Follows the same rules as the Bluetooth check, but sends the pid and uid supplied by the
     * caller instead of this process's own.
     */
    public static boolean sendLocationEvent(String destPackageName, int uid, int pid) {
        if (destPackageName == null) {
            return true;
        }
        SecurityEventResponse response = SecurityEventSender.sendEvent(new DeviceSecurityEvent(
                DeviceSecurityEvent.Type.DEVICE_ACCESS, DeviceSecurityEvent.Device.LOCATION,
                pid, uid, destPackageName));
        if (response == null) {
            response = allowResponse;
        } else if (response == SecurityEventResponse.NONE
                || response == SecurityEventResponse.TIMEOUT
                || response == SecurityEventResponse.DELIVERY_ERROR) {
            Log.w("AsfAosp", "No client response, client timeout, or delivery error");
            response = SecurityEventResponse.ALLOW;
        }
        if (response == SecurityEventResponse.ALLOW) {
            return true;
        } else {
            Log.w("AsfAosp", "Deny Location access due to security policy");
            return false;
        }
    }

    /**
     * Returns false to abort the install or update. The event names the package from packageInfo,
     * falling back to callingPackage. No answer allows, a timeout or delivery error allows system
     * packages and denies the rest, and a denial is waived for device admins. Any exception,
     * including one from a null pkg, allows.
     */
    public static boolean sendPackageInstallEvent(
        PackageParser.Package pkg, PackageInfo packageInfo, boolean update, UserInfo userInfo) {

        AsfUserInfo asfUserInfo =
            (userInfo != null ? new AsfUserInfo(userInfo.id, userInfo.name, userInfo.flags) : null);

        String packageName = (packageInfo == null || packageInfo.packageName == null) ?
                (callingPackage) :
                (packageInfo.packageName);

        try {
            ApplicationSecurityEvent event = new ApplicationSecurityEvent(
                (update ? ApplicationSecurityEvent.Type.UPDATE : ApplicationSecurityEvent.Type.INSTALL),
                 packageInfo, pkg.baseCodePath, asfUserInfo, packageName,
                 Container.getContainerIdFromUserInfo(userInfo));
            // Cleared right after the event captures the name, so it cannot label a later event
            // even if sending fails.
            callingPackage = null;

            SecurityEventResponse response = SecurityEventSender.sendEvent(event);

            if (response == null || response == SecurityEventResponse.NONE) {
                response = allowResponse;
            } else if (response == SecurityEventResponse.TIMEOUT
                    || response == SecurityEventResponse.DELIVERY_ERROR) {
                // isSystemPackage returns false when applicationInfo is missing, so such a package
                // gets the user fallback, DENY.
                if (isSystemPackage(pkg)) {
                    response = systemFallbackResponse;
                } else {
                    response = userFallbackResponse;
                }
            }

            if (response == SecurityEventResponse.ALLOW) {
                return true;
            } else {
                //Ignore DA packages
                if (isDeviceAdminPackage(pkg.applicationInfo.packageName)) {
                    return true;
                } else {
                  Log.w("AsfAosp", "aborting installation of package due to security policy");
                  return false;
                }
            }
        } catch (Exception e) {
            Log.e("AsfAosp", "Error in ASF sendPackageInstallEvent(): " + e);
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns false to abort the deletion; a null packageInfo allows without sending. Responses
     * are handled as in the install check except that device admins get no waiver. An allowed
     * delete caches packageInfo for later stop events.
     */
    public static boolean sendPackageDeleteEvent(
        String packageName, PackageParser.Package pkg, PackageInfo packageInfo, UserInfo userInfo) {

        if (packageInfo == null) {
            return true;
        }

        try {
            AsfUserInfo asfUserInfo =
                (userInfo != null ? new AsfUserInfo(userInfo.id, userInfo.name, userInfo.flags) : null);

            String delPackageName = (packageInfo.packageName == null) ?
                    (callingPackage) :
                    (packageInfo.packageName);

            ApplicationSecurityEvent event = new ApplicationSecurityEvent(
                ApplicationSecurityEvent.Type.DELETE, packageInfo, null, asfUserInfo,
                delPackageName, Container.getContainerIdFromUserInfo(userInfo));
            callingPackage = null;

            SecurityEventResponse response = SecurityEventSender.sendEvent(event);

            if (response == null || response == SecurityEventResponse.NONE) {
                response = allowResponse;
            } else if (response == SecurityEventResponse.TIMEOUT
                    || response == SecurityEventResponse.DELIVERY_ERROR) {
                if (isSystemPackage(pkg)) {
                    response = systemFallbackResponse;
                } else {
                    response = userFallbackResponse;
                }
            }

            if (response == SecurityEventResponse.ALLOW) {
                synchronized (packageInfoCache) {
                  // Keyed by the packageName argument, which must equal the app.packageName that
                  // sendAppStopEvent later looks up for the cache to hit. Eviction runs on each
                  // insert, so the map holds only live entries plus the new one.
                  packageInfoCache.put(packageName, new CachedPackageInfo(packageInfo));
                  evictExpiredEntries();
                }
                return true;
            } else {
                Log.w("AsfAosp", "aborting deletion of package due to security policy");
                return false;
            }
            } catch (Exception e) {
            Log.e("AsfAosp", "Error in ASF sendPackageDeleteEvent(): " + e);
            e.printStackTrace();
            return true;
        }
    }

    /**
     * A null packageInfo allows without sending. Unlike install and delete, every no-answer case
     * (null, NONE, TIMEOUT, DELIVERY_ERROR) allows, because the system-or-user fallback is not
     * used here.
     */
    public static boolean sendSystemAppDeleteEvent(PackageInfo packageInfo,
        String destSrcDir, UserInfo userInfo) {
        if (packageInfo == null) {
            return true;
        }

        try {
            AsfUserInfo asfUserInfo =
                (userInfo != null ? new AsfUserInfo(userInfo.id, userInfo.name, userInfo.flags) : null);

            String delSystemAppPackageName = (packageInfo.packageName == null) ?
                    (callingPackage) :
                    (packageInfo.packageName);

            ApplicationSecurityEvent event =
              new ApplicationSecurityEvent(ApplicationSecurityEvent.Type.SYSAPP_DELETE,
                                           packageInfo,
                                           destSrcDir,
                                           asfUserInfo,
                                           delSystemAppPackageName,
                                           Container.getContainerIdFromUserInfo(userInfo));
            callingPackage = null;

            SecurityEventResponse response = SecurityEventSender.sendEvent(event);
            if (response == null) {
                response = allowResponse;
            } else if (response == SecurityEventResponse.NONE
                    || response == SecurityEventResponse.TIMEOUT
                    || response == SecurityEventResponse.DELIVERY_ERROR) {
                Log.w("AsfAosp", "No client response, client timeout, or delivery error");
                response = SecurityEventResponse.ALLOW;
            }
            if (response == SecurityEventResponse.ALLOW) {
                return true;
            } else {
                Log.w("AsfAosp", "aborting system app delete due to security policy");
                return false;
            }
        } catch (Exception e) {
            Log.e("AsfAosp", "Error in ASF sendSystemAppDeleteEvent(): " + e);
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Sends SYSAPP_UPDATE as a notification only, with current PackageInfo fetched for user id 0,
     * and expects NONE. Nothing is returned and any other answer is only logged. A missing package
     * manager, a failed lookup or an unknown package sends nothing.
     */
    public static void sendSystemAppUpdateEvent(PackageParser.Package pkg, UserInfo userInfo) {
        try {
            // Pull the up to date packageInfo from the package being updated.
            IPackageManager pm  = AppGlobals.getPackageManager();
            if (pm == null) {
                Log.e("AsfAosp", "packagemanager is not available");
                return;
            }
            PackageInfo packageInfo;

            try {
                packageInfo = pm.getPackageInfo(pkg.applicationInfo.packageName,
                    SECURITY_PACKAGEINFO_FLAGS, 0);
            } catch (RemoteException e) {
                Log.w("AsfAosp", "no application info available while sending security event.");
                return;
            }
            if (packageInfo == null) {
                Log.e("AsfAosp", "package doesn't exist, SystemAppUpdateEvent will not be generated.");
                return;
            }


            AsfUserInfo asfUserInfo =
                (userInfo != null ? new AsfUserInfo(userInfo.id, userInfo.name, userInfo.flags) : null);

            String packageName = (packageInfo.packageName == null) ?
                    (callingPackage) :
                    (packageInfo.packageName);

            ApplicationSecurityEvent event = new ApplicationSecurityEvent(
                ApplicationSecurityEvent.Type.SYSAPP_UPDATE, packageInfo, pkg.baseCodePath, asfUserInfo,
                packageName, Container.getContainerIdFromUserInfo(userInfo));
            callingPackage = null;

            SecurityEventResponse response = SecurityEventSender.sendEvent(event);

            if (response == null || response == SecurityEventResponse.NONE) {
                // nothing to do.
                return;
            } else if (response == SecurityEventResponse.DELIVERY_ERROR) {
                Log.e("AsfAosp", "error while delivering the SYSAPP_UPDATE event.");
            } else if (response == SecurityEventResponse.TIMEOUT) {
                Log.e("AsfAosp", "timeout while delivering SYSAPP_UPDATE event.");
            } else {
                Log.e("AsfAosp", "invalid " + response
                      + " response received from security manager -- expected NONE.");
            }
        } catch (Exception e) {
            Log.e("AsfAosp", "Error in ASF sendSystemAppUpdateEvent(): " + e);
            e.printStackTrace();
        }
    }

    /**
     * Returns false to block the app from starting. flags serves as the user id both for the
     * PackageInfo lookup and for resolving the container id, and a failure in either allows
     * without sending. The event carries callingPackage, not app.packageName, as its package name.
     * Timeouts fall back by the app's FLAG_SYSTEM bit, and the response never blocks a device
     * admin.
     */
    public static boolean sendAppStartEvent(
      ApplicationInfo app, int flags, UserInfo userInfo) {

        try {
            IPackageManager pm  = AppGlobals.getPackageManager();
            if (pm == null) {
                Log.e("AsfAosp", "packagemanager is not available");
                return true;
            }
            PackageInfo packageInfo;

            try {
                // the second argument is used as the user id
                packageInfo = pm.getPackageInfo(app.packageName, SECURITY_PACKAGEINFO_FLAGS, flags);
            } catch (RemoteException e) {
                Log.w("AsfAosp", "no package info available while sending security event.");
                return true;
            }

            AsfUserInfo asfUserInfo =
                (userInfo != null ? new AsfUserInfo(userInfo.id, userInfo.name, userInfo.flags) : null);

            int containerId;
            try {
                containerId = Container.getContainerIdFromUserId(flags);
            } catch (IllegalStateException ex) {
                Log.e("AsfAosp", "error while resolving container id.", ex);
                return true;
            }

            ApplicationSecurityEvent event =
                new ApplicationSecurityEvent(ApplicationSecurityEvent.Type.START, packageInfo,
                                             app.sourceDir, asfUserInfo, callingPackage, containerId);

            callingPackage = null;

            SecurityEventResponse response = SecurityEventSender.sendEvent(event);

            if (response == null || response == SecurityEventResponse.NONE) {
                response = allowResponse;
            } else if (response == SecurityEventResponse.TIMEOUT
                    || response == SecurityEventResponse.DELIVERY_ERROR) {
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    response = systemFallbackResponse;
                } else {
                    response = userFallbackResponse;
                }
            }

            // Because || short-circuits, the device admin lookup runs only when the answer is not
            // ALLOW.
            if (response == SecurityEventResponse.ALLOW || isDeviceAdminPackage(app.packageName)) {
                return true;
            } else {
                Log.w("AsfAosp", "aborting application start due to security policy");
                return false;
            }

        } catch (Exception e) {
            Log.e("AsfAosp", "Error in ASF sendAppStartEvent(): " + e);
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Sends a notification only and expects NONE; mState serves as the user id for the lookup and
     * the container id. If the package manager no longer knows the package, the PackageInfo cached
     * when its deletion was allowed is used, so a stop after an uninstall still describes the app.
     * If that entry is gone too, the event carries a null PackageInfo.
     */
    public static void sendAppStopEvent(
      ApplicationInfo app, int mState, int type, UserInfo userInfo) {
        try {
            IPackageManager pm = AppGlobals.getPackageManager();
            if (pm == null) {
              Log.e("AsfAosp", "packagemanager is not available");
              return;
            }

            PackageInfo packageInfo;
            try {
                // the second argument is used as the user id
                packageInfo = pm.getPackageInfo(app.packageName, SECURITY_PACKAGEINFO_FLAGS, mState);
            } catch (RemoteException e) {
                Log.w("AsfAosp", "no package info available while sending security event.");
                return;
            }
            if (packageInfo == null) {
                synchronized(packageInfoCache) {
                    // Evicting before the lookup keeps an expired entry from being returned.
                    evictExpiredEntries();
                    CachedPackageInfo entry = packageInfoCache.get(app.packageName);
                    packageInfo = (entry != null ? entry.getPackageInfo() : null);
                }
            }

            AsfUserInfo asfUserInfo =
                (userInfo != null ? new AsfUserInfo(userInfo.id, userInfo.name, userInfo.flags) : null);

            int containerId;
            try {
                containerId = Container.getContainerIdFromUserId(mState);
            } catch (IllegalStateException ex) {
                Log.e("AsfAosp", "error while resolving container id.", ex);
                return;
            }

            ApplicationSecurityEvent event =
                new ApplicationSecurityEvent(ApplicationSecurityEvent.Type.STOP, packageInfo,
                                             app.sourceDir, asfUserInfo, callingPackage, containerId);

            callingPackage = null;

            SecurityEventResponse response = SecurityEventSender.sendEvent(event);

            if (response == null || response == SecurityEventResponse.NONE) {
                // nothing to do.
                return;
            } else if (response == SecurityEventResponse.DELIVERY_ERROR) {
                Log.e("AsfAosp", "error while delivering the application stop event.");
            } else if (response == SecurityEventResponse.TIMEOUT) {
                Log.e("AsfAosp", "timeout while delivering the application stop event.");
            } else {
                Log.e("AsfAosp", "invalid " + response
                      + " response received from security manager -- expected NONE.");
            }

        } catch (Exception e) {
            Log.e("AsfAosp", "Error in ASF sendAppStopEvent(): " + e);
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if the parsed package's FLAG_SYSTEM bit is set; a null pkg or
     * applicationInfo counts as a user package.
     */
    private static boolean isSystemPackage (PackageParser.Package pkg) {

        if (pkg == null || pkg.applicationInfo == null) {
            return false;
        } else {
            return ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        }
    }
}

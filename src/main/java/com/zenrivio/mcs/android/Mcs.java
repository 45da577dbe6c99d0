/*
 * Supplies Android device, telephony, network and build values to the McsBase core on request, and
 * schedules a background upload job when the SDK is closed. Configuration arrives as McsParameter
 * arrays and McsProperty sets. applyParameters and applyProperties copy the recognised ids into
 * private fields, both at construction and on every setProperty call. The base class asks for
 * values through generateProperty, which answers the ids it knows from the Android environment via
 * McsSetPropCB and passes any other id, and any reflected Build value that comes back null, to the
 * superclass. On close, if getNumBounty reports pending items, scheduleBounty packs the stored
 * settings into a property set and enqueues BountyWorker through WorkRequestScheduler, but only
 * when the mode and gating fields allow it.
 */
package com.zenrivio.mcs.android;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zenrivio.mcs.McsBase;
import com.zenrivio.mcs.McsException;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsProperty;
import com.zenrivio.mcs.scanner.CaveScanner;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

public class Mcs extends McsBase {

    /**
     * Constructor
     *
     * @param context  interface to global Android environment
     * @param param    Other necessary and optional parameters
     * @param property Other necessary and optional properties
     */
    public Mcs(Context context, McsParameter[] param, McsProperty.Set property) throws McsException {
        // The super call has to come first, and this class's field initializers run only after it
        // returns. The apply calls below therefore run after the defaults are in place and
        // overwrite them with the caller's values, whatever the base constructor did.
        super(param, property);
        // With a null context, context, packageManager and contentResolver all stay null. The
        // telephony and connectivity helpers then fall into their catch blocks where they have
        // one. getPackageInfo ends up throwing McsException 2001000, because both of its lookups
        // fail on the null manager.
        if (context != null) {
            // Storing the application context ties the kept reference to the application's
            // lifetime rather than to whatever possibly shorter-lived component was passed in.
            this.context = context.getApplicationContext();

            // Both managers come from the caller's context and are exposed package-private through
            // the getters further down.
            packageManager = context.getPackageManager();
            contentResolver = context.getContentResolver();
        }

        // Properties and parameters write disjoint sets of fields, so running properties first
        // does not change the final state.
        applyProperties(property);
        applyParameters(param);
    }

    /**
     * Set SDK properties.
     */
    @Override
    public void setProperty(McsProperty.Set property) throws McsException {
        // The local fields are updated before the base class sees the set. If super.setProperty
        // throws, this instance already holds the new values.
        applyProperties(property);
        super.setProperty(property);
    }

    @Override
    public void setProperty(String id, McsProperty v) throws McsException {
        // Wrapping the single pair in a one-entry Set lets it go through the same applyProperties
        // switch as a full set.
        applyProperties(new McsProperty.Set(id, v));
        super.setProperty(id, v);
    }

    /**
     * This is the application context, or null if the constructor received null. Every telephony
     * and network helper reads system services through it.
     */
    private Context context;
    private PackageManager packageManager;
    private ContentResolver contentResolver;
    private String defaultAuthKey = "0000";
    private String authKey = "0000";
    private String authSecret = "0000";
    private String databasePath = "";
    private String bountyServerUrl = "";
    private String bountyAppKey = "0000";
    private String bountySharedKey = "0000";

    /**
     * overrideAuthKey replaces defaultAuthKey when tokens are built in generateProperty, but only
     * after hasOverrideAuthKey is set by property id 403.
     */
    private String overrideAuthKey = "0000";
    private boolean hasOverrideAuthKey = false;
    /**
     * This defaults to true, so scheduleBounty returns at once unless parameter id 34 sets it to
     * false.
     */
    private boolean manualMode = true;
    private boolean requiresCharging = true;
    private boolean requiresIdle = false;
    private boolean disableBounty = false;
    private boolean logAutoUpload = false;
    /**
     * These three values are passed straight to WorkRequestScheduler.enqueueWorkRequest as the
     * network, backoff policy and backoff delay constraints of the background job.
     */
    private int requiredNetworkType = McsParameter.REQUIRED_NETWORK_TYPE.UNMETERED.getValue();
    private int backoffPolicy = McsParameter.RETRY_BACKOFF_POLICY.EXPONENTIAL.getValue();
    private int backoffDelayMs = 10000;
    /**
     * The timeouts are held as long but filled from McsProperty.getInt in applyProperties. They
     * are forwarded unchanged to the scheduled job.
     */
    private long connectTimeout = 0;
    private long receiveTimeout = 0;
    private long sendTimeout = 0;
    /**
     * scheduleBounty runs only when both of these hold exactly 1. Any other number, including the
     * default 0, blocks scheduling.
     */
    private long canUseCaveBounty = 0;
    private long userApproval = 0;

    /**
     * Both code getters return the same constant. generateProperty answers ids 4 and 5 from them.
     */
    private String getDefaultCode() {
        return "0000";
    }

    private String getUnknownCode() {
        return "0000";
    }

    /**
     * Resolves a calling code in two lookups: operator MCC, or a locale-derived MCC when there is
     * none, then MCC to calling code. Example: a roaming phone gives an empty MCC. A default
     * locale of "ja_JP" then maps to "441", which maps to "81". An MCC missing from
     * mccCountryCodes yields "65".
     */
    private String getCountryCallingCode() {
        String mcc = getMcc();

        // getMcc returns empty for no operator, a string of three characters or fewer, or while
        // roaming. "000" is still checked because the network-operator fallback in
        // getOperatorNumeric is returned unvalidated.
        if ((mcc == null) || mcc.equals("") || mcc.equals("000")) {
            String locale = Locale.getDefault().toString();

            // The key is Locale.toString(), such as "en_US" or "fr". A locale with extra parts,
            // such as "en_US_POSIX", finds no entry and falls to "310".
            mcc = localeMccs.get(locale);
            if (mcc == null) {
                mcc = "310"; /* US */
            }
        }

        String ccc = mccCountryCodes.get(mcc);
        if (ccc == null) {
            ccc = "65";
        }

        return ccc;
    }

    /**
     * An operator is valid only when it is longer than three characters and its first three
     * characters are not "000". "310260" passes. "310" fails on length alone, and "00101" fails on
     * its prefix.
     */
    private static boolean isValidOperator(String operator) {
        if (operator != null && operator.length() > 3) {
            String mcc = operator.substring(0, 3);

            return !mcc.equals("") && !mcc.equals("000");
        } else {
            return false;
        }
    }

    /**
     * Tries three sources in order: the SIM operator, then, on CDMA phones only, the home-operator
     * system property, then the current network operator. Each later source is consulted only when
     * the earlier result failed isValidOperator. Returns "" if the telephony service cannot be
     * obtained.
     */
    private String getOperatorNumeric() {
        String operator = "";
        TelephonyManager telephonyManager;
        String simOperator;

        // Any failure here, including a null context or a missing telephony service, returns the
        // empty string before any fallback is tried.
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            simOperator = telephonyManager.getSimOperator();
        } catch (Throwable e) {
            return operator;
        }

        if (isValidOperator(simOperator)) {
            operator = simOperator;
        } else {
            try {
                // On CDMA phones, fall back to the home operator system property
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    try {
                        // SystemProperties is not part of the public SDK, so its static get is
                        // looked up and invoked by reflection. Any failure leaves operator as "",
                        // and the network-operator fallback below handles that.
                        Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                        operator = (String) systemProperties.getMethod("get", String.class)
                                .invoke(null, "ro.cdma.home.operator.numeric");
                    } catch (Throwable e) {
                    }
                }
            } catch (Throwable e) {
                return operator;
            }
        }

        // This is the last fallback. Its result is returned without validation and may be empty or
        // null, which getMcc and getMnc both treat as no operator.
        try {
            if (!isValidOperator(operator))
                operator = telephonyManager.getNetworkOperator();
        } catch (Throwable e) {
        }

        return operator;
    }

    /**
     * The MCC is the first three digits of the operator numeric. Example: "310260" gives "310". An
     * empty string is returned while roaming, so getCountryCallingCode then uses the locale
     * instead of the visited network.
     */
    private String getMcc() {
        final String operator = getOperatorNumeric();

        if ((operator != null) && (operator.length() > 3) && !isRoaming()) {
            return operator.substring(0, 3);
        } else {
            return "";
        }
    }

    /**
     * The MNC is everything after the first three digits, so two- and three-digit MNCs both work:
     * "310260" gives "260", "23415" gives "15". Unlike getMcc, roaming is not checked.
     */
    private String getMnc() {
        String operator = getOperatorNumeric();

        if ((operator != null) && (operator.length() > 3)) {
            return operator.substring(3);
        } else {
            return "";
        }
    }

    /**
     * Counts the entries in /sys/devices/system/cpu whose names are "cpu" followed by digits, then
     * halves the count, rounding up. Example: cpu0 to cpu7 give 8, so the result is (8 + 1) / 2 =
     * 4. Three entries give 2. If the directory cannot be listed, the count stays 1 and the result
     * is 1.
     */
    private long getCpuCount() {
        int count = 1;

        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Check if filename is "cpu", followed by a number
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });

            if (files != null) {
                count = files.length;
            }
        } catch (Throwable e) {

        }

        // Integer division of count + 1 by two rounds an odd count upward: 5 entries give 3.
        return (count + 1) / 2;
    }

    /**
     * Reads roaming state with no try block of its own, so any exception propagates to getMcc and
     * on to its callers.
     */
    private boolean isRoaming() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.isNetworkRoaming();
    }

    /**
     * Below Android P, the active network must exist and report available. From P on, the device
     * counts as online if any known network has NET_CAPABILITY_NOT_RESTRICTED. An empty network
     * array or any exception yields false.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return false;
            // NetworkInfo is the pre-P path. From P on, capabilities are inspected per network
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return (activeNetworkInfo != null) && activeNetworkInfo.isAvailable();
            }

            Network[] networks = connectivityManager.getAllNetworks();
            for (Network cur : networks) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(cur);
                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED))
                    return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Same check as isNetworkAvailable, with the added condition that the network is Wi-Fi:
     * TYPE_WIFI for the active network below P, or TRANSPORT_WIFI on an unrestricted network from
     * P on.
     */
    private boolean isWifiConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return (activeNetworkInfo != null) && activeNetworkInfo.isAvailable() && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
            }

            Network[] networks = connectivityManager.getAllNetworks();
            for (Network cur : networks) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(cur);
                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED) && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Enqueues the background upload job only if every gate passes: manual mode off, WorkManager
     * available, both approval fields exactly 1, and disableBounty false. If any gate fails, it
     * returns silently with nothing scheduled.
     */
    private void scheduleBounty() throws McsException {
        if (manualMode) return;
        if (!WorkRequestScheduler.isWorkManagerAvailable(context))
            return;
        if ((canUseCaveBounty != 1) || (userApproval != 1) || disableBounty)
            return;

        // Field values are read at this moment and placed under string keys in a fresh set that
        // travels with the work request.
        McsProperty.Set properties = new McsProperty.Set();

        properties.set("MCS_PARAM_DATABASE", new McsProperty(databasePath));
        // Booleans travel as 1L or 0L, because each property here is built from a string or a
        // long.
        properties.set("MCS_PARAM_ENABLE_LOG_OF_AUTO_UPLOAD", new McsProperty(logAutoUpload ? 1L : 0L));
        properties.set("MCS_PROP_NETWORK_TIMEOUT_CONNECT", new McsProperty(connectTimeout));
        properties.set("MCS_PROP_NETWORK_TIMEOUT_RECEIVE", new McsProperty(receiveTimeout));
        properties.set("MCS_PROP_NETWORK_TIMEOUT_SEND", new McsProperty(sendTimeout));
        properties.set("MCS_PROP_BOUNTY_SERVER_URL", new McsProperty(bountyServerUrl));
        properties.set("MCS_PROP_BOUNTY_SERVER_APP_KEY", new McsProperty(bountyAppKey));
        properties.set("MCS_PROP_BOUNTY_SERVER_SHARED_KEY", new McsProperty(bountySharedKey));
        properties.set("MCS_PROP_CAN_USE_CAVE_BOUNTY", new McsProperty(canUseCaveBounty));
        properties.set("MCS_PROP_APPROVAL_OF_USERS_TO_UPLOAD", new McsProperty(userApproval));

        // The job's constraints (network type, charging, idle, backoff policy and delay) come from
        // the fields set by applyParameters.
        WorkRequestScheduler.enqueueWorkRequest(context, BountyWorker.class, requiredNetworkType, requiresCharging, requiresIdle, backoffPolicy, backoffDelayMs, properties);
    }

    /**
     * Walks the parameters in order, casting each recognised id's value to the type its field
     * needs. Unrecognised ids are ignored. A repeated id keeps its last value. A value of the
     * wrong type throws ClassCastException, and a null element throws NullPointerException. From
     * the constructor, either aborts construction.
     */
    private void applyParameters(McsParameter[] param) {
        if (param != null && param.length != 0) {
            for (McsParameter p : param) {
                if (p.getID() == 1) {
                    databasePath = (String) p.getValue();
                } else if (p.getID() == 36) {
                    requiredNetworkType = ((Integer) p.getValue()).intValue();
                } else if (p.getID() == 39) {
                    backoffPolicy = ((Integer) p.getValue()).intValue();
                } else if (p.getID() == 40) {
                    backoffDelayMs = ((Integer) p.getValue()).intValue();
                } else if (p.getID() == 34) {
                    manualMode = ((Boolean) p.getValue()).booleanValue();
                } else if (p.getID() == 37) {
                    requiresCharging = ((Boolean) p.getValue()).booleanValue();
                } else if (p.getID() == 38) {
                    requiresIdle = ((Boolean) p.getValue()).booleanValue();
                } else if (p.getID() == 33) {
                    disableBounty = ((Boolean) p.getValue()).booleanValue();
                } else if (p.getID() == 42) {
                    logAutoUpload = ((Boolean) p.getValue()).booleanValue();
                }
            }
        }
    }

    /**
     * Copies recognised property ids into fields, dispatching first on value type and then on id.
     * Ids of the wrong type or unknown ids are skipped. A null or empty set changes nothing.
     */
    private void applyProperties(McsProperty.Set property) {
        if (property == null || property.getSize() == 0) return;

        // The raw iterator yields the set's ids, which are cast to String and used to fetch each
        // property.
        Iterator iterator = property.getIterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            McsProperty p = property.get(id);

            // type 1: string property
            if (p != null && p.getType() == 1) {
                switch (id) {
                    case "501":
                        authKey = p.getString();
                        break;
                    case "502":
                        authSecret = p.getString();
                        break;
                    case "4":
                        defaultAuthKey = p.getString();
                        break;
                    case "403":
                        overrideAuthKey = p.getString();
                        // The flag is set here and never cleared by this class, so every later
                        // token in generateProperty uses the override key.
                        hasOverrideAuthKey = true;
                        break;
                    case "8500":
                        bountyServerUrl = p.getString();
                        break;
                    case "8501":
                        bountyAppKey = p.getString();
                        break;
                    case "8502":
                        bountySharedKey = p.getString();
                        break;
                }
            // type 0: numeric property
            } else if (p != null && p.getType() == 0) {
                switch (id) {
                    case "2001":
                        // getInt widens into these long fields, so values stay within int range.
                        connectTimeout = p.getInt();
                        break;
                    case "2002":
                        receiveTimeout = p.getInt();
                        break;
                    case "2003":
                        sendTimeout = p.getInt();
                        break;
                    case "8504":
                        canUseCaveBounty = p.getInt();
                        break;
                    case "8505":
                        userApproval = p.getInt();
                        break;
                }
            }
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    PackageInfo getPackageInfo(String pkgName) throws McsException {
        PackageInfo packageInfo = null;

        try {
            // Asking for signatures first means callers get signature data whenever the platform
            // can supply it.
            packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new McsException(0, 6, "Invalid Android package name is given");
        } catch (Throwable t) {
            // This second attempt drops all flags, so the caller can still get basic package data
            // if the signature request failed.
            try {
                packageInfo = packageManager.getPackageInfo(pkgName, 0);

            } catch (PackageManager.NameNotFoundException e) {
                throw new McsException(0, 6, "Invalid Android package name is given");
            } catch (Throwable th) {
                throw new McsException(0, 2001000, "Runtime Exception is thrown");
            }
        }

        try {
            // This covers a null result from either call above by trying once more without flags.
            if (packageInfo == null)
                packageInfo = packageManager.getPackageInfo(pkgName, 0);

        } catch (Throwable t) {
            throw new McsException(0, 2001000, "Runtime Exception is thrown");
        }

        return packageInfo;
    }

    /**
     * Close SDK
     */
    @Override
    synchronized public void close() throws McsException {
        // Pending items are scheduled only when getNumBounty is positive. Only McsException from
        // scheduleBounty is swallowed, so in that case super.close still runs.
        try {
            if (getNumBounty() > 0) {
                scheduleBounty();
            }
        } catch (McsException e) {
        }

        super.close();
    }


    /**
     * These package-private getters expose the stored context and managers to other classes in
     * this package. They return null when the constructor got a null context.
     */
    Context getContext() {
        return context;
    }

    PackageManager getPackageManager() {
        return packageManager;
    }

    ContentResolver getContentResolver() {
        return contentResolver;
    }

    @Override
    protected int generateProperty(final String id, final long propHandle) {

        switch (id) {
            case "PLATFORM_TYPE":
                return McsSetPropCB(propHandle, id, new McsProperty("android"));
            case "4":
                return McsSetPropCB(propHandle, id, new McsProperty(getUnknownCode()));
            case "5":
                return McsSetPropCB(propHandle, id, new McsProperty(getDefaultCode()));
            case "6":
                return McsSetPropCB(propHandle, id, new McsProperty("VSM"));
            case "1000":
                return McsSetPropCB(propHandle, id, new McsProperty(getMcc()));
            case "1001":
                return McsSetPropCB(propHandle, id, new McsProperty(getMnc()));
            case "1002":
                return McsSetPropCB(propHandle, id, new McsProperty(""));
            case "1003":
                return McsSetPropCB(propHandle, id, new McsProperty(Locale.getDefault().toString()));
            case "1004":
                return McsSetPropCB(propHandle, id, new McsProperty(getCountryCallingCode()));
            case "1005":
                return McsSetPropCB(propHandle, id, new McsProperty(getCpuCount()));
            case "2000":
                return McsSetPropCB(propHandle, id, new McsProperty(isNetworkAvailable() ? 1L : 0L));
            case "2015":
                return McsSetPropCB(propHandle, id, new McsProperty(isWifiConnected() ? 1L : 0L));
            case "8503":
                // The token is built from the bounty app and shared keys plus the override key
                // when one has been set, else the default key.
                return McsSetPropCB(propHandle, id, new McsProperty(CaveScanner.getAuthToken(bountyAppKey, bountySharedKey, hasOverrideAuthKey ? overrideAuthKey : defaultAuthKey)));
            case "503":
                // Same token scheme as 8503, but from the auth key and secret pair.
                return McsSetPropCB(propHandle, id, new McsProperty(CaveScanner.getAuthToken(authKey, authSecret, hasOverrideAuthKey ? overrideAuthKey : defaultAuthKey)));
            case "BLD_BOARD": {
                // If the reflected field is absent, v is null and the break hands the id to
                // super.generateProperty instead of answering it here.
                String v = Utils.getStaticStringField(android.os.Build.class, "BOARD");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_BOOTLOADER": {
                String v = Utils.getStaticStringField(android.os.Build.class, "BOOTLOADER");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_BRAND": {
                String v = Utils.getStaticStringField(android.os.Build.class, "BRAND");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_CPU_ABI": {
                String v = Utils.getStaticStringField(android.os.Build.class, "CPU_ABI");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_CPU_ABI2": {
                String v = Utils.getStaticStringField(android.os.Build.class, "CPU_ABI2");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_DEVICE": {
                String v = Utils.getStaticStringField(android.os.Build.class, "DEVICE");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_DISPLAY": {
                String v = Utils.getStaticStringField(android.os.Build.class, "DISPLAY");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_FINGERPRINT": {
                String v = Utils.getStaticStringField(android.os.Build.class, "FINGERPRINT");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_HARDWARE": {
                String v = Utils.getStaticStringField(android.os.Build.class, "HARDWARE");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_HOST": {
                String v = Utils.getStaticStringField(android.os.Build.class, "HOST");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_ID": {
                String v = Utils.getStaticStringField(android.os.Build.class, "ID");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_MANUFACTURER": {
                String v = Utils.getStaticStringField(android.os.Build.class, "MANUFACTURER");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_MODEL": {
                String v = Utils.getStaticStringField(android.os.Build.class, "MODEL");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_PRODUCT": {
                String v = Utils.getStaticStringField(android.os.Build.class, "PRODUCT");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_SERIAL": {
                String v = Utils.getStaticStringField(android.os.Build.class, "SERIAL");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_TAGS": {
                String v = Utils.getStaticStringField(android.os.Build.class, "TAGS");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_TIME": {
                // The build time is read as a boxed Long so that null can signal an absent field,
                // just as with the string cases.
                Long v = Utils.getStaticLong(android.os.Build.class, "TIME");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_TYPE": {
                String v = Utils.getStaticStringField(android.os.Build.class, "TYPE");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_USER": {
                String v = Utils.getStaticStringField(android.os.Build.class, "USER");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_VER_SDK_INT": {
                // SDK_INT is read directly rather than through reflection, so this id is always
                // answered here.
                return McsSetPropCB(propHandle, id, new McsProperty(android.os.Build.VERSION.SDK_INT));
            }
            case "BLD_VER_INCREMENTAL": {
                String v = Utils.getStaticStringField(android.os.Build.VERSION.class, "INCREMENTAL");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_VER_RELEASE": {
                String v = Utils.getStaticStringField(android.os.Build.VERSION.class, "RELEASE");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_VER_CODENAME": {
                String v = Utils.getStaticStringField(android.os.Build.VERSION.class, "CODENAME");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
            case "BLD_RADIO_VERSION": {
                // Unlike the other cases, this passes the name getRadioVersion to
                // Utils.getStaticString rather than a field name.
                String v = Utils.getStaticString(android.os.Build.class, "getRadioVersion");
                if (v != null)
                    return McsSetPropCB(propHandle, id, new McsProperty(v));
                break;
            }
        }

        // Ids not matched above, and Build reads that returned null, fall through to the base
        // class implementation.
        return super.generateProperty(id, propHandle);
    }


    /**
     * Maps a three-digit MCC to a calling code without the leading plus. Several MCCs can share
     * one code, for example 404 and 405 both give "91". getCountryCallingCode uses "65" for any
     * MCC not listed.
     */
    private static HashMap<String, String> mccCountryCodes = new HashMap<String, String>() {{
        put("289", "995"); // 289 Abkhazia (Georgia)
        put("412", "93"); // 412 Afghanistan
        put("276", "355"); // 276 Albania
        put("603", "213"); // 603 Algeria
        put("544", "1684"); // 544 American Samoa
        put("213", "376"); // 213 Andorra
        put("631", "244"); // 631 Angola
        put("365", "1264"); // 365 Anguilla
        put("344", "1268"); // 344 Antigua & Barbuda
        put("722", "54"); // 722 Argentina
        put("283", "374"); // 283 Armenia
        put("363", "297"); // 363 Aruba
        put("505", "61"); // 505 Australia
        put("232", "43"); // 232 Austria
        put("400", "994"); // 400 Azerbaijan
        put("364", "1242"); // 364 Bahamas
        put("426", "973"); // 426 Bahrain
        put("470", "880"); // 470 Bangladesh
        put("342", "1246"); // 342 Barbados
        put("257", "375"); // 257 Belarus
        put("206", "32"); // 206 Belgium
        put("702", "501"); // 702 Belize
        put("616", "229"); // 616 Benin
        put("350", "1441"); // 350 Bermuda
        put("402", "975"); // 402 Bhutan
        put("736", "591"); // 736 Bolivia
        put("218", "387"); // 218 Bosnia & Herzegovina
        put("652", "267"); // 652 Botswana
        put("724", "55"); // 724 Brazil
        put("348", "1284"); // 348 British Virgin Islands
        put("528", "673"); // 528 Brunei Darussalam
        put("284", "359"); // 284 Bulgaria
        put("613", "226"); // 613 Burkina Faso
        put("642", "257"); // 642 Burundi
        put("456", "855"); // 456 Cambodia
        put("624", "237"); // 624 Cameroon
        put("302", "1"); // 302 Canada
        put("625", "238"); // 625 Cape Verde
        put("346", "1345"); // 346 Cayman Islands
        put("623", "236"); // 623 Central African Republic
        put("622", "235"); // 622 Chad
        put("730", "56"); // 730 Chile
        put("460", "86"); // 460 China
        put("732", "57"); // 732 Colombia
        put("654", "269"); // 654 Comoros
        put("629", "242"); // 629 Congo
        put("548", "682"); // 548 Cook Islands
        put("712", "506"); // 712 Costa Rica
        put("612", "225"); // 612 Côte d'Ivoire
        put("219", "385"); // 219 Croatia
        put("368", "53"); // 368 Cuba
        put("280", "357"); // 280 Cyprus
        put("230", "420"); // 230 Czech Republic
        put("630", "243"); // 630 D. R. Congo
        put("238", "45"); // 238 Denmark
        put("638", "253"); // 638 Djibouti
        put("366", "1767"); // 366 Dominica
        put("370", "1809"); // 370 Dominican Republic
        put("514", "670"); // 514 East Timor
        put("740", "593"); // 740 Ecuador
        put("602", "20"); // 602 Egypt
        put("706", "503"); // 706 El Salvador
        put("627", "240"); // 627 Equatorial Guinea
        put("657", "291"); // 657 Eritrea
        put("248", "372"); // 248 Estonia
        put("636", "251"); // 636 Ethiopia
        put("288", "298"); // 288 Faroe Islands
        put("542", "679"); // 542 Fiji
        put("244", "358"); // 244 Finland
        put("208", "33"); // 208 France
        put("742", "594"); // 742 French Guyana
        put("547", "689"); // 547 French Polynesia
        put("628", "241"); // 628 Gabon
        put("607", "220"); // 607 Gambia
        put("282", "995"); // 282 Georgia
        put("262", "49"); // 262 Germany
        put("620", "233"); // 620 Ghana
        put("266", "350"); // 266 Gibraltar
        put("202", "30"); // 202 Greece
        put("290", "299"); // 290 Greenland
        put("352", "1473"); // 352 Grenada
        put("340", "590"); // 340 Guadeloupe
        put("535", "1671"); // 535 Guam
        put("704", "502"); // 704 Guatemala
        put("611", "224"); // 611 Guinea
        put("632", "245"); // 632 Guinea-Bissau
        put("738", "592"); // 738 Guyana
        put("372", "509"); // 372 Haiti
        put("708", "504"); // 708 Honduras
        put("454", "852"); // 454 Hong Kong
        put("216", "36"); // 216 Hungary
        put("274", "354"); // 274 Iceland
        put("404", "91"); // 404 India
        put("405", "91");  // 405 India
        put("510", "62"); // 510 Indonesia
        put("432", "98"); // 432 Iran
        put("418", "964"); // 418 Iraq
        put("272", "353"); // 272 Ireland
        put("425", "972"); // 425 Israel
        put("222", "39"); // 222 Italy
        put("338", "1876"); // 338 Jamaica
        put("441", "81"); // 441 Japan 440 and 441
        put("440", "81"); // 440 and 441 Japan
        put("416", "962"); // 416 Jordan
        put("401", "7"); // 401 Kazakhstan
        put("639", "254"); // 639 Kenya
        put("545", "686"); // 545 Kiribati
        put("467", "850"); // 467 Korea, North
        put("450", "82"); // 450 Korea, South
        put("419", "965"); // 419 Kuwait
        put("437", "996"); // 437 Kyrgyzstan
        put("457", "856"); // 457 Laos
        put("247", "371"); // 247 Latvia
        put("415", "961"); // 415 Lebanon
        put("651", "266"); // 651 Lesotho
        put("618", "231"); // 618 Liberia
        put("606", "218"); // 606 Libya
        put("295", "423"); // 295 Liechtenstein
        put("246", "370"); // 246 Lithuania
        put("270", "352"); // 270 Luxembourg
        put("455", "853"); // 455 Macau
        put("294", "389"); // 294 Macedonia
        put("646", "261"); // 646 Madagascar
        put("650", "265"); // 650 Malawi
        put("502", "60"); // 502 Malaysia
        put("472", "960"); // 472 Maldives
        put("610", "223"); // 610 Mali
        put("278", "356"); // 278 Malta
        put("551", "692"); // 551 Marshall Islands
        put("534", "1670"); // 534 Northern Mariana Islands
        put("609", "222"); // 609 Mauritania
        put("617", "230"); // 617 Mauritius
        put("334", "52"); // 334 Mexico
        put("550", "691"); // 550 Micronesia
        put("259", "373"); // 259 Moldova
        put("212", "377"); // 212 Monaco
        put("428", "976"); // 428 Mongolia
        put("297", "382"); // 297 Montenegro
        put("354", "1664"); // 354 Montserrat
        put("604", "212"); // 604 Morocco
        put("643", "258"); // 643 Mozambique
        put("414", "95"); // 414 Myanmar
        put("649", "264"); // 649 Namibia
        put("536", "674"); // 536 Nauru
        put("429", "977"); // 429 Nepal
        put("204", "31"); // 204 Netherlands
        put("362", "599"); // 362 Curaçao (formerly Netherlands Antilles)
        put("546", "687"); // 546 New Caledonia
        put("530", "64"); // 530 New Zealand
        put("710", "505"); // 710 Nicaragua
        put("614", "227"); // 614 Niger
        put("621", "234"); // 621 Nigeria
        put("242", "47"); // 242 Norway
        put("422", "968"); // 422 Oman
        put("410", "92"); // 410 Pakistan
        put("552", "680"); // 552 Palau
        put("423", "970"); // 423 Palestine
        put("714", "507"); // 714 Panama
        put("537", "675"); // 537 Papua New Guinea
        put("744", "595"); // 744 Paraguay
        put("716", "51"); // 716 Peru
        put("515", "63"); // 515 Philippines
        put("260", "48"); // 260 Poland
        put("268", "351"); // 268 Portugal
        put("330", "1787"); // 330 Puerto Rico
        put("427", "974"); // 427 Qatar
        put("647", "262"); // 647 Reunion
        put("226", "40"); // 226 Romania
        put("250", "7"); // 250 Russia +7
        put("635", "250"); // 635 Rwanda
        put("356", "1869"); // 356 St. Kitts & Nevis
        put("358", "1758"); // 358 St. Lucia
        put("308", "508"); // 308 St. Pierre and Miquelon
        put("360", "1784"); // 360 St. Vincent & Grenadines
        put("549", "685"); // 549 Samoa
        put("292", "378"); // 292 San Marino
        put("626", "239"); // 626 São Tomé and Principe
        put("420", "966"); // 420 Saudi Arabia
        put("608", "221"); // 608 Senegal
        put("220", "381"); // 220 Serbia
        put("633", "248"); // 633 Seychelles
        put("619", "232"); // 619 Sierra Leone
        put("525", "65"); // 525 Singapore
        put("231", "421"); // 231 Slovakia
        put("293", "386"); // 293 Slovenia
        put("540", "677"); // 540 Solomon Islands
        put("637", "252"); // 637 Somalia
        put("655", "27"); // 655 South Africa
        put("214", "34"); // 214 Spain
        put("413", "94"); // 413 Sri Lanka
        put("634", "249"); // 634 Sudan
        put("746", "597"); // 746 Suriname
        put("653", "268"); // 653 Swaziland
        put("240", "46"); // 240 Sweden
        put("228", "41"); // 228 Switzerland
        put("417", "963"); // 417 Syria
        put("466", "886"); // 466 Taiwan
        put("436", "992"); // 436 Tajikistan
        put("640", "255"); // 640 Tanzania
        put("520", "66"); // 520 Thailand
        put("615", "228"); // 615 Togo
        put("539", "676"); // 539 Tonga
        put("374", "1868"); // 374 Trinidad & Tobago
        put("605", "216"); // 605 Tunisia
        put("286", "90"); // 286 Turkey
        put("438", "993"); // 438 Turkmenistan
        put("376", "1649"); // 376 Turks & Caicos Islands
        put("641", "256"); // 641 Uganda
        put("255", "380"); // 255 Ukraine
        put("424", "971"); // 424 United Arab Emirates
        put("430", "971"); // 430 United Arab Emirates
        put("431", "971"); // 431 United Arab Emirates
        put("235", "44"); // 235 United Kingdom
        put("234", "44"); // 234 United Kingdom
        put("310", "1");  // 310 United States
        put("311", "1"); // 311 United States
        put("312", "1"); // 312 United States
        put("313", "1"); // 313 United States
        put("314", "1"); // 314 United States
        put("315", "1"); // 315 United States
        put("316", "1"); // 316 United States
        put("332", "1340"); // 332 U.S. Virgin Islands
        put("748", "598"); // 748 Uruguay
        put("434", "998"); // 434 Uzbekistan
        put("541", "678"); // 541 Vanuatu
        put("225", "39"); // 225 Vatican City State
        put("734", "58"); // 734 Venezuela
        put("452", "84"); // 452 Vietnam
        put("543", "681"); // 543 Wallis and Futuna
        put("421", "967"); // 421 Yemen
        put("645", "260"); // 645 Zambia
        put("648", "263"); // 648 Zimbabwe
    }};

    /**
     * Maps Locale.toString() forms to an MCC that getCountryCallingCode can feed into
     * mccCountryCodes. It is consulted only when no usable MCC comes from telephony. A locale
     * missing from this table falls back to "310".
     */
    private static HashMap<String, String> localeMccs = new HashMap<String, String>() {{
        put("en_CA", "302");
        put("fr_CA", "302");
        put("zh_CN", "460");
        put("zh", "460");
        // Bare language keys such as "en" match only when the default locale has no country part,
        // because the lookup uses the full toString form.
        put("en", "310");
        put("fr_FR", "208");
        put("fr", "208");
        put("de", "262");
        put("de_DE", "262");
        put("it", "222");
        put("it_IT", "222");
        put("ja_JP", "441");
        put("ja", "441");
        put("ko_KR", "450");
        put("ko", "450");
        put("zh_CN", "455");
        put("zh_CN", "460");
        put("zh_TW", "466");
        put("zh_TW", "466");
        put("en_GB", "235");
        put("en_US", "310");
    }};
}

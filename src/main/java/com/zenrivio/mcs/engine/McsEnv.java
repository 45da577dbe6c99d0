package com.zenrivio.mcs.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.attributes.AttributesManagerDelegate;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsProperty;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Use this class to set the MCS environment.
 */
public class McsEnv {
	/**
	 * Cave values for the Instant Scan Cloud; addCaveSettings copies them into the property set
	 * only when they are non-null or not -1.
	 */
	public static class MCSCaveSettings {
		/**
		 * Force use of the Instant Scan Cloud (cave). Not sent when -1.
		 */
		public int forceUseCave = -1;

		/**
		 * Allow use of the Instant Scan Cloud (cave). Not sent when -1.
		 */
		public int canUseCave = -1;

		/**
		 * Server URL of Instant Scan Cloud(cave) server
		 */
		public String caveServerURL;

		/**
		 * Cave server App key for instant scan
		 */
		public String caveServerAppKey;

		/**
		 * Cave server shared key for instant scan
		 */
		public String caveServerSharedKey;

		/**
		 * Cave optimization setting
		 */
		public CaveOptimization caveOptimization = null;
	}

	/**
	 * Main MCS settings. setMCSettings publishes them to listeners, and getScanEngineProp reads
	 * them; fields left null are not sent.
	 */
	public static class MCSettings {
		/**
		 * MCS server URL
		 */
		public String serverURL;

		/**
		 * MCS server key
		 */
		public String serverKey;

		/**
		 * MCS locale
		 */
		public String locale;

		/**
		 * MCS client name
		 */
		public String client_name;

		/**
		 * MCS client uuid
		 */
		public String client_uuid;

		/**
		 * mcs affId
		 */
		public String affId;

		/**
		 * Instant Scan settings
		 */
		public MCSCaveSettings caveSettings;

		/**
		 * Globally Unique Advertisement ID on given device
		 */
		public String gaid;

		/**
		 * Globally Unique Advertisement ID opt-out flag
		 */
		public int gaidOptOut = KEY_GAID_OPT_OUT_NO;

		/**
		 * Globally Unique Identifier of instance of MSC
		 */
		public String instanceId;

		/**
		 * Country code of origin; "unknown" is sent when not set
		 */
		public String originCountry;

		/**
		 * send enhance info to mcs server if it is set to be true.
		 */
		public boolean sendEnhanceInfo;

        /**
         * Client version
         */
		public String clientVersion;

        /**
         * Client country code
         */
		public String clientCountryCode;

        /**
         * Flag to disable automatic submission of threat detection events.
         * It is true for disabling the feature.
         */
        public boolean disableAutoTelemetry = false;

		/**
		 * Time-to-live for threat detection event classified as SAFE_APP in hours
		 */
		public int ttlSafeAppHour = 0;

        /**
         * Time-to-live for threat detection event classified as UNKNOWN_APP in hours
         */
        public int ttlUnknownAppHour = 0;
	}

	/**
	 * Server settings for experimental detections, sent under keys 450 and 451 only when non-null.
	 */
	public static class MCDetSettings {
		/**
		 * MCS server URL for experimental detections
		 */
		public String serverURL;

		/**
		 * MCS server key for experimental detections
		 */
		public String serverKey;
	}

	/**
	 * Proxy settings
	 */
	public static class McsProxy {
		/**
		 * Proxy type. HTTP and SOCKS are supported now.
		 */
		public enum PROXY_TYPE {
			HTTP,
			SOCKS
		}

		/**
		 * Proxy authorization type.
		 * HTTP_NONE -proxy without Authentication 
		 * HTTP_BASIC -proxy with basic authorization 
		 * SOCKS_NONE -Socks proxy without authentication
		 */
		public enum AUTH_TYPE {
			HTTP_NONE, HTTP_BASIC, SOCKS_NONE
		}

		/**
		 * Proxy address.
		 */
		public String mAddress;

		/**
		 * Proxy port.
		 */
		public int mPort;

		/**
		 * Proxy authentication type. Default value: AUTH_TYPE.HTTP_NONE.
		 */
		public AUTH_TYPE mAuthType = AUTH_TYPE.HTTP_NONE;

		/**
		 * Proxy authentication user name.
		 */
		public String mUserName;

		/**
		 * Proxy authentication password.
		 */
		public String mPassword;

		/**
		 * Proxy type.
		 */
		public PROXY_TYPE mProxyType = PROXY_TYPE.HTTP;
	}

	/**
	 * Cave Optimization setting
	 */
	public enum CaveOptimization {
		/**
		 * No optimization.
		 */
		LOOKUP_OPTIMIZATION_NONE(2),
		/**
		 * Disable all non-DAT lookups on MCS.
		 */
		LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS(0),
		/**
		 * Disable unknown non-DAT lookups on MCS.
		 */
		LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS(1);

		/**
		 * Engine value for this option; it differs from ordinal(), so NONE maps to 2 and not to 0.
		 */
		private final int mMcsEngineMappedValue;

		private CaveOptimization(int value) {
			this.mMcsEngineMappedValue = value;
		}

		public int getMcsEngineMappedValue() {
			return this.mMcsEngineMappedValue;
		}
	}

	/**
	 * Called with only the properties that changed, not the full property set.
	 */
	public static interface MCSettingChangeListener {
		public void onMCSettingChanged(McsProperty.Set props);
	}

	private static final String LOG_TAG = "McsEnv";

	public static final String IP_CTRY_UNKNOWN = "unknown";
	/**
	 * Name of the attribute holding the MCS affId in the attribute manager.
	 */
	public static final String ATTRIBUTE_MCS_AFFID = "mcs_affid";
	
	/**
	 * GAID opt-out is YES only for exactly 0x01; any other value, including 0, counts as not opted
	 * out.
	 */
	public static final int KEY_GAID_OPT_OUT_NO = 0x02;

	public static final int KEY_GAID_OPT_OUT_YES = 0x01;

	public static final int MCS_UPDATE_TIMEOUT_DEFAULT = 60;

	/**
	 * Fallback when the attribute store has no affId; null makes addAppProperties fall back to
	 * setParam.
	 */
	private static final String defaultAffId = null;

	/**
	 * Cave values use -1 as "unset" for ints and null for the rest; an unset value is left out, so
	 * the engine keeps its own default.
	 */
	private static void addCaveSettings(McsProperty.Set ps, MCSettings s) {

		if (s.caveSettings == null) {
			return;
		}
		MCSCaveSettings caveSettings = s.caveSettings;
		if (null != (caveSettings.caveServerURL)) {
			ps.set("500",
					new McsProperty(caveSettings.caveServerURL));
		}
		if (null != (caveSettings.caveServerAppKey)) {
			ps.set("501",
					new McsProperty(caveSettings.caveServerAppKey));
		}
		if (null != (caveSettings.caveServerSharedKey)) {
			ps.set("502",
					new McsProperty(caveSettings.caveServerSharedKey));
		}
		if (-1 != (caveSettings.canUseCave)) {
			ps.set("511",
					new McsProperty(caveSettings.canUseCave));
		}
		if (-1 != (caveSettings.forceUseCave)) {
			ps.set("510",
					new McsProperty(caveSettings.forceUseCave));
		}
		if (null != caveSettings.caveOptimization) {
			ps.set("512",
					new McsProperty(caveSettings.caveOptimization
							.getMcsEngineMappedValue()));
		}
	}

	/**
	 * Creates a set when ps is null. proxy must not be null. SOCKS and HTTP use separate key
	 * ranges (2009-2013 and 2004-2008), so switching type leaves the earlier keys alone.
	 */
	public static McsProperty.Set addMcProxy(McsProperty.Set ps, McsProxy proxy) {
		if (ps == null) {
			ps = new McsProperty.Set();
		}
		// Stays 0 for SOCKS even if mAuthType is HTTP_BASIC; only HTTP with HTTP_BASIC sends 1.
		int authType = 0;
		String SCAN_ENGINE_PROXY_ADDRESS;
		String SCAN_ENGINE_PROXY_PORT;
		String SCAN_ENGINE_PROXY_AUTH_TYPE;
		String SCAN_ENGINE_PROXY_USER_NAME;
		String SCAN_ENGINE_PROXY_PWD;
		if (McsProxy.PROXY_TYPE.SOCKS == proxy.mProxyType) {
			SCAN_ENGINE_PROXY_ADDRESS = "2009";
			SCAN_ENGINE_PROXY_PORT = "2010";
			SCAN_ENGINE_PROXY_AUTH_TYPE = "2011";
			SCAN_ENGINE_PROXY_USER_NAME = "2012";
			SCAN_ENGINE_PROXY_PWD = "2013";
		} else {
			SCAN_ENGINE_PROXY_ADDRESS = "2004";
			SCAN_ENGINE_PROXY_PORT = "2005";
			SCAN_ENGINE_PROXY_AUTH_TYPE = "2006";
			SCAN_ENGINE_PROXY_USER_NAME = "2007";
			SCAN_ENGINE_PROXY_PWD = "2008";
			if (McsProxy.AUTH_TYPE.HTTP_BASIC == proxy.mAuthType) {
				authType = 1;
			}
		}

		ps.set(SCAN_ENGINE_PROXY_ADDRESS, new McsProperty(proxy.mAddress));
		// The password is never logged; only a mask is shown when it is non-empty.
		if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
			Tracer.d(LOG_TAG, "Mcs Param Key:" + SCAN_ENGINE_PROXY_ADDRESS
					+ " PROXY.Address: " + proxy.mAddress);
			Tracer.d(LOG_TAG, "Mcs ParamKey:" + SCAN_ENGINE_PROXY_PORT
					+ " PROXY.Port: " + proxy.mPort);
			Tracer.d(LOG_TAG, "Mcs Param Key:" + SCAN_ENGINE_PROXY_AUTH_TYPE
					+ " PROXY.AuthType: " + authType);
			Tracer.d(LOG_TAG, "Mcs Param Key:" + SCAN_ENGINE_PROXY_USER_NAME
					+ " PROXY.UserName: " + proxy.mUserName);
			Tracer.d(LOG_TAG, "Mcs Param Key:" + SCAN_ENGINE_PROXY_PWD
					+ " PROXY.Password: "
					+ (TextUtils.isEmpty(proxy.mPassword) ? "" : "******"));
		}
		ps.set(SCAN_ENGINE_PROXY_PORT, new McsProperty(proxy.mPort));
		ps.set(SCAN_ENGINE_PROXY_AUTH_TYPE, new McsProperty(authType));
		// User name and password are sent only for basic auth and only when non-empty; otherwise
		// earlier values under those keys are not cleared.
		if (authType != 0) {
			if (!TextUtils.isEmpty(proxy.mUserName)) {
				ps.set(SCAN_ENGINE_PROXY_USER_NAME, new McsProperty(
						proxy.mUserName));
			}
			if (!TextUtils.isEmpty(proxy.mPassword)) {
				ps.set(SCAN_ENGINE_PROXY_PWD, new McsProperty(proxy.mPassword));
			}
		}

		return ps;
	}

	/**
	 * Reads the volatile field once so a concurrent setMCDetSettings cannot switch objects between
	 * the two checks.
	 */
	private static void addDetSettings(McsProperty.Set ps) {
		MCDetSettings s = detSettings;
		if (s != null) {
			if (s.serverURL != null) {
				ps.set("450",
						new McsProperty(s.serverURL));
			}
			if (s.serverKey != null) {
				ps.set("451",
						new McsProperty(s.serverKey));
			}
		}
	}

	/**
	 * Reads settings once for the same reason. Key 416 is always sent, even with no settings,
	 * because its fields fall back to "", "false" and "unknown".
	 */
	private static void addSettings(Context context, McsProperty.Set ps) {
		MCSettings s = settings;

		if (s != null) {
			addCaveSettings(ps, s);
			if (s.serverURL != null) {
				ps.set("408", new McsProperty(
						s.serverURL));
			}

			if (s.serverKey != null) {
				ps.set("409",
						new McsProperty(s.serverKey));
			}

			if (s.locale != null) {
				ps.set("404", new McsProperty(s.locale));
			}

			if (s.affId != null) {
				ps.set("400", new McsProperty(s.affId));
			}

			if (s.client_uuid != null) {
				ps.set("403",
						new McsProperty(s.client_uuid));
			}

			if (s.client_name != null) {
				ps.set("401", new McsProperty(
						s.client_name));
			}

			// Always sent as 0 or 1 so the engine sees the current state and not an old value.
			ps.set("410",
					new McsProperty(s.sendEnhanceInfo ? 1L : 0L));
			ps.set("411",
					new McsProperty(1L));

			if(!TextUtils.isEmpty(s.clientVersion)) {
				ps.set("402",
						new McsProperty(s.clientVersion));
			}

			if(!TextUtils.isEmpty(s.clientCountryCode)) {
				ps.set("406",
						new McsProperty(s.clientCountryCode));
			}

			// Zero or negative TTLs are not sent, which leaves the engine default in place.
			if(s.ttlSafeAppHour > 0) {
				ps.set("413",
						new McsProperty(s.ttlSafeAppHour));
			}

			if(s.ttlUnknownAppHour > 0) {
				ps.set("414",
						new McsProperty(s.ttlUnknownAppHour));
			}
		}

		// Nested property set; gaid and instanceid are "" when unset, and ip_ctry is "unknown".
		McsProperty.Set gs = new McsProperty.Set();
		gs.set("instanceid", new McsProperty(getInstanceId()));
		gs.set("gaid", new McsProperty(getGaid()));
		gs.set("opt_out",
				new McsProperty(isGaidOptOut() ? Boolean.TRUE.toString()
						: Boolean.FALSE.toString()));
		gs.set("priv_ack",
				new McsProperty(String.valueOf(true)));
		gs.set("lic_type",
				new McsProperty(String.valueOf(getLicenseType())));
		gs.set("ip_ctry",
				new McsProperty(getOriginCountry()));

		gs.set("mnc_name",
				new McsProperty(getOperatorName(context)));

		ps.set("416", new McsProperty(gs));
	}

	/**
	 * The affId attribute takes precedence; when it is empty the value given through setParam
	 * under the same key is used; when both are empty key 3 is not set.
	 */
	private static void addAppProperties(Context ctx, final McsProperty.Set ps) {
		final AttributesManagerDelegate mgr = new AttributesManagerDelegate(
				ctx);
		final String affId = mgr.getAttributes("com.zenrivio.vsm")
				.getString(ATTRIBUTE_MCS_AFFID, defaultAffId);
		// Used when the package cannot be found or has no versionName.
		String appVer = "1.0.0";
		// Fetch the version name here
		try {
			PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0);

			if (null != pkgInfo.versionName) {
				appVer = normalizeVersion(pkgInfo.versionName,
						pkgInfo.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Tracer.w(LOG_TAG, "", e);
		}

		Tracer.d(LOG_TAG, "App version:" + appVer);
		ps.set("0", new McsProperty("VSM"));
		ps.set("1", new McsProperty(appVer));
		ps.set("4",
				new McsProperty(getInstanceId()));
		ps.set("5", new McsProperty(
				getSimOperatorOrInstanceId(ctx)));
		String affIdStr;
		if (TextUtils.isEmpty(affId)) {
			affIdStr = getStringParam(ATTRIBUTE_MCS_AFFID);
			if (!TextUtils.isEmpty(affIdStr)) {
				ps.set("3", new McsProperty(
						affIdStr));
			}
		} else {
			ps.set("3", new McsProperty(affId));
		}
	}

	/**
	 * Called from getDBPath before dbPath is returned. If fsdb is missing the directory is
	 * emptied, but the directory itself is kept.
	 */
	private static void clearStaleDb() {
		// Remove the mcs db when its fsdb file is missing
		if (!new File(dbPath, "fsdb").exists()) {
			deleteRecursively(new File(dbPath));
		}
	}

	// The version is expected in x.y or x.y.z format. Otherwise only digits
	// and dots are kept and checked again; if that still fails, the version
	// is composed as 1.0.{version_code}, or 1.0.0 without a version code.
	private static String normalizeVersion(final String ver, final int code) {
		// For example "2.1-beta" fails the first check, becomes "2.1", and is returned. "v7"
		// becomes "7", has no dot, and gives "1.0.<code>".
		if (isVersionNumber(ver)) {
			return ver;
		}

		// Leave only the . and numeric chars in the original string and then
		// try again
		String nv;
		final StringBuilder sb = new StringBuilder();
		for (char c : ver.toCharArray()) {
			if (Character.isDigit(c) || ('.' == c)) {
				sb.append(c);
			}
		}

		nv = sb.toString();
		if (isVersionNumber(nv)) {
			return nv;
		} else if (code > 0) {
			nv = "1.0." + code;
		} else {
			nv = "1.0.0";
		}

		return nv;
	}

	private static String getGaid() {
		MCSettings s = settings;
		return ((s != null) && !TextUtils.isEmpty(s.gaid) ? s.gaid
				: "");
	}

	private static boolean isGaidOptOut() {
		MCSettings s = settings;
		int val = (s != null) ? s.gaidOptOut
				: KEY_GAID_OPT_OUT_NO;
		return (val == KEY_GAID_OPT_OUT_YES);
	}

	/**
	 * Lazily set, checked twice under the class lock; volatile makes the published value visible
	 * to other threads.
	 */
	private static volatile String cachePath;

	private static volatile MCSettings settings = new MCSettings();

	private static volatile String dbPath;

	private static volatile MCDetSettings detSettings = new MCDetSettings();

	private static volatile String libPath;

	private static volatile McsProxy updateProxy = null;

	private static final Map<String, Object> params = new HashMap<String, Object>();

	private static final LinkedList<MCSettingChangeListener> listeners = new LinkedList<MCSettingChangeListener>();

	/**
	 * Get the MCS cache path. By default the cache path is {cacheDir}/mcs
	 */
	public static String getCachePath(Context ctx) {
		// Once set, the path never changes, even if a different Context is passed later.
		if (null == cachePath) {
			synchronized (McsEnv.class) {
				if (null == cachePath) {
					cachePath = ctx.getCacheDir().getAbsolutePath() + File.separator
							+ "mcs" + File.separator;
				}
			}
		}

		return cachePath;
	}

	/**
	 * Get the MCS DB path. By default the DB path is {dataDir}/mcs
	 */
	public static String getDBPath(Context ctx) {
		if (null == dbPath) {
			synchronized (McsEnv.class) {
				if (null == dbPath) {
					dbPath = ctx.getApplicationInfo().dataDir + File.separator
							+ "mcs" + File.separator;
					// Runs only once per process, before any caller sees dbPath.
					clearStaleDb();
				}
			}
		}

		return dbPath;
	}

	/**
	 * Get the path of library path.
	 */
	@SuppressLint("NewApi")
	public static String getLibPath(Context ctx, String libName) {
		// Cached after the first call, so a later call with a different libName reuses the first
		// directory it found.
		if (null == libPath) {
			synchronized (McsEnv.class) {
				if (null == libPath) {
					String tp = ctx.getApplicationInfo().nativeLibraryDir;
					File tf = new File(tp, libName);

					if (tf.exists()) {
						libPath = tp + File.separator;
					} else {
						final String jp = System
								.getProperty("java.library.path");

						if (!TextUtils.isEmpty(jp)) {
							final String marker = ":";

							// java.library.path entries are separated by ":"; the first directory
							// that holds libName wins.
							for (String dir : jp.split(marker)) {
								tf = new File(dir, libName);

								if (tf.exists()) {
									libPath = dir + File.separator;
									break;
								}
							}
						}
					}

					// Used when the library is found in neither place.
					if (null == libPath) {
						libPath = "/system/lib/";
					}
				}

				if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
					Tracer.d(LOG_TAG, "Set lib path to " + libPath);
				}
			}
		}

		return libPath + libName;
	}

	/**
	 * Gets the operator name from Telephony manager. If the operator can't be
	 * retrieved from sim card or device is not registered on network, it
	 * returns string with zero length.
	 * 
	 * @param context
	 * @return String Operator name if available or ""
	 */
	public static String getOperatorName(Context context) {
		// Returns "" only when no lookup succeeds; on an exception the last value read is kept.
		String operatorName = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			operatorName = tm.getSimOperatorName();

			if (TextUtils.isEmpty(operatorName)) {
				// CDMA SIMs often give no name, so the system property is read by reflection
				// because SystemProperties is hidden API.
				if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
					try {
						Class<?> spc = Class
								.forName("android.os.SystemProperties");
						Method m = spc.getMethod("get", String.class);
						operatorName = (String) m.invoke(null,
								"ro.cdma.home.operator.alpha");
					} catch (Exception e) {
						Tracer.e(LOG_TAG,
								"Exception thrown get operator of CDMA", e);
					}
				}

				if (TextUtils.isEmpty(operatorName)) {
					operatorName = tm.getNetworkOperatorName();
				}
			}
		} catch (Exception e) {
			Tracer.e(LOG_TAG, "Exception thrown getOperator ", e);
		}

		return operatorName;
	}

	/**
	 * Get Scan Engine parameters: the DB path and the auto telemetry flag.
	 * 
	 * @param ctx Package context
	 * 
	 * @return The array of parameters
	 */
	public static McsParameter[] getScanEngineParams(Context ctx) {
		final LinkedList<McsParameter> l = new LinkedList<McsParameter>();

		// 1: DB path, 30: auto telemetry disabled
		l.add(new McsParameter(1, getDBPath(ctx)));
		l.add(new McsParameter(30, isAutoTelemetryDisabled()));
		return l.toArray(new McsParameter[l.size()]);
	}

	/**
	 * Get Scan Engine property set.
	 */
	public static McsProperty.Set getScanEngineProp(Context ctx) {
		final McsProperty.Set ps = new McsProperty.Set();

		addAppProperties(ctx, ps);
		addSettings(ctx, ps);
		addDetSettings(ps);
		McsProxy proxy = updateProxy;
		if (proxy != null) {
			addMcProxy(ps, proxy);
		}
		return ps;
	}

	/**
	 * Get a string parameter.
	 */
	public static String getStringParam(String key) {
		// Returns null when the key is missing. A non-String value under the key throws
		// ClassCastException.
		synchronized (McsEnv.class) {
			if (params.containsKey(key)) {
				return (String) params.get(key);
			}
		}

		return null;
	}

	/**
	 * Returns null if the telephony call throws; the result can also be empty.
	 */
	private static String readSimOperator(Context ctx) {
		String simOperator = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// get MCC+MNC from IMSI
			simOperator = telephonyManager.getSimOperator();
		} catch (Exception e) {
			Tracer.d(LOG_TAG, "MCC+MNC from IMSI not retrieved. Exception", e);
		}
		return simOperator;
	}

	private static String getOriginCountry() {
		MCSettings s = settings;
		return ((s != null) && !TextUtils
				.isEmpty(s.originCountry) ? s.originCountry
				: IP_CTRY_UNKNOWN);
	}

	private static String getInstanceId() {
		MCSettings s = settings;
		return (s != null) && !TextUtils.isEmpty(s.instanceId) ? s.instanceId
				: "";
	}

	private static int getLicenseType() {
		return 0;
	}

	private static String getSimOperatorOrInstanceId(Context ctx) {
		String simOperator = readSimOperator(ctx);
		return (simOperator == null || simOperator.isEmpty() ? getInstanceId() : simOperator);
	}

	private static boolean isAutoTelemetryDisabled() {
		MCSettings s = settings;
		return (s != null) && s.disableAutoTelemetry;
	}

	private static boolean isVersionNumber(final String v) {
		boolean r = false;

		final char[] ca = v.toCharArray();
		final int l = ca.length;

		char pc = '0';
		int nc = 0;
		for (int i = 0; i < l; i++) {
			final char c = ca[i];
			final boolean cd = Character.isDigit(c);
			final boolean cdot = ('.' == c);

			if (cdot) {
				nc++;

				// Double dot
				if ('.' == pc) {
					return false;
				}
			}

			if (!(cd || cdot)) {
				return r; // unacceptable char
			}

			pc = c;
		}

		if (1 == nc || 2 == nc) {
			r = true;
		}

		return r;
	}

	/**
	 * Deletes the children but not the directory itself. Failures are ignored, so files may be
	 * left behind.
	 */
	private static void deleteRecursively(File file) {
		final File[] content = file.listFiles();

		if (null != content) {
			for (File child : content) {
				final boolean isdir = child.isDirectory();

				if (isdir) {
					deleteRecursively(child);
				}

				try {
					child.delete();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Registers a listener that receives the MCS property set whenever the
	 * MCS settings change.
	 * 
	 * @param listener
	 */
	public synchronized static void registerMCSettingChangeListener(
			MCSettingChangeListener listener) {
		// The same listener is never added twice.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Like the other setters, this notifies listeners while holding the class lock, so a listener
	 * that calls back into these setters on another thread could deadlock.
	 */
	public synchronized static void setMCDetSettings(MCDetSettings s) {
		detSettings = s;
		final McsProperty.Set ps = new McsProperty.Set();
		addDetSettings(ps);

		for (MCSettingChangeListener l : listeners) {
			l.onMCSettingChanged(ps);
		}
	}

	public synchronized static void setMCSettings(Context context, MCSettings s) {
		// A null s is allowed; addSettings then sends only the key 416 group with its defaults.
		settings = s;
		final McsProperty.Set ps = new McsProperty.Set();
		addSettings(context, ps);

		for (MCSettingChangeListener l : listeners) {
			l.onMCSettingChanged(ps);
		}
	}

	public synchronized static void setMcUpdateProxy(McsProxy proxy) {
		updateProxy = proxy;
		final McsProperty.Set ps = new McsProperty.Set();
		if (proxy != null) {
			addMcProxy(ps, proxy);
		}

		for (MCSettingChangeListener l : listeners) {
			l.onMCSettingChanged(ps);
		}
	}

	/**
	 * Set a parameter.
	 * 
	 * @param key
	 * @param value
	 */
	public synchronized static void setParam(String key, Object value) {
		// getStringParam reads under the same lock; HashMap is not thread-safe for concurrent
		// reads during writes.
		params.put(key, value);
	}
}

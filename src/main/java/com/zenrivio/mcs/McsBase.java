/*
 * Wraps a native library reached through JNI. The static initializer loads the library named by
 * the system property com.zenrivio.mcs.jniname, defaulting to mcs6, and the constructor opens it
 * and keeps the returned handle. Each public McsBase method first calls ensureOpen, which throws
 * while the handle is 0, and then passes the handle to a native call. close releases the library
 * and zeroes the handle, after which every such method throws. A logging flag, set by startLog and
 * cleared by stopLog, decides whether printLog reaches the native side.
 */
package com.zenrivio.mcs;

public class McsBase {

	/**
	 * Passed together with the handle to the native enumeration in enumSignatureDB; entry takes
	 * one McsSignatureInfo and returns a boolean.
	 */
	public static interface SignatureEnumCallback {
		boolean entry(McsSignatureInfo info);
	}

	/**
	 * Built by the native McsUploadBounty; all fields are final and are set only through the
	 * constructor.
	 */
	public static class BountyResult {
		private final int status;

		private final int numInQueue;
        private final int numUrlGenerated;
        private final int numUploaded;

        public BountyResult(int status, int numInQueue,
				int numUrlGenerated, int numUploaded) {
			this.status = status;
			this.numInQueue = numInQueue;
			this.numUrlGenerated = numUrlGenerated;
			this.numUploaded = numUploaded;
		}

        public int getNumInQueue() {
			return numInQueue;
		}

		public int getNumUploaded() {
			return numUploaded;
		}

		public int getNumUrlGenerated() {
			return numUrlGenerated;
		}

        public int getStatus() {
			return status;
		}
	}

	/**
	 * Levels run from LOG_LEVEL_VERBOSE at 0 up to LOG_LEVEL_ERROR at 4, though they are declared
	 * out of numeric order.
	 */
	public static final int LOG_LEVEL_DEBUG = 1;
	public static final int LOG_LEVEL_ERROR = 4;
	public static final int LOG_LEVEL_INFO = 2;
	public static final int LOG_LEVEL_VERBOSE = 0;
	public static final int LOG_LEVEL_WARN = 3;
	/**
	 * getScannerInfo(int) compares these IDs against McsScannerInfo.getScannerID;
	 * SCANNERID_DEFAULT is the only negative value.
	 */
	public static final int SCANNERID_CAVE = 5;

	public static final int SCANNERID_DEFAULT = -1;

	public static final int SCANNERID_MACHINELEARNING = 3;

	public static final int SCANNERID_MOBILECLOUD = 4;

	public static final int SCANNERID_UNIFIED_MCS = 0;

	public static final int SCANNERID_UVIRTRAN_MALWARE = 2;

	public static final int SCANNERID_UVIRTRAN_TRUST = 1;

	private static native void McsEnumDB(long handle, McsParameter[] params, SignatureEnumCallback callback)
			throws McsException;

	private static native McsInfo McsGetInfo(long handle) throws McsException;

	private static native int McsGetNumBounty(long handle) throws McsException;

	private static native McsProperty McsGetProperty(long handle, String name, int typeHint) throws McsException;

	private static native void McsLibraryClose(long handle) throws McsException;

	/**
	 * McsLibraryOpen is the only instance native; every other native is static and takes the
	 * handle it returns.
	 */
	private native long McsLibraryOpen(McsParameter[] params, McsProperty.Set properties) throws McsException;

	private static native void McsSendTelemetry(long handle) throws McsException;

	protected static native int McsSetPropCB(long handle, String name, McsProperty prop);

	private static native void McsSetProperty(long handle, McsProperty.Set properties) throws McsException;

	private static native BountyResult McsUploadBounty(long handle) throws McsException;

	private static native void PrintLog(long handle, int level, String trace) throws McsException;

	private static native void StartLog(long handle, int level, int max_size, String file_path, int reserved)
			throws McsException;

	private static native void StartTracer(long handle, McsTracer tracer) throws McsException;

	private static native void StopLog(long handle) throws McsException;

	private static native void StopTracer(long handle) throws McsException;

	static {
		try {
			System.loadLibrary(System.getProperty("com.zenrivio.mcs.jniname", "mcs6"));
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	protected static final String ENV_PLATFORM_TYPE = "PLATFORM_TYPE";

	/**
	 * A value of 0 means not opened or already closed; the constructor sets it and close resets
	 * it.
	 */
	private long handle;

	/**
	 * close does not clear this flag.
	 */
	private boolean logging;

	protected McsBase(McsParameter[] params, McsProperty.Set properties) throws McsException {
		McsParameter[] allparams;

		// Both a null array and an empty array are rejected with code 6 before any native call.
		if ((params == null) || (params.length == 0)) {
			throw new McsException(0, 6, "Parameters are invalid");
		}

		// One extra local parameter is appended to the caller's parameters
		allparams = new McsParameter[params.length + 1];
		McsParameter localparam = new McsParameter(
				0, 6004);
		// The caller's order is kept and the extra parameter goes last, so two parameters become
		// an array of length 3 with the local one at index 2.
		System.arraycopy(params, 0, allparams, 0, params.length);
		allparams[params.length] = localparam;
		handle = McsLibraryOpen(allparams, properties);
	}

	/**
	 * Fetches fresh info on every call, scans it linearly and returns the first match; throws with
	 * code 7 when no scanner has the ID.
	 */
	public McsScannerInfo getScannerInfo( int scannerID) throws McsException {
		ensureOpen();
		McsScannerInfo[] scanners = McsGetInfo(handle).getScannerInfo();

		for (McsScannerInfo s : scanners)
			if (s.getScannerID() == scannerID)
				return s;
		throw new McsException(0, 7, "Scanner ID not found");
	}

	public void setProperty( McsProperty.Set properties) throws McsException {
		ensureOpen();
		// A null or empty set skips the native call, but a closed instance still throws from
		// ensureOpen.
		if (properties != null && properties.getSize() != 0)
			McsSetProperty(handle, properties);
	}

	public void startLog(int level, int maxSize, String path) throws McsException {
		// Passes -1 as the options value.
		startLog(level, maxSize, path, -1);
	}

	public McsScannerInfo[] getScannerInfo() throws McsException {
		ensureOpen();
		return McsGetInfo(handle).getScannerInfo();
	}

	public void setProperty( String name,  McsProperty prop) throws McsException {
		ensureOpen();
		// A null name or property is ignored silently rather than reported.
		if (name == null || prop == null)
			return;

		McsProperty.Set set = new McsProperty.Set(name, prop);

		McsSetProperty(handle, set);
	}

	public void startLog(int level, int maxSize, String path, int options) throws McsException {
		ensureOpen();
		StartLog(handle, level, maxSize, path, options);
		// The flag is set only if the native StartLog returned without throwing.
		logging = true;
	}

	protected int generateProperty(String name, long value) {

		return 0;

	}

	private void ensureOpen() throws McsException {
		// Throws with code 4 and no message.
		if (handle == 0) // NULL
			throw new McsException(0, 4);
	}

	long getHandle() throws McsException {
		ensureOpen();
		return handle;
	}

	/**
	 * Closing a second time throws, because the handle is already 0; if McsLibraryClose throws,
	 * the handle is left unchanged.
	 */
	public synchronized void close() throws McsException {
		ensureOpen();
		McsLibraryClose(handle);
		handle = 0;
	}

	public void enumSignatureDB( McsParameter[] params,  SignatureEnumCallback callback)
			throws McsException {
		ensureOpen();
		McsEnumDB(handle, params, callback);
	}

	public McsInfo getMcsInfo() throws McsException {
		ensureOpen();
		return McsGetInfo(handle);
	}

	protected int getNumBounty() throws McsException {
		ensureOpen();
		return McsGetNumBounty(handle);
	}

	public McsProperty getProperty( String name, int type) throws McsException {
		ensureOpen();
		// A null name returns null without a native call.
		return (name != null) ? McsGetProperty(handle, name, type) : null;
	}

	public boolean isLogging() throws McsException {
		ensureOpen();
		return logging;
	}

	public void printLog(int level, String trace) throws McsException {
		ensureOpen();
		// Calls made while logging is off are dropped without error.
		if (logging)
			PrintLog(handle, level, trace);
	}

	public void sendTelemetry() throws McsException {
		ensureOpen();
		McsSendTelemetry(handle);
	}

	public void startTracer(McsTracer tracer) throws McsException {
		ensureOpen();
		StartTracer(handle, tracer);
	}

	public void stopLog() throws McsException {
		ensureOpen();
		StopLog(handle);
		// The flag stays true if StopLog throws.
		logging = false;
	}

	public void stopTracer() throws McsException {
		ensureOpen();
		StopTracer(handle);
	}

	public BountyResult uploadBounty() throws McsException {
		ensureOpen();
		return McsUploadBounty(handle);
	}
}

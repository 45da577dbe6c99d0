package com.zenrivio.mcs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Iterator;

/**
 * The McsScanBase class provides interfaces to scan resources.
 * There are three types of resources: file, file descriptor and byte array.
 * 1)Resource is file: McsScanBase.FileTaskBase
 * 2)Resource is file descriptor: McsScanBase.FdTask
 * 3)Resource is byte array: McsScanBase.DataTask
 * Each of the above classes is inherited from the McsScanBase.Task generic class.
 * One McsScanBase object can handle more than one resource scan.
 */
public class McsScanBase {
	
	public static final int DTYPE_DOC = 14;

	public static final int DTYPE_WM6MAC = 12;
	
	public static final int DTYPE_VBA = 11;

	public static final int DTYPE_VBAMAC = 15;

	public static final int DTYPE_VBASRP = 16;

	/** Scan resource is unknown */
	public static final int DTYPE_UNKNOWN = 0;
	/** Scan resource is HTML */
	public static final int DTYPE_HTML = 1;
	/** Scan resource is URL */
	public static final int DTYPE_URL = 2;
	/** Scan resource is Email */
	public static final int DTYPE_EMAIL = 3;
	/** Scan resource type is Phone */
	public static final int DTYPE_PHONE = 4;
	/** Scan resource type is java file type */
	public static final int DTYPE_JAVA = 5;
	/** Scan resource type is javascript */
	public static final int DTYPE_JAVAS = 6;
	/** Scan resource type is text file type */
	public static final int DTYPE_TEXT = 7;
	/** Scan resource type is ELF-text file type */
	public static final int DTYPE_ELF_TEXT = 8;
	/** Scan resource type is PE-text file type */
	public static final int DTYPE_PE_TEXT = 9;
	/** Scan resource type is E32-text file type */
	public static final int DTYPE_E32_TEXT = 10;

	public static final int DTYPE_PPT = 13;
	
	public static final int FILEMOD_NONE = 0;
	
	public static final int FILEMOD_PROPERTY = 1;

	public static final int FILEMOD_SHA256 = 4;

	/** Returned from the scanning callback to cancel the scan. */
	public static final int CB_SCANNING_CANCEL = -1;

	/** Returned from the scanning callback to continue the scan. */
	public static final int CB_SCANNING_OK = 0;

	/** Scan is given high priority */
	public static final int PRIORITY_HIGH = 0;
	/** Scan is at medium priority */
	public static final int PRIORITY_MIDDLE = 1;
	/** Scan is given low priority */
	public static final int PRIORITY_LOW = 2;

	public static final int PURPOSE_SILENT = 1;
	
	public static final int PURPOSE_CLEAN = 2;
	
	public static final int PURPOSE_TRUST = 4;

	public static final int PURPOSE_SCAN = 32;
	
	public static final int PROFILE_DETECTED = 1;
	public static final int PROFILE_ALLFILE = 2;
	public static final int PROFILE_SCANTIME = 4;
	public static final int PROFILE_NAME = 16;
	public static final int PROFILE_DETAILEDTIME = 8;
	public static final int PROFILE_ERROR = 32;

	public static final int SA_SCANONLY = 1;
	public static final int SA_SCANREPAIR = 2;

	public static final int SCANTYPE_NONE = 0;
	public static final int SCANTYPE_ODS = 1;
	public static final int SCANTYPE_OAS = 2;
	public static final int SCANTYPE_SCHEDULE = 3;
	public static final int SCANTYPE_INITIAL = 4;
	public static final int SCANTYPE_QUICK = 5;
	public static final int SCANTYPE_WIDGET = 6;
	public static final int SCANTYPE_AUTO = 7;
	public static final int SCANTYPE_ASYNC = 8;

	public static final int VTYPE_MALWARE = 1;
	public static final int VTYPE_SPAM = 2;
	public static final int VTYPE_PUP = 3;
	public static final int VTYPE_PHISHING = 4;
	public static final int VTYPE_VIRUS = 5;
	public static final int VTYPE_TROJAN = 6;
	public static final int VTYPE_EXPLOIT = 7;
	public static final int VTYPE_SUSPICIOUS = 8;
	public static final int VTYPE_CLEAN = 9;
	public static final int VTYPE_RANSOMWARE = 10;
	public static final int VTYPE_PUP_ADWARE = 11;
	public static final int VTYPE_PUP_SPYWARE = 12;

	/**
	 * Class to return additional data with the detection.
	 */
	public static class Detection {
		/** detection element name */
		private String elementName;
		/** scanner ID which detected */
		private int scannerID;
		/** purpose of the detection */
		private int purpose;
		/** signature ID */
		private long signatureID;
		/** malware name that was detected. */
		private String name;
		/** malware variant that was detected. */
		private String variant;
		/** malware classification. */
		private int type;

		/** Constructor.
		 * @param name malware name that was detected.
		 * @param variant malware variant that was detected.
		 * @param scannerID scanner ID which detected.
		 * @param signatureID signature ID.
		 * @param elementName detection element name.
		 * @param type malware classification.
		 * @param purpose purpose of the detection.
		 */
		public Detection(String name, String variant, int scannerID, long signatureID, String elementName, int type, int purpose) {
			this.name = name;
			this.variant = variant;
			this.scannerID = scannerID;
			this.signatureID = signatureID;
			this.elementName = elementName;
			this.type = type;
			this.purpose = purpose;
		}

		/** Get name of element where the object was detected.
		 * @return Returns the name of the element that was detected.
		 */
		public String getElementName() { return elementName; }
		/** Get name of the malware.
		 * @return Returns the name of the malware.
		 */
		public String getName()
		{
			return name;
		}
		/** Get purpose of this detection. 
		 * @return Returns the purpose.
		 */
		public int getPurpose() { return purpose; }
		/** Get scanner ID.
		 * @return Returns the ID of the scanner that made the detection.
		 */
		public int getScannerID() { return scannerID; }
		/** Get signature ID. 
		 * @return Returns the signature ID.
		 */
		public long getSignatureID() { return signatureID; }
		/** Get malware classification.
		 * @return Returns an integer value that represents the type of the malware.
		 */
		public int getType()
		{
			return type;
		}
		/** Get name of the variant of the malware.
		 * @return Returns a string that represents the name of the variant of the malware.
		 */
		public String getVariant()
		{
			return variant;
		}
	}

	/**
	 * Class to return detection information after scan.
	 */
	public static class Result {
		/** the task which has finished. */
		private Task task;
		/** Array of detections. */
		private Detection[] detections;
		/** resulting analyses. */
		private McsProperty.Set analyses;
		/** scanner profiles. */
		private McsScanBase.ScannerProfile[] scannerProfiles;
		/** error code returned */
		private int error;
		/** Constructor.
		 * @param task Associated task instance that initiated the scan.
		 * @param detections Array of detections.
		 * @param analyses Resulting analyses.
		 * @param scannerProfiles ScannerProfile information.
		 * @param error Error code returned.
		 */
		public Result(Task task, Detection[] detections, McsProperty.Set analyses, McsScanBase.ScannerProfile[] scannerProfiles, int error) throws McsException {
			this.task = task;
			this.detections = detections;
			this.analyses = analyses;
			this.scannerProfiles = scannerProfiles;
			this.error = error;
		}

		/** Get analyses as a Set object made of Property objects.
		 * @return Returns an object containing the analyses that were generated during the scan.
		 */
		public McsProperty.Set getAnalyses() {return analyses;}
		/** Get detections.
		 * @return Returns an array containing all the detections.
		 */
		public Detection[] getDetections() { return detections; }
		/** Get error code.
		 * @return Returns an integer value representing the error when processing the resource.
		 */
		public int getError() { return error; }
		/** Get scannerProfiles.
		 * @return Returns the ScannerProfile objects.
		 */
		public McsScanBase.ScannerProfile[] getScannerProfiles(){ return scannerProfiles; }

		/** Get task.
		 * @return Returns the task that has finished.
		 */
		public Task getTask() {return task;}
	}

	/**
	 * Profile of a single scan.
	 */
	public static class ScanProfile {
		private int id;
		private String name;
		private Detection[] detections;
		private int error;
		private long time;
		private String info;

		ScanProfile(int id, String name, Detection[] detections, int error, long time, String info) throws McsException {
			this.id = id;
			this.name = name;
			this.detections = detections;
			this.error = error;
			this.time = time;
			this.info = info;
		}

		public Detection[] getDetections() { return detections; }

		public int getError() { return error; }

		public int getID() { return id; }

		public String getInfo() { return info; }

		public String getName() { return name; }

		public long getTime() { return time; }
	}

	/**
	 * Profile of a scanner, with its element profiles.
	 */
	public static class ScannerProfile {
		private int scannerID;
		private Detection[] detections;
		private ElementProfile[] elementProfiles;
		private int error;
		private long time;
		private String info;

		ScannerProfile(int scannerID, Detection[] detections, ElementProfile[] elementProfiles, int error, long time, String info) throws McsException {
			this.scannerID = scannerID;
			this.detections = detections;
			this.elementProfiles = elementProfiles;
			this.error = error;
			this.time = time;
			this.info = info;
		}

		public Detection[] getDetections() { return detections; }

		public ElementProfile[] getElementProfiles() { return elementProfiles; }

		public int getError() { return error; }

		public String getInfo() { return info; }

		public int getScannerID() { return scannerID; }

		public long getTime() { return time; }
	}

	/**
	 * Profile of a scanned element, with its scan profiles.
	 */
	public static class ElementProfile {
		private int id;
		private String name;
		private Detection[] detections;
		private ScanProfile[] scanProfiles;
		private int error;
		private long time;
		private String info;

		ElementProfile(int id, String name, Detection[] detections, ScanProfile[] scanProfiles, int error, long time, String info) throws McsException {
			this.id = id;
			this.name = name;
			this.detections = detections;
			this.scanProfiles = scanProfiles;
			this.error = error;
			this.time = time;
			this.info = info;
		}

		public Detection[] getDetections() { return detections; }

		public int getError() { return error; }

		public int getID() { return id; }

		public String getInfo() { return info; }

		public String getName() { return name; }

		public ScanProfile[] getScanProfiles() { return scanProfiles; }

		public long getTime() { return time; }
	}

	/**
	 * Generic base class for all wrapped resources. Tasks should be closed when they are no longer needed.
	 */
	public static class Task {
		/** Whether the task is still open. */
		private boolean open = true;
		/** Associated environment with scan. */
		protected long mScanEnv;
		/** Associated environment with task. */
		protected long mTaskEnv;
		/** Submitted through the queued scan. */
		private boolean submitted;
		/** Any object associated with the task, or null if none. */
		private Object note;

		/** Constructor.
		 * @param scanBase Associated scanBase instance in order to generate resource scans.
		 * @param note Any object associated with the resource scan if needed, or null if none.
		 * @throws McsException
		 */
		protected Task(McsScanBase scanBase, Object note) throws McsException {
			// The scanner must be open when the task is created; a null or closed scanner throws
			// McsException(0, 6).
			if (scanBase == null || (mScanEnv = scanBase.requireScanEnv()) == 0L) {
				throw new McsException(0, 6);
			}

			this.note = note;
			this.submitted = false;
		}

		/** Cancel this task.
		 * @throws McsException if the task has been closed.
		 */
		public void cancel() throws McsException
		{
			ensureOpen();
			McsScanCancelTask(mScanEnv, mTaskEnv);
		}

		/** Close the task and release it on the native side.
		 * @throws McsException if the task has already been closed.
		 */
		public void close() throws McsException
		{
			ensureOpen();
			// The task is marked closed before the native release, so a failed release still
			// leaves it closed and a second close fails in ensureOpen.
			open = false;
			
			McsScanTaskRelease(mScanEnv, mTaskEnv);
		}

		private void ensureOpen() throws McsException
		{
			if (!open)
				throw new McsException(0, 4);	
		}

		/** Closes the task if still open and deletes its native environment. */ 
		@Override
		protected void finalize() throws Throwable {
			try {
				if (open)
				{
					close();
				}
			}
			finally {
				// The native task environment is always deleted here, even when close threw, so
				// the task must not be used after it is finalized.
				McsScanTaskDeleteEnv(mTaskEnv);
				super.finalize();
			}
		}

		/**
		 * Generates a property requested by the native side.
		 * @param name property group ID
		 * @param env native environment passed back to McsScanTaskSetPropCB
		 */
		protected int generateProperty(String name, long env)
		{
			// Default for properties a subclass does not generate; FileTaskBase overrides this for
			// the digest.
			return 0;
		}
		
		/** Get any object associated with the resource scan. 
		 * @return Returns the object set by the setNote method, or null if none.
		 */
		public Object getNote() { return note; }

		/** Get the Property object by specified group ID and property ID.
		 * @param propertyGroupID the property group ID. 
		 * @param propertyID the property ID.
		 * @return Returns the Property object, or null if propertyGroupID is null.
		 * @throws McsException if the task has been closed.
		 */
		public McsProperty getProperty(String propertyGroupID, int propertyID) throws McsException
		{
			ensureOpen();
			return propertyGroupID != null ? McsScanTaskGetProperty(mScanEnv, mTaskEnv, this, propertyGroupID, propertyID) : null;
		}
		
		/** Set the Property objects for a scan task.
		 * @param propertySet the instance to set.
		 * @throws McsException if the task has been closed.
		 */
		public void setProperty(McsProperty.Set propertySet) throws McsException
		{
			ensureOpen();
			
			// A null or empty set is ignored without a native call.
			if (propertySet != null && propertySet.getSize() != 0)
			{
				McsScanTaskSetProperty(mScanEnv, mTaskEnv, propertySet);
			}
		}
		
		/** Overloaded setProperty. Set object for a scan task by using a property group ID and a property.
		 * @param propertyGroupID name of the group to set.
		 * @param property       object to set.
		 * @exception McsException if the task has been closed.
		 */
		public void setProperty(String propertyGroupID, McsProperty property) throws McsException
		{
			ensureOpen();
			
			if (propertyGroupID != null && property != null)
			{
				McsScanTaskSetProperty(mScanEnv, mTaskEnv, new McsProperty.Set(propertyGroupID, property));
			}
		}

		/** Set any object associated with the resource scan.
		 * @param note object, or null if none
		 */
		public void setNote(Object note) { this.note = note; }
	}
	
    /**
     * Callback interface through which scan progress, clean data and task completion are reported.
     */
	public interface Callback
	{
		/** Called while a task is being scanned.
		 * @param task associated resource scan instance
		 * @param option scan option
		 * @param properties property information
		 * @return CB_SCANNING_OK to continue, CB_SCANNING_CANCEL to cancel.
		 */
		int scanning(Task task, int option, String properties);

		/**
		 * Reports clean data.
		 */
		void reportCleanData (byte[] data);
		
		/**
		 * Called when a task has finished scanning.
		 */
		void completed(Task task, Result result);
	}

	/** Owning base component. */
	private McsBase base;
	
	/** Counts submitted tasks that have not completed yet, against the queue limit. */
	private TaskCounter counter;
	
	/** Native scan environment; 0 once closed. */
	private long scanEnv;
	
	/**
	 * Submits tasks in batches of at most scanTillSize, blocking while too many earlier
	 * submissions are still pending, and returns how many non-null tasks were handed to the native
	 * scanner. Null entries from the iterator are skipped and not counted.
	 */
	public int scan(Iterator<Task> tasksToBeScanned) throws McsException {
		int count = 0;
		int scanTillSize;
		
		try {
			// The batch size comes from property "7000" when it is present and of type 0; a
			// missing property, another type or a read error all fall back to 20.
			McsProperty scanMaxQueueProperty = base.getProperty("7000", 0);
			if (scanMaxQueueProperty != null &&
				scanMaxQueueProperty.getType() == 0) {
				scanTillSize = (int) scanMaxQueueProperty.getInt();
			} else {
				// this is the default limit if the 
				// property is not found
				scanTillSize = 20; 
			}
		} catch (McsException e) {	
			// this is the default limit if an error occurred
			// reading the property
			scanTillSize = 20; 
		}
		
		// Raise the shared limit to this call's batch size
		synchronized(counter) {
			// The limit is only ever raised, so concurrent callers with different batch sizes
			// share the largest one seen.
			if (counter.limit < scanTillSize)
				counter.limit = scanTillSize;
		}
		
		// One array is reused for every batch; only the first index entries of each batch are
		// valid.
		Task[] tasks = new Task[scanTillSize];
		boolean more = tasksToBeScanned.hasNext();
		
		while(more) {
			int index = 0;
			
			synchronized (counter) {
				// Wait until the pending tasks no longer exceed the limit
				while (counter.pending > scanTillSize) {
					try {
						counter.wait();
					}
					catch (InterruptedException e) {
						// Interruption stops further submission; earlier batches stay submitted
						Thread.currentThread().interrupt();
						return count;
					}
				}
				
				// Checked after the wait because the scanner may have been closed while this
				// thread slept.
				ensureOpen();
				
				while ((index < scanTillSize) && more) {
					Task task = tasksToBeScanned.next();
					if (task != null) {
						// Add only if this is a valid Task
						tasks[index] = task;
						// Marks the task so that CallbackWrapper.completed decrements pending for
						// it; tasks passed to scan(Task[]) are not marked and do not touch the
						// counter.
						tasks[index].submitted = true;
						index++;
					}
					more = tasksToBeScanned.hasNext();
				}
				
				// Register size of task submission ...
				counter.pending += index;
				// The pending count is raised before the native call, so a completion that arrives
				// quickly still finds the counter high enough to decrement.
				count += index;
			}
			
			if(index > 0){
				try {
					// Locks on this so the submission cannot interleave with close(), cancelAll()
					// or scan(Task[]), which all synchronize on this object.
					synchronized(this){
							ensureOpen();
							McsScanAddTasks(scanEnv, tasks, index);
						}
					}
				catch (Throwable t){
					synchronized (counter) {
						// On failure the batch is withdrawn from pending and every task in it is
						// closed before the exception is rethrown. Tasks from earlier batches stay
						// submitted.
						counter.pending -= index;
					}
					for(int i = 0; i < index; i++)
						tasks[i].close();
					throw t;
				}
			}
		}
		// Counts every task added to pending across all batches, including those submitted before
		// a later batch failed.
		return count;
	}

	public void setProperty(McsProperty.Set propertySet) throws McsException {
		ensureOpen();
		
		if (propertySet != null && propertySet.getSize() != 0)
		{
			McsScanSetProperty(scanEnv, propertySet);
		}
		
	}
	
	/** Scan Resources. 
	 * @param tasks scanning unit array.
	 * @exception McsException if the parameter is invalid, a task has been closed or the scanner has been closed.
	*/
	public synchronized void scan(Task[] tasks) throws McsException {
		// Holds the object lock for the whole call, so the scanner cannot be closed between the
		// checks and the native submission.
		ensureOpen();
		
		if ( tasks == null || tasks.length == 0 )
		{
			throw new McsException(
				0, 6,
				"Parameters are invalid"
				);
		}

		/* check each closed status of all tasks */ 
		for (int i = 0; i < tasks.length; i++)
			if(!tasks[i].open)
				throw new McsException(0, 4);

		// now send tasks to MCS. If some of the tasks get closed in between, nothing
		// can be done about it. We have to live with it.
		McsScanAddTasks(scanEnv, tasks, tasks.length);
	}
	
	/** Overloaded setProperty.
	 * Set objects for a scan environment by using a property group ID and a property.
	 * @param pPropertyGroupID name of the group to set.
	 * @param pProperty        object to set.
	 * @exception McsException if the scanner has been closed.
	 */
	public void setProperty(String pPropertyGroupID, McsProperty pProperty) throws McsException
	{
		if (pPropertyGroupID != null && pProperty != null)
		{
			setProperty (new McsProperty.Set (pPropertyGroupID, pProperty));
		}
	}


	/**
	 * Construction. Opens a native scan environment.
	 * @param base component instance
	 * @param parameters open parameters.
	 * @param properties Set objects for initialization.
	 * @param callback scan callback
	 * @exception McsException if base or callback is null, or opening fails.
	 */
	public McsScanBase(McsBase base, McsParameter[] parameters, McsProperty.Set properties, Callback callback) throws McsException
	{
		if (base == null || callback == null)
		{
			throw new McsException(
				0, 6,
				"Parameters are invalid"
				);
		}
		
		this.base = base;
		// The user callback is wrapped so that completions of tasks submitted through
		// scan(Iterator) release their queue slot.
		scanEnv = McsScanOpen(base.getHandle(), parameters, properties, new CallbackWrapper(callback));
		// The counter is created after the native open; scan(Iterator) must not run until the
		// constructor has returned.
		counter = new TaskCounter();
	}

	private static native void McsScanAddTasks(long pScanEnv, Task[] pTasks, int pTaskCount) throws McsException;
	private static native void McsScanCancelAll(long pScanEnv) throws McsException;
	private static native void McsScanCancelTask(
			long pScanEnv, long pTaskEnv) throws McsException;
	private static native void McsScanClose(long pScanEnv);
	private static native McsProperty McsScanGetProperty(long pScanEnv, String pPropertyGroupID, int pPropertyID) throws McsException;

	private static native long McsScanOpen(
		long pBaseEnv, McsParameter[] pParameter,
		McsProperty.Set pProperties, Callback pCallback)
		throws McsException;
	
	private native static void McsScanSetProperty
		(long pScanEnv, McsProperty.Set propertySet) throws McsException;
	private static native long McsScanTaskCreate(long pScanEnv, McsParameter[] pParameters, McsProperty.Set pProperties, Task pTask) throws McsException;
	private static native void McsScanTaskDeleteEnv(long pTaskEnv);
	private static native McsProperty McsScanTaskGetProperty(long pScanEnv, long pTaskEnv, Task pTask, String pPropertyGroupID, int pPropertyID) throws McsException;
	private static native void McsScanTaskRelease(long pScanEnv, long pTaskEnv) throws McsException;
	protected static native int McsScanTaskSetPropCB(long pScanEnv, String pPropertyGroupID, McsProperty pProperty);

	protected static native void McsScanTaskSetProperty(long pScanEnv, long pTaskEnv, McsProperty.Set pProperties) throws McsException;

	/** Wraps the user callback so that completed submitted tasks free their queue slot. */
	private class CallbackWrapper implements Callback {
		private Callback delegate;
		
		public CallbackWrapper(Callback callback) {
			delegate = callback;
		}

		@Override
		public void completed(Task task, Result result) {
			try { 
				delegate.completed(task, result); }
			finally {
				// notify only if some tasks have got submitted
				if(task.submitted)
					synchronized(counter) {
						// Guarded against going negative, so a completion with nothing pending
						// changes nothing.
						if(counter.pending > 0) {
							counter.pending--;
							// Waiters are woken once pending drops to the shared limit or below;
							// each waiter then checks against its own batch size.
							if(counter.limit >= counter.pending)
								counter.notifyAll();
						}
					}
			}
		}
		
		@Override
		public void reportCleanData(byte[] data) {
			delegate.reportCleanData(data);
		}
		
		@Override
		public int scanning(Task task, int option, String properties) {
			return delegate.scanning(task, option, properties);
		}
	}
	
    /**
     * Base class for a task that scans a file given by its path.
     */
    public static class FileTaskBase extends Task
    {
    	/** scanning file name */
    	protected String mPath;
    
    	protected FileTaskBase(McsScanBase pScanEnvironmentID, String pPath, McsParameter[] pParameters, McsProperty.Set pProperties,
		Object pNote)
		throws McsException
	    {
			super( pScanEnvironmentID, pNote );
			
			if ( pPath == null )
			{
				throw new McsException(
					0, 6,
					"Path is null"
					);
			}
		
			// The path must exist when the task is created; a directory passes this check but its
			// size is reported as 0.
			if ( !new File( pPath ).exists() )
			{
				throw new McsException(
					0, 6,
					"Path is invalid"
					);
			}
			
			this.mPath = pPath;
			
			// The path is appended as parameter 16 after any caller parameters, so it is always
			// the last entry.
			McsParameter mcsParm = new McsParameter ( 16, pPath );
			McsParameter[] tmpMcsParms = null;
		
			if ( pParameters != null )
			{
				validateParameters ( pParameters );
			
				tmpMcsParms = new McsParameter[ pParameters.length + 1 ];
				System.arraycopy ( pParameters, 0, tmpMcsParms, 0, pParameters.length );
				tmpMcsParms[ pParameters.length ] = mcsParm;
			}
		else
		{
			tmpMcsParms = new McsParameter[ 1 ];
			tmpMcsParms[ 0 ] = mcsParm;
		}
		
		// The file size is added to the properties under group "5000". A caller's set is changed
		// in place through set().
		McsProperty.Set tmpProperties = new McsProperty.Set (
			"5000",
			new McsProperty(
				getFileSize() ) );
		
		if ( pProperties == null )
		{
			pProperties = new McsProperty.Set( tmpProperties );
		}
		else
		{
			pProperties.set( tmpProperties );
		}
	    	
		mTaskEnv = McsScanTaskCreate(mScanEnv, tmpMcsParms, pProperties, this);
	}

	/**
	 * Reads the whole file in 8192-byte blocks. Any failure, including an unknown algorithm or a
	 * read error, becomes McsException(0, 1), and the stream is always closed.
	 */
	private ByteBuffer computeDigest(String algorithmName) throws McsException
	{
		ByteBuffer hashBuffer = null;
		
		MessageDigest algorithm;
		InputStream is = null;
		
		try
		{
			algorithm = MessageDigest.getInstance( algorithmName );
			is = new FileInputStream( mPath );
			
			int n = 0;
			byte buffer[] = new byte[ 8192 ];
			
			// Stops at end of stream, when read returns -1.
			while( ( n = is.read( buffer ) ) > 0 )
			{
				algorithm.update( buffer, 0, n );
			}
			
			// Read digested content and put it in the Digest buffer to send to caller
			byte byteArray[] = algorithm.digest();
			hashBuffer = ByteBuffer.allocate( byteArray.length );
			hashBuffer.put( byteArray );
		}
		catch ( Exception who )
		{
			throw new McsException( 0, 1 );
		}
		finally
		{
			if ( is != null )
			{
				try
				{
					is.close();
				}
				catch ( Exception ignore ) { /* Do nothing */ } 
			}
		}
		
		return hashBuffer;
	}
	
	@Override
	protected int generateProperty(String name, long scanEnv)
	{
		try
		{
			switch ( name )
			{
			// SHA-256 digest of the file
			case "5012":
	    			return McsScanBase.McsScanTaskSetPropCB(
					scanEnv, name,
					new McsProperty( computeDigest( "SHA-256" ) ) );
			}
		}
		catch ( McsException me )
		{
			// A failure is reported to the native side as the error code negated, for example
			// error 1 becomes -1.
			return - me.getError();
		}
    	
		return super.generateProperty(name, scanEnv);
	}

    protected long getFileSize() throws McsException
    {
		File f = new File( mPath );
		boolean isFile = false;
		
		try
		{
		    isFile = f.isFile();
		}
		catch ( SecurityException se )
		{
			throw new McsException(
				0, 6,
				"SecurityException is thrown"
				);
		}
		
		if ( !isFile )
		{
		    // Anything that is not a regular file, such as a directory, reports size 0.
		    return 0x00000000;
		}
		
		long length = 0;
		
		try
		{
			length = f.length(); 
		}
		catch ( IllegalArgumentException iae )
		{
			throw new McsException(
				0, 6,
				"IllegalArgumentException is thrown"
				);
		}
		catch ( SecurityException se )
		{
			throw new McsException(
				0, 6,
				"SecurityException is thrown"
				);
		}
		
		return length;
    }
	}
	
	/** Task that scans an open file descriptor.
	 * @param pScanEnvironmentID owning scanner
	 * @param pDecriptor file descriptor, must not be negative
	 * @param pParameters additional parameters, or null
	 * @param pProperties task properties, or null
	 * @param pNote user object stored in the task
	 */
	public static class FdTask extends Task
	{
	    protected FdTask(McsScanBase pScanEnvironmentID, int pDecriptor, McsParameter[] pParameters, McsProperty.Set pProperties, Object pNote) throws McsException
	    {
			super(pScanEnvironmentID, pNote);
			
			// Negative descriptors are rejected; the descriptor is passed as parameter 32.
			if ( pDecriptor < 0 )
			{
				throw new McsException(
					0, 6,
					"Parameters are invalid");
			}
			
			McsParameter mcsParm = new McsParameter( 32, pDecriptor );
			McsParameter[] tmpMcsParms = null;
		
			if ( pParameters != null )
			{
				validateParameters ( pParameters );
				
				tmpMcsParms = new McsParameter[ pParameters.length + 1 ];
				System.arraycopy( pParameters, 0, tmpMcsParms, 0, pParameters.length );
				tmpMcsParms[ pParameters.length ] = mcsParm;
			}
		else
		{
			tmpMcsParms = new McsParameter[ 1 ];
			tmpMcsParms[ 0 ] = mcsParm;
		}
	    	
		mTaskEnv = McsScanTaskCreate(mScanEnv,tmpMcsParms, pProperties, this );
	    }
	}

	/** Task that scans a byte array.
	 * @param pScanEnvironmentID owning scanner
	 * @param pDataBuffer data to scan
	 * @param pParameters additional parameters, or null
	 * @param pProperties task properties, or null
	 * @param pNote user object stored in the task
	 */
	 public static class DataTask extends Task
	    {
		private byte[] data;

		public DataTask(
			McsScanBase pScanEnvironmentID, byte[] pDataBuffer, McsParameter[]
			pParameters, McsProperty.Set pProperties,
			Object pNote
			) throws McsException
	        {
			super(pScanEnvironmentID, pNote);
			
			if ( pDataBuffer == null )
			{
				throw new McsException(
					0, 6,
					"Parameters are invalid");
			}
			
			this.data = pDataBuffer;
			
			// The buffer is passed as parameter 17. setData later replaces only the Java field and
			// does not affect the task already created.
			McsParameter mcsParm = new McsParameter(17,
			                                        pDataBuffer);
			McsParameter[] tmpMcsParms = null;
		
			if ( pParameters != null )
			{
				validateParameters ( pParameters );
				
				tmpMcsParms = new McsParameter[ pParameters.length + 1 ];
				System.arraycopy( pParameters, 0, tmpMcsParms, 0, pParameters.length );
				tmpMcsParms[ pParameters.length ] = mcsParm;
			}
		else
		{
			tmpMcsParms = new McsParameter[ 1 ];
			tmpMcsParms[ 0 ] = mcsParm;
		}
	    	
		mTaskEnv = McsScanTaskCreate(mScanEnv, tmpMcsParms, pProperties, this);
	    	}
		
		public byte[] getData() { return data; }
		
		public void setData(byte[] pDataBuffer) {
			data = pDataBuffer;
		}
	}
	
	/** Cancel all scans. 
	 * @exception McsException if the scanner has been closed.
	*/
	public synchronized void cancelAll() throws McsException
	{
		ensureOpen();
		McsScanCancelAll(scanEnv);
	}
	
	/** Close the native scan environment.
	 * @exception McsException if the scanner has already been closed.
	 */
	public synchronized void close() throws McsException
	{
		ensureOpen();
		McsScanClose(scanEnv);
		// Set to 0 so that every later ensureOpen call fails; a closed scanner cannot be reopened.
		scanEnv = 0;
	}

	/** Get a Property object by specified group ID and property ID.
	 * @param pPropertyGroupID
	 * @param pPropertyID
	 * @return property, or null if pPropertyGroupID is null
	 * @exception McsException
	 */
	public McsProperty getProperty(String pPropertyGroupID, int pPropertyID)
		throws McsException
	{
		ensureOpen();
		
		return pPropertyGroupID != null ?
			McsScanGetProperty(scanEnv, pPropertyGroupID,
				   pPropertyID )
			: null;
    }

	private static class TaskCounter {
		/**
		 * Both fields are read and written only while holding this object's monitor.
		 */
		public int pending = 0, limit = 0;
	}
	
	/** Fails if the scanner has been closed. */
	private void ensureOpen() throws McsException
	{
		if (scanEnv == 0L)
			throw new McsException(0, 4);
	}
	
	/** Returns the native scan environment after checking that it is still open.
	 * @exception McsException if the environment has already been closed.
	 */
	private long requireScanEnv() throws McsException
	{
		ensureOpen();
		return scanEnv;
	} 
	
	/** Checks that a digest parameter (ID 25) holds a 32-byte array. */
	private static void validateParameters(McsParameter[] pParameters) throws McsException {
		// Null entries are skipped. A parameter with ID 25 must hold a 32-byte array, otherwise
		// McsException(0, 6) is thrown.
		for(McsParameter p: pParameters)
			if(p != null && p.getID() == 25){
				if(!( p.getValue() instanceof byte[]))
					throw new McsException(0, 6);
				if( ((byte[])(p.getValue())).length != 32)
					throw new McsException(0, 6);
			}
	}
}

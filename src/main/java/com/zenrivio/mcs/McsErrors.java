package com.zenrivio.mcs;

/**
 * Error codes are grouped into numeric ranges by area, so a code's range tells which subsystem
 * raised it. Generic errors sit below 1000, file and OS errors at 1000-1999, threading at
 * 5000-6999, HTTP at 10000-13999, catalog and parsing at 20000-32999, scanner at 50000-55999,
 * bounty at 70000 and JNI at one million and up. A new code must go in the range of its area and
 * must not reuse any value listed here, since callers compare getError() against these constants
 * by value.
 */
public class McsErrors {

    /* MCS_ERRORS start */

    /* generic errors start */
    public static final int NONE = 0; /* success */
    public static final int SHORT_MEMORY = 1; /* memory allocation failure */
    public static final int NOT_SUPPORTED = 2; /* function is not supported */
    public static final int HANDLE_STILL_OPEN = 3; /* some resources are still opened */
    public static final int HANDLE_ALREADY_CLOSED = 4; /* invalid handle passed to 'close' method */
    public static final int VERSION_MISMATCH = 5; /* version mismatch detected */
    public static final int INVALID_PARAM = 6; /* one or more parameters are invalid */
    public static final int INVALID_NUMBER = 7; /* numerical parameter contains invalid value */
    public static final int INVALID_POINTER = 8; /* one or more pointers are invalid */
    public static final int LACK_OF_PARAMETER = 9; /* optional but reasonable parameter is missing */
    public static final int PARAMS_OVERFLOW = 10; /* length of input parameters exceeded internal limitations */
    public static final int TIME_CONVERSION = 11; /* time conversion error during MCSFileDateTimeToFILETIME function */
    public static final int NETWORK_UNAVAILABLE = 12; /* network interface unavailable */
    public static final int CONFLICTED_PARAMS = 13; /* more than one parameter were set */
    public static final int HASH_MISMATCH = 14; /* hash not matched */
    public static final int WIFI_UNAVAILABLE = 15; /* wifi interface unavailable */
    /* generic errors end */

    /* file errors start */
    public static final int FILE_BAD_MODE = 1000; /* invalid open mode */
    public static final int FILE_OPEN = 1001; /* open file error */
    public static final int FILE_CLOSE = 1002; /* close file error */
    public static final int FILE_FLUSH = 1003; /* flush file error */
    public static final int FILE_READ = 1004; /* read file error */
    public static final int FILE_WRITE = 1005; /* write file error */
    public static final int FILE_SETSIZE = 1006; /* truncate file error */
    public static final int FILE_SEEK = 1007; /* seek position error */
    public static final int FILE_SEEK_MODE = 1008; /* invalid seek mode */
    public static final int FILE_REMOVE = 1009; /* remove file error */
    public static final int FILE_RENAME = 1010; /* rename file error */
    public static final int FILE_STAT = 1011; /* get file stats error */
    public static final int FILE_LOCK = 1012; /* lock file error */
    /**
     * Directory errors use the 1100 sub-range.
     */
    public static final int DIR_OPEN = 1100; /* open directory error */
    public static final int DIR_READ = 1101; /* read directory entry */
    public static final int DIR_REMOVE = 1102; /* remove directory error */
    /**
     * Shared library errors use 1500, which is out of numeric order among the constants around it.
     */
    public static final int DLL_OPEN = 1500; /* load shared library error */
    public static final int DLL_SYMBOL = 1501; /* get shared library procedure error */
    /**
     * fcntl lock errors use the 1300 sub-range.
     */
    public static final int FCNTL_LOCK = 1300; /* file lock(flock) error */
    public static final int FCNTL_UNLOCK = 1301; /* file lock error */
    /**
     * Process errors use the 1400 sub-range.
     */
    public static final int PROC_CREATE = 1400; /* create process error */
    public static final int PROC_CREATE_ACCESS = 1401; /* invalid exe file or permissions */
    public static final int PROC_CREATE_PIPE = 1402; /* error creating I/O pipes */
    public static final int PROC_OPENDIR = 1403; /* error processing /proc directory */
    public static final int PROC_KILL = 1404; /* error killing process */
    public static final int PROC_KILL_NOTFOUND = 1405; /* process not found */
    public static final int PROC_EXEC = 1406; /* process execution error */
    public static final int PROC_WAIT = 1407; /* process termination error */
    public static final int PROC_TIMEOUT = 1408; /* process execution timeout */
    public static final int PROC_NOT_SUPPORTED = 1409; /* create subprocess not supported */
    /**
     * Registry errors use the 1600 sub-range.
     */
    public static final int REG_INVALID_FORMAT = 1600; /* invalid registry file format */
    public static final int REG_KEY_NOT_SUPPORTED = 1601; /* registry not supported */
    public static final int REG_KEY_OPEN = 1602; /* open registry key error */
    public static final int REG_KEY_DELETE = 1603; /* delete registry key error */
    /**
     * Filesystem errors use 1200 even though they are declared after the 1600 block.
     */
    public static final int FS_MKDIR = 1200; /* create directory error */
    public static final int FS_STAT = 1201; /* get file or directory info error */
    public static final int FS_LOCK_OPEN = 1202; /* open file for locking error */
    public static final int FS_LOCKED = 1203; /* mcs on this file or directory is already running */
    /**
     * Semaphore errors use the 1700 sub-range.
     */
    public static final int SEM_OPEN = 1700; /* open semaphore error */
    public static final int SEM_WAIT = 1701; /* wait for semaphore error */
    public static final int SEM_LOCKED = 1702; /* timeout while wait for semaphore */
    /* file errors end */

    /* thread errors start */
    public static final int THREAD_CREATE = 5000; /* thread creation error */
    public static final int THREAD_CREATE_RES = 5001; /* lack of resources to create new thread */
    public static final int THREAD_CREATE_PERM = 5002; /* permission denied to create new thread */
    public static final int THREAD_JOIN = 5003; /* error wait until thread is terminated */
    public static final int THREAD_JOIN_NOTFOUND = 5004; /* cannot join to thread - thread not found */
    public static final int THREAD_INVALID = 5005; /* invalid thread handle */
    public static final int THREAD_DEADLOCK = 5006; /* thread handle specifies the calling thread */

    /**
     * Within the mutex codes, suffixes _RES and _PERM split a failure into lack of resources and
     * permission denied, next to a generic code for the same operation.
     */
    public static final int MUTEX_INIT = 5100; /* mutex initialization error */
    public static final int MUTEX_INIT_RES = 5101; /* lack of resources to create new mutex */
    public static final int MUTEX_INIT_PERM = 5102; /* permission denied to create new mutex */
    public static final int MUTEX_DEL = 5103; /* delete mutex error */
    public static final int MUTEX_DEL_NOTFOUND = 5104; /* mutex does not correspond to a mutex */
    public static final int MUTEX_LOCK = 5105; /* error while locking mutex */
    public static final int MUTEX_LOCK_RES = 5106; /* lack of resources to lock mutex */
    public static final int MUTEX_LOCK_PERM = 5107; /* permission denied to lock mutex */
    public static final int MUTEX_TRYLOCK = 5108; /* try lock mutex error */
    public static final int MUTEX_TRYLOCK_RES = 5109; /* lack of resources to try lock mutex */
    public static final int MUTEX_TRYLOCK_PERM = 5110; /* permission denied to try lock mutex */
    public static final int MUTEX_TRYLOCK_BUSY = 5111; /* mutex already locked */
    public static final int MUTEX_UNLOCK = 5112; /* mutex unlock error */
    public static final int MUTEX_UNLOCK_PERM = 5113; /* permission denied to unlock mutex */
    public static final int MUTEX_BUSY = 5114; /* mutex already locked (without retries) */
    public static final int MUTEX_DEADLOCK = 5115; /* mutex already locked by caller */
    public static final int MUTEX_UNLOCK_EINVAL = 5116; /* invalid mutex handle */

    /**
     * Condition variable codes sit at 6000, apart from the 5xxx mutex block, though they are
     * declared in the middle of it.
     */
    public static final int CONDVAR_INIT = 6000; /* condition variable initialization error */
    public static final int CONDVAR_INIT_RES = 6001; /* lack of resources to create new condition variable */
    public static final int CONDVAR_DEL = 6002; /* delete condition variable error */
    public static final int CONDVAR_CAST = 6003; /* condition variable does not correspond to a condition variable */
    public static final int CONDVAR_SIGNAL = 6004; /* signal error */
    public static final int CONDVAR_WAIT = 6005; /* wait for condition variable error */
    public static final int CONDVAR_BUSY = 6006; /* condition variable already is being waited */
    public static final int CONDVAR_NOT_LOCKED = 6007; /* mutex should be locked during operation with condition variable */

    /**
     * Recursive mutex codes use 5200 and are declared after the 6000 block.
     */
    public static final int RMUTEX_ATTR = 5200; /* mutex attributes initialization error */
    public static final int RMUTEX_INIT = 5201; /* mutex initialization error */
    public static final int RMUTEX_INIT_RES = 5202; /* lack of resources to create new mutex */
    public static final int RMUTEX_INIT_PERM = 5203; /* permission denied to create new mutex */
    /* thread errors end */

    /* network errors start */
    public static final int HTTP_UNKNOWN = 10000; /* unknown error (undocumented case) */
    public static final int HTTP_CANCELED = 10001; /* operation canceled by the user */
    public static final int HTTP_CONNECT = 10002; /* open connection error */
    public static final int HTTP_DISCONNECT = 10003; /* connection already closed */
    public static final int HTTP_BAD_URL = 10004; /* invalid URL */
    public static final int HTTP_BAD_PROTO = 10005; /* invalid protocol in url */
    public static final int HTTP_RESOLVE_HOSTNAME = 10006; /* resolve host name error */
    public static final int HTTP_SETSOCKOPT = 10007; /* set socket options error */
    public static final int HTTP_SOCKS_AUTH = 10008; /* wrong socks proxy authorization type */
    public static final int HTTP_SOCK_CREATE = 10009; /* socket creation error */
    public static final int HTTP_CONN_TIMEOUT = 10010; /* cannot establish connection */
    public static final int HTTP_CONNECTION = 10011; /* connection interrupted */
    public static final int HTTP_SELECT = 10012; /* error on the socket */
    public static final int HTTP_SKREAD = 10013; /* read data from socket error */
    public static final int HTTP_SKREAD_TIMEOUT = 10014; /* read data from socket timed out */
    public static final int HTTP_SKWRITE = 10015; /* send data from socket error */
    public static final int HTTP_SKWRITE_TIMEOUT = 10016; /* send data from socket timed out */
    public static final int HTTP_NEGOTIATION = 10017; /* server does not support requested functionality */
    public static final int HTTP_AUTHENTICATION = 10018; /* authentication error */
    public static final int HTTP_COMMUNICATION = 10019; /* communication error */
    public static final int HTTP_BAD_STATUS = 10020; /* invalid/unsupported response status was recived from server */
    public static final int HTTP_BAD_CHUNKING = 10021; /* chunk header was not recived due time out */
    public static final int HTTP_CLEN_INVALID = 10022; /* invalid content length response header */
    public static final int HTTP_CLEN_NOT_SUPPORTED = 10023; /* content length header value is not supported */
    public static final int HTTP_TIMEOUT = 10024; /* time out error */
    public static final int HTTP_PUT_NOT_SUPPORTED = 10025; /* This HTTP Method is not supported */

    /**
     * A server status code maps to 11000 plus that status, so a 404 response becomes 11404. Only
     * the statuses listed here have constants.
     */
    public static final int HTTP_STATUS_400 = 11400; /* Bad Request */
    public static final int HTTP_STATUS_401 = 11401; /* Unauthorized */
    public static final int HTTP_STATUS_402 = 11402; /* Payment Required */
    public static final int HTTP_STATUS_403 = 11403; /* Forbidden */
    public static final int HTTP_STATUS_404 = 11404; /* Not Found */
    public static final int HTTP_STATUS_405 = 11405; /* Method Not Allowed */
    public static final int HTTP_STATUS_406 = 11406; /* Not Acceptable */
    public static final int HTTP_STATUS_407 = 11407; /* Proxy Authentication Required */
    public static final int HTTP_STATUS_408 = 11408; /* Request Timeout */
    public static final int HTTP_STATUS_409 = 11409; /* Conflict */
    public static final int HTTP_STATUS_410 = 11410; /* Gone */
    public static final int HTTP_STATUS_411 = 11411; /* Length Required */
    public static final int HTTP_STATUS_412 = 11412; /* Precondition Failed */
    public static final int HTTP_STATUS_413 = 11413; /* Request Entity Too Large */
    public static final int HTTP_STATUS_414 = 11414; /* Request-URI Too Long */
    public static final int HTTP_STATUS_415 = 11415; /* Unsupported Media Type */
    public static final int HTTP_STATUS_416 = 11416; /* Requested Range Not Satisfiable */
    public static final int HTTP_STATUS_417 = 11417; /* Expectation Failed */
    /**
     * Statuses 480-482 are not standard HTTP codes. Their meanings come only from the comments
     * beside them.
     */
    public static final int HTTP_STATUS_480 = 11480; /* remove torrent error */
    public static final int HTTP_STATUS_481 = 11481; /* add torrent error */
    public static final int HTTP_STATUS_482 = 11482; /* add session error */

    /**
     * 5xx server statuses follow the same rule, 11000 plus the status, so 500 becomes 11500.
     */
    public static final int HTTP_STATUS_500 = 11500; /* Internal Server Error */
    public static final int HTTP_STATUS_501 = 11501; /* Not Implemented */
    public static final int HTTP_STATUS_502 = 11502; /* Bad Gateway */
    public static final int HTTP_STATUS_503 = 11503; /* Service Unavailable */
    public static final int HTTP_STATUS_504 = 11504; /* Gateway Timeout */
    public static final int HTTP_STATUS_505 = 11505; /* Http Version Not Supported*/

    /**
     * The SSL code stands apart at 13000, above both the HTTP ranges.
     */
    public static final int SSL_CONNECT = 13000; /* connection to VS server error */
    /* network errors end */

    /* drive/socket service errors start */
    public static final int ANDROID_JAVA_GETPACKAGEINFO = 2001000; /* PackageManager.getPackageInfo Exception */
    public static final int ANDROID_JAVA_GETPACKAGEARCHIVEINFO = 2001001; /* PackageManager.getPackageArchiveInfo Exception */
    /* drive/socket service errors end */

    /* scanner errors start */
    public static final int SCAN_CANCELED = 50000; /* scan canceled by the user */
    public static final int SCAN_DATA_ACCESS = 50001; /* unable to read data from the source object */
    public static final int SCAN_DATA_SEEK = 50002; /* seek position error while read data from the source object */
    public static final int SCAN_VF_OPEN = 50003; /* virtual file open error */
    public static final int SCAN_CLOSING = 50004; /* virtual source is deactivated or closed */
    public static final int SCAN_WATCHDOG = 50005; /* watchdog timeout */
    public static final int SCAN_SWAP = 50006; /* cannot swap scan frame */
    public static final int SCAN_FRAME_UNKNOWN = 50007; /* cannot determine current scan frame */
    public static final int SCAN_DATACB_OPEN = 50008; /* unable to open sub-frame source object */
    public static final int SCAN_DATACB_SEEK = 50009; /* seek position error while read data from the sub-frame source object */
    public static final int SCAN_SKIPPED =  50010; /* file is skipped based on its extension or size */

    /**
     * Task state codes use the 50100 sub-range.
     */
    public static final int SCAN_TASK_NOT_INITIAL = 50100; /* CORE has not been initialized */
    public static final int SCAN_TASK_NOT_RUNNING = 50101; /* scan task is not running */
    public static final int SCAN_TASK_STILL_OPEN = 50102; /* scan task is still opened */

    /* match parameter errors start */
    public static final int SCAN_MATCH_OVERFLOW = 51000; /* too many match parameters specified */
    public static final int SCAN_MATCH_INVALID_TYPE = 51001; /* invalid match type */
    public static final int SCAN_QMATCH_OVERFLOW = 51100; /* too many quick match files added */
    public static final int SCAN_STRMATCH_OVERFLOW = 51200; /* too many string match binary added*/
    public static final int SCAN_STRMATCH_NO_PARSER = 51201; /* String matching is not available for the file type */
    /* match parameter errors end */

    /* generic filesystem errors start */
    public static final int CORE_INVALID_SIZE = 30200; /* invalid core request param */
    public static final int CORE_NOT_AVAILABLE = 30201; /* core not available */
    /* generic filesystem errors end */

    /* scanner errors end */

    /* catalog errors start */
    public static final int VFILE_NOT_OPENED = 20000; /* internal error : virtual file header did not open yet */
    public static final int VFILE_SEEK = 20001; /* virtual file seek error */
    /**
     * The iostream codes report corrupt or overrun stream data.
     */
    public static final int IOB_OVERFLOW = 20100; /* corrupted iostream data - stream overflow */
    public static final int IOB_READ = 20101; /* corrupted iostream data - read past the end */
    public static final int IOB_WRITE = 20102; /* invalid data buffer or scramble data error */
    public static final int IOB_SEEK = 20103; /* corrupted iostream data - seek past the end */
    public static final int URL_SYNTAX = 20300; /* invalid syntax in the URL string */
    public static final int SUBST_INVALID_FORMAT = 20400; /* invalid template syntax */
    public static final int SUBST_INFO_INCOMPLETE = 20401; /* some required information is missing */
    /**
     * File version codes use the 20600 sub-range.
     */
    public static final int FVER_ADD = 20600; /* cannot add file version */
    public static final int FVER_UNAVAILABLE = 20601; /* file version is not specified */
    /**
     * Property codes use 20700. Codes 20707-20709 are marked as internal errors, not bad input.
     */
    public static final int PROP_NOTFOUND = 20700; /* property is not found */
    public static final int PROP_INVALID_FORMAT = 20701; /* invalid format for property value */
    public static final int PROP_INVALID_NAME = 20702; /* invalid property name */
    public static final int PROP_ENUM_CALLBACK = 20703; /* enum property callback error */
    public static final int PROP_INVALID_TYPE = 20704; /* invalid property type */
    public static final int PROP_ENUM_CANCELED = 20705; /* enum property canceled */
    public static final int PROP_FORMAT = 20706; /* deserializing property error by MCSPropertyFormat */
    public static final int PROP_TYPE_MISMATCH = 20707; /* internal error: property is set with type differ from type of value of the property */
    public static final int PROP_REF_DUPLICATED = 20708; /* internal error: property reference duplicated error */
    public static final int PROP_WRONG_TREE = 20709; /* internal error: initializing MCSPropertyStorage is wrong */
    /**
     * Authorization codes use 20200, although they are declared after the 20700 block.
     */
    public static final int AUTH_INIT = 20200; /* authorization function initialization error */
    public static final int AUTH_UPDATE = 20201; /* authorization function update error */
    public static final int AUTH_INVALID_KEY = 20202; /* invalid key passed to authorization function */
    public static final int AUTH_INVALID_SIGNATURE = 20203; /* invalid signature format passed to authorization function */
    public static final int AUTH_BAD_SIGNATURE = 20204; /* signature cannot be unscrambled */
    /**
     * Sdb codes use 31100, next to fsdb at 31300 and XML at 31200.
     */
    public static final int SDB_REC_NOTFOUND = 31100; /* SDB record not found */
    public static final int SDB_REMOVE_NOTFOUND = 31101; /* SDB record to remove not found */
    public static final int SDB_CORRUPT = 31102; /* sdb corrupted or invalid */
    public static final int SDB_UPDATE = 31103; /* sdb update failed */
    public static final int FSDB_CORRUPT = 31300; /* fsdb corrupted or invalid */
    /**
     * These names spell XLM, not XML. Keep the names as they are, because callers refer to these
     * constants by name.
     */
    public static final int XLM_CORRUPT = 31200; /* XML is corrupted or invalid */
    public static final int XLM_NOTFOUND = 31201; /* XML record not found or incompatible with current version */
    public static final int XLM_INVALID_SIZE = 31202; /* XML record size is too large or small */
    /**
     * Catalog update codes use 30000.
     */
    public static final int UPDATE_CATALOG_INVALID = 30000; /* Catalog is invalid */
    public static final int UPDATE_URL_REQUIRED = 30001; /* Update URL is not specified in catalog description */
    public static final int UPDATE_CANCELED = 30002; /* canceled by the user */
    public static final int UPDATE_LACK_OF_APPLICATIONID = 30003;/* The application ID is required */
    public static final int UPDATE_LACK_OF_PRODUCTIONVERSION = 30004;/* The product( eg. IJM, TP-8 ...) version is required */
    public static final int UPDATE_URL_INVALID_QUERY = 30005; /* invalid query in the update URL */
    public static final int UPDATE_TOO_FREQUENT = 30006; /* catalog update canceled by updater - too frequent */
    /**
     * Update package codes use 30100. Several of them report version or format requirements the
     * package failed to meet.
     */
    public static final int UPDPKG_INVALID = 30100; /* update package is invalid */
    public static final int UPDPKG_INVALID_FORMAT = 30101; /* invalid format of update package descriptor */
    public static final int UPDPKG_INVALID_DBU = 30102; /* invalid dbu supplied in update package */
    public static final int UPDPKG_OLD = 30103; /* base version of update package is older than expected */
    public static final int UPDPKG_ENDIAN = 30104; /* endian of update package is not supported */
    public static final int UPDPKG_SIGN_WEAK = 30105; /* signature of update package is not strong enough */
    public static final int UPDPKG_SCRAMBLE = 30106; /* update package scramble parameters are invalid */
    public static final int UPDPKG_ENGINE_OLD = 30107; /* engine version requrement for update package is not met */
    public static final int UPDPKG_SDB_OLD = 30108; /* base version of update package sdb is older than expected */
    public static final int UPDPKG_FSDB_OLD = 30109; /* base version of update package fsdb is older than expected */
    public static final int DB_ENUM_CANCELED = 32000; /* enumeration is canceled by callback */

    /* JNI errors */
    public static final int JNI_CHECK_CLASS = 1000000;
    public static final int JNI_CHECK_METHOD = 1000001;
    public static final int JNI_CHECK_INSTANCE = 1000002;
    public static final int JNI_GETLONGARRAYELEMENTS = 1001000;
    public static final int JNI_CREATEMCSINFO = 1002000;
    public static final int JNI_CREATEMCSUVIRTRANSWIFACTORY = 1002001;
    public static final int JNI_CREATEMCSPROPERTYFACTORY = 1002002;
    public static final int JNI_CREATEMCSPROPERTY = 1002003;
    public static final int JNI_CREATEMCSBOUNTYRESULT = 1002004;

    /* tracer load errors */
    public static final int JNI_TRACER_ALREADY_STARTED = 1003000; /* tracer has already been started */
    public static final int JNI_TRACER_NOT_STARTED = 1003001; /* tracer has not been started yet */
    public static final int TRACER_ALREADY_STARTED = 22000;

    /* json serialization/deserialization errors */
    public static final int JSON_INVALID_FLOW = 21000; /* invalid condition has met in json serialization/deserialization function */

    /* xml serialization/deserialization errors */
    public static final int XML_INVALID_FLOW = 20500; /* invalid condition has met in xml serialization/deserialization function */
    public static final int XML_INVALID_FORMAT = 20501; /* xml document is significantly corrupted to start of deserialization */
    public static final int XML_ATTR_CALLBACK = 20502; /* error while set attribute to xml storage */
    public static final int XML_START_CALLBACK = 20503; /* error while open new xml node */
    public static final int XML_END_CALLBACK = 20504; /* error while close xml node */
    public static final int XML_DATA_CALLBACK = 20505; /* error while set data for xml node */

    /* cache errors (property tree) */
    public static final int CACHE_NOTFOUND = 20800;
    public static final int CACHE_OVERFLOW = 20801;
    public static final int CACHE_INVALID_PARAM = 20802;
    public static final int CACHE_INVALID_FLOW = 20803;
    public static final int CACHE_COLLISION = 20804;

    /* regex errors */
    public static final int REGEX_OVERFLOW = 20900;
    public static final int REGEX_SYNTAX = 20901;

    /* bounty errors */
    public static final int BOUNTY_PARSE_JSON = 70000; /* bounty invalid json */
    public static final int BOUNTY_GET_HTTP_PARAM = 70001; /* bounty failed on getting http param from parameters list */
    public static final int BOUNTY_ADD_HEADERS = 70002; /* bounty failed add header to http request */
    public static final int BOUNTY_RETURN_INVALID_JSON = 70003; /* bounty agent returned invalid json */
	
	/* unzip */
    public static final int UNZ_DECODE_OPEN = 60000;
    public static final int UNZ_GETFILE_OPEN = 60200;
    public static final int UNZ_GETFILE_OPEN_PARAMERROR = 60302;
    public static final int UNZ_GETFILE_OPEN_BADZIPFILE = 60303;
    public static final int UNZ_GETFILE_OPEN_INTERNALERROR = 60304;
    public static final int UNZ_GETFILE_OPEN_PASSWDPROTECT = 60308;
    public static final int UNZ_GETFILE_READ = 60400;
    public static final int UNZ_GETFILE_READ_ERRNO = 60401;
    public static final int UNZ_GETFILE_READ_DATA_ERROR = 60403;
    public static final int UNZ_GETFILE_READ_END_OF_LIST_OF_FILE = 60500;
    public static final int UNZ_GETFILE_READ_PARAMERROR = 60502;
    public static final int UNZ_GETFILE_READ_BADZIPFILE = 60503;
    public static final int UNZ_GETFILE_READ_INTERNALERROR = 60504;
    public static final int UNZ_GETFILE_READ_CRCERROR = 60505;
    public static final int UNZ_GETFILE_WRITE_BUFFER = 60506;
    public static final int UNZ_GETFILE_READ_EXPLODEERROR = 60507;
	
	/* zzip */
    public static final int ZIP_CRC_FILE_READ = 61000;
    public static final int ZIP_OPEN_FILE = 61001;
    public static final int ZIP_NEW_FILE = 61002;
    public static final int ZIP_FILE_READ = 61003;
    public static final int ZIP_CLOSE_FILE_IN = 61004;
    public static final int ZIP_CLOSE = 61005;
	
    /* UV errors */
    public static final int UV_DB_CONSISTENCY = 52000;
    public static final int UV_REGGET = 52001;
    public static final int UV_REGSET = 52002;
    public static final int UV_BAD_OPCODE = 52003;
    public static final int UV_BAD_IP = 52004;
    public static final int UV_BAD_OFFSET = 52005;
    public static final int UV_BAD_MARKER_NUM = 52006;
    public static final int UV_BAD_CODE_OFFSET = 52007;
    public static final int UV_NO_MORE_DATA = 52008;
    public static final int UV_NOT_INFECTED = 52009;
    public static final int UV_BAD_REX_BINARY = 52010;
    public static final int UV_NO_MEMORY = 52011;
    public static final int UV_FOPS_READ = 52012;
    public static final int UV_FOPS_SEEK  = 52013;
    public static final int UV_BAD_REG_NUM = 52014;
    public static final int UV_DIV_BY_ZERO = 52015;
    public static final int UV_BAD_IO_MODE = 52016;
    public static final int UV_FOPS_WRITE = 52017;
    public static final int UV_BAD_LIBID = 52018;
    public static final int UV_BAD_FZID = 52019;
    public static final int UV_BAD_LIBRARY = 52020;
    public static final int UV_SWI_ERROR = 52021;
    public static final int UV_VMA_OVERFLOW = 52022;
    public static final int UV_VMA_NOT_FOUND = 52023;
    public static final int UV_INVALID_ADDRESS = 52024;
    public static final int UV_BAD_DATA_OFFSET = 52025;
    public static final int UV_LIB_ALREADY_LOADED = 52026;
    public static final int UV_ITEM_NOT_INITIALIZED = 52027;
    public static final int UV_REX_EXEC = 52028;
    public static final int UV_MEMFAIL = 52029;
    public static final int UV_INVALID_HTYPE = 52030;
    public static final int UV_INVALID_HANDLE = 52031;
    public static final int UV_LIB_NOT_LOADED = 52032;
    public static final int UV_DRV_INVALID = 52033;
    public static final int UV_CANCELLED = 52034;
    public static final int UV_BAD_SIZE = 52035;

    /* Mobile Cloud errors */
    public static final int MC_PARSE = 52200;
    public static final int MC_EXCEPTION = 52201;
    public static final int MC_UNDOCUMENTED = 52202;
    public static final int MC_GET_HASH_FAILED = 52203;
    public static final int MC_GET_HASH_ZERO = 52204;
    public static final int MC_RETURN_ZERO_HASH = 52205;
    public static final int MC_RETURN_INVALID_HASH = 52206;
    public static final int MC_APK_ZERO_HASH = 52207;
    public static final int ARSC_INVALID_FORMAT = 55000;
	
    /* AV cave errors */
    public static final int CAVE_PARSE_JSON = 52300;
    public static final int CAVE_GET_HTTP_PARAM = 52301;
    public static final int CAVE_ADD_HEADERS = 52302;
    public static final int CAVE_RETURN_DETECTIONS_NULL = 52303;
    public static final int CAVE_RETURN_INVALID_SIZE = 52304;
    public static final int CAVE_RETURN_INVALID_HASH = 52305;
    public static final int CAVE_RETURN_INVALID_JSON = 52306;
    public static final int CAVE_RETURN_INVALID_FORMAT = 52307;

    /* CFG parser errors */
    public static final int CFG_INVALID_FORMAT = 31000;
    public static final int CFG_NO_SECTION = 31001;
    public static final int CFG_NO_VARIABLE = 31002;
	
    /* EXHTTP errors */
    public static final int EXHTTP_INTERNAL = 12000;
    public static final int EXHTTP_BAD_URL = 12001;
    public static final int EXHTTP_RESOLVE_HOSTNAME = 12002;
    public static final int EXHTTP_NEGOTIATION = 12003;
    public static final int EXHTTP_AUTHENTICATION = 12004;
    public static final int EXHTTP_CONNECTION = 12005;
    public static final int EXHTTP_DISCONNECTED = 12006;
    public static final int EXHTTP_COMMUNICATION = 12007;
    public static final int EXHTTP_TIMEOUT = 12008;

	/* MCS_ERRORS finish */
};

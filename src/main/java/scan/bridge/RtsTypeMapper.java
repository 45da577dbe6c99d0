/*
 * Converts on-access scan type strings to RTS_TYPE values, and RTS_TYPE values to scan name
 * strings. The two directions use different string sets.
 */
package scan.bridge;

import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager.RTS_TYPE;

public class RtsTypeMapper {
	
	public static RTS_TYPE toRtsType(String rtsType){
		RTS_TYPE ret = null;
		
		// A name outside the four cases leaves ret null. A null rtsType must not be passed, since
		// a switch on a null String throws NullPointerException.
		switch (rtsType) {
		case "OasScanFile":
			ret = RTS_TYPE.FILE;
			break;

		case "OasScanApp":
			ret = RTS_TYPE.PACKAGE;
			break;

		case "OasScanMsg":
			ret = RTS_TYPE.MESSAGE;
			break;

		case "OasScanAppPreInstall":
			ret = RTS_TYPE.APP_PRE_INSTALL;
			break;

		default:
			break;
		}

		return ret;
	}
	
	public static String toScanName(RTS_TYPE rtsType){
		String ret = null;
		
		// An unmatched value returns null, the same as in toRtsType.
		switch (rtsType) {
		case FILE:
			ret = OAS_FILE_SCAN;
			break;

		case PACKAGE:
			ret = OAS_PACKAGE_SCAN;
			break;

		case MESSAGE:
			ret = OAS_MESSAGE_SCAN;
			break;

		case APP_PRE_INSTALL:
			ret = OAS_APP_PREINSTALL;
			break;

		default:
			break;
		}

		return ret;		
	}
	
	private static final String OAS_PACKAGE_SCAN = "oas_package_scan";
	private static final String OAS_FILE_SCAN = "oas_file_scan";
	private static final String OAS_MESSAGE_SCAN = "oas_message_scan";
	private static final String OAS_APP_PREINSTALL = "oas_app_preinstall";	
}

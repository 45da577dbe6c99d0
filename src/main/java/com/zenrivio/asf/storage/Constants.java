/*
 * Holds the preference key names and their defaults for the ASF switches, and every default is
 * true. The key strings are what gets stored, so renaming one makes the getters fall back to the
 * default for values saved under the old name.
 */
package com.zenrivio.asf.storage;

public class Constants {
	public static final String KEY_ASF_DEVICE_CONTROL_ENABLED = "asf_device_control_enabled";
	public static final boolean DEFAULT_ASF_DEVICE_CONTROL_ENABLED = true;
	public static final String KEY_ASF_DEVICE_CONTROL_SYS_APP = "asf_device_control_sys_app";
	public static final boolean DEFAULT_ASF_DEVICE_CONTROL_SYS_APP = true;
	public static final String KEY_ASF_ENABLED = "asf_enabled";
	public static final boolean DEFAULT_ASF_ENABLED = true;
	public static final String KEY_ASF_OAS_FILE_ENABLED = "asf_oas_file_enabled";
	public static final boolean DEFAULT_ASF_OAS_FILE_ENABLED = true;
	public static final String KEY_ASF_PIS_ENABLED = "asf_preinstall_scan_enabled";
	public static final boolean DEFAULT_ASF_PIS_ENABLED = true;
}

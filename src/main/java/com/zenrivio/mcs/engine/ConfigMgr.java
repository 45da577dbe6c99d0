/*
 * Keeps a process-wide set of scan-engine report settings in a private SharedPreferences file,
 * storing every value as a string with an in-memory map in front of it. The typed getters and
 * setters parse or format booleans and longs. All of them go through one synchronized string read
 * and one synchronized string write, so the map and the preferences change under the same lock.
 * The single instance is created on the first getInstance call that passes a non-null context.
 */
package com.zenrivio.mcs.engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class ConfigMgr {
	private static ConfigMgr instance;
	private static final String SP_NAME = "VSM_ScanEngine";
	private SharedPreferences prefs;
	/**
	 * Holds only keys already read or written in this process; a key missing from preferences is
	 * never stored here, so each read of it goes back to preferences.
	 */
	private HashMap<String, String> cache;
	private Context appContext;

	//Constants
	public static final String KEY_ENABLE_REPORT_WIFIONLY = "report_wifionly_enabled";
	public static final String KEY_ENABLE_INFECTION_REPORT = "infection_enabled";
	public static final String KEY_IS_INFECTION_REPORT_SCHEDULE_MISSED = "sending_infect_report_missed";

	private ConfigMgr(Context context) {
		appContext = context.getApplicationContext();
		prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		cache = new HashMap<String, String>();
	}	

	/**
	 * Only the exact strings "true" and "false" change the result; any other stored text, such as
	 * "yes" or "1", yields boolDefaultValue.
	 */
	private boolean readBoolean(String name,boolean boolDefaultValue) {
		String value = readString(name,null);
		boolean result = boolDefaultValue;
		if(value!= null){
			if(Boolean.TRUE.toString().equals(value)){
				result =true;
			}else if(Boolean.FALSE.toString().equals(value) ){
				result = false;
			}
		}
		return result;
	}

	/**
	 * A stored "1500" gives 1500, while a stored "abc" or a missing key gives nLongDefaultValue.
	 */
	private long readLong(String name, long nLongDefaultValue) {
		String value = readString(name, null);
		long result = nLongDefaultValue;
		if(value!=null){
			try{
				result = Long.parseLong(value);
			}catch(NumberFormatException nfe){
				// unparsable values fall back to the default
			}
		}
		return result;
	}

	/**
	 * A cached value is returned without reading preferences, so once a key is cached, values put
	 * into the same file other than through writeString are not seen.
	 */
	private synchronized String readString(String name, String strDefaultValue) {
		String value = cache.get(name);	
		if (value == null) {
			value = prefs.getString(name, strDefaultValue);
			if (value != null) {
				cache.put(name, value);
			} else {
				cache.remove(name);
			}
		}

		return value;
	}

	private void writeLong(String keyname, long lValue) {
		writeString(keyname, Long.toString(lValue));
	}

	private synchronized void writeString(String keyname, String value) {
		String v = cache.get(keyname);		
		// The write is skipped when the cache already holds an equal string, so setting the same
		// interval twice commits once; apply() queues the disk write while the cache is updated at
		// once.
		if (v == null || !v.equals(value)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(keyname, value);
			editor.apply();
			cache.put(keyname, value);
		}
	}

	private void writeBoolean(String keyname, boolean boolValue) {
		writeString(keyname, Boolean.toString(boolValue));
	}

	/**
	 * A first call with a null context returns null; after creation the context argument is
	 * ignored and the existing instance is returned.
	 */
	public static synchronized ConfigMgr getInstance(Context context) {
		if(instance == null && context != null) {
			instance = new ConfigMgr(context);
		}

		return instance;
	}

	public long getDefaultTriggerTimeEndTime(long defalutValue) {
		return this.readLong("default_send_time_end", defalutValue);
	}

	public long getDefaultTriggerTimeStartTime(long defalutValue) {
		return this.readLong("default_send_time_start", defalutValue);
	}

	/**
	 * 
	 * @return the stored send interval, or defalutValue if none is stored.
	 */
	public int getScheduleInterval(long defalutValue){
		// The long is narrowed to int; setScheduleInterval only stores int values, so values
		// written through this class come back unchanged.
		return (int)this.readLong("send_interval", defalutValue);
	}

	public long getTriggerDay(long defalutValue) {
		return this.readLong("send_day", defalutValue);
	}

	public long getTriggerTime(long defalutValue) {
		return this.readLong("send_time", defalutValue);

	}

	public boolean isInfectionReportEnabled(boolean defalutValue) {
		return this.readBoolean(KEY_ENABLE_INFECTION_REPORT, defalutValue);
	}

	public boolean isInfectionReportMissed(boolean defalutValue) {
		return this.readBoolean(KEY_IS_INFECTION_REPORT_SCHEDULE_MISSED, defalutValue);
	}

	public boolean isReportOnlyByWifi(boolean defalutValue){
		return this.readBoolean(KEY_ENABLE_REPORT_WIFIONLY, defalutValue);
	}	

	public void setDefaultTiggerTimeEndTime(long lValue) {
		this.writeLong("default_send_time_end", lValue);
	}

	public void setDefaultTiggerTimeStartTime(long lValue) {
		this.writeLong("default_send_time_start", lValue);
	}

	public void setInfectionReportEnabled(boolean boolValue) {
		this.writeBoolean(KEY_ENABLE_INFECTION_REPORT, boolValue);
	}

	public void setInfectionReportMissed(boolean boolValue) {
		this.writeBoolean(KEY_IS_INFECTION_REPORT_SCHEDULE_MISSED, boolValue);
	}

	public void setReportOnlyByWifi(boolean boolValue){
		this.writeBoolean(KEY_ENABLE_REPORT_WIFIONLY, boolValue);
	}

	public void setScheduleInterval(int lValue){
		this.writeLong("send_interval", lValue);
	}

	public void setTriggerDay(long lValue) {
		this.writeLong("send_day", lValue);
	}

	public void setTriggerTime(long lValue) {
		this.writeLong("send_time", lValue);
	}

}

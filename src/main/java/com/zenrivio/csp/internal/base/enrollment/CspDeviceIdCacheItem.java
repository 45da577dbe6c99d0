/*
 * Wraps one database row, held as a list of column strings, so that it can be stored in the
 * database cache as an ICspDatabaseCacheItem.
 */
package com.zenrivio.csp.internal.base.enrollment;

import com.zenrivio.csp.internal.base.database.ICspDatabaseCacheItem;

import java.util.ArrayList;

public class CspDeviceIdCacheItem implements ICspDatabaseCacheItem {
	private ArrayList<String> data;
	
	public CspDeviceIdCacheItem(ArrayList<String> data) {
		this.data = data;
	}
	
	
	public ArrayList<String> getData() {
		return this.data;
	}
	
	public void setDbData(ArrayList<String> data) {
		this.data = data;
	}
}

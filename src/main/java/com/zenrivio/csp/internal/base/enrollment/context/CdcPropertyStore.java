/*
 * Reads and writes name/value string pairs in the tb_cdcproperties table of the database that
 * CspDbConfig names as primary for that table. get returns the value of the first row matching the
 * name, or null. set first updates the row's value and lastupdated stamp. When no row was updated,
 * it inserts a new row that carries the name. Each call opens the database and closes it again
 * before returning. Writes from every instance pass through one static fair lock, while reads do
 * not take it.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.concurrent.locks.ReentrantLock;

public class CdcPropertyStore 
{
	private Context context;
	/**
	 * Static, so it is shared by every instance; it is fair, so waiting writers get it in arrival
	 * order. Only set takes it.
	 */
	private static final ReentrantLock lock = new ReentrantLock(true);

	
	public CdcPropertyStore(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Returns null when the database cannot be opened, when no row has this name, or when any
	 * exception is caught and logged.
	 */
	public String get(String key)
	{
		String result = null;
		ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_cdcproperties"));
		Cursor cursor = null;
		
		try 
        {
			if(db.openDB(context, true))
			{
				String sql = "select value from tb_cdcproperties where name=?";
				
				cursor = db.getCursor(sql, new String[]{key});
				if(cursor.moveToFirst())
				{
					result = cursor.getString(0);
				}
			}
        } 
        catch (Exception e) 
        {
            Tracer.e("CdcPropertyStore", "Exception in get : " + e.getMessage());
        } 
        finally 
        {
            // The cursor is still null if the open failed or getCursor threw, so the check
            // prevents a second exception in the cleanup.
            if (cursor != null && !cursor.isClosed()) 
            {
                cursor.close();
            }
            db.closeDB();
        }
		
		return result;
	}
	
	/**
	 * Returns a new, empty ContentValues on each call, so values from one set never leak into the
	 * next.
	 */
	public ContentValues getContentValues()
	{
		return new ContentValues();
	}
	
	public ICspDatabase getDB(DBCategory dbCat)
	{
		return CspDbFactory.getInstance().getDB(dbCat);
	}
	
	public boolean set(String key,String value) {
		
		ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_cdcproperties"));
		
		lock.lock();
		
		try
		{
			if(db.openDB(context, true))
			{
				ContentValues cv = getContentValues();
				cv.put("value", value);
				cv.put("lastupdated", String.valueOf(DeviceUtils.getCurrentTime()));
				
				long ret = db.updateRecord("tb_cdcproperties", cv, "name = ?", new String[]{key});
				// A result of zero or less means no row matched the name. The name column is added
				// only for the insert, because the update already filters on it.
				if(ret <= 0){	
					cv.put("name", key);
					ret = db.insertRecord("tb_cdcproperties", cv);
				}
				
				// Success is a positive result from whichever of the update or the insert ran
				// last.
				if(ret > 0)
				{
					return true;
				}
			}
		}
		catch (Exception e)
		{
			Tracer.e("CdcPropertyStore", "Exception in set : " + e.getMessage());
		}
		finally
		{
			// The nested finally releases the lock even if closeDB throws.
			try
			{
				db.closeDB();
			}
			finally
			{
				lock.unlock();
			}
		}
		
		return false;
	}
}

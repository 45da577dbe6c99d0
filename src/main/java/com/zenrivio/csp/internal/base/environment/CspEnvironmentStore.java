/*
 * Persists a single environment string in the tb_environment table and reads it back. Every read
 * goes through readStoredEnvironment, which opens the table's primary database, takes the env
 * column of the first row and closes the database again. That read yields an empty string when
 * nothing is stored or anything fails. getEnvironment maps that empty result to PROD_ENV,
 * getBareEnvironment keeps the part before the first dot, and setEnvironment compares the
 * requested value with the stored one before rewriting the table.
 */
package com.zenrivio.csp.internal.base.environment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

public class CspEnvironmentStore
{

    /**
     * Marks production: getEnvironment reports it when nothing is stored, and setEnvironment
     * writes it for a null or empty argument.
     */
    public static final String PROD_ENV        = ".";
    private static final String logTag   = CspEnvironmentStore.class.getSimpleName();
    private Context    context           = null;

    public CspEnvironmentStore(Context context)
    {
        this.context = context;
    }

    /**
     * Returns "" rather than null when openDB fails, the table has no rows or an exception is
     * caught, so callers call isEmpty on the result without a null check.
     */
    private String readStoredEnvironment()
    {
        Cursor cursor = null;
        String ret = "";

        ICspDatabase db = null;
        db = getDB(CspDbConfig.getPrimaryDBForTable("tb_environment"));

        try
        {
            if (db.openDB(context, true))
            {
                cursor = db.getCursor("SELECT env from tb_environment", null);

                if (cursor.moveToFirst())
                {
                    ret = cursor.getString(0);
                }
            }
        }
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in getDbValue : " + e.getMessage());
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
                cursor = null;
            }
            db.closeDB();
        }
        return ret;
    }

    /**
     * This function returns the environment without the region.
     */
    public String getBareEnvironment()
    {
        String retStr = "";
        String envStr = readStoredEnvironment();

        // An empty store and PROD_ENV both give "". Example: "qa.eu" splits into ["qa","eu"] and
        // yields "qa", while ".." splits into an empty array because trailing empty strings are
        // dropped, hence the length check.
        if (!envStr.isEmpty() && 0 != envStr.compareTo(PROD_ENV))
        {
            String tempStr[] = envStr.split("\\.");
            if ( tempStr.length > 0 )
            {
                retStr = tempStr[0];
            }
        }
        return retStr;
    }

    public ContentValues getContentValues()
    {
        return new ContentValues();
    }


    public ICspDatabase getDB(DBCategory dbCategory)
    {
        return CspDbFactory.getInstance().getDB(dbCategory);
    }

    public String getEnvironment()
    {
        String ret = readStoredEnvironment();

        if (ret.isEmpty())
        {
            ret = PROD_ENV;
        }

        return ret;
    }

    public boolean setEnvironment(String env)
    {
        boolean isRecordCreated = false;

        if (env == null || env.isEmpty())
        {
            env = PROD_ENV;
        }

        Tracer.d(logTag, "Setting Environment to: " + env); // DEBUG

        // The comparison ignores case, so "QA" counts as already set when "qa" is stored, and the
        // method returns true without writing.
        String prevEnv = readStoredEnvironment();

        if (!prevEnv.isEmpty())
        {
            if (prevEnv.compareToIgnoreCase(env) == 0)
            {
                // No Need to set the env flag, it has been set before.
                Tracer.d(logTag, "Environment was previously set to : " + env); // DEBUG
                return true;
            }
            else
            {
                // Current call is trying to upgrade
                Tracer.d(logTag, "Upgrade not possible for " + env
                        + ", already environment was set to : " + prevEnv); // DEBUG
            }
        }

        // Reached when nothing is stored or the stored value differs; in the latter case the log
        // above is the only effect, and the write still proceeds.
        ICspDatabase dbObj = getDB(CspDbConfig.getPrimaryDBForTable("tb_environment"));
        try
        {
            if (dbObj.openDB(context, true))
            {
                ContentValues cv = getContentValues();
                cv.put("env", env);

                // Now set the new value in the DB
                dbObj.deleteRecord("tb_environment", null, null);
                // Only an insert result above zero counts as success; a failed openDB leaves the
                // result false.
                if (dbObj.insertRecord("tb_environment", cv) > 0)
                {
                    isRecordCreated = true;
                    Tracer.d(logTag, "Setting Environment was succesfully, Set Env : " + env); // DEBUG
                }
                else
                {
                    Tracer.d(logTag, "Failed to set env : " + env); // DEBUG
                }
            }

        }
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in setEnvironment : " + e.getMessage());
            Tracer.d(logTag, "Failed to set env : " + env); // DEBUG
        }
        finally
        {
            dbObj.closeDB();
        }

        return isRecordCreated;
    }
}

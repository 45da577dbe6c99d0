package com.zenrivio.csp.libs.database.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrivio.csp.libs.database.IDbInitializer;
import com.zenrivio.csp.libs.logger.Tracer;

/**.
 * Implementation of Sqlite Db Helper class
 *
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "DbOpenHelper";

    private IDbInitializer dbInitializer;
    private Context context;
    private String dbName;
    private int dbVersion;
    private String[] sqlQueries;

    /**.
     * Constructor of Open Helper
     * @param context : Context of the Application
     * @param dbName : Db Name to be used
     * @param dbVersion :  Db Version to be used
     * @param sqlQueries : Sql Queries Used to create Database
     * @param dbInitializer : Interface for creating and upgrading the db
     */
    public DbOpenHelper(Context context, String dbName, int dbVersion,
                        String[] sqlQueries, IDbInitializer dbInitializer) {
        // The null CursorFactory selects the default cursor.
        super(context, dbName, null, dbVersion);
        this.context = context;
        this.dbName = dbName;
        this.dbVersion = dbVersion;
        this.sqlQueries = sqlQueries;
        this.dbInitializer = dbInitializer;
    }

    /**.
     * This method will create Database using the SQL Queries
     *
     * @param db         : instance of SQLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any failing statement stops the loop and is logged and rethrown, so creation is rolled
        // back and the version is not recorded.
        try {
            if (sqlQueries != null && sqlQueries.length > 0) {
                for (String sqlQuery : sqlQueries) {
                    db.execSQL(sqlQuery);
                }
            }
        } catch (Exception e) {
            Tracer.e(TAG, e.getMessage());
            throw e;
        }
    }

    /**.
     * This method will upgrade the DB to new version.
     *
     * @param db         : Instance of SQLLiteDatabase
     * @param oldVersion : current Db version
     * @param newVersion : version to which Db to be upgraded
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades are ignored here; onUpgrade is invoked only when the stored version is lower.
        if (oldVersion < newVersion) {
            dbInitializer.onUpgrade(db, oldVersion, newVersion);
        }
    }

    /**.
     * This method will set the Db initializer
     *
     * @param obj : Db initializer object that should be used
     */
    public void setiDbInitializer(IDbInitializer obj) {
        this.dbInitializer = obj;
    }


}

/*
 * Recovers SQLite databases after corruption by moving the damaged file aside, reopening the
 * database and copying rows from the old file into it. recoverDatabase renames the live file to a
 * corrupt-file path, reopens the database and calls mergeTables, which copies each same-named
 * table through the columns both sides share. repairAndFixDb adds two steps for the core database:
 * it copies three tables from the PP database and reinserts the device id from shared preferences.
 * mergeDB and mergeToAllDBs copy one corrupt file into each configured database, then set
 * lastRetrievalTime and ttl to "0" in tb_policy and tb_servicediscovery. Every value is read and
 * written as a string, and the read helpers lock on the SQLiteDatabase object.
 */
package com.zenrivio.csp.internal.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;

import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.enrollment.CspEnrollStatus;
import com.zenrivio.csp.internal.base.logging.CloudLogger;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.FileUtils;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DBUtils {

    /**
     * Names of tables that mergeTables never copies; only the keys are looked up, and the empty
     * values carry no meaning.
     */
    private static final HashMap<String, String> skippedTables = new HashMap<>();

    static {
        skippedTables.put("tb_keystore", "");
        skippedTables.put("tb_cdcnetworkmap", "");
        skippedTables.put("tb_cdcdiscoverycache", "");
        skippedTables.put("tb_cdcdevices", "");
        skippedTables.put("tb_messages", "");
        skippedTables.put("android_metadata", "");
    }

    /**
     * Runs a raw query while holding the database's lock and returns every row as an array of
     * strings, one entry per column. Any exception is logged and yields null. The cursor is closed
     * in finally whether or not the read succeeded.
     */
    private static String[][] queryRows(String query, String[] whereArgs, SQLiteDatabase db) {
        String[][] counterContent = null;
        Cursor cur = null;
        try {
            synchronized (db) {
                cur = db.rawQuery(query, whereArgs);
                int colCount = cur.getColumnCount();

                // With no rows the result stays null, which callers treat the same as a query
                // error and skip the table.
                if (cur.moveToFirst()) {
                    // Read all rows
                    ArrayList<String[]> rowList = new ArrayList<>();

                    do {
                        // Read all columns
                        ArrayList<String> colList = new ArrayList<>();
                        int numCols = cur.getColumnCount();

                        for (int i = 0; i < numCols; i++) {
                            String colStr = cur.getString(i);
                            // A SQL NULL is read back as null and stored as an empty string, so a
                            // copied row gets '' in that column instead of NULL.
                            if (colStr == null)
                                colStr = "";

                            colList.add(colStr);
                        }

                        // All rows come from one cursor, so every inner array has the same length
                        // as the selected column list.
                        rowList.add(colList.toArray(new String[]{}));
                    } while (cur.moveToNext());

                    counterContent = rowList.toArray(new String[][]{});
                }
            }
        } catch (Exception ex) {
            Tracer.e("DBUtils", "Exception in getRecord :" + ex.getMessage());
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return counterContent;
    }

    /**
     * A query with only the table name is "SELECT * FROM tblName". Its cursor yields the column
     * names even when the table has no rows. The result is null if the query throws, for example
     * when the table does not exist.
     */
    private static String[] getColumnNames2(SQLiteDatabase db, String tblName) {
        Cursor cursor = null;
        String[] colNames = null;
        try {
            synchronized (db) {
                cursor = db.query(tblName, null, null, null, null, null, null);
                colNames = cursor.getColumnNames();
            }
        } catch (Exception ex) {
            Tracer.e("DBUtils", "Exception while getting column names from DB table  : " + tblName + " . Exception message: " + ex.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return colNames;
    }

    /**
     * Lists every table in sqlite_master, including internal ones such as android_metadata. On an
     * exception it returns whatever names were read before the failure, possibly an empty list,
     * and never null.
     */
    private static ArrayList<String> getTableNames(SQLiteDatabase db) {
        ArrayList<String> tableNames = new ArrayList<>();
        Cursor cursor = null;
        try {
            synchronized (db) {
                String sql = "SELECT name FROM sqlite_master WHERE type='table'";
                cursor = db.rawQuery(sql, null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        tableNames.add(cursor.getString(0));
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception ex) {
            Tracer.e("DBUtils", "Exception while getting table names from DB : " + ex.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return tableNames;
    }

    /**
     * Copies every column of tb_servicediscovery, tb_policy and tb_custompolicy from pp_db into
     * core_db. A table that is missing or empty in pp_db is skipped. Insert failures are not
     * checked, and the method always returns true.
     */
    static boolean restoreCoreTables(SQLiteDatabase pp_db, SQLiteDatabase core_db) {

        ArrayList<String> tblNames = new ArrayList<>();

        tblNames.add("tb_servicediscovery");
        tblNames.add("tb_policy");
        tblNames.add("tb_custompolicy");

        Tracer.d("DBUtils", "restoring core tables");

        for (String tblName : tblNames) {
            String[] ppColumns = getColumnNames2(pp_db, tblName);
            if (ppColumns == null)
                continue;

            StringBuilder build = new StringBuilder();
            build.append("SELECT ");

            ArrayList<String> columnNames = new ArrayList<>();
            for (String columnName : ppColumns) {
                build.append(columnName + ",");
                columnNames.add(columnName);
            }

            // Removes the trailing comma: for columns a and b, "SELECT a,b," becomes "SELECT a,b
            // FROM tb_policy".
            build.deleteCharAt(build.length() - 1);
            build.append(" FROM " + tblName);

            String[][] columnValues = queryRows(build.toString(), null, pp_db);

            if (columnValues == null)
                continue;

            for (int i = 0; i < columnValues.length; i++) {
                String[] currRow = columnValues[i];

                // Rows whose width differs from the column list are not copied, because values are
                // paired with names by position.
                if (currRow.length == columnNames.size()) {
                    ContentValues values = new ContentValues();
                    for (int j = 0; j < currRow.length; j++) {
                        String colName = columnNames.get(j);
                        String colValue = currRow[j];

                        values.put(colName, colValue);
                    }

                    Tracer.d("DBUtils", "restoring table: "+tblName);
                    // SQLiteDatabase.insert returns -1 instead of throwing on a constraint
                    // conflict, so a row that clashes with one already in core_db is dropped
                    // silently.
                    core_db.insert(tblName, null, values);
                }
            }

        }

        return true;
    }

    /**
     * Inserts one tb_deviceinfo row only when shared preferences hold a non-empty device id. That
     * row has the id, "0" for tempid, ttl and lastEnrollmentTime, and the ENROLLED status. The
     * method returns true whether or not a row was inserted.
     */
    static boolean restoreDeviceId(Context context, SQLiteDatabase db) {
        boolean restoreStatus = false;

        String deviceId = SharedPrefUtils.getDeviceID(context);
        if (deviceId != null && !deviceId.isEmpty()) {

            String[] colNames = new String[]{"deviceid", "tempid", "ttl", "lastEnrollmentTime",
                    "enrollstatus"};
            String[] colVals = new String[]{deviceId, "0", "0", "0", CspEnrollStatus.ENROLLED.getValue()};

            ContentValues values = new ContentValues();
            int numCols = colNames.length;
            for (int i = 0; i < numCols; i++) {
                values.put(colNames[i], colVals[i]);
            }

            Tracer.d("DBUtils", "restoring deviceId from shared preferences");
            db.insert("tb_deviceinfo", null, values);
        }

        restoreStatus = true;
        return restoreStatus;
    }

    // Copies rows of tables present in both databases, matched by table and column names.
    private static void mergeTables(SQLiteDatabase pp_db, SQLiteDatabase core_db) {
        ArrayList<String> pp_tableNames = getTableNames(pp_db);
        ArrayList<String> core_tblNames = getTableNames(core_db);

        // For each source table that is not skipped and also exists in core_db, only the shared
        // columns are copied. Example: pp tb_x(a,b,c) and core tb_x(a,c,d) give "SELECT a,c FROM
        // tb_x". Each row then inserts a and c, and d takes its default.
        for (String ppTblName : pp_tableNames) {

            if (skippedTables.containsKey(ppTblName))
                continue;

            for (String coreTblName : core_tblNames) {

                if (ppTblName.compareTo(coreTblName) == 0) {
                    // found matching tables
                    String[] ppColumns = getColumnNames2(pp_db, ppTblName);
                    // Each break leaves the inner loop and moves on to the next source table;
                    // table names are unique, so at most one core table can match.
                    if (ppColumns == null)
                        break;

                    String[] coreColumns = getColumnNames2(core_db, coreTblName);
                    if (coreColumns == null)
                        break;

                    ArrayList<String> commonColmns = new ArrayList<>();

                    for (String ppColName : ppColumns) {
                        boolean isColFound = false;
                        for (String coreColName : coreColumns) {
                            if (ppColName.compareTo(coreColName) == 0) {
                                isColFound = true;
                                break;
                            }
                        }

                        if (isColFound)
                            commonColmns.add(ppColName);
                    }

                    StringBuilder build = new StringBuilder();
                    build.append("SELECT ");

                    ArrayList<String> columnNames = new ArrayList<>();
                    ContentValues values = new ContentValues();
                    for (String colName : commonColmns) {
                        build.append(colName + ",");
                        columnNames.add(colName);
                    }

                    // With no shared columns, this removes the space after SELECT and the query
                    // becomes "SELECT FROM name". That query fails, queryRows returns null and the
                    // table is skipped.
                    build.deleteCharAt(build.length() - 1);
                    build.append(" FROM " + ppTblName);

                    Tracer.i("DBUtils", "mergeTables query is: " + build.toString());
                    String[][] columnValues = queryRows(build.toString(), null, pp_db);

                    if (columnValues == null)
                        break;

                    for (int i = 0; i < columnValues.length; i++) {
                        String[] currRow = columnValues[i];

                        if (currRow.length == columnNames.size()) {
                            values = new ContentValues();
                            for (int j = 0; j < currRow.length; j++) {
                                String colName = columnNames.get(j);
                                String colValue = currRow[j];

                                values.put(colName, colValue);
                            }

                            // Inserts go into the table as it already stands in core_db, so rows
                            // added earlier, for example by restoreCoreTables, are kept and
                            // duplicate keys are rejected.
                            core_db.insert(ppTblName, null, values);
                        }
                    }

                    break;
                }
            }
        }
    }

    /**
     * Closes the factory's handle for "csp.db", then deletes that file and returns its absolute
     * path. The file no longer exists at the returned path.
     */
    public static String getCspDBPath(Context context) {

        SQLiteClosable closable_db = CspDbFactory.getInstance().getDbHandle(context, "csp.db");
        if (closable_db != null)
            closable_db.close();

        File db_path = context.getDatabasePath("csp.db");
        String corruptFilePath = db_path.getAbsolutePath();
        db_path.delete();

        return corruptFilePath;
    }

    /**
     * Returns false if the target database fails to open or any step throws, and true otherwise.
     * Failed updates are only logged. Both the corrupt-file handle and the target database are
     * closed in finally.
     */
    public static boolean mergeDB(Context context, String corruptDbPath, DBCategory dbCategory) {
        boolean status = true;
        SQLiteClosable closable_db = null;
        ICspDatabase dbHandle = null;
        CspDbFactory dbFactory = CspDbFactory.getInstance();

        closable_db = dbFactory.getDbHandle(context, corruptDbPath);
        dbHandle = dbFactory.getDB(dbCategory);

        try {
            if (dbHandle.openDB(context, true)) {
                // The handle opened for the corrupt path is the source and the category's database
                // is the target.
                mergeTables((SQLiteDatabase) closable_db, dbHandle.getDb());

                ContentValues contentValues = new ContentValues();
                ContentValues servDscValues = new ContentValues();

                long updateStat = -1;
                switch (dbCategory) {
                    case CORE:
                        contentValues.put("lastRetrievalTime", "0");
                        // A null where clause updates every row. A result of 0 or less means no
                        // row changed, and it is only logged.
                        updateStat = dbHandle.updateRecord("tb_policy", contentValues, null, null);
                        if (updateStat <= 0) {
                            Tracer.e("DBUtils", "unable to reset tb_policy last retrieval time to zero during mergeTables");
                        }

                        servDscValues.put("ttl", "0");
                        updateStat = dbHandle.updateRecord("tb_servicediscovery", servDscValues, null, null);
                        break;
                    case PP:
                        // Fills an empty or NULL eventappid with the row's own appid in
                        // tb_cspeventcontext.
                        String event_tbl_qry = "update " + "tb_cspeventcontext set eventappid=appid where" + " eventappid is null or eventappid=''";
                        dbHandle.executeSQL(event_tbl_qry, null);

                        contentValues.put("lastRetrievalTime", "0");
                        updateStat = dbHandle.updateRecord("tb_policy", contentValues, null, null);
                        if (updateStat <= 0) {
                            Tracer.e("DBUtils", "unable to reset tb_policy last retrieval time to zero during mergeTables");
                        }

                        servDscValues.put("ttl", "0");
                        updateStat = dbHandle.updateRecord("tb_servicediscovery", servDscValues, null, null);
                        break;
                    default:
                        break;
                }

            } else {
                status = false;
            }
        } catch (Exception ex) {
            CloudLogger.getInstance(context).e("DBUtils", "mergeDB() - Exception at mergeDB : " + ex.getMessage());
            status = false;
        } finally {
            if (closable_db != null)
                closable_db.close();

            if (dbHandle != null)
                dbHandle.closeDB();
        }

        return status;
    }

    //Merge data of given corrupt DB file to all databases.
    public static void mergeToAllDBs(Context context, String corruptDBPath, CspTelemetrySessionWrap telemetrySession) {
        // The boolean from mergeDB is ignored, so every configured category is attempted even
        // after one fails.
        for (DBCategory dbCategory : CspDbConfig.getDbList()) {
            Tracer.i("DBUtils", "Merging " + dbCategory.getDBFileName());
            telemetrySession.PUSH_LOG("Merging " + dbCategory.getDBFileName(), null);
            mergeDB(context, corruptDBPath, dbCategory);
        }
    }

    //recovers given DB file from corrupt state.
    public static void recoverDatabase(Context context, ICspDatabase db, CspTelemetrySessionWrap telemetrySession) {
        // The steps run in this order: delete any earlier corrupt copy, release the connection,
        // rename the live file to the corrupt path, reopen, then merge. An exception at any step
        // is logged, and the completion messages below are still sent.
        String DbCorruptFileName = CspDbConfig.getDbCorruptFileName(db.getDbName());
        File datapathToDbCorruptFile = context.getDatabasePath(DbCorruptFileName);
        String corruptDbPath = datapathToDbCorruptFile.getAbsolutePath();

        Tracer.i("DBUtils", "CorruptDbPath : " + corruptDbPath);

        SQLiteClosable closable_db = null;
        boolean isfiledeleted;
        try {
            String dbName = context.getDatabasePath(db.getDbName()).getAbsolutePath();

            File f = new File(corruptDbPath);

            if (FileUtils.isFileExist(context, f)) {
                isfiledeleted = FileUtils.deleteFile(corruptDbPath);
                Tracer.i("DBUtils", corruptDbPath + " file delete status: " + isfiledeleted);
                telemetrySession.PUSH_LOG(corruptDbPath + " file delete status: " + isfiledeleted, null);
            }

            // The existence check is repeated so a failed delete is reported separately from the
            // delete status.
            f = new File(corruptDbPath);

            if (FileUtils.isFileExist(context, f)) {
                Tracer.i("DBUtils", "Older Corrupt DB delete not successful");
                telemetrySession.PUSH_LOG("Older Corrupt DB delete not successful", null);
            }

            // The connection is reset before the rename so that no open handle still refers to the
            // file being moved.
            db.resetDBConnection(context);

            FileUtils.renameFile(dbName, corruptDbPath);

            Tracer.i("DBUtils", "Corrupt Db file path : " + corruptDbPath);

            f = new File(corruptDbPath);


            if (FileUtils.isFileExist(context, f)) {
                Tracer.i("DBUtils", "Corrupt DB Path : " + corruptDbPath);
            }

            // This reopens the database at its original path, which the rename has vacated, and
            // mergeTables then writes into it.
            db.openDB(context, false);

            closable_db = CspDbFactory.getInstance().getDbHandle(context, corruptDbPath);
            mergeTables((SQLiteDatabase) closable_db, db.getDb());
        } catch (Exception e) {
            Tracer.e("DBUtils", "Exception occurred while recovering database: " + db.getDbName());
            telemetrySession.PUSH_ERROR("Exception occurred while recovering database: " + db.getDbName(), null);
        } finally {
            if (closable_db != null)
                closable_db.close();
        }

        Tracer.d("DBUtils", "Recovery of all tables from db " + db.getDbName() + " is completed.");
        telemetrySession.PUSH_LOG("Recovery of all tables from db " + db.getDbName() + " is completed.", null);
    }

    /**
     * Recovery runs first. For the core database, the PP tables are added next and the device id
     * row last.
     */
    public static void repairAndFixDb(Context context, ICspDatabase db, CspTelemetrySessionWrap telemetrySession) {
        recoverDatabase(context, db, telemetrySession);

        if (db.getDbName().equalsIgnoreCase(DBCategory.CORE.getDBFileName())) {
            File ppDbFile = context.getDatabasePath(DBCategory.PP.getDBFileName());
            // The PP database is opened only when its file exists, and it is closed in finally
            // even if the copy throws.
            if (FileUtils.isFileExist(context, ppDbFile)) {
                ICspDatabase pp_db = CspDbFactory.getInstance().getDB(DBCategory.PP);
                try {
                    pp_db.openDB(context, false);
                    restoreCoreTables(pp_db.getDb(), db.getDb());
                } finally {
                    pp_db.closeDB();
                }
            }
            // Runs for the core database even when no PP file exists.
            restoreDeviceId(context, db.getDb());
        }
    }
}

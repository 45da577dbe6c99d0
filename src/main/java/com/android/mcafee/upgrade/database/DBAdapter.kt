package com.android.mcafee.upgrade.database

import android.content.Context
import android.database.Cursor
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.encryption.AESEncryption
import com.zenrivio.android.storage.DeviceSpecificStorageEncryptor
import com.zenrivio.android.storage.db.EncryptedSQLiteOpenHelper
import com.zenrivio.android.storage.db.EncryptedSqliteDatabase
import com.zenrivio.android.storage.db.PlainSqliteDatabase

class DBAdapter(ctx: Context, private val key: String?) {
    var mnCount: Int
    private val appContext: Context
    private val dbHelper: DatabaseHelper
    private var plainDb: PlainSqliteDatabase?

    /**
     * Get config from DB.
     * Reads the entry from the name_value table and decrypts its value
     * when an encryption key is set.
     * @param config Name
     * @return ConfigValue
     */
    fun getConfig(config: String): ConfigValue? {
        var configValue: ConfigValue? = null
        var cursor: Cursor? = null

        // plainDb is only set by open(); before that the query is skipped and the result is null.
        cursor = plainDb?.query(NV, arrayOf(NV_KEY_TYPE, NV_KEY_VALUE), "$NV_KEY_NAME=?", arrayOf(config), null, null, null)

        // Only the first matching row is used if a name appears more than once.
        if (cursor != null && cursor.moveToFirst()) {
            var cfgVal = cursor.getString(1)
            // With no key, or an empty one, the stored value is returned exactly as stored.
            if (key != null && key.length > 0 && cfgVal != null) {
                try {
                    // Empty strings are not decrypted, so they come back empty.
                    if (cfgVal.length > 0)
                    {
                        cfgVal = AESEncryption.CBCBase64DecodeAndDecryptString(cursor.getString(1), key)
                    }
                } catch (e: Exception) {
                    McLog.e("DBAdapter", "Error in decrypting config val $config", e)
                }
            }

            val cfgType = cursor.getString(0)
            // A row with a NULL value gives no ConfigValue, so the result is null.
            if (cfgVal != null) {
                configValue = ConfigValue(config, cfgVal, cfgType)
            }
        }

        if (cursor != null) {
            cursor.close()
        }
        return configValue
    }

    /**
     * Check weather table exists
     * @param tableName Table name
     * @return Yes/No
     */
    fun isTableExists(tableName: String): Boolean {
        var c: Cursor? = null

        if (encryptedDb != null) {
            if (!encryptedDb!!.isOpen()) {
                encryptedDb = dbHelper.encryptedReadableDatabase
            }
        } else {
            encryptedDb = dbHelper.encryptedReadableDatabase
        }

        // A writable handle is closed and reopened as readable unless open() has shared it with plainDb.
        if (plainDb == null && !encryptedDb!!.isReadOnly()) {
            encryptedDb!!.close()
            encryptedDb = dbHelper.encryptedReadableDatabase
        }

        val query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?"
        // Matches by exact table name against sqlite_master; a nonzero count means the table
        // exists.
        c = encryptedDb!!.getPlainSqliteDatabase().rawQuery("sqlite_master", query, arrayOf(tableName))

        if (c != null) {
            if (c.getCount() > 0) {
                c.close()
                return true
            }
            c.close() //table does not exist
        }
        return false
    }

    @Synchronized
    fun open(): DBAdapter {
        // open() and close() are reference counted: every open() needs a matching close().
        mnCount++
        val db = dbHelper.encryptedWritableDatabase
        plainDb = db?.getPlainSqliteDatabase()
        encryptedDb = db
        return this
    }

    @Synchronized
    fun close() {
        mnCount -= 1
        // The helper is closed only when the last user closes, and the count never goes below
        // zero.
        if (mnCount <= 0) {
            mnCount = 0
            dbHelper.close()
        }
    }

    private var encryptedDb: EncryptedSqliteDatabase?

    /**
     * Delete whole database
     */
    fun deleteDataBase() {
        // Deletes the database file by name without closing open handles or resetting mnCount.
        val ret = appContext.deleteDatabase(DATABASE_NAME)
        McLog.d("DBAdapter", "deleteDataBase : $ret")
    }


    /* Encrypted SQlite DB */
    private class DatabaseHelper(context: Context?) : EncryptedSQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION, DeviceSpecificStorageEncryptor(context)) {
        override fun onCreate(db: EncryptedSqliteDatabase) {
            McLog.w("DBAdapter", "Creating databases")
            // Only the name_value table is created on a fresh database.
            val sql: String = "create table $NV ($NV_KEY_ROWID INTEGER primary key autoincrement, $NV_KEY_NAME TEXT not null, $NV_KEY_TYPE TEXT not null, $NV_KEY_VALUE TEXT);"
            db.getPlainSqliteDatabase().execSQL(NV, sql)
        }

        /**
         * Upgrade DB to a new version; does nothing.
         *
         * @param db         to upgrade
         * @param oldVersion is version we upgrade from
         * @param newVersion is version we upgrade to
         */
        override fun onUpgrade(db: EncryptedSqliteDatabase, oldVersion: Int, newVersion: Int) {

        }

        override fun getPrimaryKeyForTable(tableName: String): String? {
            return null
        }

        override fun isTableSupportsEncryption(tableName: String): Boolean {
            return false
        }

        override fun shouldColumnValuesBeEncrypted(tableName: String, columnName: String): Boolean {
            return false
        }

        override fun isColumnAutoIncrement(tableName: String, columnName: String): Boolean {
            return false
        }

        /**
         * Every per-table encryption hook returns false, so rows are stored as given and any
         * encryption of values happens in getConfig.
         */
        override fun shouldDataBeMigratedOnDbUpgrade(): Boolean {
            return false
        }
    }

    companion object {
        const val DATABASE_NAME = "WSAndroid"
        private const val DATABASE_VERSION = 6

        private val syncLock = Any()
        val syncObject: Any
            get() = syncLock

        //Name_value table constants
        private const val NV = "name_value"
        const val NV_KEY_ROWID = "_id" //Primary key for the table
        const val NV_KEY_VALUE = "value"
        const val NV_KEY_NAME = "name"
        const val NV_KEY_TYPE = "type" //Type of value stored

        const val ST_KEY_ROWID = "_id" //Primary key for the table

        const val EULA_KEY_ISVALID = "isValid"
        const val EULA_KEY_STARTDATE = "start_date"
        const val EULA_KEY_ENDDATE = "end_date"
        const val EULA_KEY_EVENT_CODE = "event_code"
    }

    /**
     * Constructor
     * @param ctx Context
     * @param key Encryption key
     */
    init {
        appContext = ctx.applicationContext
        plainDb = null
        dbHelper = DatabaseHelper(appContext) /* Encrypted db */
        encryptedDb = null

        mnCount = 0
    }
}

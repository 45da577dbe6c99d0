/*
 * Builds one process-wide Room database named "ledger". It first tries an encrypted open helper
 * whose passphrase comes from the app's key material, falls back to a plain database when building
 * fails, and stores the outcome in preferences. getInstance does an unlocked check and initialize
 * repeats it under a lock, so concurrent first calls still build only once.
 */
package com.android.mcafee.ledger.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.fw.security.storage.AppConfig
import com.android.mcafee.ledger.storage.cipher.CipherFactoryUtil
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.DefaultEncryptionKeyGenerator
import com.zenrivio.android.storage.PreferencesSettings

/**
 * ROOM database for storing [LedgerItem] data.
 */
@Database(entities = [LedgerItem::class], version = 1, exportSchema = false)
internal abstract class LedgerDatabase : RoomDatabase() {

    /**
     * Get database access dao for [LedgerItem] entity
     *
     * @return DAO for accessing ledger entry table
     */
    abstract fun ledgerDuo(): LedgerDao

    companion object {
        const val STORAGE = "ledger_config"
        const val KEY_STORAGE = "ledger_k_storage"
        const val IS_ENCRYPTED = "is_epted"

        /**
         * Holds the single built database, shared by every caller once it is set.
         */
        private var sInstance: LedgerDatabase? = null

        fun getInstance(context : Context): LedgerDatabase {
            var database = sInstance
            // The passphrase is derived only while no instance exists, so later calls skip key
            // generation.
            if (database == null) {

                val passPhrase = DefaultEncryptionKeyGenerator(
                        AppConfig.getInstance(context).keyMaterial).generateKey(context, KEY_STORAGE)
                database = initialize(context, passPhrase)
            }
            return database
        }

        /**
         * Synchronized and rechecking sInstance, so two threads that both passed the check in
         * getInstance build the database only once.
         */
        @Synchronized
        internal fun initialize(context: Context, passPhrase: String): LedgerDatabase {
            var database = sInstance
            if (database == null) {
                val pref = PreferencesSettings(context, STORAGE)
                // The default of true means a first run tries encryption. Once false has been
                // stored, later starts skip the encrypted path and build the plain database
                // directly.
                val isEncrypted: Boolean = pref.getBoolean(IS_ENCRYPTED, true)

                if (isEncrypted) {
                    val builder = Room.databaseBuilder(context.applicationContext,
                            LedgerDatabase::class.java, "ledger")

                    val factory = CipherFactoryUtil.getCipherSupportFactory(passPhrase)
                    McLog.d("LedgerDatabase", "Is creating encrypted ledger database: ${factory != null}")
                    if (factory != null) {
                        builder.openHelperFactory(factory)
                    }

                    // Both Error and Exception are caught, so a failed encrypted build leaves
                    // database null and falls through to the plain build below.
                    try {
                        sInstance = builder.build()
                        database = sInstance
                        pref.transaction().putBoolean(IS_ENCRYPTED, true).apply()
                    } catch (e: Error) {
                        McLog.e("LedgerDatabase", "Room DataBase ERROR:$e")
                    } catch (e: Exception) {
                        McLog.e("LedgerDatabase", "Room DataBase Exception:$e")
                    }
                }

                if (database == null) {
                    McLog.i("LedgerDatabase", "Creating ROOM Database without SPL Cipher")
                    val builder = Room.databaseBuilder(context.applicationContext,
                            LedgerDatabase::class.java, "ledger")

                    sInstance = builder.build()
                    database = sInstance

                    // Recording false keeps later starts on the plain database.
                    pref.transaction().putBoolean(IS_ENCRYPTED, false).apply()
                }

            }
            // Both branches leave database set when they reach this line, or an exception from the
            // plain build propagates first.
            return database!!
        }
    }

}

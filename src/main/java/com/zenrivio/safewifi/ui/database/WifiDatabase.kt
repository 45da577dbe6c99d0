/*
 * Builds the single app-wide Room database that holds the wifi, wifi setup and trusted wifi tables
 * and hands out its DAOs. getInstance derives a passphrase and passes it to initialize. Under a
 * lock, initialize first encrypts an existing plaintext file, then opens the database through a
 * cipher open-helper, and falls back to a plain builder if that build throws. The result is cached
 * in INSTANCE, so later calls skip key derivation and setup.
 */
package com.zenrivio.safewifi.ui.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.android.fw.security.storage.AppConfig
import com.android.mcafee.ledger.storage.cipher.CipherFactoryUtil
import com.android.mcafee.storage.database.McSQLCipherHelper
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.DefaultEncryptionKeyGenerator
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDao
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiItems
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDao
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupItems

/**
 * Only MIGRATION_1_2 is registered, so raising this value also needs a matching Migration. Without
 * one, Room fails when it opens a file that is still at the old version.
 */
const val DB_VERSION = 2

@Database(
    entities = [WifiItems::class, WifiSetupItems::class, TrustedWifiItems::class],
    version = DB_VERSION, exportSchema = false
)
abstract class WifiDatabase : RoomDatabase() {

    abstract fun wifiDao(): WifiDao

    abstract fun wifiSetupDao(): WifiSetupDao

    abstract fun trustedWifiDao(): TrustedWifiDao

    companion object {

        @Volatile
        private var INSTANCE: WifiDatabase? = null

        /**
         * After migrate runs, Room checks the table against the entity it maps to, so this column
         * list must match that entity's fields and nullability exactly.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS trusted_wifi_items (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        " bssid TEXT NOT NULL, " +
                        "ssid TEXT NOT NULL, " +
                        "nick_name TEXT NOT NULL, " +
                        "type INTEGER NOT NULL)")
            }
        }

        /**
         * Both the cipher builder and the fallback builder call this, so a version 1 file upgrades
         * whichever path opens it.
         */
        private fun addMigration(builder: Builder<WifiDatabase>) {
            builder.addMigrations(MIGRATION_1_2)
        }

        private fun createBuilder(context: Context): Builder<WifiDatabase> {
            // The application context keeps the cached singleton from holding on to a
            // shorter-lived Activity or Service.
            val appContext = context.applicationContext
            return Room.databaseBuilder(
                appContext,
                WifiDatabase::class.java,
                "wifi_ui"
            )
        }

        fun getInstance(context: Context): WifiDatabase {
            return INSTANCE ?: initialize(
                context, DefaultEncryptionKeyGenerator(
                    AppConfig.getInstance(context)
                        .keyMaterial
                )
                    .generateKey(context, "wifi_k_storage")
            )
        }

        /**
         * Runs under the companion object's lock and checks INSTANCE again, so threads that missed
         * the unlocked check in getInstance still build the database only once.
         */
        @Synchronized
        internal fun initialize(
            context: Context,
            passPhrase: String
        ): WifiDatabase {
            return INSTANCE ?: run {
                val dbPath = context.getDatabasePath("wifi_ui")
                val sqLiteHelper = McSQLCipherHelper
                val state = sqLiteHelper.getDatabaseState(context, dbPath)
                // An existing plaintext file is converted in place before the passphrase-based
                // helper opens it. If conversion throws, the error is only logged and opening goes
                // ahead.
                if (state == McSQLCipherHelper.CipherState.UNENCRYPTED) {
                    try {
                        sqLiteHelper.encryptDatabase(
                            context, dbPath, passPhrase
                        )
                    } catch (e: Exception) {
                        McLog.e("WifiDatabase", "Exception while encrypting db:" + e.message)
                    }
                }
                val builder = createBuilder(context)
                val factory = CipherFactoryUtil.getCipherSupportFactory(passPhrase)
                // When no factory is returned, the builder keeps Room's default open helper and
                // the file is opened without the passphrase.
                factory?.let {
                    builder.openHelperFactory(factory)
                }
                addMigration(builder)
                var instance: WifiDatabase? = null
                try {
                    // try opening encrypted.
                    instance = builder.build()
                } catch (e: Exception) {
                    McLog.e("WifiDatabase", "Encryption Builder error:$e")
                }
                if (instance == null) {
                    // fall back to builder without encryption.
                    McLog.i("WifiDatabase", "Fall back to raw builder")
                    val simpleBuilder = createBuilder(context)
                    addMigration(simpleBuilder)
                    instance = simpleBuilder.build()
                }
                instance
            }.also { INSTANCE = it }
        }
    }
}

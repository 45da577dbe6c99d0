/*
 * Logger action whose logger is the injected CipherLogger, with companion helpers that locate the
 * log directory. Reading logger runs injection each time, so the field is always set before it is
 * returned.
 */
package com.android.mcafee.debug.monitor.debug

import android.app.Application
import android.content.Context
import android.os.Environment
import com.android.mcafee.debug.monitor.dagger.DebugComponentProvider
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.BaseLogger
import com.zenrivio.android.debug.CipherLogger
import com.zenrivio.android.debug.LoggerAction
import java.io.File
import javax.inject.Inject

class McLogCipherAction(application: Application, event: Event) :
    LoggerAction(application, event) {
    companion object {
        const val RETAINING_LOG_FILES_FOR_DAYS = 2
        const val RETAINING_LOG_FILES_FOR_DAYS_POLICY = 50
        const val RETAINING_LOG_FILES = 20
        /**
         * Base file name for the cipher logs.
         */
        const val CIPHER_LOG_FILENAME = "cpl" //Cipher Log file

        /**
         * Uses the app's external files directory under "logs". When that is null, it falls back
         * to a folder named after the package at the root of external storage.
         */
        fun getLogDir(context: Context): String {
            val externalFilesDir = context.getExternalFilesDir(getLogDirName())
            return (externalFilesDir ?: File(
                Environment.getExternalStorageDirectory(),
                context.packageName
            )).absolutePath
        }

        internal fun getLogDirName(): String {
            return "logs"
        }
    }

    @Inject
    lateinit var cipherLogger: CipherLogger

    override val logger: BaseLogger
        get() {
            (application as DebugComponentProvider).getDebugComponent().inject(this)
            return cipherLogger
        }
}

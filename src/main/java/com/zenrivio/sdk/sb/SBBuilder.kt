/*
 * Lazily builds one shared SafeBrowsing, backed by SafeBrowsingImpl, and returns that same object
 * from every getInstance call.
 */
package com.zenrivio.sdk.sb

import android.content.Context
import androidx.annotation.Keep
import com.zenrivio.sb.config.SBConfig
import com.zenrivio.sb.impl.SafeBrowsingImpl

@Keep
object SBBuilder {
    private var safeBrowsing: SafeBrowsing? = null

    private fun createSafeBrowsing(context: Context, sbConfig: SBConfig?): SafeBrowsing {
        // A cached instance returns early, so later calls never use their context.
        safeBrowsing?.also { return it }
        safeBrowsing = SafeBrowsingImpl(context)
        return safeBrowsing!!
    }

    fun getInstance(context: Context, sbConfig: SBConfig? = null): SafeBrowsing? {
        return createSafeBrowsing(context, sbConfig)
    }
}

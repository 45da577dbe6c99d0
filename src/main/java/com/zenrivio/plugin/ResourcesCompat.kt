package com.zenrivio.plugin

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import com.zenrivio.android.debug.McLog
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Looks fonts up in the loaded plugin's overlay resources first and only falls back to the app's
 * own fonts when the plugin has none for the id.
 */
object ResourcesCompat {
    /**
     * Gets a font of the given resources.
     *
     * @param context The context of the application.
     * @param id The id for the font to retrieve.
     * @return A font with the given id.
     * @throws Resources.NotFoundException Throws the exception if it throws
     * from the original ResourcesCompat.[androidx.core.content.res.ResourcesCompat.getFont] method.
     *
     * @see androidx.core.content.res.ResourcesCompat.getFont
     */
    @Throws(Resources.NotFoundException::class)
    fun getFont(context: Context, id: Int): Typeface {
        var typeface: Typeface? = null
        val pluginLoader = PluginManager.getInstance(context)?.pluginLoader
        // The plugin overlay wraps the system resources, so only ids the plugin resolves are
        // served from it.
        val resources = PluginManager.getInstance(context)?.getResources(Resources.getSystem())
        val res = pluginLoader?.getOverlayResources(resources!!)

        // A new lock is created on every call, so it guards nothing shared between callers.
        val lock = ReentrantReadWriteLock().readLock()

        lock.lock()
        try {
            // Any failure or a missing overlay leaves typeface null, which routes the lookup to
            // the fallback below.
            typeface = res?.getFont(id)
        } catch (e: Exception) {
            McLog.i("PluginResourcesCompat", "getFont: Exception $e")
        } finally {
            lock.unlock()
        }

        if (typeface != null) {
            return typeface!!
        }

        try {
            return androidx.core.content.res.ResourcesCompat.getFont(context, id)!!
        } catch (e: Exception) {
            McLog.i("PluginResourcesCompat", "getFont: Exception $e")
            // Every fallback failure, including a null result hitting the not-null assertion,
            // surfaces as NotFoundException to match the declared contract.
            throw Resources.NotFoundException(e.message)
        }
    }
}

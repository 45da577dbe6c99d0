/*
 * Process-wide singleton that owns the current plugin loader and wraps each base Resources in a
 * cached PluginResources whose overlays come from that loader. reloadPlugin runs once at creation
 * and again on each onPluginChanged. It moves downloaded content into place, prefers an APK plugin
 * over an assets plugin and swaps the loader. Moving away from a loader that has a class loader
 * restarts the app instead. One read-write lock guards the loader and both wrapper collections,
 * and the same lock is handed to every PluginResources.
 */
package com.zenrivio.plugin

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.os.Process
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MenuInflater
import com.zenrivio.activitystack.ActivitySelectors
import com.zenrivio.activitystack.ActivityStack
import com.zenrivio.activitystack.ActivityStackDelegate
import com.zenrivio.android.annotation.FindBugsSuppressWarnings
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.legacy.ExternalAssetsPluginLoader
import com.zenrivio.utils.AlarmUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class PluginManager private constructor(context: Context) {

    private val application: Application = context.applicationContext as Application
    private var loader: PluginLoader? = null
    private val resourcesLock = ReentrantReadWriteLock()
    /**
     * Weakly keyed by the base Resources each wrapper was built for; low-memory and reload passes
     * walk its values.
     */
    private val resourcesCache = WeakHashMap<Resources, PluginResources>()
    private val configurationResources = LinkedList<WeakReference<PluginResources>>()
    private val downloadPath: String
    private val pluginApkPath: String

    companion object {
        @Volatile
        private var instance: PluginManager? = null
        @JvmStatic
        @FindBugsSuppressWarnings("DC_PARTIALLY_CONSTRUCTED")
        fun getInstance(context: Context): PluginManager {
            // Double-checked locking on the volatile field. The new manager is stored only after
            // reloadPlugin returns, so no thread sees one that has not made its first load
            // attempt.
            var manager = instance
            if (null == manager) {
                synchronized(PluginManager::class.java) {
                    manager = instance
                    if (null == manager) {
                        // Publish only after the plugin has been loaded
                        val created = PluginManager(context)
                        created.reloadPlugin()
                        instance = created
                        manager = created
                    }
                }
            }
            return manager!!
        }
    }

    init {
        val prefix = application.filesDir.absolutePath
        downloadPath = "$prefix/plugin/content.download"
        pluginApkPath = "$prefix/plugin.apk"
    }

    fun start() {
        // Placeholder.
    }

    val classLoader: ClassLoader?
        get() {
            var cl : ClassLoader? = null
            // The read lock keeps this from seeing the loader mid-swap, since reloadPlugin
            // replaces it under the write lock.
            resourcesLock.readLock().withLock {
                cl =  loader?.classLoader
            }
            return cl
        }

    fun getLayoutInflater(context: Context, base: LayoutInflater): LayoutInflater {
        return PluginLayoutInflater.get(context, base)
    }

    fun getMenuInflater(context: Context, base: MenuInflater): MenuInflater {
        return PluginMenuInflater.get(context, base)
    }

    val pluginLoader: PluginLoader?
        get() = loader

    fun getResources(base: Resources): Resources {
        // A wrapper passed back in is returned as is, so wrappers never stack.
        if (base is PluginResources) {
            return base
        }

        var vres: PluginResources?
        resourcesLock.writeLock().withLock {
            vres = resourcesCache[base]
            if (vres == null) {
                vres = PluginResources(application, base, resourcesLock)
                resourcesCache[base] = vres
                val ovs = loader?.getOverlayResources(vres!!)
                vres!!.initialize(ovs)
            }
        }

        return vres!!
    }

    fun onLowMemory() {
        resourcesLock.writeLock().withLock {
            for (vres in resourcesCache.values) {
                vres.freeMemory()
            }
            var it = configurationResources.iterator()
            while (it.hasNext()) {
                val res = it.next().get()
                if (res != null) {
                    res.freeMemory()
                } else {
                    it.remove()
                }
            }
        }
    }

    fun onPluginChanged() {
        reloadPlugin()
    }

    /**
     * Clears the assets plugin content and the APK, then reloads. If the current loader has a
     * class loader, the reload ends in a restart.
     */
    fun reset() {
        ExternalAssetsPluginLoader.clearPlugin(application)
        File(pluginApkPath).delete()
        onPluginChanged()
    }

    private fun restart2() {
        val activityStack: ActivityStack = ActivityStackDelegate(application)

        // A zero session start time skips scheduling, so the process is killed without a relaunch.
        if (0L != activityStack.sessionStartTime) {
            /* Restart application */
            try {
                val pi = PendingIntent.getActivity(
                        application.applicationContext, 0,
                        application.packageManager.getLaunchIntentForPackage(application.packageName),
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                val mgr = application.getSystemService(Context.ALARM_SERVICE)
                // The launch intent fires 500 ms from now on the elapsed-realtime clock, after the
                // kill below. A failure here is only logged, and the kill still happens.
                AlarmUtils.set(mgr as AlarmManager,
                        AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + 500,
                        pi)
            } catch (e: Exception) {
                McLog.w("PluginManager", "restart()", e)
            }
        }

        activityStack.finishActivities(ActivitySelectors.Any)
        Process.killProcess(Process.myPid())
    }

    /**
     * Returns true only when the field now holds a different loader. None to none, or the same
     * uri, gives false, and none to a loader gives true. From a loader with a class loader, a
     * change to null or to another uri restarts the process instead; a loader without one is
     * simply replaced. For example, current uri "a" and candidate uri "a" keep the old instance.
     */
    private fun replaceLoader(loader: PluginLoader?): Boolean {
        if (null == this.loader) {
            if (null == loader) {
                return false
            }
        } else {
            // Note: this.loader != null here
            if (null == loader || this.loader!!.uri != loader.uri) {
                if (this.loader!!.classLoader != null) {
                    restart2()
                    return false
                }
            } else {
                return false
            }
        }
        this.loader = loader
        return true
    }

    /**
     * Runs under reloadPlugin's write lock after a swap. It asks the new loader, possibly null,
     * for each wrapper's overlays and prunes cleared references.
     */
    private fun updateOverlayResources() {
        for (vres in resourcesCache.values) {
            val ovs = loader?.getOverlayResources(vres)
            vres.setOverlayResources(ovs)
        }

        val it = configurationResources.iterator()
        while (it.hasNext()) {
            val res = it.next().get()
            if (res != null) {
                val ovs = loader?.getOverlayResources(res)
                res.setOverlayResources(ovs)
            } else {
                it.remove()
            }
        }
    }

    /**
     * An APK plugin at pluginApkPath wins over an assets plugin; null means neither could be
     * created.
     */
    private fun createPluginLoader(): PluginLoader? {
        val runtimeClassLoader = application.baseContext.classLoader

        // Create APK plugin loader
        val loader = ApkPluginLoader.getApkPluginLoader(application, pluginApkPath, runtimeClassLoader)
        if (loader != null) {
            McLog.d("PluginManager", "Loaded APK plugin")
            return loader
        }

        // Create external asset plugin loader
        val loader2 = ExternalAssetsPluginLoader.getAssetsPluginLoader(application)
        if (loader2 != null) {
            McLog.d("PluginManager", "Loaded Assets plugin")
            return loader2
        }

        McLog.d("PluginManager", "No plugin is loaded")
        return null
    }

    /**
     * Runs before createPluginLoader so that freshly downloaded content is what gets loaded. Any
     * old plugin.apk is deleted first. Content the legacy assets dispatcher accepts is consumed
     * and the download removed; otherwise the download is renamed to plugin.apk.
     */
    private fun dispatchDownloadedContent() {
        val downloadFile = File(downloadPath)
        if (downloadFile.exists()) {
            val pluginApk = File(pluginApkPath)
            pluginApk.delete()

            if (ExternalAssetsPluginLoader.dispatchPluginContent(application, downloadFile)) {
                downloadFile.delete()
                McLog.d("PluginManager", "Dispatched legacy download content '$downloadPath'")
            } else {
                downloadFile.renameTo(pluginApk)
                McLog.d("PluginManager", "Dispatched download content '$downloadPath' to '$pluginApkPath'")
            }
        }
    }

    private fun reloadPlugin() {
        // The calling thread runs at maximum priority during the locked reload, while class loader
        // and resource lookups block, and then gets its old priority back.
        val start = SystemClock.elapsedRealtime()
        var thread = Thread.currentThread()
        val threadPriority = thread.priority
        thread.priority = Thread.MAX_PRIORITY
        resourcesLock.writeLock().withLock {
            dispatchDownloadedContent()
            if (replaceLoader(createPluginLoader())) {
                updateOverlayResources()
            }
        }
        thread.priority = threadPriority
        McLog.d("PluginManager", "LoaderThread takes " + (SystemClock.elapsedRealtime() - start) + "ms.")
    }

}

/*
 * Routes the activity's resources, layout inflater, menu inflater, inflater system service and
 * class loader through PluginManager, falling back to the superclass values when no replacement
 * exists. Each override goes through a has* gate, which honours isOverriddenResourcesSupported,
 * and then an ensure* builder, which creates the replacement lazily and caches it. The public
 * getOverridden* methods call the builders directly and skip that gate. Resources and the menu
 * inflater are rebuilt whenever the superclass returns a different default, while the layout
 * inflater is built once.
 */
package com.zenrivio.plugin

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.MenuInflater
import com.zenrivio.android.debug.McLog
import dagger.android.support.DaggerAppCompatActivity

/**
 * By default plugin resources are supported.
 */
open class PluginActivity : DaggerAppCompatActivity {

    /**
     * Set only by the constructor; when false, no ensure* builder creates anything, so the
     * superclass values are always used.
     */
    private val allowPluginResources: Boolean

    @Volatile
    private var pluginResources: Resources? = null

    @Volatile
    private var pluginLayoutInflater: LayoutInflater? = null
    /**
     * The default Resources that pluginResources was built from, compared on each call to detect a
     * replaced default.
     */
    private var lastResources: Resources? = null

    @Volatile
    private var pluginMenuInflater: MenuInflater? = null
    private var lastMenuInflater: MenuInflater? = null

    constructor(mAllowPluginResources: Boolean) : super() {
        this.allowPluginResources = mAllowPluginResources
    }

    private fun hasOverriddenLayoutInflater(): Boolean {
        return if (isOverriddenResourcesSupported) {
            ensureOverriddenLayoutInflater()
        } else false

    }

    /**
     * Uses super.getSystemService because this class's getSystemService calls back into here for
     * the inflater service and would recurse. A null result from PluginManager is retried on the
     * next call.
     */
    private fun ensureOverriddenLayoutInflater(): Boolean {
        if (pluginLayoutInflater == null) {
            if (allowPluginResources) {
                val pluginManager = PluginManager.getInstance(this)
                val defaultService = super.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                pluginLayoutInflater = pluginManager.getLayoutInflater(this, defaultService)
            }
        }

        return pluginLayoutInflater != null
    }

    private fun hasOverriddenMenuInflater(): Boolean {
        return if (isOverriddenResourcesSupported) {
            ensureOverriddenMenuInflater()
        } else false

    }

    private fun ensureOverriddenMenuInflater(): Boolean {
        // Read from super for the same recursion reason; any instance not equal to the last one
        // triggers a new plugin menu inflater.
        val defaultMenuInflater = super.getMenuInflater()
        if (allowPluginResources && (pluginMenuInflater == null || lastMenuInflater != defaultMenuInflater)) {
            lastMenuInflater = defaultMenuInflater
            pluginMenuInflater = PluginManager.getInstance(this).getMenuInflater(this, defaultMenuInflater)
        }

        return pluginMenuInflater != null
    }

    private fun hasOverriddenResources(defaultResources: Resources): Boolean {
        return if (isOverriddenResourcesSupported) {
            ensureOverriddenResources(defaultResources)
        } else false

    }

    private fun ensureOverriddenResources(defaultResources: Resources): Boolean {
        // Example: after super.getResources() hands back a new object, lastResources no longer
        // matches, so plugin resources are rebuilt from it. A null result keeps the condition
        // true, so the build is retried on each call.
        if (allowPluginResources && (pluginResources == null || lastResources != defaultResources)) {
            McLog.d("PluginActivity", "Resource got changes so recreating plugin resources")
            lastResources = defaultResources
            pluginResources = PluginManager.getInstance(this).getResources(defaultResources)
        }

        return pluginResources != null
    }

    /**
     * Not gated by allowPluginResources or isOverriddenResourcesSupported.
     */
    override fun getClassLoader(): ClassLoader {
        var loader = PluginManager.getInstance(this).classLoader
        if (loader == null) {
            loader = super.getClassLoader()
        }

        return loader
    }

    override fun getLayoutInflater(): LayoutInflater {
        return if (hasOverriddenLayoutInflater()) {
            pluginLayoutInflater!!
        } else super.getLayoutInflater()
    }

    override fun getMenuInflater(): MenuInflater {
        return if (hasOverriddenMenuInflater()) {
            pluginMenuInflater!!
        } else super.getMenuInflater()
    }

    /**
     * Force to access overridden layout inflater.
     *
     * @return The plugin-based LayoutInflater instance if exists; otherwise, it returns default LayoutInflater instance.
     */
    fun getOverriddenLayoutInflater(): LayoutInflater {
        return if (ensureOverriddenLayoutInflater()) {
            pluginLayoutInflater!!
        } else super.getLayoutInflater()
    }

    /**
     * Force to access overridden menu inflater.
     *
     * @return The plugin-based MenuInflater instance if exists; otherwise, it returns default MenuInflater instance.
     */
    fun getOverriddenMenuInflater(): MenuInflater {
        return if (ensureOverriddenMenuInflater()) {
            pluginMenuInflater!!
        } else super.getMenuInflater()
    }

    /**
     * Force to access plugin resources.
     *
     * @return The plugin Resources instance if exists; otherwise, the "default" Resources instance.
     */
    fun getOverriddenResources(): Resources {
        val resources = super.getResources()
        return if (ensureOverriddenResources(resources)) {
            pluginResources!!
        } else resources

    }

    /**
     * Get a handle to the plugin-enabled service by name. Parallel to getSystemService(String).
     */
    fun getOverriddenSystemService(name: String): Any? {
        // Returns the plugin inflater even when a subclass turns isOverriddenResourcesSupported
        // off.
        return if (Context.LAYOUT_INFLATER_SERVICE == name && ensureOverriddenLayoutInflater()) {
            pluginLayoutInflater
        } else super.getSystemService(name)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        return if (hasOverriddenResources(resources)) {
            pluginResources!!
        } else resources
    }

    override fun getSystemService(name: String): Any? {
        return if (Context.LAYOUT_INFLATER_SERVICE == name && hasOverriddenLayoutInflater()) {
            pluginLayoutInflater
        } else super.getSystemService(name)
    }

    /**
     * Whether plugin resources may replace the default ones.
     */
    protected open val isOverriddenResourcesSupported: Boolean
        get() = true

    /**
     * hasOverriddenResources may first rebuild from the current default. The plugin resources then
     * get the new configuration before super.onConfigurationChanged runs, so code reached from it
     * that calls getResources sees updated values.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val sysResource = super.getResources()
        if (hasOverriddenResources(sysResource)) {
            if (pluginResources != null) {
                pluginResources!!.updateConfiguration(newConfig, sysResource.displayMetrics)
            }
        }

        super.onConfigurationChanged(newConfig)
    }

    companion object
}

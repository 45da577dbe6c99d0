/*
 * Makes the application hand out PluginManager's class loader, resources and layout inflater once
 * onCreate has enabled plugins and started the manager. Before that, each override returns the
 * superclass value. Plugin resources are built once, then updated in place on configuration
 * changes.
 */
package com.zenrivio.plugin

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater

/**
 * Application that serves plugin resources, class loader and layout inflater once it is created.
 */
open class PluginApplication : Application() {

    // Set in onCreate before the plugin manager starts.
    @Volatile
    private var pluginEnabled: Boolean = false

    @Volatile
    private var pluginResources: Resources? = null

    /**
     * Builds only when nothing is cached and never rebuilds for a changed default; a null result
     * is retried on the next call.
     */
    private fun ensurePluginResources(): Boolean {
        if (pluginResources == null) {
            val pluginManager = PluginManager.getInstance(this)
            val defaultResources = super.getResources()
            pluginResources = pluginManager.getResources(defaultResources)
        }

        return pluginResources != null
    }

    override fun getClassLoader(): ClassLoader {
        var loader: ClassLoader? = null
        if (pluginEnabled) {
            loader = PluginManager.getInstance(this).classLoader
        }

        if (loader == null) {
            loader = super.getClassLoader()
        }

        return loader
    }

    /**
     * Returns plugin resources only when they are already cached and plugins are enabled. In this
     * class only ensurePluginResources fills them, and it runs from onConfigurationChanged, so
     * until then super.getResources() is returned.
     */
    override fun getResources(): Resources {
        var resources: Resources? = pluginResources
        if (resources == null || !pluginEnabled) {
            resources = super.getResources()
        } else if (!ensurePluginResources()) {
            resources = super.getResources()
        }

        return resources
    }

    /**
     * Asks PluginManager for a wrapping inflater on every call instead of caching one.
     */
    override fun getSystemService(name: String): Any? {
        val service = super.getSystemService(name)
        if (pluginEnabled) {
            if (Context.LAYOUT_INFLATER_SERVICE == name && service is LayoutInflater) {
                val pluginManager = PluginManager.getInstance(this)
                return pluginManager.getLayoutInflater(this, service)
            }
        }

        return service
    }

    /**
     * Not gated by pluginEnabled.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (ensurePluginResources()) {
            if (pluginResources != null) {
                pluginResources!!.updateConfiguration(newConfig, super.getResources().displayMetrics)
            }
        }

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()

        pluginEnabled = true

        val pluginManager = PluginManager.getInstance(this)
        pluginManager.start()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        PluginManager.getInstance(this).onLowMemory()
    }
}

/*
 * Base Service that routes its class loader, resources and layout inflater through the
 * PluginManager singleton. Resources and the inflater are fetched once and kept in fields. The
 * class loader is asked for on every call and falls back to the service's own when no plugin
 * supplies one.
 */
package com.zenrivio.plugin

import android.app.Service
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater

abstract class PluginService: Service() {

    private var resources: Resources? = null
    private var layoutInflater: LayoutInflater? = null


    override fun getClassLoader(): ClassLoader {
        return PluginManager.getInstance(this).classLoader ?: super.getClassLoader()
    }

    override fun getResources(): Resources {
        if (null == resources) {
            resources = PluginManager.getInstance(this).getResources(super.getResources())
        }
        return resources!!
    }

    override fun getSystemService(name: String): Any {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            if (null == layoutInflater) {
                layoutInflater = PluginManager.getInstance(this).getLayoutInflater(this, super.getSystemService(name) as LayoutInflater)
            }
            return layoutInflater!!
        }
        return super.getSystemService(name)
    }
}

/*
 * Contract for a plugin source: an identifying uri, an optional class loader and overlay resources
 * built for a given Resources.
 */
package com.zenrivio.plugin

import android.content.res.Resources

interface PluginLoader {
    val uri: String
    val classLoader: ClassLoader?
    fun getOverlayResources(res: Resources): OverlayResources
}

/*
 * Memoizes Resources.getIdentifier lookups in the application package under a "type/name" key
 * built in a reused buffer. A 0 result is cached too, so misses are never retried.
 */
package com.zenrivio.plugin

import android.content.Context

class ResourceIdentifier(context: Context) {

    private val appContext: Context = context.applicationContext
    private val idCache = HashMap<String, Int>()
    private val tmpKey = StringBuffer(128)

    /**
     * Retrieve the numeric identifier for the particular resource.
     */
    fun getIdentifier(name: String?, defType: String?): Int {
        tmpKey.setLength(0)
        tmpKey.append(defType)
        tmpKey.append('/')
        tmpKey.append(name)
        // For defType "drawable" and name "icon" the key is "drawable/icon"; a null part appends
        // "null".
        val key = tmpKey.toString()

        var id = idCache[key]
        if (null == id) {
            val res = appContext.resources
            id = res.getIdentifier(name, defType, appContext.packageName)
            idCache[key] = id
        }
        return id
    }
}

/*
 * Builds AssetManager instances through reflection, using the class's declared no-argument
 * constructor and its addAssetPath method. Both are looked up once, when the object is
 * initialized, and any lookup failure is ignored.
 */
package com.zenrivio.plugin

import android.content.res.AssetManager

import com.zenrivio.android.debug.Tracer

import java.lang.reflect.Constructor
import java.lang.reflect.Method

internal object AssetManagerProxy {
    private var assetManagerConstructor: Constructor<AssetManager>? = null
    private var addAssetPathMethod: Method? = null

    init {
        try {
            assetManagerConstructor = AssetManager::class.java.getDeclaredConstructor()
            addAssetPathMethod = AssetManager::class.java.getDeclaredMethod("addAssetPath", String::class.java)
        } catch (ex: Exception) {
            // Ignore
        }

    }

    fun newInstance(path: String?): AssetManager? {
        var ret: AssetManager? = null
        try {
            ret = assetManagerConstructor!!.newInstance()

            // If only this call fails, the returned manager exists but has no path added. If
            // construction fails, the result is null.
            addAssetPathMethod!!.invoke(ret, path)

        } catch (ex: Exception) {
            Tracer.w("AssetManagerProxy", "newInstance()", ex)
        }

        return ret
    }
}

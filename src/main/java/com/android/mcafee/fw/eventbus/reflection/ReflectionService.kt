/*
 * Resolves a fully qualified class name to its KClass, logging and returning null instead of
 * throwing when the class cannot be found.
 */
package com.android.mcafee.fw.eventbus.reflection

import com.android.mcafee.fw.eventbus.debug.Debug
import kotlin.reflect.KClass

object ReflectionService {
    fun getClassFromString(qualifiedClassName: String): KClass<out Any>? {
        return try {
            Class.forName(qualifiedClassName).kotlin
        } catch (e: ClassNotFoundException) {
            Debug.e("ReflectionService", "Class Not found:$qualifiedClassName")
            null
        }
    }
}

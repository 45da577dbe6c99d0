/*
 * Chooses a conversion from the JVM class of the function's second parameter and delegates to the
 * matching adapter, creating a new adapter on each call.
 */
package com.zenrivio.android.analytics.utils

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.jvmErasure

class ValueAdapterImpl(private val function: KFunction<*>) : ValueAdapter {

    override fun getValue(value: Any?): Any {
        // The value parameter follows the receiver, so at least two parameters are needed
        return if (function.parameters.size > 1) {
            // For example, if that parameter is Long, an input of "42" goes to LongValueAdapter
            // and comes back as 42L.
            val clazz = function.parameters[1].type.jvmErasure
            when {
                clazz == Boolean::class -> BooleanValueAdapter().getValue(value)
                clazz == Int::class -> IntegerValueAdapter().getValue(value)
                clazz == String::class -> StringValueAdapter().getValue(value)
                clazz == Long::class -> LongValueAdapter().getValue(value)
                else -> {}
            }
        } else {

        }
    }
}

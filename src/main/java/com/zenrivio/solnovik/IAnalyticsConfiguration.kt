/*
 * A contract for a component that is set up from a parameter map, reports success as a Boolean,
 * and may throw IOException.
 */
package com.zenrivio.solnovik

import java.io.IOException

interface IAnalyticsConfiguration {
    @Throws(IOException::class)
    fun initialize(params: Map<String, Any>): Boolean
}

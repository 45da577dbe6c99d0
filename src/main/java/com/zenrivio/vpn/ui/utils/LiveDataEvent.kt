/*
 * Wraps a value so getContentIfNotHandled returns it once, then null thereafter.
 */
package com.zenrivio.vpn.ui.utils

class LiveDataEvent<out T>(private val content: T) {
    private var handled = false
    fun getContentIfNotHandled(): T? {
        return if (handled) null else {
            handled = true
            content
        }
    }
}

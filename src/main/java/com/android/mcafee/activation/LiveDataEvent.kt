package com.android.mcafee.activation

/**
 * Wraps a value so only the first reader gets it; later calls return null.
 */
class LiveDataEvent<T>(private val content: T) {

    private var handled = false



    /**
     * Returns the content and prevents its use again.
     */

    fun getContentIfNotHandled(): T? {

        return if (handled) {

            null

        } else {

            handled = true

            content

        }

    }

}

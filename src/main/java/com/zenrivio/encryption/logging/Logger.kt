/*
 * Declares a logging contract with one method per level, verbose to error, each with and without a
 * Throwable, plus a level check.
 */
package com.zenrivio.encryption.logging

/**
 * Logging interface whose functions mirror those of android.util.Log.
 */
interface Logger {
    fun d(tag: String, msg: String, tr: Throwable?)

    fun e(tag: String, msg: String, tr: Throwable?)

    fun i(tag: String, msg: String, tr: Throwable?)

    fun w(tag: String, msg: String, tr: Throwable?)

    fun v(tag: String, msg: String, tr: Throwable?)

    fun d(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun v(tag: String, msg: String)
    /**
     * Takes the tag with an int level so an implementation can filter by both before writing.
     */
    fun isLoggable(tag: String, level: Int): Boolean
}

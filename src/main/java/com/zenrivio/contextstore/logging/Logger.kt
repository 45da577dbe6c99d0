/*
 * Defines the logging contract: a per-tag, per-level check plus error, warning, info, debug and
 * verbose methods, each with and without an optional throwable.
 */
package com.zenrivio.contextstore.logging

interface Logger {
    fun isLoggable(tag: String, level: Int): Boolean
    fun e(tag: String, msg: String)
    fun e(tag: String, msg: String, tr: Throwable?)
    fun w(tag: String, msg: String)
    fun w(tag: String, msg: String, tr: Throwable?)
    fun i(tag: String, msg: String)
    fun i(tag: String, msg: String, tr: Throwable?)
    fun d(tag: String, msg: String)
    fun d(tag: String, msg: String, tr: Throwable?)
    fun v(tag: String, msg: String)
    fun v(tag: String, msg: String, tr: Throwable?)
}

/*
 * Fans each logging call out to every logger registered with it, in the order they were added.
 * Adding and removing go through the synchronized list, which after each change is copied into a
 * fresh array. The logging methods only read that array, so they never take the lock, and a call
 * that is already iterating keeps the array it started with. Until a logger is added, the
 * forwarding calls reach nothing.
 */
package com.zenrivio.android.debug

import java.util.ArrayList

/* Logger that forwards every call to the registered loggers */
object McLog : BaseLogger() {
    // Read without locking by the logging methods, so it is replaced as a whole and kept @Volatile.
    @Volatile
    private var loggerSnapshot: Array<BaseLogger> = arrayOf()
    /**
     * The list that adds and removes work on, touched only inside synchronized(loggers).
     * Duplicates are kept, so a logger added twice receives every call twice.
     */
    private val loggers = ArrayList<BaseLogger>()

    override fun enable(enable: Boolean) {

    }
    override fun log(
        priority: Int,
        tag: String,
        message: String,
        t: Throwable?,
    ) {
        throw NotImplementedError() // Should not call this method
    }

    override fun d(
        tag: String,
        message: String?,
        vararg args: Any
    ) {
        // Reads the array once at call start and walks it in registration order. Args are passed
        // on unchanged through the spread operator, so this object formats nothing itself.
        loggerSnapshot.forEach { it.d(tag, message, *args) }
    }

    override fun e(
        tag: String,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.e(tag, message, *args) }
    }

    override fun i(
        tag: String,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.i(tag, message, *args) }
    }

    override fun v(
        tag: String,
        message: String,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.v(tag, message, *args) }
    }

    override fun w(
        tag: String,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.w(tag, message, *args) }
    }

    override fun wtf(
        tag: String,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.wtf(tag, message, *args) }
    }

    override fun log(
        tag: String,
        priority: Int,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.log(tag, priority, message, *args) }
    }

    override fun d(
        tag: String,
        t: Throwable?,
        message: String?,
        vararg args: Any
    ) {
        // The throwable variants fan out the same way. A null t is passed on as is, and each
        // receiving logger decides how to treat it.
        loggerSnapshot.forEach { it.d(tag, t, message, *args) }
    }

    override fun e(
        tag: String,
        t: Throwable?,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.e(tag, t, message, *args) }
    }

    override fun i(
        tag: String,
        t: Throwable?,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.i(tag, t, message, *args) }
    }

    override fun v(
        tag: String,
        t: Throwable?,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.v(tag, t, message, *args) }
    }

    override fun w(
        tag: String,
        t: Throwable?,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.w(tag, t, message, *args) }
    }

    override fun wtf(
        tag: String,
        t: Throwable?,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.wtf(tag, t, message, *args) }
    }

    override fun log(
        tag: String,
        priority: Int,
        t: Throwable?,
        message: String?,
        vararg args: Any
    ) {
        loggerSnapshot.forEach { it.log(tag, priority, t, message, *args) }
    }

    override fun d(tag: String, t: Throwable?) {
        loggerSnapshot.forEach { it.d(tag, t) }
    }

    override fun e(tag: String, t: Throwable?) {
        loggerSnapshot.forEach { it.e(tag, t) }
    }

    override fun i(tag: String, t: Throwable?) {
        loggerSnapshot.forEach { it.i(tag, t) }
    }

    override fun v(tag: String, t: Throwable?) {
        loggerSnapshot.forEach { it.v(tag, t) }
    }

    override fun w(tag: String, t: Throwable?) {
        loggerSnapshot.forEach { it.w(tag, t) }
    }

    override fun wtf(tag: String, t: Throwable?) {
        loggerSnapshot.forEach { it.wtf(tag, t) }
    }

    override fun log(tag: String, priority: Int, t: Throwable?) {
        loggerSnapshot.forEach { it.log(tag, priority, t) }
    }

    fun addLogger(logger: BaseLogger) {
        // Registering this object would make every forwarded call invoke itself again without end.
        // It is rejected with IllegalArgumentException before the lock is taken.
        require(logger != this)
        synchronized(loggers) {
            loggers.add(logger)
            // The snapshot is rebuilt after every change rather than mutated, so a reader never
            // sees an array caught halfway through an update.
            loggerSnapshot = loggers.toTypedArray()
        }
    }

    fun addLoggers(vararg logrs: BaseLogger) {
        // The whole vararg is checked first, so one bad entry means none of the loggers is added.
        require(!logrs.contains(this))
        synchronized(loggers) {
            loggers.addAll(logrs)
            loggerSnapshot = loggers.toTypedArray()
        }
    }

    /**
     * Returns the current array itself. Later changes assign a new array, so the result does not
     * show loggers added or removed afterwards.
     */
    fun getLoggers(): Array<BaseLogger> = loggerSnapshot

    fun clearLoggers() {
        synchronized(loggers) {
            loggers.clear()
            loggerSnapshot = emptyArray()
        }
    }

    fun removeLogger(logger: BaseLogger) {
        synchronized(loggers) {
            // ArrayList.remove drops only the first match, so a logger added twice still receives
            // calls after one removal. An unknown logger leaves the snapshot untouched.
            if (loggers.contains(logger)) {
                loggers.remove(logger)
                loggerSnapshot = loggers.toTypedArray()
            }
        }
    }
}

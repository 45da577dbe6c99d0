package com.zenrivio.android.debug

import java.util.concurrent.CopyOnWriteArraySet

/**
 * A simple extension of the cipher logger. This handles dynamic configuration
 * changes for the log level and logging categories.
 */
class CipherLoggerExt: CipherLogger {
    companion object
    {
        const val CONFIG_LEVEL = "LEVEL"
        const val CONFIG_TAG = "TAG"
    }

    @Volatile
    private var level:Int = 2
    private val tags = CopyOnWriteArraySet<String>()

    /**
     * Pass-thru constructors
     */
    constructor(dir: String, file: String, clearPolicy: ClearPolicy) : super(dir, file, clearPolicy)
    constructor(dir: String, file: String, num: Int) : this(dir, file, ClearPolicy(ClearMode.MAX_FILE_COUNT, num, -1))

    /**
     * Update the filter configuration
     */
    override fun config(name:String?, value:String?) {
        // Name matching ignores case; a non-numeric level is ignored and the old level kept.
        if (CONFIG_LEVEL.equals(name, true))
            try {
                value?.let { this.level = it.toInt() }
            } catch (ignore: Exception) {}
        else if (CONFIG_TAG.equals(name, true)) {
            // An empty or null tag value clears the whole tag filter instead of adding a tag.
            if (!value.isNullOrEmpty())
                tags.add(value)
            else {
                tags.clear()
            }
        }
    }

    /**
     * Priority 7 and above is always logged. Otherwise the superclass must allow it, and either the
     * priority reaches the configured level, no tags are configured, or the tag is configured.
     */
    override fun isLoggable(tag:String?, priority:Int) : Boolean {
        // Priority 7 or higher bypasses even a disabled logger.
        return 7 <= priority  ||
               (super.isLoggable(tag, priority) &&
               (priority >= this.level ||
               tags.isEmpty() || tags.contains(tag)))
    }
}

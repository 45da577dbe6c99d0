/*
 * Pull-style source of config items: nextItem returns null once exhausted.
 */
package com.android.fw.config.parser

interface ConfigIterator {
    val nextItem : ConfigItem?
    fun close()
}

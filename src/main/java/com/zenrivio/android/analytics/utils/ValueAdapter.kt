/*
 * Contract for turning a possibly null value into a non-null one.
 */
package com.zenrivio.android.analytics.utils

interface ValueAdapter {
    fun getValue(value: Any?): Any
}

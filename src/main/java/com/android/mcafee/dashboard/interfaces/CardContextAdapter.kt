/*
 * Converts any source object, with optional extras, into a CardContext.
 */
package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.model.CardContext

interface CardContextAdapter {
    fun toCardContext(src : Any?, extras : Map<String, Any>? = null) : CardContext
}

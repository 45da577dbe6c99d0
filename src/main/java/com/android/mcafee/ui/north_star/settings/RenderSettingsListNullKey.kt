/*
 * A key function that returns null for any item.
 */
package com.android.mcafee.ui.north_star.settings

object RenderSettingsListNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}

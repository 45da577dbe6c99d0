/*
 * Pairs an lcid with a Culture, as read from mcafee elements.
 */
package com.android.mcafee.locale.mapping.parser

data class McAfeeCulture(
    val lcid: String,
    val culture: Culture,
) {
}

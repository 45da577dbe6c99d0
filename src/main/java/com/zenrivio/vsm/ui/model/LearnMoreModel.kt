/*
 * Holds a title and a description, plus a boolean state that defaults to false.
 */
package com.zenrivio.vsm.ui.model

data class LearnMoreModel(
    var itemTitle: String,
    var itemDesc: String,
    var state: Boolean = false
)

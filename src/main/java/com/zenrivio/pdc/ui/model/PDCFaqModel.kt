/*
 * Title and description of one FAQ entry, with a state flag that starts false.
 */
package com.zenrivio.pdc.ui.model

data class PDCFaqModel(
    var itemTitle: String,
    var itemDesc: String,
    var state: Boolean = false
)

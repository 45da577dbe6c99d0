/*
 * Pairs a version string with a map of keyed DataItemsData entries.
 */
package com.zenrivio.solnovik.data.dataItems

import java.util.HashMap

data class DataItems (
    var version:String,
    var data: HashMap<String, DataItemsData>
)

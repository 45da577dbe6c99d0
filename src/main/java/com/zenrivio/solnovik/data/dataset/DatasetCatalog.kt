/*
 * Pairs a version string with a map of keyed CatalogData entries.
 */
package com.zenrivio.solnovik.data.dataset

import java.util.HashMap

data class DatasetCatalog (
    var version:String,
    var data: HashMap<String, CatalogData>
)

/*
 * Catalog entry listing item names, read from JSON data_items, with optional refresh.
 */
package com.zenrivio.solnovik.data.dataset

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CatalogData (@SerializedName("data_items") var dataItems: ArrayList<String>,
                        var refresh: Refresh ?=null)

/*
 * One data item: a required source plus optional params, refresh, rule and dataType.
 */
package com.zenrivio.solnovik.data.dataItems

import com.zenrivio.solnovik.data.AttributeConfig

data class DataItemsData (
    val params: String?,
    val refresh: Refresh?,
    val rule:AttributeConfig?,
    val source:String,
    val dataType:String?
)

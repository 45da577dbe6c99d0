/*
 * Optional observer type and scheduler timeout for a data item's refresh.
 */
package com.zenrivio.solnovik.data.dataItems

class Refresh (
    var observerType:String?,
    var schedulerTimeout:Double?
) {
}

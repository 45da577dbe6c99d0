/*
 * Lists the values the SDK reads from the host app: keys, ids, locale and region data, plus one
 * writable failure timestamp.
 */
package com.zenrivio.ispsdk.provider

interface ExternalDependencyProvider {

    val productCspAppKey: String
    val productCspSharedKey: String
    val deviceId: String
    val locale: String
    val affId: String
    val countryCode:String
    val cSPAppId:String
    val platform :String
    var purchaseSubmitToIspFailedTime: Long
    val culture :String
}

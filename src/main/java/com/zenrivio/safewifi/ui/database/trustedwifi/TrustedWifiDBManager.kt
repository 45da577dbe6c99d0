/*
 * Declares a storage contract for trusted Wi-Fi records, where single records are counted, looked
 * up, deleted or renamed by BSSID and writes report affected rows or, for inserts, a row id.
 */
package com.zenrivio.safewifi.ui.database.trustedwifi

interface TrustedWifiDBManager {
    fun getCount(sbsid: String): Int

    fun checkItem(bssid: String): TrustedWifiItems?

    fun updateItem(item: TrustedWifiItems): Int

    fun insertItem(item: TrustedWifiItems): Long

    fun deleteItem(bssid: String): Int

    fun clearDb()

    fun getAllItems(): List<TrustedWifiItems>

    fun getNickNameList(): List<String>

    fun updateSecondaryName(bssid: String, secondaryName: String): Int

}

package com.zenrivio.safewifi.ui.database

/**
 * Interface class for the Wifi related SQLite DB stuff
 */
interface WifiDBManager {

    /**
     * Update wifi item in DB
     * @param item Wifi item to be updated
     */
    fun updateItem(item: WifiItems): Int

    /**
     * Update wifi item in DB with new timestamp for next time display
     * @param updatedTime Time at which wifi shown to user
     * @param bssid BSSID of the Item
     */
    fun updateItem(updatedTime: Long, bssid: String): Int

    /**
     * Returns the item stored in DB for the given BSSID, or null if there is none
     * @param bssid BSSID of the Item
     */
    fun checkItem(bssid: String): WifiItems?

    /**
     * Method is to get all the records from the DB
     * @return List of all the records
     */
    fun getWifiDetails(): List<WifiItems>

    /**
     * Method is to add - update records in the DB
     * @param item new record which to be added in DB
     */
    fun setWifiDetails(item: WifiItems)

    /**Database clear*/
    fun clearDb()

    /**
     * Method returns the number of entries in db for requested bssid
     * @param bssid unique mac address to be requested from table
     */
    fun getCount(bssid: String): Int?

    /**
     * Method returns Time at which wifi shown to user
     * @param bssid unique mac address to be requested from table
     */
    fun getFirstConnectShownTime(bssid: String): Long?

    /**
     * Method returns how many time wifi shown
     * @param bssid unique mac address to be requested from table
     */
    fun getShownCount(bssid: String): Int
}

/*
 * Implements the setup-record contract by forwarding each call to the Room DAO passed in the
 * constructor, so its results match that DAO's queries.
 */
package com.zenrivio.safewifi.ui.database.wifisetup

class WifiSetupDBManagerImpl(private val wifiSetupDao: WifiSetupDao) : WifiSetupDBManager {

    override fun updateItem(item: WifiSetupItems): Int {
        return wifiSetupDao.update(item)
    }

    /**
     * Changes only notification_shown_time for rows with this BSSID and returns how many rows
     * changed.
     */
    override fun updateItem(newTime: Long, bssid: String): Int {
        return  wifiSetupDao.updateItem(newTime,bssid)
    }

    override fun checkItem(bssid: String): WifiSetupItems? {
        return wifiSetupDao.get(bssid)
    }

    override fun getCount(sbsid: String): Int? {
        // COUNT(*) always yields one row, so this is 0 rather than null when nothing matches.
        return wifiSetupDao.getCount(sbsid)

    }

    override fun clearDb() {
        wifiSetupDao.deleteAll()

    }

    override fun insertItem(item: WifiSetupItems): Long {
        return wifiSetupDao.insert(item)
    }
}

/*
 * Passes each wifi_items operation straight to the Room DAO given in the constructor and returns
 * its result unchanged, such as the affected-row count from updates. getFirstConnectShownTime is
 * the only method with its own logic: it loads the whole row and takes one field.
 */
package com.zenrivio.safewifi.ui.database

class WifiDBManagerImpl(private val dao: WifiDao) : WifiDBManager {

    // Update the item
    override fun updateItem(item: WifiItems): Int {
        return dao.update(item)
    }

    override fun updateItem(updatedTime: Long, bssid: String): Int {
        return dao.updateItem(updatedTime, bssid)
    }

    override fun checkItem(bssid: String): WifiItems? {
        return dao.get(bssid)
    }


    // Delete/Clear the DB
    override fun clearDb() {
        dao.deleteAll()
    }

    override fun getWifiDetails(): List<WifiItems> {
        return dao.getAllItems()
    }

    override fun setWifiDetails(item: WifiItems) {
        dao.insert(item)
    }

    override fun getCount(bssid: String): Int? {
        return dao.getCount(bssid)
    }

    override fun getFirstConnectShownTime(bssid: String): Long? {
        // A BSSID with no stored row gives a null item, so the safe call returns null instead of
        // throwing.
        val item = dao.get(bssid)
        return item?.firstConnectionTime
    }

    override fun getShownCount(bssid: String): Int {
        return dao.getShownCount(bssid)
    }
}

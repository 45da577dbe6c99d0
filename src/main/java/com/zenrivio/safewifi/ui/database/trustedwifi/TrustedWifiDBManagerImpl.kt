/*
 * Implements the trusted Wi-Fi storage contract by handing calls straight to the Room DAO given in
 * the constructor. Results and conflict handling therefore come from the SQL annotated on that
 * DAO.
 */
package com.zenrivio.safewifi.ui.database.trustedwifi

class TrustedWifiDBManagerImpl(private val trustedWifiDao: TrustedWifiDao) : TrustedWifiDBManager {

    override fun updateItem(item: TrustedWifiItems): Int {
        TODO("Not yet implemented")
    }

    override fun checkItem(bssid: String): TrustedWifiItems? {
        TODO("Not yet implemented")
    }

    override fun updateSecondaryName(bssid: String, secondaryName: String): Int {

        // This writes the nick_name column, so a new name shows up in getNickNameList; the result
        // is 0 when no row has that BSSID.
        return trustedWifiDao.rename(bssid,secondaryName)
    }

    override fun getNickNameList(): List<String> {
        return trustedWifiDao.getAllNicknames()
    }

    override fun getCount(sbsid: String): Int {
        // Counts the rows whose bssid equals the argument, giving 0 when none match.
        return trustedWifiDao.count(sbsid)
    }

    override fun getAllItems(): List<TrustedWifiItems> {
        return trustedWifiDao.allItems
    }

    override fun clearDb() {
        trustedWifiDao.deleteAll()
    }


    override fun deleteItem(bssid: String): Int {
        // Returns how many rows had that BSSID, so 0 means nothing was removed.
        return trustedWifiDao.delete(bssid)
    }

    override fun insertItem(item: TrustedWifiItems): Long {
        // The DAO inserts with REPLACE, so an item whose id already exists overwrites that row
        // instead of failing.
        return trustedWifiDao.insert(item)
    }


}

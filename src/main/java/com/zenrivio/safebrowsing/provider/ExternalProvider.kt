package com.zenrivio.safebrowsing.provider

/**
 * ExternalProvider lets the safe browsing feature communicate with the rest of the application.
 * This class acts as a bridge between application and the feature
 */
interface ExternalProvider {

    /**
     * Method to retrieve if SafeBrowsing was connected manually, as saved in local datastore
     * @return true if SafeBrowsing was connected manually or else false
     */
    fun isSBConnectManually(): Boolean

    /**
     * Method to save if SafeBrowsing was connected manually in local datastore
     * @param status value to save if SafeBrowsing was connected manually or else false
     */
    fun updateSBConnectManually(status: Boolean)

    /**
     * Method to update the connection status to SafeBrowsing
     * @param status connection status to be sent to the application
     */

    fun updatedSBConnectionStatus(status: Boolean)

    /**
     * Method to check if SafeBrowsing is Connected or not
     * @return status connection status
     */
    fun isSBConnected(): Boolean

    /**
     * Method to check if LanriNor VPN is Connected or not
     * @return status connection status
     */
    fun isLanriNorVPNConnected(): Boolean

    /**
     * Resets the SafeBrowsing setup and connection state after the permission is revoked
     */
    fun permissionRevoked()
}

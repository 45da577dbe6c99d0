package com.lanrinor.sdk.client

import android.content.Context
import android.os.RemoteException

import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.sdk.analytics.PolarAnalyticsStatus
import com.lanrinor.sdk.listener.VpnStatusListener
import com.lanrinor.sdk.model.Connectable
import com.lanrinor.sdk.model.RatingAnalyticEvent
import com.lanrinor.sdk.model.VpnProtocol
import com.lanrinor.sdk.view.PolarCallback
import com.lanrinor.sdk.vpnservice.NullServiceConnectionException

/**
 * VpnClient interface
 *
 * Interface for 3rd party to make VPN calls.
 *
 */
interface VpnClient {

    /**
     * Returns primary notification id of VPN backgrounded service.
     */
    val notificationId: Int

    /**
     * Check if the POI service notification is visible from the system.
     * @return true, if POI service notification is visible
     */
    fun isSDKNotificationVisible(context: Context): Boolean

    /**
     * Adds a status update listener.
     * @param l A [VpnStatusListener] that will be notified of connection status' changes.
     */
    fun addVpnStatusListener(l: VpnStatusListener)

    /**
     * Returns a list of status listeners.
     */
    val statusListeners: List<VpnStatusListener>

    /**
     * Removes a status update listener.
     * @param l A [VpnStatusListener] that was added via [.addVpnStatusListener].
     */
    fun removeVpnStatusListener(l: VpnStatusListener)

    /**
     * Authenticates the user.
     * @param token
     * @param cb When finished, will alert callback of certain events
     */
    fun authenticate(token: String, cb: PolarCallback)

    /**
     * Clears the authentication credential.
     */
    fun clearAuthentication()

    /**
     * Establish if the user completed authentication.
     * @return True, if authentication tokens are found
     */
    fun isAuthenticated(): Boolean

    /**
     * Retrieves the list of connectable countries.
     * @param cb Receives the list of countries.
     */
    fun getCountryList(cb: PolarCallback)

    /**
     * Retrieves a list of connectable countries and their regions.
     * @param cb
     */
    fun getCountryRegionsList(cb: PolarCallback)

    // disconnects from VPN
    fun disconnect()

    /*
     * Connect the VPN to the connectable provided.
     * @param targetConnectable Connectable object to connect to.
     * @param cb Over multiple async calls will let you know of various things that happen.
     * @see Connectable
     */
    fun connectToConnectable(targetConnectable: Connectable, cb: PolarCallback)

    /**
     * Connect the VPN to a Region.
     * @param regionId Id of a region.
     * @param cb Over multiple async calls will let you know of various things that happen.
     */
    fun connectRegion(regionId: Int, cb: PolarCallback)

    /**
     * Connect the VPN to a Country.
     * @param countryIso ISO code of a country.
     * @param cb Over multiple async calls will let you know of various things that happen.
     */
    fun connectCountry(countryIso: String, cb: PolarCallback)

    /**
     * Connects to the closest available location.
     * @param cb Over multiple async calls will let you know of various things that happen.
     */
    fun connectClosest(cb: PolarCallback)

    fun setHold(holdOn: Boolean)

    /**
     * The current status of the Vpn connection.
     * @see VpnConnectionStatus
     */
    fun getCurrentConnectionStatus(): VpnConnectionStatus

    /**
     * Sets the connection period.
     * @param period the connection period.
     */
    fun setConnectionPeriod(period: Int)

    /**
     * Getter for user associated with the credential.
     * @param cb Over multiple async calls will let you know of various things that happen.
     */
    fun getUser(cb: PolarCallback)

    /**
     * @return true, if user is on an unlimited data plan.
     */
    @get:Throws(InterruptedException::class)
    val isDataUnlimited: Boolean

    /**
     * Fetches bytes left from a user.
     * @param cb Over multiple async calls will let you know of various things that happen.
     */
    fun getDataUsage(cb: PolarCallback)

    /**
     * Getter for boolean if VPN is currently trying to connect.
     * @return VPN currently trying to connect.
     */
    fun isVpnConnecting(): Boolean

    /**
     * Getter for boolean if VPN is currently disconnected.
     * @return VPN is not trying to connect or connected.
     */
    fun isVpnDisconnected(): Boolean

    /**
     * Turns VPN obfuscation on or off.
     */
    fun toggleObfuscation(enableObfuscation: Boolean)

    /**
     * Turns automatic obfuscation on or off.
     */
    fun toggleAutoObfuscation(enable: Boolean)

    /**
     * Turns the kill switch on or off.
     */
    fun toggleKillSwitch(enableKillSwitch: Boolean)

    /**
     * Asks the SDK to update it logging session.
     */
    @Throws(RemoteException::class, NullServiceConnectionException::class)
    fun updateLoggingEnabled(loggingEnabled: Boolean)

    /**
     * Asks the SDK to update it white list packages.
     */
    fun updateWhiteListPackages(whiteListPackages: Set<String>)

    /**
     * Asks the SDK to add [ip] to the excluded IPs list for VPN traffic.
     * @param [ip] IP address to add.
     * @param [port] Port.
     * @param [protocol] Transport layer protocol.
     */
    fun addIPForVPNBypass(ip: String, port: String, protocol: String)

    fun isVpnPermissionGranted(): Boolean

    /**
     * Retrieve the current VPN protocol.
     */
    val getCurrentVpnProtocol: VpnProtocol

    /**
     * Asks the SDK to update SDK fwt OT connectivity analytics parameters
     */
    fun setConnectionAnalyticsCountryConnectingFrom(countryIso: String)

    /**
     * Asks the SDK to update SDK fwt OT connectivity analytics parameters
     */
    fun setConnectionAnalyticsClientStepTime(elapsedTimeInMillis: Long): PolarAnalyticsStatus

    /**
     * Updates client-provided parameters for the app running as VPN Client
     */
    fun updateAnalyticsClientValues(clientValues: Map<String, Any>)

    /**
     * Set enableAnalytics to true or false
     */
    fun enableAnalytics(
        enableAnalytics: Boolean,
        clientValues: Map<String, Any>
    )

    /**
     * Sending rating analytics information via polarbear service.
     */
    fun sendRatingAnalyticEvent(
        cb: PolarCallback?,
        ratingAnalyticEvent: RatingAnalyticEvent
    )

    /**
     * Update the current VPN protocol.
     */
    fun updateVpnProtocol(vpnProtocol: VpnProtocol, cb: PolarCallback)

    fun isUsingBackupApi(): Boolean

    fun retryLastConnection(cb: PolarCallback)

    fun requestPlanChange(cb: PolarCallback)
}

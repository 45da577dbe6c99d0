/*
 * Holds one trusted network row; the list maps SSID to title and nickname to subtitle.
 */
package com.zenrivio.safewifi.ui.viewmodel

data class TrustedWifiListModel(
    var trustedItemId: Int,
    var trustedItemTitle: String,
    var trustedItemSubTitle: String,
    var bssid: String
)

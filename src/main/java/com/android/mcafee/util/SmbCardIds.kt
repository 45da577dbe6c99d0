/*
 * Fixed string identifiers for the SMB cards; compare card ids against these constants rather than
 * repeating the literals.
 */
package com.android.mcafee.util

object SmbCardIds {
    val SMB_VPN_CARD: String = "smb_vpn_card"
    val SMB_SAFE_WIF_CARD: String = "smb_safe_wif_card"
    val SMB_SAFE_BROWSING_CARD: String = "smb_safe_browsing_card"
    val SMB_AV_CARD: String = "smb_av_card"
    val SMB_NOTIFICATION_CARD: String = "smb_notification_card"
    val SMB_DEVICE_CHECK_CARD: String = "smb_device_check_card"
    val SMB_DATA_BREACH_CARD: String = "smb_data_breach_card"
}

/*
 * Holds account details whose properties map to JSON keys through Gson's SerializedName names.
 * Setters are private, so outside code can only read them, and equality and hashing cover all five
 * fields.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

class UserInfo internal constructor(vpnToken: String? = null) {

    // The account's vpn token.
    @SerializedName("vpn_token")
    var vpnToken: String? = vpnToken
        private set

    @SerializedName("account_status")
    var accountStatus: AccountStatus? = null
        private set

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("is_data_unlimited")
    var isDataUnlimited = false
        private set

    @SerializedName("data_limit_bytes")
    var dataLimitBytes: Long = 0
        private set

    /**
     * Only an object of exactly this runtime class can be equal, so a subclass instance never
     * equals a UserInfo; after that, every stored field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || UserInfo::class.java != other::class.java) return false

        other as UserInfo

        if (id != other.id) return false
        if (isDataUnlimited != other.isDataUnlimited) return false
        if (dataLimitBytes != other.dataLimitBytes) return false
        if (vpnToken != other.vpnToken) return false
        if (accountStatus != other.accountStatus) return false

        return true
    }

    /**
     * Combines the same five fields that equals checks, multiplying by 31 at each step; a null
     * token or status adds 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = vpnToken?.hashCode() ?: 0
        result = 31 * result + (accountStatus?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + (if (isDataUnlimited) 1 else 0)
        result = 31 * result + dataLimitBytes.hashCode()
        return result
    }
}

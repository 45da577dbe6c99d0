// Stand-in for the marketing SDK's public model classes: the registry does not serve the library.
package com.moengage.core.model

class AccountMeta(val appId: String) {
    override fun toString(): String = "AccountMeta(appId='$appId')"
}

enum class AppStatus { INSTALL, UPDATE }

open class BaseData(val accountMeta: AccountMeta)

class LogoutData(accountMeta: AccountMeta) : BaseData(accountMeta)

class GeoLocation(val latitude: Double, val longitude: Double) {
    override fun toString(): String = "GeoLocation(latitude=$latitude, longitude=$longitude)"
}

/*
 * Declares the base URLs that identity network clients read from configuration.
 */
package com.android.mcafee.identity.providers

interface ConfigProvider {
    val IDSBaseUrl:String
    val DWSBaseUrl:String
    val PPSDashboardBaseUrl : String
    val VaultBaseUrl: String
    val IconProviderBaseUrl: String
}

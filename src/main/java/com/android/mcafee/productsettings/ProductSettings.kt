/*
 * Declares the settings contract: one method takes a JSON string to update settings, and the
 * others read a ProductConfig entry as an Int, Boolean, String or Long.
 */
package com.android.mcafee.productsettings

/**
 * Reads the specific setting from product config
 */
interface ProductSettings {
    fun updateProductSettings(toJson: String?, isAfterSignIn: Boolean)
    fun getIntProductSetting(name: ProductConfig): Int
    fun getBooleanProductSetting(name: ProductConfig): Boolean
    fun getStringProductSetting(name: ProductConfig): String
    fun getLongProductSetting(name: ProductConfig): Long
}

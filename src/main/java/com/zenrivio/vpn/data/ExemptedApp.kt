/*
 * Wraps one package_id string for an entry in exempted_apps.
 */
package com.zenrivio.vpn.data

data class ExemptedApp(val package_id:String)

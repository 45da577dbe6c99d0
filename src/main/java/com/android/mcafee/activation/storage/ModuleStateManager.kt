/*
 * Contract for reading and writing EULA and privacy URLs and versions, plus their default values.
 */
package com.android.mcafee.activation.storage

interface ModuleStateManager {
    var eulaLicenseURL : String
    var eulaPrivacyURL : String

    var eulaVersion : String
    var privacyVersion : String

    val defaultEulaVersion : String
    val defaultPrivacyVersion : String
    val defalutEulaLicenseUrl : String
    val defaultEulaPrivacyUrl : String
}

/*
 * Transport names used as lookup keys when ProfilePluginManager resolves sink plugin class names.
 */
package com.zenrivio.solnovik.profile

internal object ProfileConst {

    const val PROFILE_CSP_V2 = "csp";
    const val PROFILE_CSP_RAW = "csp.raw";
    const val PROFILE_CSP_JSON = "csp.json";
    const val PROFILE_MESSAGING = "messaging";
    const val PROFILE_KONG = "kong"

}

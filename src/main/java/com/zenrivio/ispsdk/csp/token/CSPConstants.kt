/*
 * Shared string values for CSP requests: the app id, grant types, scopes and a default security
 * version.
 */
package com.zenrivio.ispsdk.csp.token

class CSPConstants {
    companion object {
        const val SDK_CSP_APP_ID = "YOUR_CSP_APP_ID"
        const val CLIENT_CREDENTIAL_GRANT = "client_credentials"
        const val PROVISION_GRANT = "provisionid"
        const val REGISTER_SCOPE = "register_user"
        const val PROVISION_SCOPE = "provision_subscription"
        const val CSP_DEFAULT_SECURITY_VERSION = "V2"
    }
}

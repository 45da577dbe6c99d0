/*
 * Contract for fetching a EULA token synchronously; null means no token was obtained.
 */
package com.zenrivio.oauth.cloudservice.eulatoken

import java.io.IOException

interface EulaTokenService {
    @Throws(IOException::class)
    fun getEulaTokenSync(cspClientId: String): String?
}

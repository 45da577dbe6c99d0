/*
 * Exposes the request context, app id, vault name and culture used by identity calls.
 */
package com.android.mcafee.identity.providers

import java.util.HashMap

interface ExternalDataProvider {
    val ClientContext: HashMap<String, String>
    val CSPAppId:String
    val VaultName : String
    val Culture:String
}

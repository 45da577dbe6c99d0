// Stand-in for the marketing SDK's BaseRequest: the registry does not serve the library.
package com.moengage.core.internal.model.network

import com.moengage.core.internal.utils.JsonBuilder

/** Key used to encrypt request bodies (unused by the stand-in). */
class NetworkDataEncryptionKey(val isEncryptionEnabled: Boolean = false)

/** Parameters every request carries. */
open class BaseRequest(
    val appId: String,
    val defaultParams: JsonBuilder,
    val networkDataEncryptionKey: NetworkDataEncryptionKey = NetworkDataEncryptionKey()
) {
    constructor(request: BaseRequest) : this(request.appId, request.defaultParams, request.networkDataEncryptionKey)
}

// Stand-in for the marketing SDK's AuthorizationHandler: the registry does not serve the library.
package com.moengage.core.internal.authorization

import com.moengage.core.internal.model.SdkInstance

class AuthorizationHandler(val sdkInstance: SdkInstance)

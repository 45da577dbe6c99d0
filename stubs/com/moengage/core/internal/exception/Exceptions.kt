// Stand-in for the marketing SDK's network exceptions: the registry does not serve the library.
package com.moengage.core.internal.exception

class NetworkRequestDisabledException(message: String) : Exception(message)

class NetworkRequestFailedException(message: String) : Exception(message)

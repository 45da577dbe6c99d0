// Stand-in for the marketing SDK's InvalidEncryptionKeyException: the registry does not serve the library.
package com.moengage.core.exceptions

class InvalidEncryptionKeyException(message: String? = null) : Exception(message)

package com.zenrivio.solnovik.data.profiles

/**
 * Acts as a wrapper holding the transport configuration map
 */
data class TransportConfig(val map: HashMap<String, Any>)

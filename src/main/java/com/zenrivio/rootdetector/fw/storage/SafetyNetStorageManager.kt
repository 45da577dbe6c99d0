package com.zenrivio.rootdetector.fw.storage

/**
 * Storage related to safetyNet are kept in this interface
 */
interface SafetyNetStorageManager {

    var response: String

    var deviceState: String
}

/*
 * Declares three string properties through which stored module state is read and written.
 */
package com.android.mcafee.smb.storage

interface ModuleStateManager {
    var commandJSON: String
    var featuresPendingStateData: String
    var deviceSecurityState: String
}

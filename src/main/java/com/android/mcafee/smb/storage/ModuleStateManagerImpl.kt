/*
 * Maps each of the three module state properties onto a fixed key in the encrypted settings
 * storage passed to the StateManagerImpl base class. Every read and every write goes straight
 * through getString and setString, with no copy held in this class.
 */
package com.android.mcafee.smb.storage

import android.app.Application

import com.android.fw.storage.state.impl.StateManagerImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings

class ModuleStateManagerImpl(val application: Application,
                             mSettingsStorage : EncryptedPreferencesSettings) : StateManagerImpl(mSettingsStorage),
    ModuleStateManager {

    /**
     * Reads back an empty string until a command has been stored.
     */
    override var commandJSON : String
        get() = getString("smb_command_json", "")
        set(command) = setString("smb_command_json", command)

    /**
     * Defaults to "unknown" rather than empty, so an unset state reads as that word.
     */
    override var deviceSecurityState : String
        get() = getString("smb_device_security_enabled", "unknown")
        set(state) = setString("smb_device_security_enabled", state)

    companion object {
    }

    override var featuresPendingStateData: String
        get() = getString("smb_pending_state_data", "")
        set(state) {
            setString("smb_pending_state_data", state)
        }
}

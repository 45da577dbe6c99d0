/*
 * Sends a command's status to the repository only when the device has internet, and logs any
 * exception at debug level instead of throwing it. It also provides two stateless Gson converters
 * that turn the command response model and the command list model into JSON strings.
 */
package com.android.mcafee.smb.commandhandlers

import android.app.Application
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.cloudservice.model.CommandListDataModel
import com.android.mcafee.smb.cloudservice.model.CommandResponseModel
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class CommandHandlerUtils @Inject constructor(
    private val moduleStateManager: ModuleStateManager,
    private val smbRepository: SMBRepository,
    private val mExternalDataProvider: ExternalDataProvider,
    private val application: Application
) {

    /**
     * Fire-and-forget: when there is no internet the status is dropped rather than queued. All
     * three repository callbacks are empty, so the caller never learns whether the send worked.
     */
    fun sendCommandResponse(commandId: String, status: String) {
        try {
            if (mExternalDataProvider.isInternetAvailable(application.applicationContext)) {
                smbRepository.sendCommandStatus(commandId, status, object :
                    SMBRepository.OnRepositoryCallListener {
                    override fun onSuccess() {
                    }

                    override fun onError() {
                    }

                    override fun onFailure() {
                    }
                })
            }
        } catch (e: Exception) {
            // This catches exceptions from both the connectivity check and the send. The stack
            // trace is only logged, so a failure here never reaches the caller.
            McLog.d(TAG, "Ex: ${e.stackTraceToString()}")
        }
    }

    companion object {
        private const val TAG = "CommandHandlerUtils"
    }

    /**
     * A new Gson instance is built on every call, and the object keeps no state between calls.
     */
    object CommandResponseModelToJSonConverter {
        fun toJSonString(responseModel: CommandResponseModel): String {
            val gson = Gson()
            return gson.toJson(responseModel)
        }
    }

    object CommandDataModelToJsonConverter {
        fun toJSonString(responseModel: CommandListDataModel): String {
            val gson = Gson()
            return gson.toJson(responseModel)
        }
    }
} // CommandHandlerUtils

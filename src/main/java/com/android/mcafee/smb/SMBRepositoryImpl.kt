/*
 * Fetches account, user and command data through SMBService, stores the results in AppStateManager
 * and ModuleStateManager, and sends command and event statuses back to the server. Each get or
 * send call hands the service an anonymous callback and reports the result to the caller's
 * listener; an exception raised during the call is reported as onError. Fetched commands are
 * merged into the cached command JSON, and then one status event per fetched command is published
 * on the Command bus. sendEventsState works differently: it collects a service flow in a new IO
 * coroutine, retries on IOException when allowed, and reports each emitted result.
 */
package com.android.mcafee.smb

import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventSendCommandStatus
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.smb.cloudservice.SMBService
import com.android.mcafee.smb.cloudservice.model.AccountDetailsResponseModel
import com.android.mcafee.smb.cloudservice.model.UserDetailsResponseModel
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.common.ResponseStates
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

class SMBRepositoryImpl @Inject constructor(
    private val moduleStateManager: ModuleStateManager,
    private val externalDataProvider: ExternalDataProvider,
    private val smbService: SMBService,
    private val appStateManager: AppStateManager
) : SMBRepository {

    companion object {
        private const val TAG = "SMBRepositoryImpl"
    }

    /**
     * Each operation except sendEventsState first posts NONE, then posts SUCCESS, FAILURE or
     * ERROR. postValue delivers on the main thread later, so an observer may see only the last of
     * several quick posts.
     */
    private var responseState: MutableLiveData<ResponseStates> = MutableLiveData()

    private fun mergeCommandJson(jsonResponse: String) {
        /*1. If cached command json is empty write new data
        * 2. If not empty append server commands to cached model
        * 3. convert to json string
        * 4. write into pref */
        val cachedCommandDataModel =
            ProcessCommandHandlerImpl.CommandDataModelConverter.stringToObject(
                moduleStateManager.commandJSON
        )
        // The server reply goes through the response-model converter and the cache through the
        // data-model converter; both produce a model with a commandList.
        val serverCommandDataModel =
            ProcessCommandHandlerImpl.CommandResponseModelConverter.getCommandDataModel(
                jsonResponse )
        McLog.d(TAG, "cached commands are " + cachedCommandDataModel)
        McLog.d(TAG, "server commands are " + serverCommandDataModel)
        // Merging appends without removing duplicates. For example, 2 cached commands plus 3 from
        // the server are stored as 5, even if some share a commandRefId.
        if (cachedCommandDataModel.commandList.isNotEmpty()){
            cachedCommandDataModel.commandList.addAll(serverCommandDataModel.commandList)
            moduleStateManager.commandJSON =
                CommandHandlerUtils.CommandDataModelToJsonConverter.toJSonString(
                    cachedCommandDataModel
                )
        }else{
            // When the cache has no commands, the server reply is stored verbatim rather than
            // re-serialized.
            moduleStateManager.commandJSON = jsonResponse
        }

    }

    /**
     * Receives the server reply, not the merged cache, so it publishes events only for the newly
     * fetched commands.
     */
    private fun publishCommandStatuses(jSonResponse: String) {
        //Notify server to update status of commands.
        if (jSonResponse != "" && jSonResponse != "{}") {
            val cachedCommandDataModel =
                ProcessCommandHandlerImpl.CommandDataModelConverter.stringToObject(jSonResponse)
            if (cachedCommandDataModel.commandList.isNotEmpty()) {
                for (commandDataModel in cachedCommandDataModel.commandList) {
                    // One event per command, carrying its commandRefId and its current status as
                    // "existing_status".
                    val eventRequest = EventSendCommandStatus()
                    eventRequest.data["command_id"] =
                        commandDataModel.commandRefId
                    eventRequest.data["existing_status"] =
                        commandDataModel.status
                    Command.publish(eventRequest)
                }

            }
        }
    }

    override fun getAccountDetails(listener: SMBRepository.OnRepositoryCallListener) {
        try {
            responseState.postValue(ResponseStates.NONE)
            smbService.getAccountDetails(object : SMBService.OnAccountDetailsFetchListener {
                override fun onAccountDetailsFetchResponse(jSonResponse: String) {
                    McLog.d(TAG, "onAccountDetailsFetchResponse:" + jSonResponse)
                    // Gson throws on malformed JSON. The outer catch sees that only if the service
                    // invokes this callback before its own call returns.
                    val accountDetails = Gson().fromJson(
                        jSonResponse,
                        AccountDetailsResponseModel::class.java
                    )

                    // Each successful response overwrites the stored account reference ID.
                    appStateManager.acctRefId = accountDetails.accountRefId
                    // Only the first admin email is stored, also as the account's email. An empty
                    // list leaves the stored values unchanged.
                    val adminEmailList: List<String> = accountDetails.adminEmail
                    if (adminEmailList.isNotEmpty()) {
                        try {
                            appStateManager.smbAdminEmail = adminEmailList[0]
                            appStateManager.email = adminEmailList[0]
                        } catch (e: IndexOutOfBoundsException) {
                            McLog.i(
                                TAG,
                                "Exception: adminEmail:" + adminEmailList + ",:" + e.message
                            )
                        }
                    }
                    // A missing display name leaves the previously stored name in place.
                    val displayName: String? = accountDetails.displayName
                    if (displayName != null) {
                        appStateManager.smbDisplayName = displayName
                    }

                    // State is posted before the listener runs, so a listener reading
                    // responseState may already find SUCCESS queued.
                    responseState.postValue(ResponseStates.SUCCESS)
                    listener.onSuccess()
                }

                override fun onError(httpStatusCode: Int, errorMessage: String) {
                    McLog.d(
                        TAG,
                        "onError httpStatusCode:" + httpStatusCode + ", errMsg:" + errorMessage
                    )
                    responseState.postValue(ResponseStates.FAILURE)
                    listener.onFailure()
                }
            })
        } catch (e: Exception) {
            // Covers exceptions thrown before smbService.getAccountDetails returns. A callback
            // that runs later on another thread is outside this try block.
            McLog.d(TAG, "onError: " + e.stackTraceToString())
            responseState.postValue(ResponseStates.ERROR)
            listener.onError()
        }
    }

    override fun getSMBCommands(listener: SMBRepository.OnRepositoryCallListener) {
        try {
            responseState.postValue(ResponseStates.NONE)
            // The client ID is read at call time, so a value changed between calls takes effect on
            // the next fetch.
            smbService.getSMBCommands(
                externalDataProvider.cSPClientId,
                object : SMBService.OnCommandsFetchListener {
                    override fun onCommandsFetchResponse(jSonResponse: String) {
                        McLog.d(TAG, "commands jSonResponse:" + jSonResponse)

                        // An empty body or "{}" means there are no commands: the cache is left
                        // unchanged and nothing is published, but the listener still gets
                        // onSuccess.
                        if (jSonResponse.isNotEmpty() && jSonResponse != "{}") {
                            // Merge runs before publish. If the merge throws, no status events are
                            // sent for this reply.
                            mergeCommandJson(jSonResponse)
                            publishCommandStatuses(jSonResponse)
                        }
                        McLog.d(
                            TAG,
                            "commands sharedPreference :" + moduleStateManager.commandJSON
                        )
                        listener.onSuccess()
                    }

                    override fun onError(httpStatusCode: Int, errorMessage: String) {
                        McLog.d(
                            TAG,
                            "onError httpStatusCode:" + httpStatusCode + ", errMsg:" + errorMessage
                        )
                        // Unlike the other operations, this path calls onFailure without posting
                        // FAILURE, so responseState stays at NONE.
                        listener.onFailure()
                    }
                })
        } catch (e: Exception) {
            McLog.d(TAG, "onError: " + e.stackTraceToString())
            responseState.postValue(ResponseStates.ERROR)
            listener.onError()
        }
    }

    override fun getUserDetails(listener: SMBRepository.OnRepositoryCallListener) {
        try {
            responseState.postValue(ResponseStates.NONE)
            smbService.getUserDetails(object : SMBService.OnUserDetailsFetchListener {
                override fun onError(httpStatusCode: Int, errorMessage: String) {
                    McLog.d(
                        TAG,
                        "onError httpStatusCode:" + httpStatusCode + ", errMsg:" + errorMessage
                    )
                    responseState.postValue(ResponseStates.FAILURE)
                    listener.onFailure()
                }

                override fun onUserDetailsFetchResponse(jSonResponse: String) {
                    McLog.d(TAG, "onUserDetailsFetchResponse:" + jSonResponse)
                    val userDetails = Gson().fromJson(
                        jSonResponse,
                        UserDetailsResponseModel::class.java
                    )

                    val role: String = userDetails.role
                    // Each successful response overwrites the stored role with the server's value.
                    appStateManager.smbUserRole = role
                    responseState.postValue(ResponseStates.SUCCESS)
                    listener.onSuccess()
                }

            })
        } catch (e: Exception) {
            McLog.d(TAG, "onError: " + e.stackTraceToString())
            responseState.postValue(ResponseStates.ERROR)
            listener.onError()
        }
    }

    override fun sendCommandStatus(
        commandRefId: String,
        commandStatus: String,
        listener: SMBRepository.OnRepositoryCallListener
    ) {
        try {
            responseState.postValue(ResponseStates.NONE)
            smbService.sendSMBCommandStatus(
                externalDataProvider.cSPClientId,
                commandRefId, commandStatus,
                object : SMBService.OnCommandSendStatusListener {
                    override fun onError(httpStatusCode: Int, errorMessage: String) {
                        McLog.d(
                            TAG,
                            "onError httpStatusCode:" + httpStatusCode + ", errMsg:" + errorMessage
                        )
                        responseState.postValue(ResponseStates.FAILURE)
                        listener.onFailure()
                    }

                    override fun onSuccess(isStateChanged: Boolean) {
                        // A call that completes but reports no state change is treated as a
                        // failure for both responseState and the listener.
                        if (isStateChanged) {
                            McLog.d(TAG, "sendCommandStatus success")
                            responseState.postValue(ResponseStates.SUCCESS)
                            listener.onSuccess()
                        } else {
                            McLog.d(TAG, "sendCommandStatus failure")
                            responseState.postValue(ResponseStates.FAILURE)
                            listener.onFailure()
                        }

                    }
                })
        } catch (e: Exception) {
            McLog.d(TAG, "onError: " + e.stackTraceToString())
            responseState.postValue(ResponseStates.ERROR)
            listener.onError()
        }
    }

    override fun sendEventsState(
        apiRetryEnabled: Boolean,
        sMap: HashMap<String, Any>,
        listener: SMBRepository.OnRepositoryCallListener
    ) {
        McLog.d(TAG, "sendEventsState()")
        // A new scope is created on every call and is not cancelled here, so the method returns
        // before the request runs and listener callbacks arrive on an IO thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // flowOn moves only the service flow to Dispatchers.Default. retryWhen, catch and
            // collect stay on the IO dispatcher of the launch.
            smbService.sendSMBEventStates(
                externalDataProvider.cSPClientId,
                sMap
            ).flowOn(Dispatchers.Default)
                .retryWhen { cause, attempt ->
                    McLog.d(TAG, "sendEventsState() retryWhen cause : $cause, attempt : $attempt")

                    // attempt starts at 0, so retries happen for attempts 0, 1 and 2. A persistent
                    // IOException therefore causes four tries about 2 s apart (near 0, 2, 4 and 6
                    // s), then onError.
                    if (apiRetryEnabled && cause is IOException && attempt < 3) {
                        delay(2000)
                        true
                    } else {
                        // Once retries stop, the error goes on to catch, which reports it once as
                        // onError.
                        false
                    }
                }.catch {
                    McLog.e(TAG, "sendEventsState error")
                    // catch handles only upstream failures. An exception thrown by the listener
                    // inside collect is not caught here and escapes into the coroutine.
                    listener.onError()
                }.collect {
                    // Each Boolean the flow emits triggers one callback. A value emitted before a
                    // retried failure has already reached the listener, so one call can report
                    // more than once.
                    if (it) {
                        McLog.d(TAG, "sendEventsState success")
                        listener.onSuccess()
                    } else {
                        McLog.d(TAG, "sendEventsState failure")
                        listener.onFailure()
                    }
                }
        }
    }

}
